/*
 * A language picker. It lists the available locales in a radio-button adapter with the first row
 * selected, and a header is added to the styled views. Item clicks and the accept button go to
 * listeners that receive the activity and can reach its public adapter and langPosition.
 */
package com.telnelia.view.impl;

import android.widget.ListView;

import app.ui.listeners.SetLanguageItemClickListener;
import app.ui.listeners.SetLanguageConfirmClickListener;

import com.telnelia.R;
import com.telnelia.ui.fragments.dialogues.adapters.RadioButtonsListAdapter;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.view.AbstractFirstActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public class SetLanguageActivity extends AbstractFirstActivity {
    public RadioButtonsListAdapter adapter;
    /**
     * Starts at 0, the same row the adapter preselects.
     */
    public int langPosition;
    public static final String EXTRA_FIRST_ACTIVITY = "EXTRA_FIRST_ACTIVITY";

    private CustomButton btnAccept;
    private CustomTextView tvHeader;
    private ListView listView;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void fillViews() {
        adapter = new RadioButtonsListAdapter(this, ApplicationLocale.getAvailableLocales(this));
        // The first locale is checked until the user taps another row.
        adapter.setSelected(0);
        listView.setAdapter(adapter);

        tvHeader.setText(getString(R.string.language_title_dialog));
        // The header is added to the styled views after its text is set.
        addStyleableView(tvHeader);
    }

    @Override
    public void findViews() {
        // These are the only three views this screen looks up.
        tvHeader = (CustomTextView) findViewById(R.id.tv_header);
        listView = (ListView) findViewById(R.id.listview);

        btnAccept = (CustomButton) findViewById(R.id.btn_accept);
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener(new SetLanguageItemClickListener(this));
        btnAccept.setOnClickListener(new SetLanguageConfirmClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_set_language;
    }
}
