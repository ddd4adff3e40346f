/*
 * For each data emission, replaces the tariffs list view's adapter with a new one built from the
 * tariff manager, the condition list and the currency preference. It dereferences the condition
 * manager, so null managers must be filtered out first, which is what QuanetroDataValidator
 * checks.
 */
package tariffs.ui;

import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.view.adapter.TariffsInfoAdapter;
import com.telnelia.quanetro.view.fragment.TariffsInfoFragment;

import rx.functions.Action1;

public final class TariffsAdapterBinder implements Action1<QuanetroData> {

    public final TariffsInfoFragment fragment;

    public TariffsAdapterBinder(TariffsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(QuanetroData quanetroData) {
        // A new adapter is created on every emission, so the list is fully rebuilt each time.
        fragment.lvTariffs.setAdapter(new TariffsInfoAdapter(fragment.getActivity(), quanetroData.getTariffManager(), quanetroData.getConditionManager().getConditionsList(), NetService.getPreferencesManager().getReceivedPreferences().getCurrency()));
    }
}
