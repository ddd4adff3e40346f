/*
 * Shows tariff costs and the current tariff name, and lets the user toggle an out-of-city tariff.
 * A TariffPresenter, built in onCreate with this fragment as its TariffView, receives the data
 * subjects through subscribe. setCosts and setTariffCurrent post text updaters to the UI thread.
 * The out-of-city flag lives in isOutOfCityTariff, is pushed to the out-of-city observer on each
 * change, is saved to MemoryCommunicator on pause and is restored on resume.
 */
package com.telnelia.quanetro.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import com.telnelia.quanetro.view.fragment.presenter.TariffPresenter;
import com.telnelia.ui.fragments.AbstractStyledFragment;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.TariffSwitchLayout;
import tariffs.ui.MinimumTariffTextUpdater;
import tariffs.ui.TariffCurrentUpdater;

import rx.subscriptions.CompositeSubscription;

public class TariffFragment extends AbstractStyledFragment implements TariffPresenter.TariffView {

    public CustomTextView tvTariffCurrent;
    public TariffSwitchLayout tariffSwitchLayout;
    public TextView tvMinCostDescr;
    public TextView tvMinimum;
    public TextView tvMinTariffIncludes;
    /**
     * Stays false until onResume reads the saved value or the switch changes it.
     */
    private boolean isOutOfCityTariff = false;
    private TariffPresenter presenter;

    @Override
    public void findViews(View view) {
        tvTariffCurrent = view.findViewById(R.id.tv_tariff_current);
        tariffSwitchLayout = view.findViewById(R.id.tariff_switch);
        tvMinCostDescr = view.findViewById(R.id.tv_tariff_cost_descr);
        tvMinimum = view.findViewById(R.id.tv_minimum);
        tvMinTariffIncludes = view.findViewById(R.id.tv_min_tariff_includes);

        addStyleableView(tvTariffCurrent);
        addStyleableView(tariffSwitchLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so subscribe has a presenter to forward to; a subscribe call before
        // onCreate would find it null.
        presenter = new TariffPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved under the same key that onResume reads, so the choice survives leaving the screen.
        MemoryCommunicator.set("tatimeterTariffOutOfCity", isOutOfCityTariff);
        // Sends null to the out-of-city observer after saving, which is distinct from the true or
        // false values that setOutOfCityTariff sends.
        NetService.getDataSubjects().getOutOfCityTariffObserver().onNext(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setOutOfCityTariff both stores the restored flag and re-emits it, and the switch is then
        // set to match so the UI and the field agree.
        setOutOfCityTariff(MemoryCommunicator.getBoolean("tatimeterTariffOutOfCity"));
        tariffSwitchLayout.setOutOfCityTariff(isOutOfCityTariff);
    }

    @Override
    public void setCosts(QuanetroTariffs quanetroTariffs) {
        // Does nothing if the fragment is detached or its activity is finishing; otherwise the
        // update runs on the UI thread, so this may be called from any thread.
        if(getActivity() != null && !getActivity().isFinishing()) getActivity().runOnUiThread(new MinimumTariffTextUpdater(this, quanetroTariffs));
    }

    @Override
    public void setInteractionHandlers() {
        // Every switch change goes through setOutOfCityTariff, which keeps the field and the
        // observer in step.
        tariffSwitchLayout.setOnChangeListener(this::setOutOfCityTariff);
    }

    public void setOutOfCityTariff(boolean isCustomTariff) {
        isOutOfCityTariff = isCustomTariff;
        NetService.getDataSubjects().getOutOfCityTariffObserver().onNext(isOutOfCityTariff);
    }

    @Override
    public void setTariffCurrent(String tariffName) {
        if(getActivity() != null && !getActivity().isFinishing()) getActivity().runOnUiThread(new TariffCurrentUpdater(this, tariffName));
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionGroup) {
        presenter.subscribe(dataSubjects, subscriptionGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tariff_fragment;
    }
}
