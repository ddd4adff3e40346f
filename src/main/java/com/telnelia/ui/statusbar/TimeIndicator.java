package com.telnelia.ui.statusbar;

import android.util.TypedValue;
import android.widget.TextView;

import b.h.c.a_2;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;

import java.util.concurrent.TimeUnit;

import k.c0.b_2;
import k.j_2;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeIndicator extends AbstractStatusBarIndicator<TextView> {


    public final DateTimeFormatter dateTimeFormatter;

    public TimeIndicator(int viewId) {
        super(viewId);

        // 24-hour hours and minutes, e.g. 14:05.
        dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
    }

    private void onTimeUpdate(String timeString) {
        if (view == null) {
            view = container.findViewById(viewId);
            // Colour and size are applied only when the view is looked up; after unregister, that
            // lookup happens again on the next update.
            view.setTextColor(a_2.b(container.getContext(), R.color.tv_text_color_dark));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Settings.getTextSize());
        }
        view.setText(timeString);

    }

    @Override
    public void subscribe(DataSubjects data, b_2 subscription) {
        // The tick value is ignored; each value reformats the server time.
        subscription.a(j_2.d(
                        j_2.p(1, 1, TimeUnit.SECONDS, k.a0.a_2.a()),
                        NetService.getPreferencesManager().getServerTimeObservable(),
                        (tick, serverTime) -> dateTimeFormatter.print(serverTime)
                )
                        .t(k.u.b.a_2.a())
                        .E(this::onTimeUpdate)
        );
        // Both streams write the same text view.
        subscription.a(NetService.getPreferencesManager().getServerTimeObservable()
                .s(serverTime -> dateTimeFormatter.print(serverTime))
                .t(k.u.b.a_2.a())
                .E(this::onTimeUpdate));
    }
}
