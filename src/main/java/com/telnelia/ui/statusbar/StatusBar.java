/*
 * Groups the seven status-bar indicators, each bound to its own layout id. It forwards register,
 * subscribe and unregister to all of them in list order. A parent should be registered before data
 * arrives, since the indicators look their views up from it.
 */
package com.telnelia.ui.statusbar;

import android.view.View;

import com.telnelia.R;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.storage.observables.DataSubjects;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * Статус-бар: логика разбита на сабклассы - по каждой иконке в статус-баре.
 * Собственно, в них описывается переход от данных к статусам иконок
 */
public class StatusBar implements IObserverContainer {
    private final ArrayList<AbstractStatusBarIndicator> indicators = new ArrayList<>();

    public StatusBar() {
        indicators.add(new FilterIndicator(R.id.iv_extended_filter_indicator));
        indicators.add(new GPSIndicator(R.id.iv_gps_indicator));
        indicators.add(new NetworkIndicator(R.id.iv_network_status_icon));
        indicators.add(new AutotakeIndicator(R.id.iv_autotake_indicator));
        indicators.add(new MessagesIndicator(R.id.iv_new_message));
        indicators.add(new TimeIndicator(R.id.tv_time));
        indicators.add(new SectorQueueIndicator(R.id.tv_queue_place_in_sector));
    }

    /**
     * A null parent skips every indicator, so their containers stay unset or keep the previous
     * parent.
     */
    public void register(View parent) {
        for (int i = 0; i < indicators.size(); ++i) {
            if (parent != null) {
                indicators.get(i).register(parent);
            }
        }
    }

    /**
     * All indicators add to one CompositeSubscription, so unsubscribing it stops every indicator's
     * streams together.
     */
    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        for (int i = 0; i < indicators.size(); ++i) {
            indicators.get(i).subscribe(data, subscription);
        }
    }

    /**
     * Only drops each indicator's view reference. The streams keep running until the caller's
     * CompositeSubscription is cleared.
     */
    public void unregister() {
        for (int i = 0; i < indicators.size(); ++i) {
            indicators.get(i).unregister();
        }
    }
}
