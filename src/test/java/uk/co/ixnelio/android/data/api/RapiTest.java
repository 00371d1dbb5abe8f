/*
 * Exercises Rapi and the API client against the test backend, from a state emptied by
 * TestBackend.reset before each test. Status and feedback calls run through Rapi's observables and
 * are observed with TestSubscribers, which TestBackend.await polls while idling the main looper.
 * Recipient calls go straight through the client and block. The tests cover filtering of ready
 * shipments and error answers that end without values. They also check that an unauthorized answer
 * ends the session and opens the welcome screen.
 */
package uk.co.ixnelio.android.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import example.shipping.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.observers.TestSubscriber;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.model.GenericResult;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_welcome.screen_welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class RapiTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @Test
    public void signedInUserReadsStatusWithShipmentsReadyForPickup() throws Exception {
        User user = TestBackend.signIn("Ann Lee");
        String ready = Backend.createShipment(user.getId(), "Bob", "United Kingdom", "ready");
        // The draft shipment must be left out of the status, so exactly one shipment is expected:
        // the ready one.
        Backend.createShipment(user.getId(), "Cy", "United Kingdom", "draft");

        TestSubscriber<Status> status = new TestSubscriber<>();
        Rapi.getStatus(user.getId()).subscribe(status);
        TestBackend.await(() -> status.getCompletions() > 0);

        assertTrue(status.getOnNextEvents().get(0).isPickupReady());
        assertEquals(1, status.getOnNextEvents().get(0).getShipments().size());
        assertEquals(ready, status.getOnNextEvents().get(0).getShipments().get(0).getId());
    }

    @Test
    public void errorShowsTheBackendsMessageAndEmitsNothing() throws Exception {
        User user = TestBackend.signIn("Ann Lee");

        TestSubscriber<GenericResult> sent = new TestSubscriber<>();
        // Empty feedback gets an error answer from the backend; its message must appear as a
        // toast, and the stream must complete with no value.
        Rapi.sendFeedback(user.getId(), "").subscribe(sent);
        TestBackend.await(() -> sent.getCompletions() > 0);

        sent.assertNoValues();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorPageThatIsNotJsonEmitsNothing() throws Exception {
        User user = TestBackend.signIn("Ann Lee");
        // From here on, every call gets the gateway's HTML 502 page, which is not the API's JSON.
        TestBackend.gatewayDown();

        TestSubscriber<GenericResult> sent = new TestSubscriber<>();
        Rapi.sendFeedback(user.getId(), "Thanks").subscribe(sent);
        // Stops on completion or on an error, so an error fails assertNoErrors instead of making
        // the wait time out.
        TestBackend.await(() -> sent.getCompletions() + sent.getOnErrorEvents().size() > 0);

        sent.assertNoErrors();
        sent.assertNoValues();
    }

    @Test
    public void deletedRecipientIsNoLongerListed() throws Exception {
        User user = TestBackend.signIn("Ann Lee");
        Backend.createShipment(user.getId(), "Bob", "United Kingdom", "draft");
        IxnelioService api = ApiManager.getInstance();
        // The shipment created above yields one previous recipient, and its id is the one deleted.
        String bob = api.getPreviousRecipients(user.getId()).toBlocking().first().response().body().getRecipients().get(0).getId();

        assertTrue(api.deleteRecipient(bob).toBlocking().first().response().isSuccessful());
        assertTrue(api.getPreviousRecipients(user.getId()).toBlocking().first().response().body().getRecipients().isEmpty());
    }

    @Test
    public void unauthorizedWhileSignedInLogsOut() throws Exception {
        User user = TestBackend.signIn("Ann Lee");
        // The backend now rejects this user's session, so the status call gets an unauthorized
        // answer while a session is saved.
        Backend.expireSession(user.getId());

        TestSubscriber<Status> status = new TestSubscriber<>();
        Rapi.getStatus(user.getId()).subscribe(status);
        TestBackend.await(() -> status.getCompletions() > 0);

        status.assertNoValues();
        assertFalse(IxnelioApp.getSession().hasSession());
        // Logging out must start the welcome screen, checked by the class name of the next started
        // activity.
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
