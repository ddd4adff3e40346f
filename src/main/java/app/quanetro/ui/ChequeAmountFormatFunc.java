/*
 * Turns each Float amount into display text via FormatUtil.format; a non-Float item throws
 * ClassCastException at the cast.
 */
package app.quanetro.ui;

import com.telnelia.quanetro.view.FormatUtil;

import rx.functions.Func1;

public final class ChequeAmountFormatFunc implements Func1<Object, String> {
    public static final ChequeAmountFormatFunc instance = new ChequeAmountFormatFunc();

    @Override
    public final String call(Object obj) {
        Float f = (Float) obj;
        return FormatUtil.format(f);
    }
}
