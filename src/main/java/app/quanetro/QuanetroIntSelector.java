package app.quanetro;

import k.j_2;
import k.v.f_2;

public final class QuanetroIntSelector implements f_2<j_2, Integer, Integer> {
    public static final QuanetroIntSelector instance = new QuanetroIntSelector();

    @Override
    public Integer call(j_2 tick, Integer currentTime) {
        // Ignores the tick and returns the current time value as given.
        return currentTime;
    }
}
