package app.rx.functions;

import com.telnelia.time.ServerTime;
import com.telnelia.ui.statusbar.TimeIndicator;

import k.v.e_2;

/**
 * Maps each ServerTime to text using the indicator's formatter.
 */
public final class TimeFormatFunction implements e_2 {
    public final TimeIndicator timeIndicator;

    @Override // k.v.e_2
    public final Object call(Object serverTime) {
        TimeIndicator timeIndicator = this.timeIndicator;
        // The formatter field is read on every call, so a replaced formatter takes effect at once.
        return timeIndicator.dateTimeFormatter.print(((ServerTime) serverTime).getCorrectedCurrentTime());
    }

    public TimeFormatFunction(TimeIndicator timeIndicator) {
        this.timeIndicator = timeIndicator;
    }
}
