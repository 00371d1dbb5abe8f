// Stand-in for Answers (com.crashlytics.android.answers), analytics that is not ours: an event of the app's own.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {

    public CustomEvent(String name) {
        attributes.put("name", name);
    }
}
