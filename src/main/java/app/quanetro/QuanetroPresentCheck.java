package app.quanetro;

import com.telnelia.quanetro.model.QuanetroData;

import k.v.e_2;

public final class QuanetroPresentCheck implements e_2<QuanetroData, Boolean> {
    public static final QuanetroPresentCheck instance = new QuanetroPresentCheck();

    @Override
    public Boolean call(QuanetroData data) {
        // Rejects the null that QuanetroClearAction publishes after an error.
        return data != null;
    }
}
