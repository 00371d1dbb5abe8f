/*
 * Reports whether the device runs Lollipop or newer.
 */
package uk.co.ixnelio.android.util;

import android.os.Build;

public final class SDK {

  public static boolean isLollipopPlus() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }
}
