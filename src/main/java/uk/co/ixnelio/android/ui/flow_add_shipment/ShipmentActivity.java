/*
 * Runs the add-shipment flow as a stack of fragments shown in one container. Each screen reports
 * through its Listener callback, and the activity either forwards the result to the Presenter,
 * which owns the fragment manager and pushes the next screen, or pops the stack itself. The usual
 * path is camera take, preview, address search, address edit, then delivery time. Customs and
 * cost-estimate screens branch off delivery time. The back stack count drives both the toolbar
 * icon and whether back closes the activity. Progress bar visibility also serves as the flow's
 * busy flag.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.desmond.squarecamera.ImageParameters;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import pl.aprilapps.easyphotopicker.EasyImage;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.GooglePlace;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.AddressSearchFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.AddressEditFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview.CameraPreviewFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take.CameraTakeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation.CostEstimationFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit.CustomsItemFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview.PreviewCustomsItemsFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time.DeliveryTimeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.ShipmentSummaryFragment;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class ShipmentActivity extends MvpActivity<ShipmentView, Presenter> implements FragmentManager.OnBackStackChangedListener, ShipmentView, AddressSearchFragment.Listener,
        AddressEditFragment.Listener, CameraPreviewFragment.Listener, CameraTakeFragment.Listener,
        CostEstimationFragment.Listener, CustomsItemFragment.Listener, PreviewCustomsItemsFragment.Listener,
        DeliveryTimeFragment.Listener, ShipmentSummaryFragment.Listener {

    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.container) FrameLayout container;
    @BindView(R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.mainView) RelativeLayout mainView;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShipmentActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        // The presenter receives the support fragment manager so it can perform the screen
        // transactions itself.
        return new Presenter(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shipment);
        // Binding has to happen before setupToolbar, because toolbar is null until then.
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        // Registering here makes onBackStackChanged refresh the navigation icon after every push
        // and pop.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including a return from the gallery, but it only adds the
        // camera screen when the stack is empty, so returning never stacks a second one.
        showDefaultFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean handled;
        switch (id) {
            // The toolbar's up arrow follows the same rules as the hardware back button.
            case android.R.id.home:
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results requested by openGallery are handed to the presenter's galleryCallback
        // after the default handling.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the image
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, presenter.galleryCallback);
    }

    @Override
    public void onBackPressed() {
        // At a single entry, popping would leave the container empty, so back finishes the
        // activity instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter's state is saved and restored alongside the activity's own state.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeToast(messageId);
    }

    @Override
    public void onProgress(final boolean isLoading) {
        // This can be called off the UI thread, hence runOnUiThread. INVISIBLE hides the bar but
        // keeps its layout space.
        runOnUiThread(() -> progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The action bar exists at this point because setSupportActionBar was just called with a
        // non-null toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showDefaultFragment() {
        // A non-empty stack means a screen is already showing, for example after a resume or a
        // restore.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            presenter.showCameraTakeFragment();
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

    /**
     * Called only from onBackStackChanged; this method is not part of ShipmentView.
     */
    public void updateToolbarIcon(int iconId) {
        toolbar.setNavigationIcon(iconId);
    }

    @Override
    public void onNewPicture(byte[] bytes, ImageParameters imageParameters, int cameraRotationOffset) {
        presenter.showCameraPreviewFragment(bytes, imageParameters, cameraRotationOffset);
    }

    @Override
    public void openGallery() {
        EasyImage.openGallery(this, 0);
    }

    @Override
    public void onPictureSaved(Uri uri) {
        // The URI is stored before moving on, so later screens can read it through
        // getShipmentPhotoUri.
        presenter.setPhotoUri(uri);
        presenter.showAddressSearchFragment();
    }

    @Override
    public void onPictureRetry() {
        // Retry pops the preview, which uncovers the screen below it.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public boolean isInProgress() {
        // This reads back what onProgress last set, so the busy state is true only while the bar
        // is VISIBLE.
        return progressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * The edit screen gets the place id and a null recipient id, and it opens 100 ms later via the
     * toolbar's handler.
     */
    @Override
    public void onAddressPicked(GooglePlace place) {
        // We need to hide the keyboard otherwise it stays on screen
        UtilScreen.hideKeyboard(this);

        // nasty short delay to allow the keyboard to close.
        toolbar.postDelayed(() -> presenter.showAddressEditFragment(place.getPlaceId(), null), 100);
    }

    @Override
    public void onPreviousAddressPicked(Recipient recipient) {
        // For a saved recipient the place id is null and the recipient id is set, the reverse of
        // onAddressPicked.
        presenter.showAddressEditFragment(null, recipient.getId());
    }

    @Override
    public void onAddressManually() {
        // Passing both ids as null opens the edit screen with neither a place nor a recipient.
        presenter.showAddressEditFragment(null, null);
    }

    @Override
    public void onShipmentCreated(Shipment shipment) {
        // Clearing the stack first drops the camera and address screens, so delivery time becomes
        // the only entry and back then closes the flow.
        Tost.makeLongToast(R.string.message_shipment_created);
        presenter.popAllBackstack();
        presenter.showDeliveryTimeFragment(shipment.getId());
    }

    @Override
    public void onRecipientUpdated(Recipient recipient) {
        // nothing yet
    }

    @Override
    public Uri getShipmentPhotoUri() {
        return presenter.getPhotoUri();
    }

    @Override
    public void onCustomsItemAdded(Customsitem customsitem) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCustomsItemsPreviewAddAnother(String shipmentId) {
        // The customs item id is null here, whereas onCustomsItemClick passes the id of the tapped
        // item.
        presenter.showCustomsAddFragment(shipmentId, null);
    }

    @Override
    public void onCustomsItemClick(String shipmentId, String customsItemId) {
        presenter.showCustomsAddFragment(shipmentId, customsItemId);
    }

    @Override
    public void onCustomsItemsPreviewNext(String shipmentId) {
        presenter.showDeliveryTimeFragment(shipmentId);
    }

    @Override
    public void onCostEstimationClick(String shipmentId) {
        presenter.showCostEstimateFragment(shipmentId);
    }

    @Override
    public void onDeliveryTimeNextClick(String shipmentId) {
        // Delivery time's Next ends the flow directly through onSummaryDone: it shows a toast and
        // finishes.
        this.onSummaryDone();
    }

    @Override
    public void onCustomsNeeded(String shipmentId) {
        presenter.showCustomsPreviewFragment(shipmentId);
    }

    @Override
    public void onCostEstimationDone(Shipment shipment) {
        // Popping returns to whichever screen pushed the cost estimate.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSummaryDone() {
        Tost.makeToast(R.string.message_shipment_done);
        finish();
    }

    @Override
    public void onBackStackChanged() {
        // At one entry, back will close the activity, so a clear icon is shown; deeper in the
        // stack, a back arrow is shown.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            updateToolbarIcon(R.drawable.ic_clear_black_24dp);
        } else {
            updateToolbarIcon(R.drawable.ic_arrow_back_grey_500_24dp);
        }
    }

    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }
}
