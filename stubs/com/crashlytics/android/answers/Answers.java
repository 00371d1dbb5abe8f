// Stand-in for Answers (com.crashlytics.android.answers), analytics that is not ours: events are written to
// the log instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        log("login", event);
    }

    public void logSignUp(SignUpEvent event) {
        log("signup", event);
    }

    public void logCustom(CustomEvent event) {
        log("custom", event);
    }

    private void log(String type, AnswersEvent event) {
        Log.d("Answers", type + " " + event.attributes);
    }
}
