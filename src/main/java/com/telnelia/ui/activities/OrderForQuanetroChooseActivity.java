/*
 * Extends the order list with a floating add button for quanetro orders and its own row click
 * listener. A tap on the button goes to QuanetroOrderConfirmListener and a long press to
 * QuanetroOrderAddHintListener. A YES answer to the CONFIRM_CREATE_QUANETRO_ORDER dialog comes
 * back through onDialogResult, which queues a CREATE_QUANETRO_ORDER packet with an empty body on
 * SocketWriter. The button's visibility follows each received preferences update. findViews must
 * run before setInteractionHandlers and before any preferences update, since both use fbAddOrder.
 */
package com.telnelia.ui.activities;

import android.view.View;

import app.actions.QuanetroOrderAddHintListener;
import app.actions.QuanetroOrderClickListener;
import app.actions.QuanetroOrderConfirmListener;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.melnykov.fab.FloatingActionButton;

import java.io.Serializable;

/**
 * Adds a button for creating a quanetro order, shown only while the received preferences allow
 * it.
 */
public class OrderForQuanetroChooseActivity extends OrdersListActivity implements IDialogFragmentContainer {

    public FloatingActionButton fbAddOrder;

    @Override
    public void findViews() {
        super.findViews();
        fbAddOrder = (FloatingActionButton) findViewById(R.id.fb_add_order);
    }

    @Override
    public void fillViews() {
        super.fillViews();
    }

    @Override
    public void setInteractionHandlers() {
        super.setInteractionHandlers();

        fbAddOrder.setOnClickListener(new QuanetroOrderConfirmListener(this));
        fbAddOrder.setOnLongClickListener(new QuanetroOrderAddHintListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_expandable_list_generic_quanetro_map;
    }

    @Override
    public void onDialogResult(Serializable id, Serializable resultValue) {
        // Enum constants are single instances, so == on the Serializable values matches only this
        // dialog's id together with a YES answer; any other dialog or answer sends nothing.
        if (id == DialogIds.CONFIRM_CREATE_QUANETRO_ORDER && resultValue == YesNoDialogFragment.YesNoEnum.YES) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.CREATE_QUANETRO_ORDER));
        }
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription subscription) {
        super.subscribe(dataSubjects, subscription);
        // The parent's own subscription keeps updating the adapter's quanetro flag; this second
        // one, also delivered on the main thread, drives only the add button's visibility.
        subscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onReceivedPreferencesUpdate));
    }

    @Override
    public View.OnClickListener onClickListener() {
        return new QuanetroOrderClickListener(this);
    }

    public enum DialogIds {
        CONFIRM_CREATE_QUANETRO_ORDER,
    }

    public void onReceivedPreferencesUpdate(ReceivedPreferences pref) {
        if (FunctionalPermissionsUtils.isAllowedToCreateQuanetroOrders(pref.getFunctionalPermissions())) {
            fbAddOrder.setVisibility(View.VISIBLE);
        } else {
            fbAddOrder.setVisibility(View.GONE);
        }
    }
}
