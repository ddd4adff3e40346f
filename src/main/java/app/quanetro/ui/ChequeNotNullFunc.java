/*
 * Maps each item to true for a non-null Cheque and false for null; an item of another type throws
 * ClassCastException.
 */
package app.quanetro.ui;

import com.telnelia.quanetro.model.implementations.Cheque;

import rx.functions.Func1;

public final class ChequeNotNullFunc implements Func1<Object, Boolean> {
    public static final ChequeNotNullFunc instance = new ChequeNotNullFunc();

    @Override
    public final Boolean call(Object obj) {
        Cheque cheque = (Cheque) obj;
        return Boolean.valueOf(cheque != null);
    }
}
