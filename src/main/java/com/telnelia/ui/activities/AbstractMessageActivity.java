/*
 * Base for message screens. It binds a header set to a fixed receiving-message title, a styled OK
 * button with its label, and a styled message view. fillText writes into the message view, so
 * findViews must have run before it is called.
 */
package com.telnelia.ui.activities;

import android.text.method.ScrollingMovementMethod;

import com.telnelia.R;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public abstract class AbstractMessageActivity<T> extends AbstractBaseActivity {

    public CustomButton btnOk;
    private CustomTextView tvMessage;
    private CustomTextView tvHeader;

    public void fillText(String message) {
        tvMessage.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_message;
    }

    @Override
    public void findViews() {
        super.findViews();
        tvHeader = (CustomTextView) findViewById(R.id.tv_header);
        btnOk = (CustomButton) findViewById(R.id.btn_ok);
        addStyleableView(btnOk);
        CustomTextView tvBtnOk = (CustomTextView) findViewById(R.id.tv_btn_ok);
        addStyleableView(tvBtnOk);
        tvMessage = (CustomTextView) findViewById(R.id.tv_message);
        addStyleableView(tvMessage);
    }

    @Override
    public void fillViews() {
        super.fillViews();
        tvHeader.setText(R.string.message_rceiving);
    }

    @Override
    public void setInteractionHandlers() {
        // Lets a message longer than the view scroll inside it.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
    }


}
