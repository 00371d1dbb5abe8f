/*
 * Holds fixed message strings for missing-extras and missing-step errors, plus a debug note for
 * retrying a Facebook connect.
 */
package uk.co.ixnelio.android.util;

public final class Messages {

  public static final String ERROR_EXTRAS_REQUIRED = "Missing required extras";
  public static final String ERROR_MISSING_STEP_ID = "Your step id is missing";

  // Debugging
  public static final String DEBUG_FACEBOOK_RETRYING = "Retrying to do a facebook connect...";
}
