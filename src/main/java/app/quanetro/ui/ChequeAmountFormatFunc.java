package app.quanetro.ui;

import com.telnelia.quanetro.view.FormatUtil;
import com.telnelia.quanetro.view.activity.ChequeActivity;

import rx.functions.Func1;

public final class ChequeAmountFormatFunc implements Func1<Object, String> {
    public static final ChequeAmountFormatFunc instance = new ChequeAmountFormatFunc();

    @Override
    public final String call(Object obj) {
        Float f = (Float) obj;
        int i = ChequeActivity.DEFAULT_STATE;
        // Turns the Float amount into display text via FormatUtil; a non-Float input throws
        // ClassCastException.
        return FormatUtil.format(f);
    }
}
