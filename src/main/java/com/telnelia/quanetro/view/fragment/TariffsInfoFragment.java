package com.telnelia.quanetro.view.fragment;

import android.view.View;
import android.widget.ListView;

import com.telnelia.R;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.ui.fragments.AbstractStyledFragment;
import tariffs.ui.QuanetroDataValidator;
import tariffs.ui.TariffsAdapterBinder;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class TariffsInfoFragment extends AbstractStyledFragment {

    public ListView lvTariffs;
    public static final int defaultIndex = 0;

    @Override
    public void findViews(View view) {
        lvTariffs = view.findViewById(R.id.lv_tariffs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tariffs_fragment;
    }

    @Override
    public void setInteractionHandlers() {

    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionGroup) {
        // Data is checked by QuanetroDataValidator on the main thread before the adapter is
        // bound. Errors go to Logr::e rather than being thrown, but an error still ends this
        // subscription.
        subscriptionGroup.add(dataSubjects.getQuanetroDataSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(QuanetroDataValidator.instance)
                .subscribe(new TariffsAdapterBinder(this), Logr::e));
    }
}
