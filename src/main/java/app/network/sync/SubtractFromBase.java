package app.network.sync;

import k.v.e_2;

public final class SubtractFromBase implements e_2<Long, Long> {
    public final int base;

    public SubtractFromBase(int base) {
        this.base = base;
    }

    @Override
    public Long call(Long interval) {
        // Example: base 30 and interval 5 give 25; larger intervals go negative.
        return base - interval;
    }
}
