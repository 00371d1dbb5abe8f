/*
 * Robolectric tests of the e-mail sign-up, sign-in, password-reset and Facebook paths that start
 * from WelcomeActivity, checked against the test backend's user records and the app session. Each
 * test starts from a reset backend. openFromWelcome taps a welcome button and builds
 * AuthenticationActivity from the intent that tap started. facebookLogin runs Facebook's screen
 * and passes its result back to the welcome screen. field reads one attribute of a backend user,
 * so tests can check what the screens saved.
 */
package uk.co.ixnelio.android.ui.flow_signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import example.shipping.backend.Backend;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_welcome.screen_welcome.WelcomeActivity;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SigninTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    /**
     * buttonId chooses the path; the tests here pass btnSignupEmail or btnSigninEmail.
     */
    private static AuthenticationActivity openFromWelcome(int buttonId) {
        Activity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.findViewById(buttonId).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Consumes the next recorded intent, so a second call returns the one started after it.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns null rather than throwing when the user record lacks the attribute. It looks the
     * user up twice, once for has and once for get.
     */
    private static String field(String userId, String name) {
        return Backend.user(userId).has(name) ? Backend.user(userId).get(name).getAsString() : null;
    }

    /**
     * Sign-up moves to a phone step, detected when editPhone appears, and by then the email is
     * already on the backend user. Submitting the phone number saves it on the backend and on the
     * local Realm User, then starts MainActivity.
     */
    @Test
    public void signUpThenMobileNumberOpensMainScreen() throws Exception {
        AuthenticationActivity auth = openFromWelcome(R.id.btnSignupEmail);
        type(auth, R.id.editName, "Ann Lee");
        type(auth, R.id.editEmail, "ann@example.com");
        type(auth, R.id.editPassword, "secret1");
        auth.findViewById(R.id.btnDone).performClick();
        TestBackend.await(() -> auth.findViewById(R.id.editPhone) != null);
        String userId = IxnelioApp.getSession().getId();
        assertEquals("ann@example.com", field(userId, "email"));

        type(auth, R.id.editPhone, "07700 900123");
        auth.findViewById(R.id.btnDone).performClick();
        TestBackend.await(auth::isFinishing);
        assertEquals("07700 900123", field(userId, "phone"));
        // This Realm instance is opened just for the check and closed right after it.
        Realm realm = Realm.getDefaultInstance();
        assertEquals("07700 900123", realm.where(User.class).equalTo("id", userId).findFirst().getPhone());
        realm.close();
        assertEquals(MainActivity.class.getName(), started(auth));
    }

    /**
     * A wrong password shows the backend's error toast and creates no session. The right password
     * signs in as the created user and starts MainActivity. Building that screen leads to the
     * Firebase token being stored as the user's deviceToken.
     */
    @Test
    public void signInShowsWrongPasswordThenOpensMainScreenWhichSendsTheDeviceToken() throws Exception {
        String userId = Backend.createUser("Bo Li", "bo@example.com", TestBackend.PASSWORD).get("id").getAsString();
        AuthenticationActivity auth = openFromWelcome(R.id.btnSigninEmail);
        type(auth, R.id.editEmail, "bo@example.com");
        type(auth, R.id.editPassword, "wrong1");
        auth.findViewById(R.id.btnDone).performClick();
        TestBackend.await(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(IxnelioApp.getSession().hasSession());

        type(auth, R.id.editPassword, TestBackend.PASSWORD);
        auth.findViewById(R.id.btnDone).performClick();
        TestBackend.await(auth::isFinishing);
        assertEquals(userId, IxnelioApp.getSession().getId());
        Intent main = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The test waits on deviceToken only after the main screen has been built from the
        // captured intent.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        String token = FirebaseInstanceId.getInstance().getToken();
        TestBackend.await(() -> token.equals(field(userId, "deviceToken")));
    }

    /**
     * Tapping the forgotten-password link swaps the form, detected by txtForgotPassword leaving
     * the layout. Submitting with no email shows a local error. Submitting a registered email
     * brings the link back, with a toast saying the request was sent.
     */
    @Test
    public void forgottenPasswordAsksForTheEmailThenRequestsTheReset() throws Exception {
        Backend.createUser("Cy Ng", "cy@example.com", TestBackend.PASSWORD);
        AuthenticationActivity auth = openFromWelcome(R.id.btnSigninEmail);
        auth.findViewById(R.id.txtForgotPassword).performClick();
        TestBackend.await(() -> auth.findViewById(R.id.txtForgotPassword) == null);
        auth.findViewById(R.id.btnDone).performClick();
        // The empty-email error needs no backend call, so idling the main looper is enough to show
        // the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(auth.getString(R.string.error_password_reset_empty), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.editEmail, "cy@example.com");
        auth.findViewById(R.id.btnDone).performClick();
        TestBackend.await(() -> auth.findViewById(R.id.txtForgotPassword) != null);
        assertEquals(auth.getString(R.string.message_password_reset_request_sent), ShadowToast.getTextOfLatestToast());
    }

    /** Taps Continue with Facebook and hands the welcome screen the Facebook screen's answer; answers that answer */
    private static Intent facebookLogin(Activity welcome) {
        welcome.findViewById(R.id.btnFacebookConnect).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        // Only created, not set up; its result is read as it stands after creation.
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, login).create().get();
        // Passes the same intent and Facebook's result to the welcome screen, as if Facebook's
        // screen had returned.
        shadowOf(welcome).receiveResult(login, shadowOf(facebook).getResultCode(),
                shadowOf(facebook).getResultIntent());
        return shadowOf(facebook).getResultIntent();
    }

    /**
     * For a user the backend doesn't know yet, the welcome screen starts AuthenticationActivity
     * with step extra 3. The new user's fbId equals the user_id in Facebook's result.
     */
    @Test
    public void facebookConnectOfANewUserAsksForTheMobileNumber() throws Exception {
        Activity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent facebook = facebookLogin(welcome);
        // The next screen is started asynchronously after the login result, so the test waits
        // until something has been started.
        TestBackend.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("step", 0));
        String userId = IxnelioApp.getSession().getId();
        assertEquals(facebook.getStringExtra("user_id"), field(userId, "fbId"));
    }

    /**
     * With the gateway down, the Facebook login leaves no session and starts no screen. The button
     * becoming enabled again shows that the failed attempt has ended.
     */
    @Test
    public void facebookConnectWhileTheBackendIsDownStaysOnTheWelcomeScreen() throws Exception {
        Activity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        TestBackend.gatewayDown();
        facebookLogin(welcome);

        View button = welcome.findViewById(R.id.btnFacebookConnect);
        TestBackend.await(button::isEnabled);
        assertFalse(IxnelioApp.getSession().hasSession());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }
}
