/*
 * Lets the user pick a delivery time in minutes for an order and returns the choice to the calling
 * activity. prepareData reads the order id, and findViews wires the header, cancel button and
 * radio group. subscribe then listens for received preferences on the main thread. Each emission
 * clears the radio group and rebuilds it from the times the subclass extracts, sorted in ascending
 * order, with the subclass's default time pre-checked. Tapping a time puts KEY_TIME and
 * KEY_ORDER_ID into the result and finishes the activity with no transition. The cancel button is
 * the only exit the back key does not block.
 */
package com.telnelia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.actions.CloseChooseDeliveryTimeClickListener;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractChooseDeliveryTimeForOrderActivity extends AbstractBaseActivity {

    private CustomTextView tvHeader;

    private CustomButton btnCancel;

    private RadioGroup rgChooseTime;

    public static final String KEY_ORDER_ID = "keyOrderId";

    public static final String KEY_TIME = "keyTime";

    private int orderNumber;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_choose_time;
    }

    /**
     * Each button is styled from Settings and added to the group at full width and height. The
     * button is returned so the caller can check it as the default.
     */
    private static RadioButton addArriveTimeRadioButton(RadioGroup rg, Context context, String arriveTime, View.OnClickListener onClickListener){
        final RadioButton rb = new RadioButton(context);
        rb.setText(arriveTime);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rb);
        rb.setTextColor(Settings.getTitleTextColor());
        rb.setTextSize(Settings.getTextSize());
        rb.setOnClickListener(onClickListener);
        rg.addView(rb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rb;
    }

    @Override
    public void fillViews() {
        super.fillViews();

        rgChooseTime.setBackgroundColor(Settings.getBackgroundColor(this));

        tvHeader.setText(R.string.taking_order);
    }

    public abstract int getDefaultDeliveryTime(Resources res);

    private void receivedPreferencesUpdated(final ReceivedPreferences preferences){
        // The times are copied into a new list before sorting, so the collection returned by
        // getDeliveryTimes is left unchanged. A null collection yields an empty list and therefore
        // an empty group.
        final ArrayList<Integer> arrivalTimes = new ArrayList<>();
        final Collection<Integer> prefArrivalTimes = getDeliveryTimes(preferences);
        if (prefArrivalTimes != null) arrivalTimes.addAll(prefArrivalTimes);
        Collections.sort(arrivalTimes);
        String minText = getString(R.string.minutes);

        final int defaultTime = getDefaultDeliveryTime(getResources());
        // The group is cleared before adding buttons, because every preference emission calls this
        // method again, and without clearing the buttons would pile up.
        rgChooseTime.removeAllViews();
        for (Integer time : arrivalTimes){
            String timeStr = time + " " + minText;
            RadioButton radioButton = addArriveTimeRadioButton(rgChooseTime, this, timeStr, v -> {
                // The minutes are parsed back from the label up to its first space, which relies
                // on the "<time> <minutes>" format built above. For example, "20 min" gives 20.
                String timeText = ((RadioButton)v).getText().toString();
                int spaceIndex = timeText.indexOf(' ');
                int timeValue = Integer.parseInt(timeText.substring(0, spaceIndex));
                // The incoming intent is reused as the result, so its original extras go back to
                // the caller along with the chosen time and order id.
                Intent intent = getIntent();
                intent.putExtra(KEY_TIME, timeValue);
                intent.putExtra(KEY_ORDER_ID, orderNumber);
                setResult(RESULT_OK, intent);
                finish();
            });
            // The Integer is unboxed here, so values are compared, not references. If the default
            // is not in the list, no button is checked.
            if (time == defaultTime){
                radioButton.setChecked(true);
            }
        }
    }

    @Override
    public void prepareData() {
        super.prepareData();
        // A missing extra leaves orderNumber at -1, and that value is passed back unchanged in the
        // result.
        orderNumber = getIntent().getIntExtra(KEY_ORDER_ID, -1);
    }

    @Override
    public void findViews() {
        super.findViews();
        tvHeader = findViewById(R.id.tv_header);
        addStyleableView(tvHeader);

        btnCancel = findViewById(R.id.btn_cancel);
        addStyleableView(btnCancel);

        IStyleable tvChooseProposal = findViewById(R.id.tv_choose_time_proposal);
        addStyleableView(tvChooseProposal);

        rgChooseTime = findViewById(R.id.rg_choose_time);
    }

    @Override
    public void setInteractionHandlers() {
        btnCancel.setOnClickListener(new CloseChooseDeliveryTimeClickListener(this));
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription globalCompositeSubscription) {
        super.subscribe(dataSubjects, globalCompositeSubscription);

        globalCompositeSubscription.add(
                NetService.getPreferencesManager().getReceivedPreferencesObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::receivedPreferencesUpdated));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the method returns false without calling the superclass, so the
        // default back handling never starts from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        int resImgBtnCancel;
        // The icon follows the theme. In portrait it sits above the button text, and in landscape
        // it sits to the right, since the drawable arguments are left, top, right, bottom.
        if (Settings.isThemeDark()) resImgBtnCancel = R.drawable.ic_cancel_night_selector;
        else resImgBtnCancel = R.drawable.ic_cancel_day_selector;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, resImgBtnCancel, 0, 0);
        else btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, resImgBtnCancel, 0);
    }

    public abstract Collection<Integer> getDeliveryTimes(ReceivedPreferences preferences);

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0);
    }
}
