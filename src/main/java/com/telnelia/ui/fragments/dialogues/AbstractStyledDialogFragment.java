/*
 * Base dialog that inflates a subclass layout under the dialog theme taken from Settings, removes
 * the title bar and background, and makes the dialog non-cancelable. onCreateView reads dialogId
 * from the arguments and then calls findViews, fillViews and setInteractionHandlers in that order,
 * so subclasses can fill views only after they have been found. Views registered through
 * addStyleableView are styled again on every onResume.
 */
package com.telnelia.ui.fragments.dialogues;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

import java.io.Serializable;
import java.util.HashSet;

public abstract class AbstractStyledDialogFragment extends DialogFragment {

    private static final String LOG_TAG = AbstractStyledDialogFragment.class.getSimpleName();

    public static final String KEY_DIALOG_ID = LOG_TAG + ".KeyDialogId";

    /**
     * A set, so registering the same view twice styles it only once; null entries are skipped when
     * styling.
     */
    private final HashSet<IStyleable> styleableViews = new HashSet<>();

    public Serializable dialogId;

    private void applyStyleToCustomViews() {
        for (IStyleable v : styleableViews) {
            if (v != null) {
                v.applyStyle();
            }
        }
    }

    public void addStyleableView(IStyleable v) {
        styleableViews.add(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are required here; when the id key is absent, dialogId stays null and results
        // carry a null id.
        dialogId = args.getSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID);
        int styleId = Settings.getDialogTheme();
        // A cloned inflater applies the theme only to this dialog's views, not to the activity's.
        inflater = inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), styleId)
        );
        View root = inflater.inflate(getLayoutId(), container, false);
        Window d = getDialog().getWindow();
        // Window features must be requested before the content view is set, which DialogFragment
        // does after onCreateView returns.
        d.requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own background
        // shows.
        d.setBackgroundDrawable(new ColorDrawable(0));
        // Subclasses that need back-button or outside-touch dismissal re-enable it after calling
        // super.
        setCancelable(false);
        findViews(root);
        fillViews(args);
        setInteractionHandlers();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        styleViews();
    }

    public void styleViews() {
        applyStyleToCustomViews();
    }

    public abstract int getLayoutId();

    public abstract void findViews(View root);

    public abstract void fillViews(Bundle arguments);

    public abstract void setInteractionHandlers();

}
