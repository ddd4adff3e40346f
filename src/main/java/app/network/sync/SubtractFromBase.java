/*
 * Returns base minus interval as a Long. For example, base 30 and interval 5 give 25.
 */
package app.network.sync;

import rx.functions.Func1;

public final class SubtractFromBase implements Func1<Long, Long> {
    public final int base;

    public SubtractFromBase(int base) {
        this.base = base;
    }

    @Override
    public Long call(Long interval) {
        // The int base is widened to long, and a null interval throws on unboxing.
        return base - interval;
    }
}
