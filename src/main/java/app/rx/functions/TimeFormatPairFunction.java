/*
 * Combiner that ignores its first input and prints the second, a ServerTime, as corrected current
 * time with the TimeIndicator's formatter.
 */
package app.rx.functions;

import com.telnelia.time.ServerTime;
import com.telnelia.ui.statusbar.TimeIndicator;

import rx.functions.Func2;

public final class TimeFormatPairFunction implements Func2<Object, Object, String> {
    public final TimeIndicator timeIndicator;

    @Override // rx.functions.Func2
    public final String call(Object any, Object serverTime) {
        return this.timeIndicator.dateTimeFormatter.print(((ServerTime) serverTime).getCorrectedCurrentTime());
    }

    public TimeFormatPairFunction(TimeIndicator timeIndicator) {
        this.timeIndicator = timeIndicator;
    }
}
