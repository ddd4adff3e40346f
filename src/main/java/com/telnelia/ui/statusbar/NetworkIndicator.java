/*
 * Chooses the network status image from the connection state, the driver state and the received
 * preferences. subscribe combines the three sources and processStateUpdate turns them into a
 * drawable id. Zero ids are filtered out, and onStateUpdate sets the image on the main thread.
 * Only the image changes; this class never hides the icon.
 */
package com.telnelia.ui.statusbar;

import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Класс для управления иконкой сетевого статуса в статус-баре
 * состояния транспортных соединений -> изображение описано в функции processStateUpdate
 */
public class NetworkIndicator extends AbstractStatusBarIndicator<ImageView> {
    public NetworkIndicator(int viewId) {
        super(viewId);
    }

    private void onStateUpdate(Integer iconID) {
        if (view == null) {
            view = container.findViewById(viewId);
        }
        view.setImageResource(iconID);
    }

    private static Integer processStateUpdate(DriverStatesEnum driverState,
                                              ConnectionStatesEnum connectionState,
                                              ReceivedPreferences prefs) {
        switch (connectionState) {
            case DISCONNECTED:
            case DISCONNECTING: {
                return R.drawable.disconnected;
            }
            case CONNECTING:
            case AUTHORIZING_SERVER:
            case AUTHORIZING_CLIENT:
            case SYNCHRONIZING: {
                return R.drawable.ic_stat_conn_load;
            }
            case UPDATING_SOUND_FILES: {
                return R.drawable.ic_stat_conn_upgrade;
            }
            case LOADING_ETHER:
            case CONNECTED: {
                // Orange needs both the driver-state permission and a BUSY driver. For example,
                // BUSY without that permission still shows ic_stat_conn_on.
                boolean busy = FunctionalPermissionsUtils.isDriverStateAllowed(prefs.getFunctionalPermissions()) && driverState == DriverStatesEnum.BUSY;
                if (busy) {
                    return R.drawable.ic_stat_conn_orange;
                } else {
                    return R.drawable.ic_stat_conn_on;
                }
            }
            // Any other connection state yields 0. The subscribe filter drops that value, so the
            // icon keeps its previous image.
            default:
                return 0;
        }
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        // combineLatest emits only after all three sources have emitted once. subscribeOn moves
        // only the subscription to the computation scheduler.
        subscription.add(Observable.combineLatest(
                data.getDriverStateObservable(),
                NetService.getConnectionManager().getConnectionStateObservable(),
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                (driverState, cons, prefs) -> processStateUpdate(driverState, cons, prefs))
                .filter(iconID -> iconID != 0)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStateUpdate));
    }
}
