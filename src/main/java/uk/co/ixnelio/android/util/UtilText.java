/*
 * Returns the TextView's text trimmed of surrounding whitespace, or an empty string for a null
 * view.
 */
package uk.co.ixnelio.android.util;

import android.widget.TextView;

public final class UtilText {

  public static String clean(TextView txtView) {
    return txtView != null ? txtView.getText().toString().trim() : "";
  }
}
