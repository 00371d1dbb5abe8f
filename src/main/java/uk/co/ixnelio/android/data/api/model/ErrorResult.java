/*
 * Holds the JSON error body of a failed API call, parsed by Results.convertToErrorResult. Only
 * display text is shown to the user, and only when it is non-empty.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

public class ErrorResult {
    private String result;
    private int code;
    private String error;
    private String display;

    public String getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getDisplay() {
        return display;
    }

    public boolean hasDisplayMessage() {
        // Null and "" both count as no message, so no toast is shown for them.
        return !TextUtils.isEmpty(getDisplay());
    }
}
