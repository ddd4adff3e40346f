/*
 * Uses ButterKnife to attach QuanetroActivity's layout to its fields and buttons. The constructor
 * fills seven view fields and three button fields. It wires the order, finish and start buttons to
 * target methods through debounced listeners. Those button views are also kept here, so unbind can
 * null every field on the activity and then strip the listeners. A binding serves one bind/unbind
 * cycle; a second unbind throws.
 */
package com.telnelia.quanetro.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnelia.R;
import com.telnelia.quanetro.widget.MoneyCounterView;
import com.telnelia.quanetro.widget.PagerTitleIndicatorStripView;

public class QuanetroActivity_ViewBinding implements Unbinder {
  private QuanetroActivity target;

  private View btnOrderView;
  private View btnFinishView;
  private View btnStartView;

  @UiThread
  public QuanetroActivity_ViewBinding(QuanetroActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanetroActivity_ViewBinding(final QuanetroActivity target, View source) {
    this.target = target;

    View view;
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleIndicatorStripView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.moneyCounter = Utils.findRequiredViewAsType(source, R.id.money_counter, "field 'moneyCounter'", MoneyCounterView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_tm_time, "field 'tvTime'", TextView.class);
    // The resume/pause toggle is only bound as a field; no click handler is attached to it here.
    target.btnResumePause = Utils.findRequiredViewAsType(source, R.id.thl_btn_resume_pause, "field 'btnResumePause'", ToggleButton.class);
    // Each button is both a field and a click target. findRequiredView fetches it once, castView
    // checks that it is a Button before storing it on the activity, and the raw view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'order'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    // Debouncing suppresses rapid repeat clicks, so one tap triggers order() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'clickFinish'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickFinish() and start() below are wired the same way, each through its own listener
        // instance.
        target.clickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'start'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanetroActivity target = this.target;
    // Clearing target first makes any later unbind throw rather than touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are nulled, including the three buttons, so the activity holds no view
    // references after unbinding.
    target.pagerTitleStrip = null;
    target.pager = null;
    target.moneyCounter = null;
    target.tvSpeed = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.btnResumePause = null;
    target.btnOrder = null;
    target.btnFinish = null;
    target.btnStart = null;

    // Detaching the listeners releases their captured reference to the activity; the stored views
    // are then dropped as well.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
