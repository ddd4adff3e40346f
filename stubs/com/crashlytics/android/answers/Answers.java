// Stand-in for com.crashlytics.android.answers.Answers (Crashlytics Answers is not served; it would
// report to its maker's service). Plain no-op.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
