/*
 * True only when the order's save-to-DB option is SAVE_IMMEDIATELY. Any other option gives false.
 */
package app.orders;

import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.SaveNewOrderToDBOptionsEnum;

import rx.functions.Func1;

public final class SaveImmediatelyCheck implements Func1<Order, Boolean> {
    public static final SaveImmediatelyCheck instance = new SaveImmediatelyCheck();

    @Override
    public Boolean call(Order order) {
        // A null order throws NullPointerException before the comparison.
        return order.getWhenSaveOrderToDB() == SaveNewOrderToDBOptionsEnum.SAVE_IMMEDIATELY;
    }
}
