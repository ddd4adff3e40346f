package app.orders;

import com.telnelia.storage.TakenEtherOrderID;

import k.v.b_2;

public final class TakenOrderIdReset implements b_2<Long> {
    public final TakenEtherOrderID takenOrder;

    public TakenOrderIdReset(TakenEtherOrderID takenOrder) {
        this.takenOrder = takenOrder;
    }

    @Override
    public void call(Long totalCount) {
        // The emitted count is ignored; the id is set to Integer.MIN_VALUE every time.
        takenOrder.id = Integer.MIN_VALUE;
    }
}
