/*
 * Maps each item to true for a non-null QuanetroRecords and false for null; another type throws
 * ClassCastException.
 */
package app.quanetro.ui.rx;

import com.telnelia.quanetro.model.implementations.QuanetroRecords;

import rx.functions.Func1;

public final class QuanetroRecordsPresentFunc implements Func1 {
    public static final QuanetroRecordsPresentFunc instance = new QuanetroRecordsPresentFunc();

    @Override
    public final Object call(Object obj) {
        return Boolean.valueOf(((QuanetroRecords) obj) != null);
    }
}
