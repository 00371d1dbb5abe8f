/*
 * Holds the screen density, read once by init, and uses it to turn dp into whole pixels. It also
 * hides the soft keyboard for the focused view of an activity. Until init runs, density stays 1,
 * so dpToPixel returns dp unchanged.
 */
package uk.co.ixnelio.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UtilScreen {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPixel(int dp) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp gives round(4.5) = 5.
        return Math.round(dp * density);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
