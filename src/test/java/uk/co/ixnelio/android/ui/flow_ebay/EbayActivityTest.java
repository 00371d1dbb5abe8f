/*
 * Exercises the eBay connection screen against TestBackend. connect and openSignIn press Connect,
 * wait for the web view, and then call its WebViewClient's onPageFinished by hand with the URL the
 * web view would report after the user follows the agree link, which agreeLink finds in the
 * sign-in page's HTML. The tests then check which screen follows, what the backend and Realm
 * store, and how the paged list of sold items feeds shipment creation.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import example.shipping.backend.Backend;

import io.c0nnector.github.least.LeastAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_menu.MenuScreens;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.SettingsActivity;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class EbayActivityTest {

    /**
     * The signed-in user; its id is used to read the backend's shipments and to set the account's
     * eBay state.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        user = TestBackend.signIn("Ann Lee");
    }

    @Test
    public void connectsFromTheMainScreenAndTurnsTwoSoldItemsIntoShipments() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btnSendEbay).performClick();
        EbayActivity ebay = connect(shadowOf(main.get()).getNextStartedActivity());
        // The main screen is paused and stopped while the eBay screen runs, and restarted at the
        // end, as when a user comes back to it.
        main.pause().stop();

        // The first page of sold items fills ten rows.
        TestBackend.await(() -> hasRows(ebay.findViewById(R.id.recyclerview), 10));
        RecyclerView list = (RecyclerView) ebay.findViewById(R.id.recyclerview);
        // Laying out up to row 9, the last row of the first page, is what the wait below expects
        // to bring in the next page, for twelve rows in all.
        show(list, 9);
        TestBackend.await(() -> hasRows(list, 12));
        click(list, 0);
        // Rows 0 and 11 come from different pages, so the shipments are made from both.
        click(list, 11);
        ebay.findViewById(R.id.btnAdd).performClick();
        TestBackend.await(ebay::isFinishing);

        List<JsonObject> made = Backend.shipments(user.getId());
        assertEquals(2, made.size());
        // Shipments are created in the order the rows were picked, each carrying its item's eBay
        // id.
        assertEquals(itemId(list, 0), made.get(0).get("ebayId").getAsString());
        assertEquals(itemId(list, 11), made.get(1).get("ebayId").getAsString());
        // The new shipments are also stored locally in Realm.
        assertEquals(2, Realm.getDefaultInstance().where(Shipment.class).findAll().size());
        main.restart().resume();
        // Back on the main screen, the list shows the two new shipments.
        TestBackend.await(() -> hasRows(main.get().findViewById(R.id.recyclerview), 2));
    }

    @Test
    public void settingsConnectsOnlyAndShowsTheAccountConnected() throws Exception {
        SettingsActivity settings = MenuScreens.open(R.id.action_settings, SettingsActivity.class);
        // The eBay row's action button only becomes visible once settings have loaded the account
        // status.
        View connect = settings.findViewById(R.id.ebayView).findViewById(R.id.btnAction);
        TestBackend.await(() -> connect.getVisibility() == View.VISIBLE);
        connect.performClick();
        // Settings start the eBay screen for a result, so the intent is taken from the for-result
        // queue.
        EbayActivity ebay = connect(shadowOf(settings).getNextStartedActivityForResult().intent);

        // Opened from settings, the eBay screen finishes right after connecting instead of listing
        // items; the button then hides and Realm holds an authorised status.
        TestBackend.await(ebay::isFinishing);
        TestBackend.await(() -> connect.getVisibility() == View.INVISIBLE);
        assertTrue(Realm.getDefaultInstance().where(EbayStatus.class).findFirst().isAuthorized());
    }

    @Test
    public void failedAuthorisationLeavesTheAccountUnconnected() throws Exception {
        EbayActivity ebay = Robolectric.buildActivity(EbayActivity.class,
                new Intent().putExtra("authentication", true)).setup().get();
        WebView web = openSignIn(ebay);
        String signIn = shadowOf(web).getLastLoadedUrl();

        // The URL carries the success flag but has "other" where the sign-in URL had "session", so
        // it refers to a different session; the screen must answer with a toast and store no
        // status.
        shadowOf(web).getWebViewClient().onPageFinished(web, signIn.replace("session", "other") + "&isAuthSuccessful=true");
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("eBay did not confirm"));

        assertFalse(ebay.isFinishing());
        assertTrue(Realm.getDefaultInstance().where(EbayStatus.class).findAll().isEmpty());
        // The proper agree link still completes the connection afterwards.
        shadowOf(web).getWebViewClient().onPageFinished(web, agreeLink(signIn));
        TestBackend.await(ebay::isFinishing);
    }

    @Test
    public void theSignInPageStaysShownWhenTheScreenIsRecreated() throws Exception {
        ActivityController<EbayActivity> controller = Robolectric.buildActivity(EbayActivity.class,
                new Intent().putExtra("authentication", true)).setup();
        String signIn = shadowOf(openSignIn(controller.get())).getLastLoadedUrl();

        // recreate() destroys the activity and builds a new one from its saved state; the new web
        // view must still show the same sign-in URL.
        EbayActivity ebay = controller.recreate().get();
        TestBackend.await(() -> true);
        WebView web = (WebView) ebay.findViewById(R.id.webview);
        assertEquals(signIn, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, agreeLink(signIn));
        TestBackend.await(ebay::isFinishing);
    }

    @Test
    public void withNoSoldItemsTheItemsScreenSaysSo() throws Exception {
        // The account is marked connected on the backend, so the screen opened without extras goes
        // straight to listing items.
        Backend.setEbayAuthorized(user.getId(), true);
        List<EbayItem> sold = new ArrayList<>();
        // The sold items come in two pages; turning every item of both into shipments leaves none
        // to list.
        for (int page = 1; page <= 2; page++) {
            sold.addAll(ApiManager.getInstance().getEbayItems(user.getId(), page).toBlocking().first().response().body().getItems());
        }
        ApiManager.getInstance().createEbayShipment(user.getId(), new EbayItem.Body(sold)).toBlocking().first();

        EbayActivity ebay = Robolectric.buildActivity(EbayActivity.class).setup().get();
        // Zero rows alone could mean loading has not finished, so the progress bar must also be
        // hidden before the message is checked.
        TestBackend.await(() -> hasRows(ebay.findViewById(R.id.recyclerview), 0)
                && ebay.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        TextView message = (TextView) ebay.findViewById(R.id.txtLoadingMessage);
        assertTrue(message.isShown());
        assertEquals(ebay.getString(R.string.message_ebay_no_items_found), message.getText().toString());
    }

    private EbayActivity connect(Intent intent) throws Exception {
        EbayActivity ebay = Robolectric.buildActivity(EbayActivity.class, intent).setup().get();
        WebView web = openSignIn(ebay);
        // The link is read from the very page the web view was told to load, so it belongs to that
        // sign-in session.
        shadowOf(web).getWebViewClient().onPageFinished(web, agreeLink(shadowOf(web).getLastLoadedUrl()));
        return ebay;
    }

    private WebView openSignIn(EbayActivity ebay) throws Exception {
        View button = ebay.findViewById(R.id.btnConnect);
        // Waits for the Connect button to be shown before clicking it, then waits for the web view
        // it brings up.
        TestBackend.await(() -> button.isShown());
        button.performClick();
        TestBackend.await(() -> ebay.findViewById(R.id.webview) != null);
        return (WebView) ebay.findViewById(R.id.webview);
    }

    /** The link of the stand-in's eBay sign-in page that a user follows to agree */
    private static String agreeLink(String signInUrl) throws Exception {
        // A synchronous OkHttp call made on the test thread; the whole body is read as one string.
        String page = new OkHttpClient().newCall(new Request.Builder().url(signInUrl).build())
                .execute().body().string();
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        // The first href in the page is taken as the agree link; a page without one fails the test
        // here.
        assertTrue(link.find());
        return link.group(1);
    }

    private static String itemId(RecyclerView list, int position) {
        // The adapter is a LeastAdapter holding EbayItem objects, so a row position maps back to
        // its item's eBay id.
        return ((EbayItem) ((LeastAdapter) list.getAdapter()).getItem(position)).getItemId();
    }

    private static boolean hasRows(View list, int rows) {
        // Takes a plain View so it can be given a findViewById result before the list exists; a
        // null list or one without an adapter counts as not ready.
        return list != null && ((RecyclerView) list).getAdapter() != null
                && ((RecyclerView) list).getAdapter().getItemCount() == rows;
    }

    /** Scrolls to the row and lays the list out, as the next frame would */
    private static void show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring with EXACTLY at the list's current size and then laying it out binds the rows
        // around the scrolled-to position.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void click(RecyclerView list, int position) {
        show(list, position);
        // findViewHolderForAdapterPosition finds only rows that have been laid out, which show has
        // just done for this position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
