/*
 * Stateless Rx filter that passes only non-null auto-accept models, so take(1) downstream waits
 * for the first built model.
 */
package app.view.settings.actions;

import rx.functions.Func1;

public final class AutoAcceptModelPresentPredicate
        implements Func1<Object, Boolean> {

    public static final AutoAcceptModelPresentPredicate
            instance = new AutoAcceptModelPresentPredicate();

    @Override
    public Boolean call(Object autoAcceptFilterModel) {
        return autoAcceptFilterModel != null;
    }
}
