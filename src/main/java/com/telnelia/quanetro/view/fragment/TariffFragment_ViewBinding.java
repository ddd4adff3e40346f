/*
 * Uses ButterKnife to bind TariffFragment's five tariff display views from a supplied root view:
 * the current tariff, the switch layout, the cost description, the minimum and what the minimum
 * includes. No click handlers are wired. unbind nulls every bound field once and throws on repeat
 * calls.
 */
package com.telnelia.quanetro.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnelia.R;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.TariffSwitchLayout;

public class TariffFragment_ViewBinding implements Unbinder {
  private TariffFragment target;

  @UiThread
  public TariffFragment_ViewBinding(TariffFragment target, View source) {
    // target is kept only so that unbind can find the fragment whose fields it must clear.
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all five.
    target.tvTariffCurrent = Utils.findRequiredViewAsType(source, R.id.tv_tariff_current, "field 'tvTariffCurrent'", CustomTextView.class);
    target.tariffSwitchLayout = Utils.findRequiredViewAsType(source, R.id.tariff_switch, "field 'tariffSwitchLayout'", TariffSwitchLayout.class);
    target.tvMinCostDescr = Utils.findRequiredViewAsType(source, R.id.tv_tariff_cost_descr, "field 'tvMinCostDescr'", TextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tvMinimum'", TextView.class);
    target.tvMinTariffIncludes = Utils.findRequiredViewAsType(source, R.id.tv_min_tariff_includes, "field 'tvMinTariffIncludes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffFragment target = this.target;
    // Clearing target first turns a second unbind into an immediate IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTariffCurrent = null;
    target.tariffSwitchLayout = null;
    target.tvMinCostDescr = null;
    target.tvMinimum = null;
    target.tvMinTariffIncludes = null;
  }
}
