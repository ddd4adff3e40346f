package tariffs.ui;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.view.fragment.ViewOrderQuanetroFragment;

import rx.functions.Action1;

/**
 * Null or empty orders are ignored and add nothing to subscriptions.
 */
public final class OrderTariffsSubscriber implements Action1<IQuanetroOrder> {

    public final ViewOrderQuanetroFragment fragment;
    public final k.c0.b_2 subscriptions;
    public final DataSubjects dataSubjects;

    public OrderTariffsSubscriber(ViewOrderQuanetroFragment fragment, k.c0.b_2 subscriptions, DataSubjects dataSubjects) {
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.dataSubjects = dataSubjects;
    }

    @Override
    public final void call(IQuanetroOrder order) {
        if (order != null && !order.isEmpty()) {
            // The lambda captures this order, so each value it receives is paired with this same
            // order when the fragment is updated.
            subscriptions.a(dataSubjects.getOrdersObservable()
                    .t(k.u.b.a_2.a())
                    .E(orders -> fragment.updateQuanetroOrder(order, orders)));
        }
    }
}
