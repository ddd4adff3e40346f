/*
 * Runs a task on a background thread while showing a message dialog that the user cannot cancel,
 * then runs a callback and closes the dialog.
 */
package com.telnelia.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.telnelia.storage.Settings;

public class LongOperation
{
    private final String message;
    private final Runnable operation;
    private final Runnable postOperation;
    private AlertDialog alertDialog;

    public LongOperation(Runnable operation, Runnable callback, String message)
    {
        this.operation = operation;
        this.message = message;
        postOperation = callback;
    }

    public void start(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView messageView = new TextView(context);
        messageView.setTextColor(Settings.getTextColor());
        messageView.setText(message);
        builder.setView(messageView);
        builder.setCancelable(false);
        builder.create();

        // show builds and displays the dialog on the calling thread, which must have a looper,
        // such as the UI thread.
        alertDialog = builder.show();

        // the dialog is shown before the worker starts so that it exists when the worker dismisses it
        (new Thread()
        {
            @Override
            public void run()
            {
                operation.run();
                // The callback runs on the worker thread, before the dialog closes; an exception
                // from operation skips both the callback and the dismiss.
                postOperation.run();
                alertDialog.dismiss();
            }
        }).start();
    }
}
