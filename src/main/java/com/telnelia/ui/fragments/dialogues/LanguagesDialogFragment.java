/*
 * A radio-button list dialog that, unlike its base, can be dismissed with back or an outside
 * touch; setCancelable(true) runs after super.onCreateView has turned cancelation off.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LanguagesDialogFragment extends AbstractRadioButtonsListDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        setCancelable(true);
        return res;
    }
}
