/*
 * Shows the about screen. findViews binds the header, version, company, email and user-agreement
 * views and registers each with addStyleableView. fillViews then writes the app version name and
 * the about-us title into fields that findViews assigns, so it depends on findViews having run
 * first.
 */
package com.telnelia.view.impl;

import android.text.method.LinkMovementMethod;

import com.telnelia.R;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

/**
 * About us screen
 */
public class AboutUsActivity extends AbstractBaseActivity {
    private CustomTextView tvHeader;
    private CustomTextView tvVersion;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void fillViews() {
        super.fillViews();
        tvVersion.setText(Utils.getApplicationVersionName(this));
        tvHeader.setText(R.string.about_us);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_about_us;
    }

    @Override
    public void findViews() {
        super.findViews();

        addStyleableView(tvHeader = findViewById(R.id.tv_header));
        addStyleableView(findViewById(R.id.tv_company));
        addStyleableView(findViewById(R.id.tv_email));
        addStyleableView(tvVersion = findViewById(R.id.tv_version));
        addStyleableView(findViewById(R.id.tv_company_caption));
        addStyleableView(findViewById(R.id.tv_email_caption));
        addStyleableView(findViewById(R.id.tv_version_caption));

        CustomTextView textView = findViewById(R.id.tv_user_agreement_link);
        // Without a LinkMovementMethod, links inside this text would be displayed but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addStyleableView(textView);
    }

    @Override
    public void setInteractionHandlers() {

    }
}
