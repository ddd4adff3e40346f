/*
 * Ignores the received item and, only while the presenter's order status is NoOrder, reports a
 * failed quanetro start to the presenter.
 */
package app.quanetro.ui.rx;

import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

import rx.functions.Action1;

public final class NoOrderStartFailCall implements Action1 {
    public final QuanetroPresenter presenter;

    @Override
    public final void call(Object obj) {
        QuanetroPresenter quanetroPresenter = this.presenter;
        // equals is called on the status itself, so a null status throws NullPointerException.
        if (quanetroPresenter.quanetroOrder.getStatus().equals(IQuanetroOrder.Status.NoOrder)) {
            quanetroPresenter.proceedRequestQuanetroStartFail("");
        }
    }

    public NoOrderStartFailCall(QuanetroPresenter quanetroPresenter) {
        this.presenter = quanetroPresenter;
    }
}
