/*
 * Extends the mandatory order screen with an arrival-time label and a second time button wired to
 * TimeButtonListener. When a result arrives with REQUEST_CODE_TIME and RESULT_OK, the chosen
 * minutes are saved in OrderTimeStore and orderStore. It then cancels a notification, selects the
 * order's number, stops the shared dismiss handler and finishes.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public class TakeMandatoryOrderWithTimeActivity extends TakeMandatoryOrderActivity {

    private CustomTextView timeTextView;
    private CustomButton timeButton;

    /**
     * Result extra key holding the chosen minutes as an int.
     */
    public static final String TIME_VALUE_RESULT_EXTRA = "time_value_result";

    /**
     * onActivityResult ignores results carrying any other request code.
     */
    public final static int REQUEST_CODE_TIME = 882;

    @Override
    protected final void bindViews() {
        super.bindViews();

        // The superclass views are bound first; these two exist only in the timed layout.
        timeTextView = (CustomTextView) findViewById(ResourceIds.time);
        registerView(timeTextView);

        timeButton = (CustomButton) findViewById(ResourceIds.second_time);
        registerView(timeButton);
    }


    @Override
    protected final int getLayoutId() {
        return LayoutIds.take_order_with_time_activity;
    }

    @Override
    protected final void setupMenu() {
        // super.setupMenu sets timeValue first. With the stored default "15", the label reads the
        // arrive_at_text string followed by " (15)".
        super.setupMenu();
        final Resources resources = getResources();
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            cancelButton.setText(getString(StringIds.arrive_at_text) + " (" + timeValue + ")");
        } else {
            // In landscape the label moves to timeTextView and the cancel button text is cleared.
            cancelButton.setText("");
            timeTextView.setText(getString(StringIds.arrive_at_text) + " (" + timeValue + ")");
        }
    }

    @Override
    protected final void bindListeners() {
        super.bindListeners();

        // The superclass wires confirm and cancel first, and this adds only the time button.
        timeButton.setOnClickListener(new TimeButtonListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the data intent must be non-null, because its extras are read straight
        // away.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TIME) {
            // Missing extras give -1, so a reply without a time stores "-1" in both stores.
            int uniqueId = data.getIntExtra(UNIQUE_ID_EXTRA, -1);
            int time = data.getIntExtra(TIME_VALUE_RESULT_EXTRA, -1);

            // The time is stored twice: as a string against the Order object and as an int under
            // the unique id string.
            OrderTimeStore.saveTime(order, String.valueOf(time));

            orderStore.setOrderTime(String.valueOf(uniqueId), time);

            cancelNotification(2);
            // Selects the unique id from the result, not orderNumber.
            selectNumber(Integer.toString(uniqueId));

            dismissHandler.stop();
            finish();
        }
    }
}
