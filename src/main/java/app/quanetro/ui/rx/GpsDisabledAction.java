/*
 * Whatever Boolean arrives, tells the presenter's current view to show the GPS-disabled message;
 * that view must implement IQuanetroView or the cast throws.
 */
package app.quanetro.ui.rx;

import com.telnelia.quanetro.view.activity.presenters.QuanetroPresenter;

import rx.functions.Action1;

public final class GpsDisabledAction implements Action1 {
    public final QuanetroPresenter presenter;

    @Override
    public final void call(Object obj) {
        Boolean bool = (Boolean) obj;
        ((QuanetroPresenter.IQuanetroView) this.presenter.getView()).showGPSDisabledMessage();
    }

    public GpsDisabledAction(QuanetroPresenter quanetroPresenter) {
        this.presenter = quanetroPresenter;
    }
}
