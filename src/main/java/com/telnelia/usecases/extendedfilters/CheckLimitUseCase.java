/*
 * Decides whether another filter setting may be turned on and, when the limit is hit, shows an
 * info dialog explaining it. Each method asks FilterUtils whether the filters currently held by
 * NetService's filter manager, checked against the functional permissions received in preferences,
 * still allow the action. If they don't, the method builds an InfoDialogFragment whose message
 * ends with the maximum block count, shows it, and returns true. Otherwise it returns false and
 * shows nothing.
 */
package com.telnelia.usecases.extendedfilters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;

import java.io.Serializable;

public class CheckLimitUseCase {

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private static final String LOG_TAG = CheckLimitUseCase.class.getSimpleName();

    /**
     * Returns true when the limit is reached and the dialog was shown, so the caller should not
     * enable auto-accept; returns false when enabling is still allowed.
     */
    public static boolean ShowInfoDialogWhenAutoTakeLimit(Context context, FragmentManager fragmentManager, Serializable requestCode){
        if (!FilterUtils.isPossibleToEnableAutoAccept(NetService.getFilterManager().getFilters(), NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions())) {
            Bundle infoDialogBundle = new Bundle();
            // Message is the restriction text, a space, then the permitted block count; with a
            // limit of 5 it ends in " 5".
            String title = context.getString(R.string.max_groups_restriction) + " " + FunctionalPermissionsUtils.getExtendedFilterMaxBlocks(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions());
            infoDialogBundle.putString(InfoDialogFragment.KEY_MESSAGE, title);
            // The caller's request code travels with the dialog as its id.
            infoDialogBundle.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, requestCode);

            final InfoDialogFragment informationDialog = new InfoDialogFragment();
            informationDialog.setArguments(infoDialogBundle);
            informationDialog.show(fragmentManager, LOG_TAG);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same flow as the auto-accept check, but gated on isPossibleToEnableExtendedFilter; both show
     * the same extended-filter block limit in the message.
     */
    public static boolean ShowInfoDialogWhenFiltersLimit(Context context, FragmentManager fragmentManager, Serializable requestCode){
        if (!FilterUtils.isPossibleToEnableExtendedFilter(NetService.getFilterManager().getFilters(), NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions())) {
            Bundle infoDialogBundle = new Bundle();
            String title = context.getString(R.string.max_groups_restriction) + " " + FunctionalPermissionsUtils.getExtendedFilterMaxBlocks(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions());
            infoDialogBundle.putString(InfoDialogFragment.KEY_MESSAGE, title);
            infoDialogBundle.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, requestCode);

            final InfoDialogFragment informationDialog = new InfoDialogFragment();
            informationDialog.setArguments(infoDialogBundle);
            informationDialog.show(fragmentManager, LOG_TAG);
            return true;
        } else {
            return false;
        }
    }

}
