/*
 * Shows a yes and cancel dialog with the given message; yes runs the listener, and cancel, which
 * has no listener, only dismisses the dialog.
 */
package uk.co.ixnelio.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import uk.co.ixnelio.android.R;

public final class Question {

    /**
     * The context needs an AppCompat theme, which the support library's AlertDialog requires.
     */
    public static void show(Context context, @StringRes int message, DialogInterface.OnClickListener yesListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.label_yes, yesListener);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.show();
    }
}
