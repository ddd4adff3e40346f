/*
 * Empty runnable used as the work step of the developer message operation; one shared instance.
 */
package app.ui.listeners;

public final class SendMessageToDeveloperNoOpRunnable implements Runnable {
    public static final SendMessageToDeveloperNoOpRunnable instance = new SendMessageToDeveloperNoOpRunnable();

    @Override
    public final void run() {
    }
}
