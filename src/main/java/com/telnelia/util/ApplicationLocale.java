/*
 * Keeps the chosen UI language as a position into the R.array.locales resource, saved under
 * LOCALE_POSITION_KEY through the app's Gson memory storage, and applies it to resources.
 * initApplicationLocale reads that position, sets the JVM default Locale, updates the context's
 * resource configuration and keeps a GPRSTags instance matching the locale.
 * autoInitApplicationLocale first derives the position from the system language and saves it, so
 * the save must come before the apply. The storage communicator is fetched lazily from the
 * application component and cached.
 */
package com.telnelia.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.storage.GPRSTags;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Class for changing application locale.
 */
public class ApplicationLocale {


    /**
     * Null until initApplicationLocale first applies a locale; after that it is replaced only when
     * the locale changes.
     */
    private static volatile GPRSTags tagsGPRS;
    /**
     * Cached on first use by getGsonMemoryCommunicator.
     */
    private static IGsonMemoryCommunicator gsonMemoryCommunicator;

    public static void autoInitApplicationLocale(Context context) {
        Resources res = context.getResources();
        // Two-letter language code of the current configuration, e.g. "en".
        String currentLocale = res.getConfiguration().locale.getLanguage();

        // indexOf uses equals, so an array entry matches only if it equals the upper-cased code
        // exactly; "en" is looked up as "EN".
        String currentLocaleRight = currentLocale.toUpperCase();
        List<String> locales = Arrays.asList(res.getStringArray(R.array.locales));
        int localeId = locales.indexOf(currentLocaleRight);
        if ( localeId < 0 ) {
            localeId = 2; // system language not in the list: fall back to the locale at index 2
        }
        // This overwrites any position saved earlier, and it is stored before
        // initApplicationLocale runs because that method reads it back from storage.
        updateApplicationLocale(localeId);
        initApplicationLocale(context);
    }

    /**
     * Returns a new mutable list in the same order as the R.array.languages resource.
     */
    public static ArrayList<String> getAvailableLocales(Context context) {
        String[] langs = context.getResources().getStringArray(R.array.languages);
        ArrayList<String> languages = new ArrayList<String>(langs.length);
        Collections.addAll(languages, langs);
        return languages;
    }

    public static GPRSTags getGPRSTags() {
        return tagsGPRS;
    }


    private static IGsonMemoryCommunicator getGsonMemoryCommunicator() {
        if ( gsonMemoryCommunicator == null ) {
            MTCAApplication app = (MTCAApplication) MTCAApplication.getApplication();
            gsonMemoryCommunicator = app.getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
        }
        return gsonMemoryCommunicator;
    }

    public static void initApplicationLocale(Context context) {

        // -1 means no position has been saved; in that case, or with a null context, nothing
        // changes.
        int locPos = retrieveLocalePosition();

        if (locPos != -1 && context != null) {
            Resources res = context.getResources();
            // A saved position past the end of the array, e.g. 5 with four entries, shows a toast
            // and leaves the locale as it was.
            if ( locPos >= res.getStringArray(R.array.locales).length) {
                Toast.makeText(context, context.getString(R.string.no_lang_toast), Toast.LENGTH_SHORT).show();
                return;
            }

            // The array entry is used as the language code of the new Locale.
            Locale locale = new Locale(res.getStringArray(R.array.locales)[locPos]);

            Locale.setDefault(locale);

            // Tags are built when none exist yet, or rebuilt when isChangeLocale reports true for
            // the new locale.
            if ( tagsGPRS == null || tagsGPRS.isChangeLocale(locale)) {
                tagsGPRS = new GPRSTags(locale);
            }

            Configuration config = new Configuration();
            config.locale = locale;

            // Applies the locale to this context's resources so that later string lookups use it.
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }


    /**
     * Returns -1 when nothing has been saved.
     */
    public static int retrieveLocalePosition() {
        return getGsonMemoryCommunicator().getInt(Constants.LOCALE_POSITION_KEY, -1);
    }

    /**
     * No range check here; an out-of-range position is caught only when initApplicationLocale
     * shows its toast.
     */
    public static void updateApplicationLocale(int locPos) {
       getGsonMemoryCommunicator().set(Constants.LOCALE_POSITION_KEY, locPos);
    }
}
