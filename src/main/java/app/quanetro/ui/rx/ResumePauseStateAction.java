/*
 * For each QuanetroTariffs emitted, sets the view's resume or pause state from whether the active
 * tariff is a pause. The item must be non-null, and the presenter's current view must implement
 * IQuanetroView.
 */
package app.quanetro.ui.rx;

import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

import rx.functions.Action1;

public final class ResumePauseStateAction implements Action1 {
    public final QuanetroPresenter presenter;

    @Override
    public final void call(Object obj) {
        ((QuanetroPresenter.IQuanetroView) this.presenter.getView()).setResumePauseState(((QuanetroTariffs) obj).isActiveTariffPause());
    }

    public ResumePauseStateAction(QuanetroPresenter quanetroPresenter) {
        this.presenter = quanetroPresenter;
    }
}
