package app.ui.handlers;

import com.telnelia.view.AbstractStatusBarActivity;

import k.v.e_2;

/**
 * Passes the Boolean through, so a null input stays null.
 */
public final class StatusBarBooleanFunction implements e_2 {
    public static final StatusBarBooleanFunction INSTANCE = new StatusBarBooleanFunction();

    @Override // k.v.e_2
    public final Object call(Object isEnabled) {
        int flags = AbstractStatusBarActivity.INITIAL_FLAGS;
        // Non-Boolean input throws on the cast.
        return (Boolean) isEnabled;
    }
}
