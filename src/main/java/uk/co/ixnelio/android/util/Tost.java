/*
 * Shows short or long toasts through one lazily created Toast built on the application instance.
 * Because the instance is reused, a new message replaces the text of the one on screen rather than
 * queueing another. Only makeToast(String) skips empty messages; the other overloads show whatever
 * they are given.
 */
package uk.co.ixnelio.android.util;

import android.text.TextUtils;
import android.widget.Toast;

import uk.co.ixnelio.android.IxnelioApp;

public final class Tost {

  private static Toast toast;

  public static void makeToast(String message) {
    if (!TextUtils.isEmpty(message)) {
      getToast().setText(message);
      getToast().setDuration(Toast.LENGTH_SHORT);
      getToast().show();
    }
  }

  public static void makeToast(int messageRes) {
    getToast().setText(messageRes);
    getToast().setDuration(Toast.LENGTH_SHORT);
    getToast().show();
  }

  @SuppressWarnings("unused")
  public static void makeLongToast(String message) {
    getToast().setText(message);
    getToast().setDuration(Toast.LENGTH_LONG);
    getToast().show();
  }

  @SuppressWarnings("unused")
  public static void makeLongToast(int messageRes) {
    getToast().setText(messageRes);
    getToast().setDuration(Toast.LENGTH_LONG);
    getToast().show();
  }

  private static Toast getToast() {

    if (toast == null) {
      // The Toast is created with empty text; each caller sets the text and duration before
      // showing it.
      toast = Toast.makeText(IxnelioApp.getInstance(), "", Toast.LENGTH_SHORT);
    }

    return toast;
  }
}
