/*
 * Fetches server addresses for a dispatcher ID typed by the user and stores them as the network
 * settings. A tap on the obtain button checks that the field is not empty, shows a progress dialog
 * and sends the ID through the Retrofit API. The callback dismisses the dialog and either reports
 * a problem with showMessageDialog or passes the body to saveNetSettings. saveNetSettings parses
 * the body into IP and port pairs, saves the IPs, one port and index 0 into the loaded
 * NetworkSettings, then closes the screen.
 */
package com.telnelia.view.impl;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.telnelia.R;
import com.telnelia.model.dao.IPPort;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.ui.IStyleable;
import com.telnelia.ui.InputValidator;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractFirstActivity;
import com.telnelia.view.CustomButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AutomaticIPSettingsActivity
 * {@link AutomaticIPSettingsActivity#findViews()}
 * {@link AutomaticIPSettingsActivity#setInteractionHandlers()}
 * {@link AutomaticIPSettingsActivity#getLayoutId()}
 */
public class AutomaticIPSettingsActivity extends AbstractFirstActivity {

    /**
     * Used as the fragment tag for the info dialogs.
     */
    private static final String LOG_TAG = AutomaticIPSettingsActivity.class.getSimpleName();
    private EditText etDispatcherId;
    private CustomButton btnObtain;
    /**
     * Created anew on each button tap and dismissed in both callbacks; null before the first tap.
     */
    public ProgressDialog progressDialog;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void fillViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_automatic_ip_settings;
    }

    @Override
    public void findViews() {
        etDispatcherId = findViewById(R.id.et_dispatcher_id);
        addStyleableView((IStyleable) findViewById(R.id.tv_dispatcher_id));
        addStyleableView((IStyleable) findViewById(R.id.tv_warning));
        addStyleableView(btnObtain = findViewById(R.id.btn_obtain));
    }

    /**
     * The request runs asynchronously, so both callbacks run later and may find the activity
     * already finishing.
     */
    private void getIPSettingsFromServer(String orgName) {
        Call<String> call = RetrofitFactory.getEvosApiInstance().getIPSettingsFromServer(orgName);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showMessageDialog(R.string.you_have_problems_with_internet);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Once the activity is finishing, the response is ignored and no dialog is shown.
                if (isFinishing()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    // A successful response with an empty body is reported the same way as an
                    // error response.
                    if (TextUtils.isEmpty(response.body())) {
                        showMessageDialog(R.string.control_for_dispatching_office_name);
                    } else {
                        saveNetSettings(response.body());
                    }
                } else {
                    showMessageDialog(R.string.control_for_dispatching_office_name);
                }
            }
        });
    }

    /**
     * Splits the text with PATTERN_NEXT_LINE and each piece with PATTERN_COLON. Part 0 is the IP
     * and part 1 the port, with 0 passed as the parse fallback, and any further parts are ignored.
     * Pieces that are empty, split into fewer than two parts or fail IP or port validation are
     * skipped.
     */
    private static ArrayList<IPPort> parseNetSettings(String data) {
        data  = StringUtils.removeSlashRFromString(data);
        String[] networkSettings = StringUtils.PATTERN_NEXT_LINE.split(data);

        ArrayList<IPPort> ipPorts = new ArrayList<>();

        for (String value : networkSettings) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            String[] tmp = StringUtils.PATTERN_COLON.split(value);
            if (tmp.length < 2) {
                continue;
            }
            String ip = tmp[0];
            int port = Utils.parseInt(tmp[1], 0);
            if (InputValidator.isIPValid(ip) && InputValidator.isPortValid(port)) {
                ipPorts.add(new IPPort(ip, port));
            }
        }
        return ipPorts;
    }

    /**
     * With no valid pair it shows an error and returns without saving, so the stored settings are
     * only replaced by a non-empty list.
     */
    public void saveNetSettings(String networkSettings) {
        ArrayList<IPPort> ipPortList = parseNetSettings(networkSettings);
        if (ipPortList.isEmpty()) {
            showMessageDialog(R.string.get_incorrect_data_from_server);
            return;
        }

        NetworkSettings netSettings = NetworkUtils.load();
        // The array keeps list order, so saved address 0 is the first valid pair from the server.
        String[] ips = new String[ipPortList.size()];
        for (int i = 0, size = ipPortList.size(); i < size; i++) {
            String ip = ipPortList.get(i).getIp();
            if (TextUtils.isEmpty(ip)) {
                continue;
            }
            ips[i] = ip;
        }
        netSettings.setIpAddresses(ips);
        netSettings.setPort(ipPortList.get(0).getPort());

        // Index 0 makes the first received address the current one.
        netSettings.setCurrentIPIndex(0);
        NetworkUtils.save(netSettings);
        // The screen closes only after the settings have been saved.
        finish();
    }

    @Override
    public void setInteractionHandlers() {
        btnObtain.setOnClickListener(view -> {
            // An empty ID is rejected before any request is sent.
            if(TextUtils.isEmpty(etDispatcherId.getText().toString())){
                showMessageDialog(R.string.control_for_correct_data_please);
                return;
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.wait));
            getIPSettingsFromServer(etDispatcherId.getText().toString());
            progressDialog.show();
        });
    }

    public void showMessageDialog(int messageID) {
        // Nothing is shown on an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, messageID);
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.setArguments(args);
        infoDialogFragment.show(getSupportFragmentManager(), LOG_TAG);
    }
}
