package app.quanetro.ui.rx;

import com.telnelia.quanetro.model.implementations.QuanetroRecords;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

import rx.functions.Action1;

public final class RenderRecordsAction implements Action1 {
    public final QuanetroPresenter presenter;

    /**
     * Each emitted records object goes to the presenter's current view, which must implement
     * IQuanetroView or the cast throws.
     */
    @Override
    public final void call(Object obj) {
        ((QuanetroPresenter.IQuanetroView) this.presenter.getView()).renderRecords((QuanetroRecords) obj);
    }

    public RenderRecordsAction(QuanetroPresenter quanetroPresenter) {
        this.presenter = quanetroPresenter;
    }
}
