/*
 * Shows three lists (tariffs, extra tariff items and rates) and hides the heading of any list that
 * is empty when the screen is created. The theme is chosen from DeviceInfo and set before
 * super.onCreate and setContentView, so the layout is inflated with it. showPendingMessage in
 * QuanetroActivity opens this screen.
 */
package ua.com.telnelia.quanetro.view.implementations;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.helpers.device.DeviceInfo;
import com.telnelia.locator.ServiceLocator;

import ua.com.telnelia.quanetro.QuanetroIds;
import ua.com.telnelia.quanetro.QuanetroLayouts;
import ua.com.telnelia.quanetro.QuanetroStyles;
import ua.com.telnelia.quanetro.locator.QuanetroLocator;
import ua.com.telnelia.quanetro.model.tariff.TariffStore;
import ua.com.telnelia.quanetro.view.adapters.TariffExtraAdapter;
import ua.com.telnelia.quanetro.view.adapters.TariffListAdapter;
import ua.com.telnelia.quanetro.view.adapters.TariffRateAdapter;

public class TariffsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ServiceLocator.get(DeviceInfo.class).isAlternativeTheme()) {
            this.setTheme(QuanetroStyles.alternativeTheme);
        } else {
            this.setTheme(QuanetroStyles.defaultTheme);
        }
        super.onCreate(savedInstanceState);

        setContentView(QuanetroLayouts.tariffs);

        // The TariffStore from QuanetroLocator supplies the rates for the third list.
        TariffStore tariffs = QuanetroLocator.get(TariffStore.class);

        ListView tariffsList = (ListView) findViewById(QuanetroIds.tariffsList);
        // The first two adapters get only a context from this activity; only the rates adapter is
        // given items, and those come from TariffStore.
        TariffListAdapter tariffsAdapter = new TariffListAdapter(getBaseContext());
        tariffsList.setAdapter(tariffsAdapter);

        ListView tariffsExtraList = (ListView) findViewById(QuanetroIds.tariffsExtraList);
        TariffExtraAdapter tariffsExtraAdapter = new TariffExtraAdapter(getBaseContext());
        tariffsExtraList.setAdapter(tariffsExtraAdapter);

        ListView tariffsRatesList = (ListView) findViewById(QuanetroIds.ratesList);
        TariffRateAdapter tariffsRatesAdapter = new TariffRateAdapter(getBaseContext());
        tariffsRatesAdapter.setItems(tariffs.getRates());
        tariffsRatesList.setAdapter(tariffsRatesAdapter);

        // Counts are read once, right after setup, so a heading hidden here would not come back if
        // items arrived later.
        if (tariffsAdapter.getCount() <= 0) {
            TextView tariffsEmptyListText = (TextView) findViewById(QuanetroIds.tariffsTitle);
            tariffsEmptyListText.setVisibility(View.GONE);
        }

        if (tariffsExtraAdapter.getCount() <= 0) {
            TextView tariffsEmptyExtraListText = (TextView) findViewById(QuanetroIds.tariffsExtraTitle);
            tariffsEmptyExtraListText.setVisibility(View.GONE);
        }

        if (tariffsRatesAdapter.getCount() <= 0) {
            // The rates heading is the view with the subtitle id.
            TextView tariffsEmptyRatesListText = (TextView) findViewById(QuanetroIds.subtitle);
            tariffsEmptyRatesListText.setVisibility(View.GONE);
        }

    }
}
