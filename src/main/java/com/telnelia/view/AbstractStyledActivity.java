/*
 * Runs a fixed setup sequence for every screen and reapplies theme-dependent styling. onCreate
 * sets locale and theme, wraps setContentView between two hooks, applies keep-screen-on and
 * lock-screen flags, then calls findViews, optionally prepareData and fillViews, and finally
 * setInteractionHandlers. Subclasses that return false from prepareDataInOnCreate get prepareData
 * and fillViews on every onResume instead. Each onResume ends with applyStyle, which colors the
 * window background and restyles every view registered through addStyleableView.
 */
package com.telnelia.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;
import com.telnelia.util.ApplicationLocale;

import java.util.HashSet;

public abstract class AbstractStyledActivity extends FragmentActivity implements IStyleable
{
    private static final Boolean logEnabled = false;
    /**
     * A set, so registering the same view twice still styles it only once per pass.
     */
    private final HashSet<IStyleable> styleableViews = new HashSet<IStyleable>();

    public void addStyleableView(IStyleable view)
    {
        // Null views, such as a findViewById result for an id that is not in the layout, are
        // ignored.
        if (view == null)
            return;
        styleableViews.add(view);
    }

    @Override
    public void applyStyle()
    {
        if (Settings.isThemeDark())
        {
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(getBaseContext(),
                    R.color.nd_background_dark));
        }
        else
        {
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(getBaseContext(),
                    R.color.nd_background_light));
        }

        for (IStyleable view : styleableViews)
        {
            if (view != null)
                view.applyStyle();
        }
    }

    public abstract void findViews();

    public abstract void fillViews();
    public abstract void setInteractionHandlers();

    public abstract int getLayoutId();

    public void setLayout()
    {
        setContentView(getLayoutId());
    }

    public void callBeforeSetContentView()
    {
    }

    public void callAfterSetContentView()
    {
    }

    public void prepareData()
    {
    }

    public boolean prepareDataInOnCreate()
    {
        return false;
    }

    public void initLanguage()
    {
        ApplicationLocale.initApplicationLocale(getBaseContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        doLog("onCreate");

        initLanguage();

        // The theme is set before setLayout so that the inflated views pick it up.
        setTheme(Settings.getTheme());

        callBeforeSetContentView();
        setLayout();
        callAfterSetContentView();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Settings.isShowWhenLocked())
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        // Show over lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
        {
            // From API 27 on, the screen is always turned on; showing over the lock screen still
            // follows the setting.
            setTurnScreenOn(true);

            if (Settings.isShowWhenLocked())
            {
                setShowWhenLocked(true);
            }
        }

        findViews();

        // Views must already be found at this point, since fillViews writes into them.
        if (prepareDataInOnCreate())
        {
            prepareData();
            fillViews();
        }

        // When data is prepared at creation, handlers are attached after fillViews; otherwise they
        // exist before the first fill on resume.
        setInteractionHandlers();
    }

    @Override
    public void onDestroy()
    {
        doLog("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        doLog("onPause");
        FirebaseCrashlytics.getInstance().log("onPause: " + getClass().getSimpleName());
        FirebaseCrashlytics.getInstance().setCustomKey("onPause", getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        doLog("onResume");
        super.onResume();
        // Orientation is read again on each resume, so a settings change applies on return.
        setRequestedOrientation(Settings.getScreenOrientation());

        if (!prepareDataInOnCreate())
        {
            prepareData();
            fillViews();
        }
        // Runs after any fill so that freshly filled views get the current style.
        applyStyle();
    }

    public void doLog(String log)
    {
        // logEnabled is a constant false, so no log lines are written.
        if (logEnabled)
            Log.d(AbstractStyledActivity.class.getSimpleName(), this.getClass().getSimpleName() + " " + log);
    }
}
