/*
 * Declares two hooks: one produces a Message, the other consumes one.
 */
package com.telnelia.quanetro.test.callback;

import android.os.Message;

public interface AsyncCallback {
    public void runInMain(Message paramMessage);

    public Message runInBackground();
}
