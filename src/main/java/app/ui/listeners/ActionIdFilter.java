package app.ui.listeners;

import com.telnelia.network.rx.models.ActionResponse;
import com.telnelia.view.impl.OrderMenuActivity;

import k.v.e_2;

/**
 * Lets through only ActionResponse values whose id equals actionId; any other object type fails
 * the cast.
 */
final public class ActionIdFilter implements e_2 {

    public final int actionId;

    public ActionIdFilter(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object call(Object o) {
        int i = this.actionId;
        ActionResponse response = (ActionResponse) o;
        int i2 = OrderMenuActivity.NO_SELECTION;
        return response.getActionId() == i;
    }

}
