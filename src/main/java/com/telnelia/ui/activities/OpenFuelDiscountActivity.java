package com.telnelia.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import app.actions.FuelDiscountResultCallback;

import com.telnelia.network.impl.NetService;

/**
 * Opens the fuel discount link received from the server in an outside viewer and closes itself.
 * The side menu shows the entry only while that link is set.
 */
public class OpenFuelDiscountActivity extends FragmentActivity {

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = NetService.getPreferencesManager().getReceivedPreferences().getFuelDiscountLink();
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), FuelDiscountResultCallback.INSTANCE)
                .launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        finish();
    }
}
