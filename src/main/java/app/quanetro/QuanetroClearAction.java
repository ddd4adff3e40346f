package app.quanetro;

import com.telnelia.network.impl.NetService;

import k.v.b_2;

public final class QuanetroClearAction implements b_2<Throwable> {
    public static final QuanetroClearAction instance = new QuanetroClearAction();

    @Override
    public void call(Throwable throwable) {
        // The throwable is ignored; any error publishes null to quanetro subscribers.
        NetService.getDataSubjects().getQuanetroDataSubject().onNext(null);
    }
}
