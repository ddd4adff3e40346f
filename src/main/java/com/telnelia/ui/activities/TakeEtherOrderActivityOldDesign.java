/*
 * Old-design take screen: the order layout is inflated into mainBinding.content with take, cancel
 * and choose-time buttons and no map. Choosing a time opens
 * ChooseDeliveryTimeForEtherOrderActivity through a result launcher registered in onCreate. An OK
 * result refreshes the order, stores the returned time and sends the accept with it.
 * setDeliveryTime ignores its argument, so the time comes only from that result or from the
 * Settings default.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.databinding.ScreenTakeOrderBinding;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.LockableScrollView;

public class TakeEtherOrderActivityOldDesign extends TakeEtherOrderActivityND {

    public ActivityResultLauncher<Intent> activityResultLauncher;
    private ScreenTakeOrderBinding binding;
    /**
     * A value of 0 means no time has been returned yet, which makes getDeliveryTime use the
     * Settings default.
     */
    private int time = 0;

    @Override
    public int getLayoutId() {
        return R.layout.screen_take_order;
    }

    @Override
    public int getDeliveryTime() {
        if(time == 0) time = Settings.getDefaultDeliveryTimeForEtherOrders(getResources());
        return time;
    }

    @Override
    public void setDeliveryTime(int time) {
        //Do nothing
    }

    @Override
    public View getTimeLayout() {
        return binding.btnChooseTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens in onCreate.
        onActivityResultHandler();
    }

    @Override
    public void updateBinding() {
        if (order == null) finish();
        binding = DataBindingUtil.inflate(getLayoutInflater(),getLayoutId(), mainBinding.content, true);
        setClickListeners();
        binding.setItem(order);
        binding.setTextSize(BindingUtils.prepareTextSize());
        binding.executePendingBindings();
    }

    @Override
    public void updateMapVisibility() {
        //Do nothing
    }

    @Override
    public LockableScrollView getScrollView() {
        // There is no map here, so any SmallMapFragment attached through onAttachFragment would
        // receive a null scroll view.
        return null;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        // Set cancel button image drawable.
        final boolean themeBlack = Settings.isThemeDark();
        final int cancelButtonImageDrawableId;

        // The dark theme uses the night selector for the cancel icon; any other theme uses the day
        // selector.
        if (themeBlack) {
            cancelButtonImageDrawableId = R.drawable.ic_cancel_night_selector;
        } else {
            cancelButtonImageDrawableId = R.drawable.ic_cancel_day_selector;
        }

        // Portrait places the cancel icon above the text (1); any other orientation places it on
        // the right (2).
        final int convertItWhichSide
                = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? 1 : 2; // 1 is top, 2 is right

        switch (convertItWhichSide) {
            // image on top
            case 1:
                binding.btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, cancelButtonImageDrawableId, 0, 0);
                break;

            // image on right
            default:
                binding.btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, cancelButtonImageDrawableId, 0);
                break;
        }
    }

    @Override
    public void setInteractionHandlers() {
        // Do nothing
    }

    private void onActivityResultHandler() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onChooseTimeResult);
    }

    private void setClickListeners() {
        binding.btnCancel.setOnClickListener(view -> finish());
        binding.btnTake.setOnClickListener(view -> onClickTakeOrder());
        binding.btnChooseTime.setOnClickListener(v -> onClickChooseTime());
    }

    private void onClickChooseTime() {
        Intent intent = new Intent(this, ChooseDeliveryTimeForEtherOrderActivity.class);
        // The chooser receives the order ID under "keyOrderId" and opens without animation.
        intent.putExtra("keyOrderId", order.id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activityResultLauncher.launch(intent, null);
    }

    public void onChooseTimeResult(ActivityResult result) {
        // If the chooser is cancelled or fails, the screen stays open and nothing is sent.
        if (result.getResultCode() != RESULT_OK) return;

        Intent data = result.getData();
        // The order is reloaded because it may have changed or left storage while the chooser was
        // open.
        super.updateEtherOrder();
        if (finishIfOrderRemoved()) return;
        // A result without "keyTime" stores -1, and getDeliveryTime returns that as it is, since
        // only 0 triggers the default.
        time = data.getIntExtra("keyTime", -1);
        // This always sends the accept with the chosen time, whether or not the order's arrival
        // time is undefined. It then records the taken ID, as onClickTakeOrder does.
        super.sendRequest();
        NetService.getTransientStorage().getTakenEtherOrderID().setId(order.id);
        finish();
    }

    @Override
    public void fillViews() {
        super.fillViews();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private boolean finishIfOrderRemoved() {
        if (order == null) {
            Toast.makeText(this, getResources().getText(R.string.toast_order_deleted_from_ether), Toast.LENGTH_LONG).show();
            finish();
        }
        return order == null;
    }
}
