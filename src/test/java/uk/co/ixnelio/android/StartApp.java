/*
 * Launches the app's launcher activity under Robolectric against the test backend. If a user name
 * is given, it first signs that user in with two ready shipments. Any activity that finishes is
 * replaced by the one it started, and the visible text of the final screen is printed. Each round
 * idles the main looper and sleeps briefly, so background network work can post its results.
 */
package uk.co.ixnelio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import example.shipping.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with the backend stand-in, and prints what the screen shows:
 * mvn -q test -Dtest=StartApp [-Dstart.user="Ann Lee"] (signed in as a new user with two shipments)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.reset();
        String name = System.getProperty("start.user");
        if (name != null) {
            String userId = TestBackend.signIn(name).getId();
            Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
            Backend.createShipment(userId, "Eve Martin", "France", "ready");
        }
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 100 rounds of 10 ms give background threads about a second. A screen that finishes
        // during that time is swapped for its next started activity, and the loop keeps running on
        // the new one.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (activity.isFinishing()) {
                activity = launch(shadowOf(activity).getNextStartedActivity());
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component and checks that it is an Activity before
        // Robolectric builds it through its full startup.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Prints only text views that are shown, have some visible area on screen and hold
        // non-empty text, in depth-first layout order.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
