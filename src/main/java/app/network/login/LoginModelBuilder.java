/*
 * Turns Filters into a login response model in two steps that must stay in this order. The builder
 * first makes the model from the network settings in transient storage. TFilterBuilder.fill then
 * writes into that same model the filters and the functional permissions from the received
 * preferences. The filled model is returned.
 */
package app.network.login;

import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.TLoginResponseModel;
import com.telnelia.network.tx.models.builders.TFilterBuilder;
import com.telnelia.network.tx.models.builders.TLoginResponseModelBuilder;
import com.telnelia.storage.model.Filters;

import rx.functions.Func1;

public final class LoginModelBuilder implements Func1<Filters, TLoginResponseModel> {
    public static final LoginModelBuilder instance = new LoginModelBuilder();

    @Override
    public TLoginResponseModel call(Filters filters) {
        TLoginResponseModel loginResponseModel = TLoginResponseModelBuilder.build(NetService.getTransientStorage().getNetworkSettings());
        // Fills the model built on the line above. Reordering these lines would leave nothing to
        // fill.
        TFilterBuilder.fill(loginResponseModel, filters, NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions(), true);
        return loginResponseModel;
    }
}
