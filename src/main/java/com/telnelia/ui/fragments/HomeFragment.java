/*
 * Main home tab: a list with rows for standing in a sector, the simple filter, the extended
 * filter, balance and rating, plus a footer with a driver-state checkbox. Reactive streams,
 * subscribed on each resume, write into a shared HomeFragmentUIData and then tell the list adapter
 * to redraw from it. Tapping a row opens the matching screen. The filter and rating rows first
 * check server permissions or the state of the other filter and show an info dialog when the
 * action is not allowed, and the balance row silently does nothing without server support. The
 * footer checkbox follows a driver state combined from the state, preferences and connection
 * streams.
 */
package com.telnelia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ui.fragments.handlers.DriverStateChangeListener;
import app.ui.fragments.handlers.FilterEnabledFunction;
import app.ui.fragments.handlers.HomeAdapterRefreshAction;
import app.ui.fragments.handlers.HomeFilterTextFunction;
import app.ui.fragments.handlers.QueueInfoAction;

import com.telnelia.R;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.QueueInfo;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.StateIndicator;
import com.telnelia.ui.activities.BalanceHistoryActivity;
import com.telnelia.ui.activities.EFActivity;
import com.telnelia.ui.activities.SFActivity;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.presenters.BalancePresenter;
import com.telnelia.ui.presenters.SectorQueuePresenter;
import com.telnelia.view.CustomCheckBox;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.RatingActivity;
import com.telnelia.view.impl.SectorMenuActivity;
import com.telnelia.view.impl.adapter.MainHomeAdapter;

