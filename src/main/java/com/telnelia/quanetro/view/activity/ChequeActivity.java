/*
 * Shows the result of a trip cheque: the total time, distance and paid cost, plus an expandable
 * details panel with tariff and condition lists, the minimum cost and the included amount.
 * findViews fills the view fields, setInteractionHandlers and bindCheque then use them, so
 * findViews must run first. Cheques arrive through the cheque subject; each non-null one is passed
 * to bindCheque on the main thread. The currency read in onCreate becomes the unit suffix on every
 * cost string.
 */
package com.telnelia.quanetro.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.quanetro.ui.ChequeAmountFormatFunc;
import app.quanetro.ui.ChequeCloseClickListener;
import app.quanetro.ui.ChequeExpandListener;
import app.quanetro.ui.ChequeFinishClickListener;
import app.quanetro.ui.ChequeHideDetailsClickListener;
import app.quanetro.ui.ChequeNotNullFunc;
import app.quanetro.ui.NonZeroFloatFunc;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.Cheque;
import com.telnelia.quanetro.view.BaseView;
import com.telnelia.quanetro.view.FormatUtil;
import com.telnelia.quanetro.view.adapter.ConditionChequeListAdapter;
import com.telnelia.quanetro.view.adapter.CounterChequeListAdapter;
import com.telnelia.quanetro.widget.ExpandableLayout;
import com.telnelia.quanetro.widget.ViewUtil;
import com.telnelia.view.AbstractBaseActivity;

import java.util.Locale;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class ChequeActivity extends AbstractBaseActivity implements BaseView {

	public static final int DEFAULT_STATE = 0;

	/**
	 * Stays null until onCreate runs. It is read once, so later preference changes do not reach an
	 * open screen.
	 */
	private String currency;

	public ExpandableLayout elDetails;
	public ScrollView scroll;
	public TextView tvTimeResult;
	public TextView tvDistanceResult;
	public TextView tvPaidCost;

	public TextView tvCondition;
	public TextView tvConditionCost;
	public TextView tvMinCost;
	public TextView tvIncludeAmount;
	public ListView lvTariff;
	public ListView lvCondition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currency = NetService.getPreferencesManager().getReceivedPreferences().getCurrency();
	}

	@Override
	public int getLayoutId() {
		return R.layout.cheque_activity;
	}

    @Override
	public void findViews() {
		super.findViews();
		elDetails = (ExpandableLayout) findViewById(R.id.el_details);
		scroll = (ScrollView) findViewById(R.id.scroll);
		tvTimeResult = (TextView) findViewById(R.id.tv_time_result);
		tvDistanceResult = (TextView) findViewById(R.id.tv_distance_result);
		tvPaidCost = (TextView) findViewById(R.id.tv_paid_cost);
		// The detail views are looked up in the expandable layout's content layout, not in the
		// activity root.
		tvCondition = (TextView) elDetails.getContentLayout().findViewById(R.id.tv_condition);
		tvConditionCost = (TextView) elDetails.getContentLayout().findViewById(R.id.tv_condition_cost);
		tvMinCost = (TextView) elDetails.getContentLayout().findViewById(R.id.tv_min_cost);
		tvIncludeAmount = (TextView) elDetails.getContentLayout().findViewById(R.id.tv_include_amount);
		lvTariff = (ListView) elDetails.getContentLayout().findViewById(R.id.lv_tariff);
		lvCondition = (ListView) elDetails.getContentLayout().findViewById(R.id.lv_condition);
	}

	@Override
	public void setInteractionHandlers() {
		elDetails.getContentLayout().findViewById(R.id.fl_details).setOnClickListener(new ChequeHideDetailsClickListener(this));
		elDetails.setExpandListener(new ChequeExpandListener(this));
		findViewById(R.id.btn_paid).setOnClickListener(new ChequeCloseClickListener(this));
		findViewById(R.id.btn_continue).setOnClickListener(new ChequeFinishClickListener(this));
	}

	/**
	 * Click targets named by ChequeActivity_ViewBinding; they do what setInteractionHandlers binds
	 * to the same buttons.
	 */
	public void paid() {
		// Each call builds a new listener and invokes it directly, as if the bound button had been
		// clicked.
		new ChequeCloseClickListener(this).onClick(findViewById(R.id.btn_paid));
	}

	public void continueCounting() {
		new ChequeFinishClickListener(this).onClick(findViewById(R.id.btn_continue));
	}

	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription compositeSubscription) {
		super.subscribe(subjects, compositeSubscription);
		// observeOn moves delivery to the main thread because bindCheque writes to views. The
		// filter keeps null cheques from reaching bindCheque, which dereferences the cheque at
		// once.
		compositeSubscription.add(subjects.getQuanetroChequeSubject()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.filter(ChequeNotNullFunc.instance)
				.subscribe(this::bindCheque));
	}

	public void bindCheque(Cheque cheque) {
		lvTariff.setAdapter(new CounterChequeListAdapter(this, cheque.getCounters(), currency));
		lvCondition.setAdapter(new ConditionChequeListAdapter(this, cheque.getConditions(), currency));
		// Runs after setAdapter so the height is measured from the rows of the new adapter.
		ViewUtil.setListViewHeightBasedOnChildren(lvTariff);
		ViewUtil.setListViewHeightBasedOnChildren(lvCondition);
		// just emits a single value. If NonZeroFloatFunc rejects the total, the subscriber never
		// runs, and the condition views keep whatever visibility and text they already had.
		Observable.just(cheque.getTotalConditionCost())
                .filter(NonZeroFloatFunc.instance)
				.map(ChequeAmountFormatFunc.instance)
                .subscribe(s -> {
					tvCondition.setVisibility(View.VISIBLE);
					tvConditionCost.setVisibility(View.VISIBLE);

					final SpannableString conditionCostSpannable =
                            new SpannableString(FormatUtil.format(s, currency));
					// The span ends at s.length(), so only the amount is bold and the appended
					// currency is not. Example: in "12.5 EUR" only "12.5" is bold.
					conditionCostSpannable.setSpan(new TextAppearanceSpan(
                                    ChequeActivity.this, R.style.text_appearance_bold),
							0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvConditionCost.setText(conditionCostSpannable);
				});

		// %.0f rounds to whole units. Example: a distance of 4.6 and a time of 10 give " 5 km or
		// 10 min" with those labels; the double space comes from the joined format strings.
		String inc = String.format(Locale.US," %.0f %s", cheque.getMinimumDistance(), getString(R.string.km));
		inc += String.format(Locale.US," %s ", getString(R.string.or));
		inc += String.format(Locale.US," %.0f %s",  cheque.getMinimumTime(), getString(R.string.minute));
		tvIncludeAmount.setText(inc);

		// The amount is formatted on its own first so that minCost.length() spans only the number,
		// not the currency.
		final String minCost = FormatUtil.format(cheque.getMinimumCost());
		final SpannableString minCostSpannable =
                new SpannableString(FormatUtil.format(minCost, currency));
		minCostSpannable.setSpan(new TextAppearanceSpan(
                this, R.style.text_appearance_bold), 0, minCost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvMinCost.setText(minCostSpannable);

		tvTimeResult.setText(FormatUtil.formatTime(cheque.getTotalTime(),
                getString(R.string.hour), getString(R.string.minute)));
		tvDistanceResult.setText(FormatUtil.format(cheque.getTotalDistanceInKm(), getString(R.string.km)));
		// Unlike the minimum and condition costs, the total cost is set without a bold span.
		tvPaidCost.setText(FormatUtil.format(cheque.getTotalCost(), currency));
	}
}
