/*
 * Combines a raw Observable tick with an Integer and returns only the Integer, ignoring the tick.
 */
package app.quanetro;

import rx.Observable;
import rx.functions.Func2;

public final class QuanetroIntSelector implements Func2<Observable, Integer, Integer> {
    public static final QuanetroIntSelector instance = new QuanetroIntSelector();

    @Override
    public Integer call(Observable tick, Integer currentTime) {
        return currentTime;
    }
}
