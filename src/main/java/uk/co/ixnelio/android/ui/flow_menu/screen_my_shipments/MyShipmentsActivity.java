/*
 * Hosts the my-shipments screen: a toolbar, a progress bar and a frame that the presenter fills
 * with fragments. onCreate binds the views, sets up the toolbar and passes the intent extras to
 * the presenter. Only on a fresh start does it then ask the presenter to begin the flow. Fragment
 * listener callbacks and push-bus events go to the presenter, which calls back through the view
 * methods to update the toolbar, the progress bar and messages.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.squareup.otto.Subscribe;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.event.EventPushNotification;
import uk.co.ixnelio.android.fcm.PushBus;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups.PickupsFragment;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.shipments.PickupShipmentsFragment;
import uk.co.ixnelio.android.util.Tost;

public class MyShipmentsActivity extends MvpActivity<MyShipmentsMvpView, Presenter>
        implements MyShipmentsMvpView, PickupsFragment.Listener, PickupShipmentsFragment.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    SmoothProgressBar progressBar;
    @BindView(R.id.content_my_shipments)
    RelativeLayout contentMyShipments;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyShipmentsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        // The presenter gets the fragment manager so it can place fragments into frameLayout
        // itself.
        return new Presenter(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipments);
        // Must run before setupToolbar, because the toolbar field is null until it is bound.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        presenter.setupExtras(getIntent().getExtras());
        // After a recreation the saved fragments are restored, so starting the flow again would
        // stack duplicates.
        if (savedInstanceState == null) presenter.startFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push events are received only while resumed, and each register here is paired with the
        // unregister in onPause.
        PushBus.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PushBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow acts like back, so it pops an open shipments fragment before it
                // leaves the screen.
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // When any back stack entry exists, back pops one entry instead of closing the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void updateToolbarTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onProgress(boolean isLoading) {
        // Posts to the UI thread because the presenter calls this from its request callbacks,
        // whose thread this view does not control.
        runOnUiThread(() -> progressBar.setVisibility(isLoading? View.VISIBLE : View.GONE));
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.title_my_shipments);
    }

    @Override
    public void updateToolbar(String title, String subtitle, int subtitleColor) {
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
        // The appearance is set before the colour, so the explicit subtitleColor wins over any
        // colour in the style.
        toolbar.setSubtitleTextAppearance(this, R.style.PickupSubtitleStyle);
        toolbar.setSubtitleTextColor(subtitleColor);
    }

    @Override
    public void invalidateToolbar() {
        // Only the subtitle is cleared, so the current title stays.
        toolbar.setSubtitle(null);
    }

    @Override
    public void syncPickups() {
        // A plain sync runs without showing the progress bar.
        syncPickups(false);
    }

    @Override
    public void syncPickups(boolean showProgress) {
        presenter.syncPickups(showProgress);
    }

    @Override
    public void onPickupItemSelected(String pickupId) {
        presenter.showMyShipmentsFragment(pickupId);
    }

    @Override
    public void onShipmentClicked(String shipmentId) {
        presenter.showShipmentTracking(this, shipmentId);
    }

    @Subscribe
    public void onEventPush(EventPushNotification event) {
        // A push notification starts a sync that shows progress.
        presenter.syncPickups(true);
    }

}
