package app.rx.functions;

import com.telnelia.time.ServerTime;
import com.telnelia.ui.statusbar.TimeIndicator;

import k.v.f_2;

public final class TimeFormatPairFunction implements f_2 {
    public final TimeIndicator timeIndicator;

    @Override // k.v.f_2
    public final Object call(Object any, Object serverTime) {
        TimeIndicator timeIndicator = this.timeIndicator;
        // Only the ServerTime argument matters, and its corrected current time is formatted.
        return timeIndicator.dateTimeFormatter.print(((ServerTime) serverTime).getCorrectedCurrentTime());
    }

    public TimeFormatPairFunction(TimeIndicator timeIndicator) {
        this.timeIndicator = timeIndicator;
    }
}
