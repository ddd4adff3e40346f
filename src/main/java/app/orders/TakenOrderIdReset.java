/*
 * On every emission it ignores the count and sets the id of the shared TakenEtherOrderID object to
 * Integer.MIN_VALUE.
 */
package app.orders;

import com.telnelia.storage.TakenEtherOrderID;

import rx.functions.Action1;

public final class TakenOrderIdReset implements Action1<Long> {
    public final TakenEtherOrderID takenOrder;

    public TakenOrderIdReset(TakenEtherOrderID takenOrder) {
        this.takenOrder = takenOrder;
    }

    @Override
    public void call(Long totalCount) {
        // Writes into the object passed to the constructor, so any other holder of it sees the new
        // id.
        takenOrder.id = Integer.MIN_VALUE;
    }
}
