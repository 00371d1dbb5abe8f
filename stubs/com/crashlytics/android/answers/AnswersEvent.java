// Stand-in for Answers (com.crashlytics.android.answers), analytics that is not ours: an event's attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {

    final Map<String, Object> attributes = new LinkedHashMap<>();

    public void putCustomAttribute(String key, String value) {
        attributes.put(key, value);
    }
}
