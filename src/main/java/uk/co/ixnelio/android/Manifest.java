/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time constant.
 */
package uk.co.ixnelio.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="uk.co.ixnelio.android.permission.C2D_MESSAGE";
  }
}
