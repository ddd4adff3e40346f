/*
 * Splash screen: each start waits TIME_MS and then runs LogoFinishRunnable on the UI thread.
 * Stopping the screen cancels the pending timer, so leaving before the delay ends triggers
 * nothing, and a later start waits the full delay again.
 */
package com.telnelia.view.impl;

import android.widget.TextView;

import app.ui.listeners.LogoFinishRunnable;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivity extends AbstractBaseActivity {

    /**
     * Delay in milliseconds: 3000 is 3 seconds.
     */
    private static final long TIME_MS = 3000;

    private TextView tvContext;
    private TextView tvApplicationName;
    private Timer timer;

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_logo;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        ViewHelper.mountTextView(tvApplicationName);
        ViewHelper.mountTextView(tvContext);

        // The background comes from Settings rather than being fixed here.
        getWindow().getDecorView().setBackgroundResource(Settings.getBackgroundIdForFirstActivity());
    }

    @Override
    public void findViews() {
        super.findViews();
        tvContext = findViewById(R.id.logo_text_view);
        tvApplicationName = findViewById(R.id.logo_application_name_text_view);
    }

    @Override
    public void setInteractionHandlers() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Each onStart schedules a new Timer. TimerTask runs on the timer's own thread, so the
        // runnable is moved to the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(
                        new LogoFinishRunnable(LogoActivity.this));
            }
        }, TIME_MS);
    }

    @Override
    public void onStop() {
        // The field is null after a cancel, so a repeated stop does nothing. Cancelling before
        // super.onStop keeps the runnable from firing after the screen stops.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onStop();
    }
}
