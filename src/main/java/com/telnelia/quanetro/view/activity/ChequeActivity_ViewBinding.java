/*
 * Uses ButterKnife to connect ChequeActivity's layout to its fields and click handlers. The
 * constructor looks up five views and wires the paid and continue buttons to target methods;
 * unbind reverses both steps. The two button views are held by this binding, not by the activity,
 * so that unbind can detach their listeners. unbind may run only once; afterwards the activity's
 * bound fields are null.
 */
package com.telnelia.quanetro.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelia.R;
import com.telnelia.quanetro.widget.ExpandableLayout;

public class ChequeActivity_ViewBinding implements Unbinder {
  private ChequeActivity target;

  private View btnPaidView;
  private View btnContinueView;

  @UiThread
  public ChequeActivity_ViewBinding(ChequeActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChequeActivity_ViewBinding(final ChequeActivity target, View source) {
    this.target = target;

    View view;
    target.elDetails = Utils.findRequiredViewAsType(source, R.id.el_details, "field 'elDetails'", ExpandableLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvTimeResult = Utils.findRequiredViewAsType(source, R.id.tv_time_result, "field 'tvTimeResult'", TextView.class);
    target.tvDistanceResult = Utils.findRequiredViewAsType(source, R.id.tv_distance_result, "field 'tvDistanceResult'", TextView.class);
    target.tvPaidCost = Utils.findRequiredViewAsType(source, R.id.tv_paid_cost, "field 'tvPaidCost'", TextView.class);
    // The description string names the handler and appears in the error raised if the button is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_paid, "method 'paid'");
    btnPaidView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // paid() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paid();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'continueCounting'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueCounting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChequeActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elDetails = null;
    target.scroll = null;
    target.tvTimeResult = null;
    target.tvDistanceResult = null;
    target.tvPaidCost = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which the button views would otherwise keep alive.
    btnPaidView.setOnClickListener(null);
    btnPaidView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
