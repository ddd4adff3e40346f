/*
 * Base for one-shot background tasks: each instance owns a worker thread built from an
 * AsyncBackgroundRunnable for itself, plus a Handler.
 */
package com.telnelia.quanetro.test.async;

import android.os.Handler;
import android.os.Message;

import app.async.tasks.AsyncBackgroundRunnable;

public abstract class Async {
    /**
     * Bound to the Looper of the thread that builds the task. Every message it receives is passed
     * to runInParent.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            runInParent(msg);
        }
    };
    public Thread thread = null;

    public Async() {
        thread = new Thread(new AsyncBackgroundRunnable(Async.this));
    }

    public abstract Message runInBackground();
    public abstract void runInParent(Message msg);

    /**
     * A Thread can start only once, so each task can be executed once.
     */
    public void execute() {
        if (thread != null) thread.start();
    }
}
