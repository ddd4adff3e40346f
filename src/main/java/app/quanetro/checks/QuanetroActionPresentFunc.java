/*
 * Maps each item to true when it is a non-null QuanetroAction and false for null; other types
 * throw ClassCastException.
 */
package app.quanetro.checks;

import com.telnelia.quanetro.model.implementations.QuanetroAction;

import rx.functions.Func1;

public final class QuanetroActionPresentFunc implements Func1<Object, Boolean> {
    public static final QuanetroActionPresentFunc instance = new QuanetroActionPresentFunc();

    @Override
    public final Boolean call(Object obj) {
        return Boolean.valueOf(((QuanetroAction) obj) != null);
    }
}
