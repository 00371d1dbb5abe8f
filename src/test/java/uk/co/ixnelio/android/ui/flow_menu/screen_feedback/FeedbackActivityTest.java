/*
 * Sends feedback from the screen opened through the main menu and checks that the text reaches the
 * backend, a toast confirms it and the screen closes; Next stays disabled while the text is blank.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.shipping.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_menu.MenuScreens;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private User user;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        user = TestBackend.signIn("Ann Lee");
        // Each test starts on the feedback screen, opened through the main menu's item.
        activity = MenuScreens.open(R.id.action_feedback, FeedbackActivity.class);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        activity.editText.setText("Quick pickup, thanks");
        activity.btnNext.performClick();

        TestBackend.await(activity::isFinishing);
        // With one entry sent, the backend's list prints as that text in brackets.
        assertEquals("[Quick pickup, thanks]", Backend.feedback(user.getId()).toString());
        assertEquals(activity.getString(R.string.message_feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackCannotBeSent() {
        assertFalse(activity.btnNext.isEnabled());
        activity.editText.setText("x");
        assertTrue(activity.btnNext.isEnabled());
        // Text of only spaces counts as blank, so Next is disabled again.
        activity.editText.setText("   ");
        assertFalse(activity.btnNext.isEnabled());
    }
}
