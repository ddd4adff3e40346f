/*
 * Drops the raw Observable tick and returns the QuanetroData argument unchanged, so only the data
 * moves on.
 */
package app.quanetro;

import com.telnelia.quanetro.model.QuanetroData;

import rx.Observable;
import rx.functions.Func2;

public final class QuanetroSelector implements Func2<Observable, QuanetroData, QuanetroData> {
    public static final QuanetroSelector instance = new QuanetroSelector();

    @Override
    public QuanetroData call(Observable tick, QuanetroData data) {
        return data;
    }
}
