/*
 * Shows the description of an Order passed as the serializable "data" extra. OK either just closes
 * the screen or opens MainHomeActivity at that order.
 */
package com.telnelia.ui.activities;

import android.content.Intent;

import com.telnelia.network.NetworkUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.view.impl.MainHomeActivity;

public class EtherOrderDetailsActivity extends AbstractMessageActivity<Order> {
	private Order order;

	@Override
	public void fillViews() {
		super.fillViews();

		if (getIntent().hasExtra("data")) {
			order = (Order) getIntent().getSerializableExtra("data");

			if (order != null) {
				fillText(order.getDescription());
			}
		}

		hideNotification(2);
	}

	@Override
	public void setInteractionHandlers() {
		super.setInteractionHandlers();
		btnOk.setOnClickListener(v -> {
			if (order != null) {
				// The route text is the address of the first saved route point, or empty when
				// there are no points.
				String route = "";

				if ((order.getSavedOrderRoutePoints() != null) && (order.getSavedOrderRoutePoints().length > 0)) {
					route = order.getSavedOrderRoutePoints()[0].getAddress();
				}

				// An address containing "!" and "- " followed by the current login only closes the
				// screen; any other route opens the home screen with the order id.
				if ((route != null) && (route.length() > 0) && route.contains("!") && route.contains("- " + NetworkUtils.getLogin(NetworkUtils.load()))) {
					finish();
					return;
				} else {
					Intent intent = new Intent(EtherOrderDetailsActivity.this, MainHomeActivity.class);
					intent.putExtra("OrderFragment.KeyMyOrderID", order.getId());
					startActivity(intent);
				}
			}

			// Also runs when no order was passed, so OK always ends this screen.
			finish();
		});
	}
}
