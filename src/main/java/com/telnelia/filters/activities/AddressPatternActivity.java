/*
 * Edits two address patterns for one filter group, one for arrival and one for destination, each
 * stored in PreferenceStore under groupId plus a fixed suffix. onResume reads the length and '*'
 * limits from FeatureSwitch and fills both fields from storage. Pressing back runs validatePattern
 * on each field in turn and saves a field only if it passes. A failing pattern shows its error
 * text in a MessageDialog, and the key is then not passed to the superclass.
 */
package com.telnelia.filters.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.data.model.settings.FeatureSwitch;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.memory.impl.PreferenceStore;
import com.telnelia.ui.dialogs.common.MessageDialog;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.ViewStyler;

public class AddressPatternActivity
        extends AnyActivity {
    private static final String TAG = AddressPatternActivity.class.getSimpleName();
    private String groupId;

    private EditText arrivalEdit;
    private EditText destinationEdit;
    private ImageButton confirmButton;
    private TextView headerView;
    private TextView arrivalLabel;
    private TextView destinationLabel;
    private TextView patternLabel;

    private PreferenceStore preferenceStore;
    private FeatureSwitch patternLimits;
    /**
     * Maximum pattern length and maximum count of unescaped '*' characters. Both are refreshed
     * from FeatureSwitch on each onResume, before validatePattern uses them.
     */
    private int maxLength;
    private int maxStars;

    public AddressPatternActivity() {
        preferenceStore = ServiceLocator.get(PreferenceStore.class);
        patternLimits = ServiceLocator.get(FeatureSwitch.class);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        Intent intent = getIntent();
        // groupId prefixes both preference keys used in onResume and onKeyDown.
        groupId = intent.getStringExtra("group_id");
        arrivalLabel = (TextView) findViewById(ResourceIds.arrivalLabel);
        destinationLabel = (TextView) findViewById(ResourceIds.destinationLabel);
        patternLabel = (TextView) findViewById(ResourceIds.patternLabel);
        arrivalEdit = (EditText) findViewById(ResourceIds.arrivalPatternEdit);
        destinationEdit = (EditText) findViewById(ResourceIds.destinationPatternEdit);
        headerView = (TextView) findViewById(ResourceIds.patternHeader);
        confirmButton = (ImageButton) findViewById(ResourceIds.confirmButton);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.addressPattern;
    }

    @Override
    protected final void bindListeners() {
        confirmButton.setOnClickListener(new ConfirmPatternClickListener(this));
    }

    @Override
    protected final void applyStyles() {
        super.applyStyles();
        headerView.setTextSize(TextSizeHelper.getTextSize());
        ViewStyler.styleLabel(arrivalLabel);
        ViewStyler.styleLabel(destinationLabel);
        ViewStyler.styleLabel(patternLabel);
    }

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.confirmButton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        maxLength = patternLimits.getMaxPatternLength();
        maxStars = patternLimits.getMaxPatternStars();
        // Fills the fields with the stored patterns, read from the same keys that onKeyDown
        // writes.
        arrivalEdit.setText(preferenceStore
                .get(groupId + "/address_arrival_pattern_value"));
        destinationEdit.setText(preferenceStore
                .get(groupId + "/address_destination_pattern_value"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns "OK" when the pattern passes and otherwise an error text for the dialog. Length is
     * checked first, and a length equal to maxLength passes. A '\' must be followed by '*', '?' or
     * '\', and the escaped character is skipped, so it never counts as a star. With maxStars 1,
     * "*ab\*" passes, "a*b*" fails at the second star, and "ab\" fails because the escape has
     * nothing after it.
     */
    private String validatePattern(String str) {
        int stars = 0;
        int len = str.length();
        if (len <= maxLength) {
            boolean leadingStar = (len > 0) && (str.charAt(0) == '*');
            // A leading '*' is rejected outright when no stars are allowed; otherwise it counts as
            // the first star.
            if (leadingStar) {
                if (maxStars > 0) {
                    stars++;
                } else {
                    return "\u041e\u0448\u0438\u0431\u043a\u0430: \u043f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u043e \u043c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u043e\u0435 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \"*\" \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0443\u043b\u0438\u0446\u044b/\u043e\u0431\u044a\u0435\u043a\u0442\u0430 ";
                }
            }
            // a leading '*' is already counted above
            for (int i = leadingStar ? 1 : 0; i < len; ++i) {
                char ch = str.charAt(i);
                switch (ch) {
                    // An escape needs a following character. That character is consumed by
                    // advancing i here, so the switch never sees it.
                    case '\\':
                        if (len > i + 1) {
                            ++i;
                            ch = str.charAt(i);
                            if ((ch != '*') && (ch != '?') && (ch != '\\')) {
                                return "\u041e\u0448\u0438\u0431\u043a\u0430: \u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u0430 \u044d\u043a\u0440\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u00a4 \"\\\" \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0443\u043b\u0438\u0446\u044b/\u043e\u0431\u044a\u0435\u043a\u0442\u0430 ";
                            }
                        } else {
                            return "\u041e\u0448\u0438\u0431\u043a\u0430: \u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u0430 \u044d\u043a\u0440\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u00a4 \"\\\" \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0443\u043b\u0438\u0446\u044b/\u043e\u0431\u044a\u0435\u043a\u0442\u0430 ";
                        }
                        break;
                    case '*':
                        stars++;
                        // Fails as soon as the count passes the limit, for example at the second
                        // '*' when maxStars is 1.
                        if (stars > maxStars) {
                            return "\u041e\u0448\u0438\u0431\u043a\u0430: \u043f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u043e \u043c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u043e\u0435 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \"*\" \u0432 \u0448\u0430\u0431\u043b\u043e\u043d\u0435 \u0443\u043b\u0438\u0446\u044b/\u043e\u0431\u044a\u0435\u043a\u0442\u0430 ";
                        }
                        break;
                }
            }
            return "OK";
        }
        return "\u041e\u0448\u0438\u0431\u043a\u0430: \u043f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u0430 \u043c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u0430\u00a4 \u0434\u043b\u0438\u043d\u0430 \u0448\u0430\u0431\u043b\u043e\u043d\u0430 \u0443\u043b\u0438\u0446\u044b/\u043e\u0431\u044a\u0435\u043a\u0442\u0430";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Validation and saving happen only for the back key; other keys go straight to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String path = arrivalEdit.getText().toString();
            String verify = validatePattern(path);
            // On failure the dialog is shown and the method returns false without calling super.
            if (!verify.equals("OK")) {
                Bundle args = new Bundle();
                args.putString(MessageDialog.KEY_MESSAGE, verify);
                MessageDialog dialog = new MessageDialog();
                dialog.e(args);
                dialog.a(d(), TAG);
                return false;
            }
            // The arrival pattern is stored before the destination is checked, so a failing
            // destination still leaves the new arrival value saved.
            preferenceStore.put(groupId + "/address_arrival_pattern_value", path);
            path = destinationEdit.getText().toString();
            verify = validatePattern(path);
            if (!verify.equals("OK")) {
                Bundle args = new Bundle();
                args.putString(MessageDialog.KEY_MESSAGE, verify);
                MessageDialog dialog = new MessageDialog();
                dialog.e(args);
                dialog.a(d(), TAG);
                return false;
            }
            preferenceStore.put(groupId + "/address_destination_pattern_value", path);
        }
        return super.onKeyDown(keyCode, event);
    }

}
