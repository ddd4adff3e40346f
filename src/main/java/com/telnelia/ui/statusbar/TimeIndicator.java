/*
 * Shows the server-corrected current time as HH:mm. One stream re-renders every second from the
 * latest server time object. Another renders at once whenever that object changes. Both write
 * through onTimeUpdate on the main thread.
 */
package com.telnelia.ui.statusbar;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeIndicator extends AbstractStatusBarIndicator<TextView> {


    public final DateTimeFormatter dateTimeFormatter;

    public TimeIndicator(int viewId) {
        super(viewId);

        // 24-hour hours and minutes, for example 14:05.
        dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
    }

    private void onTimeUpdate(String timeString) {
        if (view == null) {
            view = container.findViewById(viewId);
            // Colour and text size are applied only when the view is first found. A later text
            // size change is picked up only after unregister forces a new lookup.
            view.setTextColor(ContextCompat.getColor(container.getContext(), R.color.tv_text_color_dark));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Settings.getTextSize());
        }
        view.setText(timeString);

    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        // Waits for the first server time, then reformats getCorrectedCurrentTime on each tick, so
        // a new minute shows within about a second.
        subscription.add(Observable.combineLatest(
                        Observable.interval(1, 1, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation()),
                        NetService.getPreferencesManager().getServerTimeObservable(),
                        (tick, serverTime) -> dateTimeFormatter.print(serverTime.getCorrectedCurrentTime())
                )
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onTimeUpdate)
        );
        // Renders at once on each server time change, without waiting for the next tick.
        subscription.add(NetService.getPreferencesManager().getServerTimeObservable()
                .map(serverTime -> dateTimeFormatter.print(serverTime.getCorrectedCurrentTime()))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimeUpdate));
    }
}
