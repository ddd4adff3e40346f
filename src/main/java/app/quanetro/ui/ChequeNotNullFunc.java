package app.quanetro.ui;

import com.telnelia.quanetro.model.implementations.Cheque;
import com.telnelia.quanetro.view.activity.ChequeActivity;

import rx.functions.Func1;

public final class ChequeNotNullFunc implements Func1<Object, Boolean> {
    public static final ChequeNotNullFunc instance = new ChequeNotNullFunc();

    @Override
    public final Boolean call(Object obj) {
        Cheque cheque = (Cheque) obj;
        int i = ChequeActivity.DEFAULT_STATE;
        // Filter predicate: only non-null cheques get through; a non-Cheque input throws
        // ClassCastException.
        return Boolean.valueOf(cheque != null);
    }
}
