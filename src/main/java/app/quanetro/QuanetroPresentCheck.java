package app.quanetro;

import com.telnelia.quanetro.model.QuanetroData;

import rx.functions.Func1;

public final class QuanetroPresentCheck implements Func1<QuanetroData, Boolean> {
    public static final QuanetroPresentCheck instance = new QuanetroPresentCheck();

    @Override
    public Boolean call(QuanetroData data) {
        // Rejects the null that QuanetroClearAction publishes after an error.
        return data != null;
    }
}
