package com.telnelia.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.view.impl.MainHomeActivity;

/** Steps the job tests share: a driver logged in to the stand-in, and what a finger does on a screen. */
final class Jobs {
    private Jobs() {
    }

    /** Logged in as 101 with the welcome message seen and closed, back on the main screen. */
    static AppHarness loggedIn(String dataFile) throws Exception {
        AppHarness h = new AppHarness().standIns(dataFile);
        h.forget();
        h.login(101, "secret");
        // the welcome message may come before or after the main screen opens
        // the driver presses OK once the message shows its text
        if (!h.follow(60000, () -> message(h) != null && message(h).message != null && h.screens.stream().anyMatch(s -> s instanceof MainHomeActivity))) {
            throw new AssertionError("no welcome message or main screen: " + h.screens);
        }
        message(h).findViewById(R.id.btn_ok).performClick();
        // back on the main screen, the messages icon goes once the welcome is stored as read
        if (!h.follow(60000, () -> h.top() instanceof MainHomeActivity && h.top().findViewById(R.id.iv_new_message).getVisibility() == View.GONE)) {
            throw new AssertionError("the welcome message stays unread");
        }
        return h;
    }

    static MessageActivity message(AppHarness h) {
        for (Activity a : h.screens) {
            if (a instanceof MessageActivity && !a.isFinishing()) {
                return (MessageActivity) a;
            }
        }
        return null;
    }

    static MainHomeActivity main(AppHarness h) {
        for (int i = h.screens.size() - 1; i >= 0; i--) {
            if (h.screens.get(i) instanceof MainHomeActivity) {
                return (MainHomeActivity) h.screens.get(i);
            }
        }
        throw new AssertionError("no main screen");
    }

    /** Waits for a screen of that kind to open. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(AppHarness h, Class<T> type) throws Exception {
        if (!h.follow(60000, () -> type.isInstance(h.top()))) {
            throw new AssertionError(type.getSimpleName() + " did not open, top is " + h.top());
        }
        return (T) h.top();
    }

    /** An app on the phone that takes the intent, as a dialer takes a call. */
    static void installed(AppHarness h, android.content.Intent intent, String packageName) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        org.robolectric.Shadows.shadowOf(h.app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** A tap on a side-menu entry. */
    static void sideMenu(Activity activity, int group) {
        ExpandableListView elv = activity.findViewById(R.id.elv);
        int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        elv.performItemClick(elv.getExpandableListAdapter().getGroupView(group, false, null, elv), flat, group);
    }

    /** A tap on a list row, which only an enabled row takes. */
    static void row(AdapterView<?> list, int position) {
        if (list.getAdapter() instanceof android.widget.ListAdapter && !((android.widget.ListAdapter) list.getAdapter()).isEnabled(position)) {
            throw new AssertionError("row " + position + " is disabled");
        }
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    static ListView listView(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    /** What the screen shows, as text. */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until the stand-in got a packet of that number; returns its XML. */
    static String received(AppHarness h, int number) throws Exception {
        String[] found = new String[1];
        h.follow(60000, () -> {
            for (String p : h.dispatch.received) {
                if (p.startsWith(number + ":")) {
                    found[0] = p;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) {
            throw new AssertionError("the stand-in got no packet " + number + ": " + h.dispatch.received);
        }
        return found[0];
    }
}
