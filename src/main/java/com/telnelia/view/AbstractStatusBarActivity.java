/*
 * Adds a status bar in the custom title area to an activity and ties the activity to the network
 * service. onCreate sends the user back to the launcher activity when the service is not running;
 * otherwise it binds through a service connection and creates the shared StatusBar. Each onResume
 * subscribes to the service's data subjects and registers with EventBus, and onPause undoes both
 * by unregistering and clearing the composite subscription. An app-exit stream, held outside that
 * composite, disconnects and finishes the activity.
 */
package com.telnelia.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.statusbar.StatusBar;
import com.telnelia.util.EventsUtils;
import com.telnelia.util.Utils;
import com.telnelia.view.impl.service.AbstractBaseService;

import org.greenrobot.eventbus.EventBus;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * Some activities display StatusBar above title bar. It is abstract class for this case.
 */
public abstract class AbstractStatusBarActivity extends AbstractStyledActivity implements IObserverContainer
{
    public static final int INITIAL_FLAGS = 0;
    /**
     * Static, so one StatusBar is shared by every instance and re-registered to whichever activity
     * last subscribed.
     */
    private static StatusBar statusBar;
    /**
     * Cleared on each pause and refilled on each resume; clear leaves it usable for the next
     * resume.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    public LinearLayout llStatusBar;
    private TextView tvTitle;
    private Subscription shutdownSubscription;
    private AbstractBaseService.BaseServiceConnection sConn;
    /**
     * Resumes minus pauses; a value above 1 means onResume ran again with no onPause in between.
     */
    private int resumeCount = 0;
    private boolean twiceResumeWasSend = false;

    @Override
    public void callBeforeSetContentView()
    {
        // The custom title feature must be requested before setContentView, and the base onCreate
        // calls this hook first to guarantee that.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    @Override
    public void callAfterSetContentView()
    {
        // Installs the status bar layout as the window's custom title; this has to follow
        // setContentView.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ref_status_bar);
    }

    @Override
    public void findViews()
    {
        llStatusBar = (LinearLayout) findViewById(R.id.title_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Built before the service check so that onDestroy can call setConnect(false) even when
        // the activity finishes early.
        sConn = new AbstractBaseService.BaseServiceConnection(AbstractStatusBarActivity.this, new Intent(this, NetService.class));

        // start the app from the first activity if the service is not started
        if (!AbstractBaseService.getIsRunning())
        {
            Intent launchIntent = getBaseContext()
                    .getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TOP together with NEW_TASK starts the launcher activity in a task and clears
            // activities above an existing instance of it.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
            doLog("StartFirstActivity");
            AbstractStatusBarActivity.this.finish();
            // Returning here skips binding and StatusBar creation for an activity that is already
            // finishing.
            return;
        }
        else
        {
            sConn.setConnect(true);
        }

        if (statusBar == null)
        {
            statusBar = new StatusBar();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumeCount++;
        // Subscribing is skipped while the service has no data subjects yet, which leaves the
        // status bar unregistered for this resume.
        if (NetService.getDataSubjects() != null)
        {
            subscribe(NetService.getDataSubjects(), compositeSubscription);
        }
        if (tvTitle != null)
        {
            colorizeHeaderTextView(tvTitle);
        }

        // record error
        if (resumeCount > 1)
        {
            Log.d("Twice Resume", "" + resumeCount);
            FirebaseCrashlytics.getInstance().log("TwiceResume: " + resumeCount);
            // Crashlytics logs every repeated resume, but the debug event is sent only once per
            // activity instance.
            if (!twiceResumeWasSend)
            {
                twiceResumeWasSend = true;
                EventsUtils.sendDebugEvent("twice_resume", Integer.toString(resumeCount));
            }
        }

        // Registers only when this is not already registered with eventBus.
        EventBus eventBus = EventBus.getDefault();
        boolean registered = eventBus.isRegistered(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!registered)
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumeCount--;
        if (statusBar != null)
        {
            statusBar.unregister();
        }
        EventBus.getDefault().unregister(this);
        // clear unsubscribes everything added on resume, including the status bar's subscriptions,
        // but not shutdownSubscription, which lasts until destroy.
        compositeSubscription.clear();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Utils.unsubscribe(shutdownSubscription);
        sConn.setConnect(false);
    }

    public AbstractBaseService.BaseServiceConnection getServiceConnection()
    {
        return sConn;
    }

    public void colorizeHeaderTextView(TextView tv)
    {
        tv.setTextColor(Settings.getTitleTextColor());
        tv.setBackgroundColor(Settings.getHeaderBackgroundColor());
        tv.setTextColor(Settings.getHeaderTextColor());
        tv.setTextSize(Settings.getTextSize());
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions)
    {
        if (statusBar != null)
        {
            // Points the shared status bar at this activity's view before it starts receiving
            // data.
            statusBar.register(llStatusBar);
            statusBar.subscribe(dataSubjects, subscriptions);
        }

        // Drops any earlier exit subscription so that repeated resumes keep only one.
        Utils.unsubscribe(shutdownSubscription);
        shutdownSubscription = MTCAApplication.getExitAppObservable()
                .filter(isExit -> isExit)
                .subscribe(aBoolean ->
                {
                    sConn.setConnect(false);
                    this.finish();
                });

    }

    public CompositeSubscription getSubscriptions()
    {
        return compositeSubscription;
    }

    public TextView getTitleView(int stringId)
    {
        tvTitle = new TextView(this);
        // Kept in tvTitle so onResume can recolor it with the current settings.
        tvTitle.setText(stringId);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        return tvTitle;
    }
}
