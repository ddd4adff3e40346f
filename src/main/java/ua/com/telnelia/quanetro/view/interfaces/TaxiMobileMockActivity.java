/*
 * Activity base that can feed itself a hard-coded test order intent.
 */
package ua.com.telnelia.quanetro.view.interfaces;

import android.app.Activity;
import android.content.Intent;

public abstract class TaxiMobileMockActivity extends Activity {
	//region Private Methods
	private void sendTestOrder() {
		Intent intent = new Intent("QuanetroOrder");
		intent.setAction("QuanetroOrder");
		intent.putExtra("OrderNumber", "1234567");
		intent.putExtra("OrderDescription", "Test Order. Used only for isoleting from 'Taxi Mobile Client'");
		// Handed straight to onNewIntent, so the order handling runs with no outside sender.
		onNewIntent(intent);
	}
	//endregion
}
