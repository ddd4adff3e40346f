/*
 * Reacts to a Boolean signal by closing the presenter's quanetro, but only while its order is
 * Active, then pushes null into the paid and cheque subjects. The signal's value itself is never
 * read.
 */
package app.quanetro.ui.rx;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

import rx.functions.Action1;

public final class CloseOnActiveAction implements Action1 {
    public final QuanetroPresenter presenter;
    public final DataSubjects subjects;

    @Override
    public final void call(Object obj) {
        QuanetroPresenter quanetroPresenter = this.presenter;
        DataSubjects dataSubjects = this.subjects;
        Boolean bool = (Boolean) obj;
        if (quanetroPresenter.quanetroOrder.getStatus() == IQuanetroOrder.Status.Active) {
            quanetroPresenter.closeQuanetro();
            // Null goes into both subjects after the close, so every subscriber to them must
            // accept null items.
            dataSubjects.getQuanetroPaidSubject().onNext(null);
            dataSubjects.getQuanetroChequeSubject().onNext(null);
        }
    }

    public CloseOnActiveAction(QuanetroPresenter quanetroPresenter, DataSubjects dataSubjects) {
        this.presenter = quanetroPresenter;
        this.subjects = dataSubjects;
    }
}
