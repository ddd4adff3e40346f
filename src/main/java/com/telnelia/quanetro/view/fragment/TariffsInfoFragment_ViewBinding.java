/*
 * Uses ButterKnife to bind TariffsInfoFragment's tariff list view from a supplied root view, and
 * releases it on unbind.
 */
package com.telnelia.quanetro.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnelia.R;

public class TariffsInfoFragment_ViewBinding implements Unbinder {
  private TariffsInfoFragment target;

  @UiThread
  public TariffsInfoFragment_ViewBinding(TariffsInfoFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id or the view is not a ListView.
    target.lvTariffs = Utils.findRequiredViewAsType(source, R.id.lv_tariffs, "field 'lvTariffs'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffsInfoFragment target = this.target;
    // Because target is cleared right after this check, only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTariffs = null;
  }
}
