/*
 * Rx predicate that lets through only responses whose action id equals the id given to the
 * constructor.
 */
package app.ui.listeners;

import com.telnelia.network.rx.models.ActionResponse;

import rx.functions.Func1;

final public class ActionIdFilter implements Func1<Object, Boolean> {

    public final int actionId;

    public ActionIdFilter(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Boolean call(Object o) {
        // Every item must be an ActionResponse; any other type throws ClassCastException.
        ActionResponse response = (ActionResponse) o;
        return response.getActionId() == this.actionId;
    }

}
