package app.quanetro;

import com.telnelia.quanetro.model.QuanetroData;

import k.j_2;
import k.v.f_2;

public final class QuanetroSelector implements f_2<j_2, QuanetroData, QuanetroData> {
    public static final QuanetroSelector instance = new QuanetroSelector();

    @Override
    public QuanetroData call(j_2 tick, QuanetroData data) {
        // The tick only times the emission; the latest data is returned unchanged.
        return data;
    }
}
