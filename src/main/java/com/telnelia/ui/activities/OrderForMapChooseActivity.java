/*
 * Reuses the order list but gives each order row an OrderMapRouteClickListener and inflates the
 * quanetro map list layout instead of the plain one.
 */
package com.telnelia.ui.activities;

import android.view.View;

import app.actions.OrderMapRouteClickListener;

import com.telnelia.R;

public class OrderForMapChooseActivity extends OrdersListActivity {

	@Override
	public View.OnClickListener onClickListener() {
		return new OrderMapRouteClickListener(this);
	}

    @Override
    public int getLayoutId() {
        return R.layout.screen_expandable_list_generic_quanetro_map;
    }

}
