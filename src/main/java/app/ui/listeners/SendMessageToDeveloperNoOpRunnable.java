package app.ui.listeners;

import com.telnelia.view.impl.SendMessageToDeveloperActivity;

public final class SendMessageToDeveloperNoOpRunnable implements Runnable {
    public static final SendMessageToDeveloperNoOpRunnable instance = new SendMessageToDeveloperNoOpRunnable();

    @Override
    public final void run() {
        int i = SendMessageToDeveloperActivity.DEFAULT_VALUE;
    }
}
