/*
 * Hosts the eBay flow: it shows a toolbar and progress bar and lets its presenter swap fragments
 * in the container as the flow's fragments report back through their listener callbacks. The
 * connect screen starts the flow; a new session leads to the web view, and a connected status
 * leads either to the items screen or, in authentication mode, to saving the status and finishing.
 * Callers use start for the full flow or startForAuthentication when they only need the account
 * connected and expect a result for REQUEST_AUTHENTICATION.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.flow_ebay.screen_connect.EbayConnectFragment;
import uk.co.ixnelio.android.ui.flow_ebay.screen_items.EbayItemsFragment;
import uk.co.ixnelio.android.ui.flow_ebay.screen_webview.EbayWebviewFragment;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;

public class EbayActivity extends MvpActivity<EbayView, Presenter>
        implements
        EbayView,
        EbayConnectFragment.Listener,
        EbayItemsFragment.Listener,
        EbayWebviewFragment.Listener {

    /**
     * Request code passed to startActivityForResult so the calling activity can match the result
     * to this flow.
     */
    public static final int REQUEST_AUTHENTICATION = 222;

    @BindView(R.id.toolbar)       Toolbar toolbar;
    @BindView(R.id.container)     RelativeLayout container;
    @BindView(R.id.progressBar)   SmoothProgressBar progressBar;


    public static void start(Context context) {
        Intent starter = new Intent(context, EbayActivity.class);
        context.startActivity(starter);
    }

    /**
     * Sets the authentication extra, which the presenter reads to decide that a connected status
     * should end the activity instead of listing items.
     */
    public static void startForAuthentication(Activity activity) {
        Intent starter = new Intent(activity, EbayActivity.class);
        starter.putExtra(Extras.AUTHENTICATION, true);
        activity.startActivityForResult(starter, REQUEST_AUTHENTICATION);
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter(getIntent().getExtras(), getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebay);

        ButterKnife.bind(this);

        setupToolbar(toolbar);

        // Only the first creation shows the connect fragment; after recreation the fragment
        // manager restores the screen that was showing, so the flow does not start over at
        // connect.
        if (savedInstanceState == null) presenter.showFragmentConnect();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
    }


    @Override
    public void updateToolbarTitle(@StringRes int title) {
        toolbar.setTitle(title);
    }


    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }


    @Override
    public void onProgress(final boolean loading) {
        // Build.VERSION_CODES.KITKAT and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the visibility change below is animated within the container.
            TransitionManager.beginDelayedTransition(container); // root container for all of the work
        }

        // INVISIBLE keeps the bar's space in the layout so content does not shift, and
        // runOnUiThread lets this be called from a non-UI thread.
        runOnUiThread(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE));
    }


    @Override
    public void showMessage(@StringRes int message) {
        Tost.makeLongToast(message);
    }


    @Override
    public void onEbayStatusConnected() {
        if (!presenter.isAuthenticationMode()) {
            presenter.showEbayItemsFragment();
        } else {
            // Get out if only authentication is needed
            Tost.makeLongToast(R.string.message_ebay_connect_success);
            presenter.saveEbaySuccessStatus();
            finish();
        }
    }

    @Override
    public void onNewEbaySession(EbaySession session) {
        presenter.showEbayWebview(session);
    }


    @Override
    public void onShipmentItemsCreated(List<Shipment> shipments) {
        // For example, three shipments give the quantity string formatted with 3; an empty list
        // shows no toast, but the activity still finishes.
        final int size = shipments.size();
        if (size > 0) {
            Tost.makeLongToast(getResources().getQuantityString(R.plurals.message_ebay_shipments_ready, size, size));
        }
        finish();
    }

    @Override
    public void onShipmentsImportTimeout() {
        Tost.makeLongToast(R.string.message_wait_while_ebay_import);
        finish();
    }

}
