/*
 * Action that accepts any item and does nothing, kept as one shared instance.
 */
package app.quanetro.ui.rx;

import rx.functions.Action1;

public final class NoOpAction implements Action1 {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final void call(Object obj) {
    }
}
