/*
 * Shows the description of the current quanetro order in one text view. findViews binds that view,
 * and subscribe adds an observer of the order subject to the group it is given, so the group's
 * owner decides when updates stop.
 */
package com.telnelia.quanetro.view.fragment;

import android.view.View;

import com.telnelia.R;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.ui.fragments.AbstractStyledFragment;
import com.telnelia.view.CustomTextView;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OrderFragment extends AbstractStyledFragment {

    public CustomTextView tvOrderDescription;

    @Override
    public void findViews(View view) {
        tvOrderDescription = view.findViewById(R.id.tv_order_description);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_fragment;
    }

    @Override
    public void setInteractionHandlers() {
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionGroup) {
        // observeOn moves delivery to the main thread, because setText on the view must run there.
        subscriptionGroup.add(dataSubjects.getQuanetroOrderSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<IQuanetroOrder>() {
            @Override
            public void call(IQuanetroOrder quanetroOrder) {
                // Null or empty orders are skipped, so the last description shown stays on screen.
                if(quanetroOrder != null && !quanetroOrder.isEmpty()) {
                    tvOrderDescription.setText(quanetroOrder.getDescription());
                }
            }
        }));
    }

}
