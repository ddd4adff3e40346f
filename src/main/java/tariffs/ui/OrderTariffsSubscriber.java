/*
 * For each non-null, non-empty order it receives, subscribes to the orders stream on the Android
 * main thread and passes that order together with every orders emission to the fragment's
 * updateQuanetroOrder. Each subscription goes into the shared composite, so unsubscribing the
 * composite ends them all; every qualifying order adds one more subscription, and each stays
 * active until then.
 */
package tariffs.ui;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.view.fragment.ViewOrderQuanetroFragment;

import rx.functions.Action1;

public final class OrderTariffsSubscriber implements Action1<IQuanetroOrder> {

    public final ViewOrderQuanetroFragment fragment;
    public final rx.subscriptions.CompositeSubscription subscriptions;
    public final DataSubjects dataSubjects;

    public OrderTariffsSubscriber(ViewOrderQuanetroFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, DataSubjects dataSubjects) {
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.dataSubjects = dataSubjects;
    }

    @Override
    public final void call(IQuanetroOrder order) {
        if (order != null && !order.isEmpty()) {
            subscriptions.add(dataSubjects.getOrdersObservable()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(orders -> fragment.updateQuanetroOrder(order, orders)));
        }
    }
}
