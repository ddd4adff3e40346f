/*
 * Shows or hides the autotake icon and picks its colour. subscribe combines connection state,
 * received preferences, auto-accept state and filters. processStateUpdate turns each combined
 * emission into an icon state, and onStateUpdate applies it on the main thread. The view is looked
 * up from the container on the first update, so register must have set the container before any
 * emission arrives.
 */
package com.telnelia.ui.statusbar;

import android.view.View;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.AutoAcceptState;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.ImageIDAndVisibilityPair;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Класс, управляющий индикатором автотейка
 * Если:
 *  * автотейк разрешен
 *  * автотейк в фильтрах включен
 *  * автотейк активен
 *  -> показваем нормальный автотейк
 * иначе
 *  -> прячем автотейк иконку
 * соответственно
 *  * автотейк на паузе
 *  -> показваем желтый автотейк
 *  иначе
 *  -> показваем зеленый
 */
public class AutotakeIndicator extends AbstractStatusBarIndicator<ImageView> {
    public AutotakeIndicator(int viewId) {
        super(viewId);
    }

    /**
     * Runs on the main thread. If register has not set the container, the lookup throws a
     * NullPointerException.
     */
    private void onStateUpdate(ImageIDAndVisibilityPair autotakeIconState) {
        if (view == null) {
            view = container.findViewById(viewId);
        }
        view.setVisibility(autotakeIconState.getVisibility());
        view.setImageResource(autotakeIconState.getImageResourceID());
    }

    private static ImageIDAndVisibilityPair processStateUpdate(ReceivedPreferences prefs,
                                                               AutoAcceptState autoAcceptState,
                                                               Filters filters) {
        ImageIDAndVisibilityPair autotakeIconState =
                new ImageIDAndVisibilityPair();

        boolean autotakeAllowed = FunctionalPermissionsUtils.isAutotakeAllowed(prefs.getFunctionalPermissions());
        boolean autotakeFilterEnabled = FilterUtils.isAutoAcceptEnabled(filters);

        // If any of the three conditions is false, the icon is hidden and no image id is set here.
        if (!autotakeAllowed || !autotakeFilterEnabled || !autoAcceptState.isAutotakeActive()) {
            autotakeIconState.setVisibility(View.GONE);
            return autotakeIconState;
        }

        autotakeIconState.setVisibility(View.VISIBLE);

        // A paused accept gives yellow and any other case gives green. For example, allowed,
        // enabled, active and paused gives VISIBLE with ic_auto_take_yellow.
        if (autoAcceptState.isAcceptPauseActive()) {
            autotakeIconState.setImageResourceID(R.drawable.ic_auto_take_yellow);
        } else {
            autotakeIconState.setImageResourceID(R.drawable.ic_auto_take_green);
        }

        return autotakeIconState;
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        // The lambda ignores the connection state, but each change of it still triggers a
        // recomputation. combineLatest emits nothing until all four sources have emitted at least
        // once.
        subscription.add(Observable.combineLatest(NetService.getConnectionManager().getConnectionStateObservable(), NetService.getPreferencesManager().getReceivedPreferencesObservable(), data.getAutoAcceptStateObservable(), NetService.getFilterManager().getFiltersObservable(), (cons, prefs, autoAcceptState, filters) -> processStateUpdate(prefs, autoAcceptState, filters))
                .filter(autotakeIconState -> autotakeIconState != null)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onStateUpdate));
    }
}
