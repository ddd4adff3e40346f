package app.ui.listeners;

import com.telnelia.view.impl.LogoActivity$1;

public final class LogoFinishRunnable implements Runnable {
    public final LogoActivity$1 owner;

    public LogoFinishRunnable(LogoActivity$1 logoActivity$1) {
        this.owner = logoActivity$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Finishes the activity that owns the given LogoActivity callback.
        this.owner.this$0.finish();
    }
}
