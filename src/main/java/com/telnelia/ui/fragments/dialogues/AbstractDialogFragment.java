/*
 * Forwards dialog outcomes to the hosting activity when it implements IDialogFragmentContainer, so
 * subclasses and their click listeners can report results through one method tagged with the
 * dialog id.
 */
package com.telnelia.ui.fragments.dialogues;

import com.telnelia.interfaces.IDialogFragmentContainer;

import java.io.Serializable;

public abstract class AbstractDialogFragment extends AbstractStyledDialogFragment implements IDialogFragmentContainer {

    @Override
    public void onDialogResult(Serializable dialogId, Serializable result) {
        // When the fragment is detached or the host does not implement the interface, the result
        // is silently dropped.
        if(getActivity() != null && getActivity() instanceof IDialogFragmentContainer) {
            ((IDialogFragmentContainer)getActivity()).onDialogResult(dialogId, result);
        }
    }

    /**
     * For outcomes with no payload; the host receives null as the result.
     */
    public void onDialogResult(Serializable dialogId) {
        onDialogResult(dialogId, null);
    }

}
