/*
 * Applies the language chosen on the language screen, then restarts the flow. A launch carrying
 * the first-run extra goes on to the first screen; otherwise the whole app restarts. The language
 * screen is finished in both cases.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telnelia.util.ApplicationLocale;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.FirstActivity;
import com.telnelia.view.impl.SetLanguageActivity;

public final class SetLanguageConfirmClickListener implements View.OnClickListener {
    public final SetLanguageActivity activity;

    public SetLanguageConfirmClickListener(SetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetLanguageActivity setLanguageActivity = this.activity;
        // langPosition is the row last picked through the item click listener, which is 0 or a
        // later adapter index.
        ApplicationLocale.updateApplicationLocale(setLanguageActivity.langPosition);
        ApplicationLocale.initApplicationLocale(setLanguageActivity);
        // The "EXTRA_FIRST_ACTIVITY" extra only has to be present; its value is never read.
        if (setLanguageActivity.getIntent().hasExtra("EXTRA_FIRST_ACTIVITY")) {
            setLanguageActivity.startActivity(new Intent(setLanguageActivity, FirstActivity.class));
        } else {
            MTCAApplication.restartApp(setLanguageActivity, null);
        }
        setLanguageActivity.finish();
    }
}
