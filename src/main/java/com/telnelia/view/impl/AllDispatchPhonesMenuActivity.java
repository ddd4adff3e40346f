/*
 * Lists the dispatcher phones from the received preferences by item name and calls the one the
 * user taps. A tap stores its row index in clickPosition, then either calls at once when
 * CALL_PHONE is granted or requests that permission. onRequestPermissionsResult resumes the call
 * with the same stored index, so clickPosition is also saved and restored across recreation.
 * getCallIntent turns the index into an ACTION_CALL tel: intent, and the call starts only if
 * PermissionUtils.canDial accepts it.
 */
package com.telnelia.view.impl;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.model.impl.dao.DispatchPhone;
import com.telnelia.network.impl.NetService;
import com.telnelia.util.PermissionUtils;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

/**
 * This activity creates dialog with all dispatcher phone numbers
 */
public class AllDispatchPhonesMenuActivity extends AbstractEnableableItemsMenuActivity {
    /**
     * Index of the last tapped row, with -1 meaning nothing tapped yet. It must survive from the
     * click until the permission result arrives.
     */
    private int clickPosition = -1;
    /**
     * Request code that ties the permission result back to this call request.
     */
    private static final int REQUEST_PERMISSIONS_PHONE_CALL = 1;
    /**
     * Key under which clickPosition is kept across recreation.
     */
    private static final String STATE_CLICK_POSITION = "clickPosition";

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreation during the permission prompt still knows which phone to call.
        outState.putInt(STATE_CLICK_POSITION, clickPosition);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        clickPosition = savedInstanceState.getInt(STATE_CLICK_POSITION, -1);
    }

    /**
     * Calls the clicked dispatcher phone, asking for the call permission first if needed
     */
    @Override
    public AdapterView.OnItemClickListener getController() {

        return (parent, view, position, id) -> {
            // Stored before the permission check because the permission path reads it later, in
            // onRequestPermissionsResult.
            clickPosition = position;
            if (ContextCompat.checkSelfPermission(AllDispatchPhonesMenuActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = getCallIntent();
                if ( intent != null  && PermissionUtils.canDial(intent, this) ) {
                    startActivity(intent);
                }
            } else {
                // No call is started here; the answer arrives in onRequestPermissionsResult with
                // REQUEST_PERMISSIONS_PHONE_CALL.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CALL_PHONE},
                        REQUEST_PERMISSIONS_PHONE_CALL);

            }
        };

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_PHONE_CALL: {
                // An empty grantResults array counts as a refusal, so the toast is shown.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = getCallIntent();
                    if ( intent != null  && PermissionUtils.canDial(intent, this) ) {
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_phone_call_permission),Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Returns null when no dispatcher phones were received. Otherwise clickPosition indexes the
     * same array the adapter was built from, so row i calls arr[i].
     */
    private Intent getCallIntent() {
        Intent callIntent = null;
        DispatchPhone[] arr = NetService.getPreferencesManager().getReceivedPreferences().getDispatcherPhones();
        if (arr != null) {
            // fromParts puts the number in as the scheme-specific part of a tel: URI.
            Uri uri = Uri.fromParts("tel", arr[clickPosition].getPhone(), null);
            callIntent = new Intent(Intent.ACTION_CALL, uri);
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return callIntent;
    }

    /**
     * Builds the adapter with the names of the dispatcher phones
     */
    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        DispatchPhone[] arr = NetService.getPreferencesManager().getReceivedPreferences().getDispatcherPhones();

        String[] items;
        if (arr != null) {
            items = new String[arr.length];
            // Items keep array order, which is what lets a list position map straight to an array
            // index in getCallIntent.
            for (int i = 0, size = arr.length; i < size; i++) {
                items[i] = arr[i].getItemName();
            }
        } else {
            // if there are no dispatch phones at all
            items = new String[0];
        }
        return new ArrayAdapterWithEnabledItems(this, android.R.layout.simple_list_item_1, items);
    }

    /**
     * getter set new title of actionBar
     */
    @Override
    public int getTitleStringID() {
        return R.string.title_all_dispatch_phones;
    }
}
