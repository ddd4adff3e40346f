/*
 * Main screen of the Quanetro feature. It implements QuanetroView for the presenter it takes from
 * QuanetroLocator in onCreate, and most view calls post a task with runOnUiThread rather than
 * touching widgets directly. onResume rebuilds the rate adapter and counter mode from settings
 * every time the screen returns. onNewIntent either applies an order or requests a cheque behind a
 * non-cancelable progress dialog, and finishOrder dismisses both dialogs and closes the activity.
 * Buttons and dialogs delegate to listener and task objects that receive this activity, which is
 * why several views and fields are package-visible.
 */
package ua.com.telnelia.quanetro.view.implementations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.memory.impl.SettingsMemory;

import java.util.List;

import ua.com.telnelia.quanetro.QuanetroColors;
import ua.com.telnelia.quanetro.QuanetroDrawables;
import ua.com.telnelia.quanetro.QuanetroIds;
import ua.com.telnelia.quanetro.QuanetroLayouts;
import ua.com.telnelia.quanetro.QuanetroStrings;
import ua.com.telnelia.quanetro.controls.ActionMenu;
import ua.com.telnelia.quanetro.controls.ActionMenuListener;
import ua.com.telnelia.quanetro.locator.QuanetroLocator;
import ua.com.telnelia.quanetro.model.rate.Rate;
import ua.com.telnelia.quanetro.model.state.QuanetroState;
import ua.com.telnelia.quanetro.model.tariff.Tariff;
import ua.com.telnelia.quanetro.presenter.QuanetroPresenter;
import ua.com.telnelia.quanetro.view.adapters.TariffRateAdapter;
import ua.com.telnelia.quanetro.view.interfaces.TaxiMobileActivity;
import ua.com.telnelia.quanetro.view.interfaces.QuanetroView;
import ua.com.telnelia.quanetro.view.widgets.CounterMode;
import ua.com.telnelia.quanetro.view.widgets.DistanceCounterView;
import ua.com.telnelia.quanetro.view.widgets.MoneyCounterView;
import ua.com.telnelia.quanetro.view.widgets.PaymentDialog;
import ua.com.telnelia.quanetro.view.widgets.SpeedCounterView;
import ua.com.telnelia.quanetro.view.widgets.TimeCounterView;

