/*
 * Maps each ServerTime emission to display text by printing its corrected current time with the
 * formatter held by the given TimeIndicator.
 */
package app.rx.functions;

import com.telnelia.time.ServerTime;
import com.telnelia.ui.statusbar.TimeIndicator;

import rx.functions.Func1;

public final class TimeFormatFunction implements Func1<Object, String> {
    public final TimeIndicator timeIndicator;

    @Override // rx.functions.Func1
    public final String call(Object serverTime) {
        // The formatter is read from the indicator on each call, not captured here.
        return this.timeIndicator.dateTimeFormatter.print(((ServerTime) serverTime).getCorrectedCurrentTime());
    }

    public TimeFormatFunction(TimeIndicator timeIndicator) {
        this.timeIndicator = timeIndicator;
    }
}
