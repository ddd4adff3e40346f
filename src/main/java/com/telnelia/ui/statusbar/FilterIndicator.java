/*
 * Turns the filter settings and the ether clean state into one of three icon states. subscribe
 * combines the ether-clean subject, the filters and the received preferences. processStateUpdate
 * reduces them to DISABLED, CLEAN or DIRTY, and onStateUpdate hides the icon or shows it green or
 * yellow on the main thread. The view is found from the registered container on the first update.
 */
package com.telnelia.ui.statusbar;

import android.view.View;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Управляет иконкой фильтров в статус-баре
 * Если расширенный и простой фильтры отключены - то иконку не показываем
 * Визуализирует чистый и грязный эфир
 */
public class FilterIndicator extends AbstractStatusBarIndicator<ImageView> {

    public enum FilterIndicatorStatesEnum {
        /**
         * Ничего не показывам.
         * Активные стейты: никак
         * Пасивные стейты: любые
         */
        DISABLED,

        /**
         * Показываем зеленую иконку
         * Активные стейты: расширенный или простой фильтр
         * Пасивные стейты: чистое эфирное состояние или сервер не поддерживает эфирное состояние
         */
        CLEAN,

        /**
         * Показываем желтую иконку
         * Активные стейты: расширенный или простой фильтр
         * Пасивные стейты: нечистое эфирное состояние
         */
        DIRTY
    }


    public FilterIndicator(int viewId) {
        super(viewId);
    }

    private void onStateUpdate(FilterIndicatorStatesEnum filterIndicatorState) {
        if (view == null) {
            view = container.findViewById(viewId);
        }

        // DISABLED only hides the view and leaves the image unchanged. Both other states make the
        // icon visible again.
        if (filterIndicatorState == FilterIndicatorStatesEnum.DISABLED) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (filterIndicatorState == FilterIndicatorStatesEnum.CLEAN) {
                view.setImageResource(R.drawable.ic_filter_green);
            } else {
                view.setImageResource(R.drawable.ic_filter_yellow);
            }

        }
    }

    /**
     * Returns DISABLED when neither the extended nor the simple filter is on, whatever the ether
     * state. Otherwise a clean ether gives CLEAN. An unclean ether gives DIRTY only when the
     * server supports ether state; without that support it still gives CLEAN. For example, filters
     * on, ether false and no support gives CLEAN.
     */
    private static FilterIndicatorStatesEnum processStateUpdate(Boolean cleanState, Filters filters, ReceivedPreferences prefs) {
        boolean isExtendedFilterOn = FilterUtils.isExtendedFilterEnabled(filters);
        boolean isSimpleFilterOn = FilterUtils.isSimpleFilterEnabled(filters);
        boolean isFilterActive = isExtendedFilterOn || isSimpleFilterOn;
        if (!isFilterActive) {
            return FilterIndicatorStatesEnum.DISABLED;
        } else {
            // cleanState is a boxed Boolean, so the subject must emit non-null values. A null
            // throws NullPointerException when it is unboxed here.
            if (cleanState) {
                return FilterIndicatorStatesEnum.CLEAN;
            } else {
                boolean isFilterStateEdit = FunctionalPermissionsUtils.doesServerSupportEtherState(prefs.getFunctionalPermissions());
                if (isFilterStateEdit) {
                    return FilterIndicatorStatesEnum.DIRTY;
                } else {
                    return FilterIndicatorStatesEnum.CLEAN;
                }
            }
        }
    }

    @Override
    public void subscribe(DataSubjects data, CompositeSubscription subscription) {
        // subscribeOn only moves the subscription to the computation scheduler. The mapping runs
        // on whichever thread a source emits from. The view is touched only after observeOn
        // switches to the main thread.
        subscription.add(Observable.combineLatest(
                 NetService.getTransientStorage().getEtherCleanSubject(),
                NetService.getFilterManager().getFiltersObservable(),
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                (ether, filters, recPrefs) -> processStateUpdate(ether, filters, recPrefs)
        ).subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStateUpdate));
    }
}