public class QuanetroActivity extends TaxiMobileActivity
		implements OnCheckedChangeListener, QuanetroView {


	/**
	 * Both actions are compared case-insensitively with the action of intents delivered to
	 * onNewIntent.
	 */
	private static final String ORDER_ACTION = "QuanetroOrder";
	private static final String CHEQUE_ACTION = "QuanetroCheque";

	QuanetroPresenter presenter;

	/**
	 * Request code used by showMessage when it launches ChequeActivity.
	 */
	private static final int REQUEST_CHEQUE = 1;

	Button startButton;
	Button stopButton;
	Button tariffButton;
	Button menuButton;
	private Button chequeButton;
	private Button cancelButton;
	private ImageButton settingsButton;
	private ListView tariffList;

	MoneyCounterView moneyCounter;
	TimeCounterView timeCounter;
	DistanceCounterView distanceCounter;
	SpeedCounterView speedCounter;
	private final int radioCount = 5;

	/**
	 * Static, so every instance and same-package helper sees the value from the latest onCreate.
	 */
	static String currency;
	PaymentDialog paymentDialog;
	private ProgressDialog progressDialog;
	TariffRateAdapter tariffAdapter;

	@Override
	protected final void findViews() {
		super.findViews();

		startButton = (Button) findViewById(QuanetroIds.startButton);
		stopButton = (Button) findViewById(QuanetroIds.stopButton);
		tariffButton = (Button) findViewById(QuanetroIds.tariffButton);
		menuButton = (Button) findViewById(QuanetroIds.menuButton);

		tariffList = (ListView) findViewById(QuanetroIds.ratesList);

		chequeButton = (Button) findViewById(QuanetroIds.chequeButton);
		cancelButton = (Button) findViewById(QuanetroIds.cancelButton);

		moneyCounter = (MoneyCounterView) findViewById(QuanetroIds.moneyCounter);
		timeCounter = (TimeCounterView) findViewById(QuanetroIds.timeCounter);
		distanceCounter = (DistanceCounterView) findViewById(QuanetroIds.distanceCounter);
		speedCounter = (SpeedCounterView) findViewById(QuanetroIds.speedCounter);

		settingsButton = (ImageButton) findViewById(QuanetroIds.settingsButton);
	}

	@Override
	protected final int getLayoutId() {
		return QuanetroLayouts.quanetro;
	}

	@Override
	protected final void setupMenu() {
		// A new adapter replaces the previous one on each call, and onResume calls this every
		// time.
		tariffAdapter = new TariffRateAdapter(getBaseContext());
		tariffList.setAdapter(tariffAdapter);

		// The counter style follows the analog setting, read again on every resume; all four
		// counters always get the same mode.
		if (settings.isAnalogCounters()) {
			setCounterMode(CounterMode.ANALOG);
		} else {
			setCounterMode(CounterMode.DIGITAL);
		}
	}

	@Override
	protected final void applyWindowBackground() {
		super.applyWindowBackground();
		// Runs after the base call, so this colour is the background that remains.
		this.getWindow().getDecorView()
				.setBackgroundColor(getResources().getColor(QuanetroColors.quanetroBackground));
	}

	@Override
	protected final void bindListeners() {
		startButton.setOnClickListener(new StartButtonListener(this));
		stopButton.setOnClickListener(new StopButtonListener(this));
		tariffButton.setOnClickListener(new TariffButtonListener(this));
		menuButton.setOnClickListener(new MenuButtonListener(this));
		chequeButton.setOnClickListener(new ChequeButtonListener(this));
		cancelButton.setOnClickListener(new CancelButtonListener(this));
		settingsButton.setOnClickListener(new SettingsButtonListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currency = ServiceLocator.get(SettingsMemory.class).getCurrency();

		paymentDialog = new PaymentDialog(this, this);

		presenter = QuanetroLocator.get(QuanetroPresenter.class);
		// Attaches this activity as the presenter's view on every creation.
		presenter.setView(this);

		actionMenu = new ActionMenu(this, new ActionMenuListener(this), getLayoutInflater());
		actionMenu.build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupMenu();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity and returns false; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}

		return false;
	}

	@Override
	public final Context hideDialogs() {
		// Returns the base context and dismisses no dialog itself.
		return getBaseContext();
	}

	public final void showPendingMessage() {
		launchActivity(TariffsActivity.class);
	}

	public final void showPaymentDialog() {
		paymentDialog.show();
	}

	private void setCounterMode(CounterMode counterMode) {
		moneyCounter.setMode(counterMode);
		timeCounter.setMode(counterMode);
		speedCounter.setMode(counterMode);
		distanceCounter.setMode(counterMode);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = (RadioButton) paymentDialog.getContentView()
				.findViewById(checkedId);

		// If no view in the payment dialog has checkedId, the payment type stays unchanged, but
		// the dialog is still hidden.
		if (radioButton != null) {
			presenter.setPaymentType(radioButton.getText().toString());
		}

		paymentDialog.hide();
	}

	/**
	 * Posted as a task so the counter widgets are changed only on the UI thread; most of the
	 * update methods below follow the same pattern.
	 */
	@Override
	public final void updateMoney(int cents) {
		runOnUiThread(new MoneyUpdateTask(this, cents));
	}

	@Override
	public final void updateDistance(float value) {
		runOnUiThread(new DistanceUpdateTask(this, value));
	}

	@Override
	public final void updateSpeed(float value) {
		runOnUiThread(new SpeedUpdateTask(this, value));
	}

	@Override
	public final void updateTariffPrice(float value) {
		runOnUiThread(new TariffPriceUpdateTask(this, value));
	}

	@Override
	public final void addRate(Rate rate) {
		runOnUiThread(new RateAddTask(this, rate));
	}

	@Override
	public final void removeRate(Rate rate) {
		runOnUiThread(new RateRemoveTask(this, rate));
	}

	@Override
	public final void updateWaitingPrice(float value) {
		runOnUiThread(new WaitingPriceUpdateTask(this, value));
	}

	@Override
	public final void setTariffActive(boolean enabled) {
		// Unlike the posting methods, this touches the button directly, so the caller must already
		// be on the UI thread; setOrderEnabled and showCheckoutDialog share this rule.
		if (enabled) {
			tariffButton.setBackgroundResource(QuanetroDrawables.tariffButtonActive);
		} else {
			tariffButton.setBackgroundResource(QuanetroDrawables.tariffButtonInactive);
		}
	}

	@Override
	public final void updateTime(long currentTime) {
		runOnUiThread(new TimeUpdateTask(this, currentTime));
	}

	@Override
	public final void updateState(QuanetroState state) {
		runOnUiThread(new StateUpdateTask(this, state));
	}

	@Override
	public final void setRates(List<Rate> data) {
		runOnUiThread(new RatesUpdateTask(this, data));
	}

	@Override
	public final void setTariffs(List<Tariff> data) {
		runOnUiThread(new TariffsUpdateTask(this, data));
	}

	@Override
	public final void refreshScreen() {
		runOnUiThread(new ScreenRefreshTask(this));
	}

	@Override
	public final void showMessage(String msg) {
		Intent chequeIntent = new Intent();
		chequeIntent.setClass(this, ChequeActivity.class);
		// "cheque" is the extra key ChequeActivity.onCreate reads the XML from.
		chequeIntent.putExtra("cheque", msg);
		startActivityForResult(chequeIntent, REQUEST_CHEQUE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		String action = intent.getAction();

		// Any other action, including a null one, is ignored, since equalsIgnoreCase(null) returns
		// false.
		if (ORDER_ACTION.equalsIgnoreCase(action)) {
			applyOrderIntent(intent);
		} else if (CHEQUE_ACTION.equalsIgnoreCase(action)) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(QuanetroStrings.waitingCheque));
			// The dialog cannot be cancelled by the user; finishOrder is where this class
			// dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();

			presenter.requestCheque();
		}
	}

	private void applyOrderIntent(Intent intent) {
		presenter.applyOrder(intent);
		// Start is enabled only once the presenter has applied the order.
		startButton.setEnabled(true);
	}

	@Override
	public final void finishOrder() {
		// progressDialog exists only after a cheque intent, hence the null check.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (paymentDialog != null) {
			paymentDialog.dismiss();
		}

		finish();

	}

	@Override
	public final void showNotice(String index) {
		// Unlike showMessage2, this uses the base helper showMessageOnUiThread instead of a
		// NoticeTask.
		showMessageOnUiThread(index);
	}

	@Override
	public final void updateControls() {
		runOnUiThread(new ControlsUpdateTask(this));
	}

	@Override
	public final void showMessage2(String index) {
		runOnUiThread(new NoticeTask(this, index));
	}

	@Override
	public final void showStopDialog() {
		runOnUiThread(new StopDialogTask(this, this));
	}

	@Override
	public final void showCancelDialog() {
		runOnUiThread(new CancelDialogTask(this, this));
	}

	@Override
	public final void setOrderEnabled(boolean enabled) {
		startButton.setEnabled(enabled);
	}

	@Override
	public final void showCheckoutDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(QuanetroLayouts.checkoutDialog);
		dialog.setTitle(QuanetroStrings.checkoutTitle);

		final RadioGroup checkoutGroup = (RadioGroup) dialog
				.findViewById(QuanetroIds.checkoutGroup);
		// The dialog lives only in this local and the listener, which also gets the group and this
		// activity.
		checkoutGroup.setOnCheckedChangeListener(new CheckoutCheckedListener(this, checkoutGroup, dialog));

		dialog.show();
	}

}
