/*
 * Wraps a Bundle for chained string puts. add stores a value only when it is non-empty, so a null
 * or empty value leaves any existing key untouched. getBundle returns the same wrapped bundle.
 */
package uk.co.ixnelio.android.util;

import android.os.Bundle;
import android.text.TextUtils;

public final class Arg {

  private Bundle bundle;

  private Arg(Bundle bundle) {
    this.bundle = bundle;
  }

  public static Arg with(Bundle bundle) {
    return new Arg(bundle);
  }

  public Arg add(String id, String arg) {
    if (!TextUtils.isEmpty(arg)) {
      getBundle().putString(id, arg);
    }

    return this;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
