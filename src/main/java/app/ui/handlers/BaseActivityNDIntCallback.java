package app.ui.handlers;

import com.telnelia.view.AbstractBaseActivityND;

import k.v.b_2;

/**
 * Accepts an Integer, and any other type throws on the cast.
 */
public final class BaseActivityNDIntCallback implements b_2 {
    public static final BaseActivityNDIntCallback INSTANCE = new BaseActivityNDIntCallback();

    @Override // k.v.b_2
    public final void call(Object o) {
        // The cast runs on every call, so non-Integer input fails here.
        Integer f = (Integer) o;
        int num = AbstractBaseActivityND.DEFAULT_FLAGS;
    }
}
