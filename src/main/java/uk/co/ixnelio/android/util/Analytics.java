/*
 * Sends login, signup and app-open events to Crashlytics Answers through static helpers. Login and
 * signup events record the method and success flag, and add a "message" attribute only when a
 * cause is given. Their two-argument overloads pass a null cause.
 */
package uk.co.ixnelio.android.util;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;

public class Analytics {

  public static void trackLogin(String method, boolean success, String cause) {
    LoginEvent e = new LoginEvent();
    e.putMethod(method);
    e.putSuccess(success);
    if (cause != null) {
      e.putCustomAttribute("message", cause);
    }

    Answers.getInstance().logLogin(e);
  }

  public static void trackLogin(String method, boolean success) {
    trackLogin(method, success, null);
  }

  public static void trackSignup(String method, boolean success, String cause) {
    SignUpEvent e = new SignUpEvent();
    e.putMethod(method);
    e.putSuccess(success);
    if (cause != null) {
      e.putCustomAttribute("message", cause);
    }

    Answers.getInstance().logSignUp(e);
  }

  public static void trackSignup(String method, boolean success) {
    trackSignup(method, success, null);
  }

  /**
   * Logs a custom event named "open app" with no attributes.
   */
  public static void trackInit() {
    CustomEvent e = new CustomEvent("open app");
    Answers.getInstance().logCustom(e);
  }
}
