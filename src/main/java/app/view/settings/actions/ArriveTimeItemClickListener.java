/*
 * Handles a pick in the arrival-time list. It stores the chosen minutes as the default delivery
 * time for ether orders, sends an auto-accept filter request built from the current filters and
 * received preferences, and then closes the activity.
 */
package app.view.settings.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.storage.Settings;
import com.telnelia.util.Utils;
import com.telnelia.view.impl.settings.ArriveTimeMenuActivity;

public final class ArriveTimeItemClickListener
        implements AdapterView.OnItemClickListener {

    private final ArriveTimeMenuActivity activity;

    public ArriveTimeItemClickListener(
            ArriveTimeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // The view is cast to TextView, so each row must be one, and a row without a space makes
        // substring(0, -1) throw; for example, "15 min" gives "15" and then 15.
        String text = ((TextView) view).getText().toString();
        // The item text starts with the number, followed by a space
        Settings.setDefaultDeliveryTimeForEtherOrders(
                Utils.parseInt(text.substring(0, text.indexOf(' ')), 0));
        // combineLatest: withLatestFrom dropped the filters when they came before the preferences
        rx.Observable.combineLatest(NetService.getFilterManager().getFiltersObservable(),
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                AutoAcceptFilterBuilder.instance)
                .filter(AutoAcceptModelPresentPredicate.instance).take(1)
                .subscribe(SocketWriter::addRequest);
        // finish() runs right after subscribing, so the request may be sent after the activity
        // closes, and take(1) then ends the subscription.
        activity.finish();
    }
}
