package app.quanetro;

import com.telnelia.network.impl.NetService;

import rx.functions.Action1;

public final class QuanetroClearAction implements Action1<Throwable> {
    public static final QuanetroClearAction instance = new QuanetroClearAction();

    @Override
    public void call(Throwable throwable) {
        // The throwable is ignored; any error publishes null to quanetro subscribers.
        NetService.getDataSubjects().getQuanetroDataSubject().onNext(null);
    }
}
