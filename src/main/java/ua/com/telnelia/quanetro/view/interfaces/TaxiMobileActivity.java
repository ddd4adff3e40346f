/*
 * Shared activity base that opens one fixed menu on toggle and launches the orders chooser screen.
 */
package ua.com.telnelia.quanetro.view.interfaces;

import android.content.Intent;

import com.telnelia.view.AnyActivity;
import com.telnelia.view.impl.MyOrdersChooseActivity;

import ua.com.telnelia.quanetro.Ids;

public abstract class TaxiMobileActivity extends AnyActivity {
	//region Public Methods
	@Override
	public void toggleMenu() {
		showMenu(Ids.menu);
	}
	//endregion

	//region Public Methods
	public final void openOrdersChooser() {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("QUANETRO");
		// The class makes the intent explicit, so the action string travels with it instead of
		// choosing the target.
		intent.setClass(this, MyOrdersChooseActivity.class);
		startActivity(intent);
	}
	//endregion
}
