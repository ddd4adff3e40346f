/*
 * Base for order-viewing screens built on the screen_view_order layout. findViews looks up the
 * header, previous/next arrows, status icon and texts, and three action buttons, and registers the
 * order texts and buttons with addStyleableView. applyStyle then gives each button a
 * theme-dependent icon, placed above its label in portrait and to its left otherwise. applyStyle
 * dereferences the buttons that findViews assigns, so it relies on findViews having run first.
 */
package com.telnelia.ui.activities;

import android.content.res.Configuration;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public abstract class AbstractViewOrderActivity extends AbstractBaseActivity {

  public ImageView ivNextOrder;
  public ImageView ivOrderStatus;
  public ImageView ivPrevOrder;
  public CustomTextView tvHeader;
  public CustomTextView tvOrderDescription;
  public CustomTextView tvOrderStatus;
  public CustomTextView tvOrderTitle;
  public CustomButton btnQuanetro;
  public CustomButton btnMap;
  public CustomButton btnOrderActions;

  @Override
  public void applyStyle() {
    super.applyStyle();
    int iconIdQuanetro;
    int iconIdMap;
    int iconIdOrderActions;
    if (Settings.isThemeDark()) {
      iconIdQuanetro = R.drawable.ic_quanetro_night;
      iconIdMap = R.drawable.ic_map_night;
      iconIdOrderActions = R.drawable.ic_actions_night;
    } else {
      iconIdQuanetro = R.drawable.ic_quanetro;
      iconIdMap = R.drawable.ic_map;
      iconIdOrderActions = R.drawable.ic_actions;
    }
    // The four arguments are left, top, right and bottom resource ids, with 0 meaning none.
    // Portrait puts the icon in the top slot above the label; any other orientation, including
    // square or undefined, puts it in the left slot.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      btnQuanetro.setCompoundDrawablesWithIntrinsicBounds(0, iconIdQuanetro, 0, 0);
      btnMap.setCompoundDrawablesWithIntrinsicBounds(0, iconIdMap, 0, 0);
      btnOrderActions.setCompoundDrawablesWithIntrinsicBounds(0, iconIdOrderActions, 0, 0);
    } else {
      btnQuanetro.setCompoundDrawablesWithIntrinsicBounds(iconIdQuanetro, 0, 0, 0);
      btnMap.setCompoundDrawablesWithIntrinsicBounds(iconIdMap, 0, 0, 0);
      btnOrderActions.setCompoundDrawablesWithIntrinsicBounds(iconIdOrderActions, 0, 0, 0);
    }
  }

  @Override
  public void fillViews() {
    super.fillViews();
  }

  @Override
  public void findViews() {
    super.findViews();
    // The header, arrows and status icon are looked up but not passed to addStyleableView, unlike
    // the order texts and buttons below.
    tvHeader = (CustomTextView) findViewById(R.id.tv_header);
    ivPrevOrder = (ImageView) findViewById(R.id.iv_prev_order);
    ivNextOrder = (ImageView) findViewById(R.id.iv_next_order);
    addStyleableView(tvOrderTitle = (CustomTextView) findViewById(R.id.tv_order_title));
    ivOrderStatus = (ImageView) findViewById(R.id.iv_order_status);
    addStyleableView(tvOrderStatus = (CustomTextView) findViewById(R.id.tv_order_status));
    addStyleableView(tvOrderDescription = (CustomTextView) findViewById(R.id.tv_order_description));
    addStyleableView(btnQuanetro = (CustomButton) findViewById(R.id.btn_quanetro));
    addStyleableView(btnMap = (CustomButton) findViewById(R.id.btn_map));
    addStyleableView(btnOrderActions = (CustomButton) findViewById(R.id.btn_order_actions));
  }

  @Override
  public void finish() {
    super.finish();
    // Passing 0 for both animations right after finish closes the screen without a transition.
    overridePendingTransition(0, 0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_view_order;
  }

  @Override
  public boolean prepareDataInOnCreate() {
    return true;
  }
}
