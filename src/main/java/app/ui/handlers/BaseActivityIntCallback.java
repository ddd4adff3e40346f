package app.ui.handlers;

import com.telnelia.view.AbstractBaseActivity;

import k.v.b_2;

/**
 * Accepts an Integer, and any other type throws on the cast.
 */
public final class BaseActivityIntCallback implements b_2 {
    public static final BaseActivityIntCallback INSTANCE = new BaseActivityIntCallback();

    @Override // k.v.b_2
    public final void call(Object o) {
        // The cast runs on every call, so non-Integer input fails here.
        Integer f = (Integer) o;
        int num = AbstractBaseActivity.DEFAULT_FLAGS;
    }
}
