// Stand-in for Answers (com.crashlytics.android.answers), analytics that is not ours: a login event.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {

    public void putMethod(String method) {
        attributes.put("method", method);
    }

    public void putSuccess(boolean success) {
        attributes.put("success", success);
    }
}
