/*
 * Base for the take-order screen. It binds the header, the order text, and the take, cancel and
 * choose-time buttons from one layout, and registers most of them for styling. It makes the order
 * text scrollable and closes through TakeOrderCloseListener when cancel is tapped.
 */
package com.telnelia.ui.activities;

import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import app.actions.TakeOrderCloseListener;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public abstract class AbstractTakeOrderActivity extends AbstractBaseActivity {
    public CustomTextView tvHeader;
    public CustomTextView tvOrder;
    public CustomButton btnTake;
    public CustomButton btnCancel;
    public CustomButton btnChooseTime;
    public TextView tvOrderNotSupport;

    @Override
    public int getLayoutId() {
        return R.layout.screen_take_order;
    }

    @Override
    public void fillViews() {
        super.fillViews();
        tvOrder.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        int drawableCancel;
        // The cancel icon follows the theme, and its place follows orientation: above the label in
        // portrait and to the right of it otherwise. The four arguments are left, top, right and
        // bottom.
        if (Settings.isThemeDark()) {
            drawableCancel = R.drawable.ic_cancel_night_selector;
        } else {
            drawableCancel = R.drawable.ic_cancel_day_selector;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, drawableCancel, 0, 0);
        } else {
            btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableCancel, 0);
        }

    }

    @Override
    public void findViews() {
        super.findViews();
        tvHeader = (CustomTextView) findViewById(R.id.tv_header);

        tvOrder = (CustomTextView) findViewById(R.id.tv_order);
        addStyleableView(tvOrder);

        btnTake = (CustomButton) findViewById(R.id.btn_take);
        addStyleableView(btnTake);
        btnCancel = (CustomButton) findViewById(R.id.btn_cancel);
        addStyleableView(btnCancel);

        btnChooseTime = (CustomButton) findViewById(R.id.btn_choose_time);
        addStyleableView(btnChooseTime);

        // The header and this error text are the only views here that are not registered for
        // styling.
        tvOrderNotSupport = (TextView) findViewById(R.id.tv_order_not_support_error);
    }

    @Override
    public void setInteractionHandlers() {
        btnCancel.setOnClickListener(new TakeOrderCloseListener(this));
    }

    @Override
    public void finish() {
        // Closing skips the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

}