import java.util.Objects;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeFragment extends AbstractStyledFragment {

    private static final String LOG_TAG = HomeFragment.class.getSimpleName();

    public static final int DEFAULT_POSITION = 0;

    /**
     * Declaration order matters: the click handler compares the tapped list position with each
     * constant's ordinal.
     */
    public enum HomeListItems {
        STAND_TO_SECTOR,
        FILTER,
        EXTENDED_FILTER,
        BALANCE,
        RATING
    }

    private final StateIndicator stateIndicator = new StateIndicator();

    /**
     * Mutable model shared with MainHomeAdapter. Stream callbacks write into it and then notify
     * the adapter, which reads the current values when it redraws.
     */
    public static class HomeFragmentUIData {

        private final int listSize;

        private CharSequence queueInfoText;
        private CharSequence balanceTitle;

        private String queueInfoTitle;
        private String currentRatingText;
        private String simpleFilterTitle;

        public HomeFragmentUIData() {
            // Set once to the number of HomeListItems constants, which is five.
            listSize = HomeListItems.values().length;
        }

        public CharSequence getBalanceTitle() {
            return balanceTitle;
        }

        public String getCurrentRatingText() {
            return currentRatingText;
        }

        public int getExtendedFilterTitleID() {
            return R.string.extended_filter_and_autotake;
        }

        public int getListSize() {
            return listSize;
        }

        public CharSequence getQueueInfoText() {
            return queueInfoText;
        }

        public String getQueueInfoTitle() {
            return queueInfoTitle;
        }

        public String getSimpleFilterTitle() {
            return simpleFilterTitle;
        }

        public void setBalanceTitle(CharSequence balanceTitle) {
            this.balanceTitle = balanceTitle;
        }

        public void setCurrentRatingText(String currentRatingText) {
            this.currentRatingText = currentRatingText;
        }

        public void setQueueInfoText(CharSequence queueInfoText) {
            this.queueInfoText = queueInfoText;
        }

        public void setQueueInfoTitle(String queueInfoTitle) {
            this.queueInfoTitle = queueInfoTitle;
        }

        public void setSimpleFilterTitle(String simpleFilterTitle) {
            this.simpleFilterTitle = simpleFilterTitle;
        }
    }

    private final HomeFragmentUIData data = new HomeFragmentUIData();

    private CustomTextView tvStateTitle;
    private CustomCheckBox cbState;
    private ListView listView;
    public MainHomeAdapter adapter;

    private void fillFooterViews(DriverStatesEnum driverState) {
        // null or UNAVAILABLE makes both the checkbox and its taps inactive and shows the disabled
        // status text. Every other state enables the checkbox.
        if (driverState == null || driverState == DriverStatesEnum.UNAVAILABLE) {
            cbState.setClickable(false);
            cbState.setEnabled(false);
            tvStateTitle.setText(getString(R.string.driver_status_disable));
        } else {
            cbState.setClickable(true);
            cbState.setEnabled(true);

            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.driver_status));
            sb.append(' ');

            // Only FREE and BUSY update the check mark and the title. For example, FREE gives the
            // driver_status text, a space and the driver_free text, with the box checked. An
            // enabled state other than these two leaves the earlier title and check mark
            // unchanged.
            if (driverState == DriverStatesEnum.FREE) {
                cbState.silentlySetChecked(true);
                sb.append(getString(R.string.driver_free));
                tvStateTitle.setText(sb.toString());
            } else if (driverState == DriverStatesEnum.BUSY) {
                cbState.silentlySetChecked(false);
                sb.append(getString(R.string.driver_busy));
                tvStateTitle.setText(sb.toString());
            }
        }
    }

    private void findFooterViews(LinearLayout footerView) {
        tvStateTitle = footerView.findViewById(R.id.tv_title);
        addStyleableView(tvStateTitle);
        cbState = footerView.findViewById(R.id.check_box);

        cbState.setOnCheckedChangeListener(DriverStateChangeListener.INSTANCE);
        // A tap on the title acts like a tap on the checkbox, but only while the box is enabled,
        // so the title ignores taps while the state is unavailable.
        tvStateTitle.setOnClickListener(v -> {
            if (cbState.isEnabled()) {
                cbState.performClick();
            }
        });
    }

    private String formatCurrentRatingText(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.rating));
        sb.append(' ');
        // For example, "4.8" yields the rating text followed by " 4.8", while null or empty text
        // yields the rating text followed by " -".
        if (TextUtils.isEmpty(text)) {
            sb.append('-');
        } else {
            sb.append(text);
        }

        return sb.toString();
    }

    private void onBalanceUpdate(CharSequence title) {
        data.setBalanceTitle(title);
        adapter.notifyDataSetChanged();
    }

    /**
     * Combiner for the driver-state stream. Permission is checked first, then the connection, and
     * only CONNECTED or LOADING_ETHER let the raw state through. For example, FREE with permission
     * granted becomes UNAVAILABLE under any other connection state.
     */
    private static DriverStatesEnum processDriverState(DriverStatesEnum driverState, ReceivedPreferences receivedPreferences, ConnectionStatesEnum connectionState) {
        if (!FunctionalPermissionsUtils.isDriverStateAllowed(receivedPreferences.getFunctionalPermissions())) {
            return DriverStatesEnum.UNAVAILABLE;
        }

        if (connectionState != ConnectionStatesEnum.CONNECTED && connectionState != ConnectionStatesEnum.LOADING_ETHER) {
            return DriverStatesEnum.UNAVAILABLE;
        }

        return driverState;
    }

    private void processQueueInfoUpdate(QueueInfo queueInfo) {
        if (queueInfo != null && !TextUtils.isEmpty(queueInfo.getCurrentSector()) && !queueInfo.isQueuePlacesUndefined()) {
            data.setQueueInfoTitle(getString(R.string.sector) + ": " + queueInfo.getCurrentSector());
        } else {
            data.setQueueInfoTitle(getString(R.string.stand_in_sector));
        }

        // The queue text is built from queueInfo in every case, including null.
        data.setQueueInfoText(SectorQueuePresenter.toSpannedString(queueInfo));
    }

    private void showDialogDisabledByServer() {
        Bundle args = new Bundle();
        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.option_is_disabled_by_server);
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.setArguments(args);
        infoDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), LOG_TAG);
    }

    private void startExtendedFilterActivity() {
        ReceivedPreferences receivedPreferences = NetService.getPreferencesManager().getReceivedPreferences();
        Filters filters = NetService.getFilterManager().getFilters();

        // The current preferences and filters are read synchronously, and the method does nothing
        // if either has not arrived yet.
        if (receivedPreferences == null || filters == null) {
            return;
        }

        // An enabled simple filter blocks the extended one and shows an explanatory dialog.
        // Otherwise the server's functional permissions decide between opening EFActivity and
        // showing the disabled-by-server dialog.
        if (filters.getSimpleFilter().isEnabled()) {
            if (getActivity() == null) {
                return;
            }

            Bundle args = new Bundle();
            args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.simple_filter_enabled);
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.setArguments(args);
            infoDialogFragment.show(getActivity().getSupportFragmentManager(), LOG_TAG);
        } else if (FunctionalPermissionsUtils.doesServerSupportExtendedFilter(receivedPreferences.getFunctionalPermissions())) {
            startActivity(new Intent(getActivity(), EFActivity.class));
        } else {
            showDialogDisabledByServer();
        }
    }

    private void startRatingActivity() {
        // Takes only the first preferences value, then moves to the main thread to either start
        // RatingActivity or show the rating_prohibited dialog.
        NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receivedPreferences -> {
                    if (FunctionalPermissionsUtils.isAllowedToSeeRating(receivedPreferences.getFunctionalPermissions())) {
                        startActivity(new Intent(getActivity(), RatingActivity.class));
                    } else {
                        Bundle args = new Bundle();
                        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.rating_prohibited);
                        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                        infoDialogFragment.setArguments(args);
                        infoDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), LOG_TAG);
                    }
                });
    }

    private void startSimpleFilterActivity() {
        // Works like the extended-filter check in reverse. The first filters value goes through
        // FilterEnabledFunction, and a true result shows the extended_filter_enabled dialog
        // instead of opening SFActivity.
        NetService.getFilterManager().getFiltersObservable()
                .map(FilterEnabledFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(isEnabled -> {
                    if (isEnabled) {
                        Bundle args = new Bundle();
                        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.extended_filter_enabled);
                        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                        infoDialogFragment.setArguments(args);
                        infoDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), LOG_TAG);
                    } else {
                        startActivity(new Intent(getActivity(), SFActivity.class));
                    }
                });
    }

    @Override
    public void fillViews() {
        // The footer is inflated with the themed inflater, and listView supplies only its layout
        // parameters. It is added before setAdapter, which older ListView versions require. This
        // relies on findViews having already set listView.
        LinearLayout footerView = (LinearLayout) styledInflater.inflate(R.layout.list_footer_main_tab, listView, false);
        findFooterViews(footerView);
        listView.addFooterView(footerView, null, true);

        adapter = new MainHomeAdapter(getActivity(), data);
        listView.setAdapter(adapter);
    }

    @Override
    public void findViews(View view) {
        listView = view.findViewById(R.id.main_home_list_view);
        stateIndicator.register(view);
    }

    public void onFiltersUpdate(String text) {
        data.setSimpleFilterTitle(text);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter exists only once fillViews has run. The parent has already restyled and
        // re-subscribed by this point.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setInteractionHandlers() {
        // A position that equals none of the five ordinals falls through every branch and does
        // nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == HomeListItems.STAND_TO_SECTOR.ordinal()) {
                startActivity(new Intent(getActivity(), SectorMenuActivity.class));
            } else if (position == HomeListItems.FILTER.ordinal()) {
                startSimpleFilterActivity();
            } else if (position == HomeListItems.EXTENDED_FILTER.ordinal()) {
                startExtendedFilterActivity();
            } else if (position == HomeListItems.BALANCE.ordinal()) {
                // Balance history opens only when the server supports it; otherwise the tap is
                // ignored with no dialog.
                if (FunctionalPermissionsUtils.doesServerSupportBalanceHistory(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions())) {
                    startActivity(new Intent(getActivity(), BalanceHistoryActivity.class));
                }
            } else if (position == HomeListItems.RATING.ordinal()) {
                startRatingActivity();
            }
        });
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscription) {
        // combineLatest emits once all three sources have emitted, then again whenever any one
        // changes. The result of processDriverState is applied to the footer on the main thread.
        subscription.add(rx.Observable.combineLatest(dataSubjects.getDriverStateObservable(), NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                        NetService.getConnectionManager().getConnectionStateObservable(), HomeFragment::processDriverState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fillFooterViews));

        // The balance text is rebuilt from the latest balance and preferences together, so a
        // change to preferences alone also refreshes the row.
        subscription.add(rx.Observable.combineLatest(dataSubjects.getBalanceObservable(), NetService.getPreferencesManager().getReceivedPreferencesObservable(), BalancePresenter::toSpannedString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBalanceUpdate));

        // processQueueInfoUpdate runs in doOnNext on the emitting thread, before the switch to the
        // main thread, so the data fields are set before QueueInfoAction runs.
        subscription.add(dataSubjects.getQueueInfoObservable()
                .doOnNext(this::processQueueInfoUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueueInfoAction(this)));

        // Same pattern: the formatted rating text is stored first, then HomeAdapterRefreshAction
        // runs on the main thread.
        subscription.add(dataSubjects.getRatingCurrentInfoObservable()
                .doOnNext(text -> data.setCurrentRatingText(formatCurrentRatingText(text)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeAdapterRefreshAction(this)));

        subscription.add(rx.Observable.combineLatest(NetService.getFilterManager().getFiltersObservable(), NetService.getPreferencesManager().getReceivedPreferencesObservable(), new HomeFilterTextFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFiltersUpdate));

        // The indicator's streams go into the same composite, so they are also dropped on pause.
        stateIndicator.subscribe(dataSubjects, subscription);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_main_page_home;
    }
}
