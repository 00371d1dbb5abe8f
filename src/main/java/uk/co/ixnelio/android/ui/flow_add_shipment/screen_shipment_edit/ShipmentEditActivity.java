/*
 * Hosts the shipment editing screens and routes between them. start passes a shipment id and an
 * edit step as intent extras. onCreate inflates the layout, binds the views, installs the toolbar
 * and asks the presenter, built from those extras and the fragment manager, to show the fragment
 * for that step. Each fragment reports back through its Listener method, and the activity then
 * asks the presenter for another fragment, pops the back stack or finishes. The presenter and
 * fragments update the progress bar, toolbar icon and toolbar title through the view methods.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit;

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

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.AddressEditFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview.CameraPreviewFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take.CameraTakeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation.CostEstimationFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit.CustomsItemFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview.PreviewCustomsItemsFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time.DeliveryTimeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.ShipmentSummaryFragment;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;

public class ShipmentEditActivity extends MvpActivity<ShipmentEditView, ShipmentEditPresenter>
        implements FragmentManager.OnBackStackChangedListener,
        AddressEditFragment.Listener, CameraPreviewFragment.Listener, CameraTakeFragment.Listener,
        CostEstimationFragment.Listener, CustomsItemFragment.Listener, PreviewCustomsItemsFragment.Listener,
        DeliveryTimeFragment.Listener, ShipmentEditView,
        ShipmentSummaryFragment.Listener {

    /**
     * The presenter receives these two extras as a Bundle in createPresenter.
     */
    public static void start(Context context, String shipmentId, String stepId) {
        Intent starter = new Intent(context, ShipmentEditActivity.class);
        starter.putExtra(Extras.EDITSTEP, stepId);
        starter.putExtra(Extras.SHIPMENT_ID, shipmentId);
        context.startActivity(starter);
    }

    @Override
    public ShipmentEditPresenter createPresenter() {
        // The presenter gets the support fragment manager so it can place the step fragments
        // itself.
        return new ShipmentEditPresenter(getIntent().getExtras(), getSupportFragmentManager());
    }

    @BindView(R.id.mainView) RelativeLayout mainView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.container) FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment);
        ButterKnife.bind(this);
        // Registered before the first fragment is shown, so every push and pop reaches
        // onBackStackChanged and the navigation icon stays in step.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // The screen slides in from the bottom while the previous one stays still; finish reverses
        // this with a slide towards the top.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_change);

        // Must follow ButterKnife.bind, since toolbar is null until then.
        setupToolbar(toolbar);
        presenter.showEditStepFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                // The home button behaves as Back: with fragments on the stack it pops one, and at
                // depth zero it leaves the activity.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so this closing animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.no_change, R.anim.slide_from_top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage checks the request and result codes and calls back only for its own picker
        // results; a picked file goes to the camera preview, and an error shows a toast.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                onNewPicture(file, source);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                showMessage(R.string.error_image_load);
            }
        });
    }

    public void updateToolbarIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    @Override
    public void setupToolbar(Toolbar tb) {
        // Set as the action bar first, so the home-as-up flag and android.R.id.home clicks apply
        // to this toolbar.
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tb.setNavigationIcon(R.drawable.ic_clear_black_24dp);
    }

    @Override
    public void updateToolbarTitle(int resId) {
        toolbar.setTitle(resId);
    }

    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onProgress(boolean isInProgress) {
        // runOnUiThread makes this callable from any thread; INVISIBLE keeps the bar's layout
        // space, so the content below does not shift.
        runOnUiThread(() -> progressBar.setVisibility(isInProgress ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeToast(messageId);
    }

    @Override
    public void onBackStackChanged() {
        // With fragments on the stack the icon becomes a back arrow, and at the first screen it is
        // a close icon, matching what home does in each case.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            updateToolbarIcon(R.drawable.ic_arrow_back_grey_500_24dp);
        } else {
            updateToolbarIcon(R.drawable.ic_clear_black_24dp);
        }
    }

    private void onNewPicture(File file, EasyImage.ImageSource source) {
        presenter.showCameraPreviewFragment(file.toURI());
    }

    @Override
    public void onNewPicture(byte[] data, ImageParameters params, int degrees) {
        presenter.showCameraPreviewFragment(data, params, degrees);
    }

    @Override
    public void openGallery() {
        EasyImage.openGallery(this, 0);
    }

    @Override
    public void onPictureSaved(Uri uri) {
        // The upload result comes back through onPhotoUploaded, which closes the activity.
        presenter.uploadPhoto(uri);
    }

    @Override
    public void onPictureRetry() {
        popBackStack();
    }

    @Override
    public Uri getShipmentPhotoUri() {
        return null;
    }

    @Override
    public boolean isInProgress() {
        // Progress is read back from the bar's visibility, so it reflects an onProgress call only
        // after that call has run on the UI thread.
        return progressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCostEstimationClick(String shipmentId) {
        presenter.showCostEstimationFragment();
    }

    @Override
    public void onCostEstimationDone(Shipment shipment) {
        // If the estimation was pushed on top of another step, return to that step; if it is the
        // first screen, close the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onRecipientUpdated(Recipient recipient) {
        finish();
    }

    @Override
    public void onShipmentCreated(Shipment shipment) {

    }

    @Override
    public void onDeliveryTimeNextClick(String shipmentId) {
        finish();
    }

    @Override
    public void onPhotoUploaded(Shipment shipment) {
        finish();
    }

    @Override
    public void onCustomsNeeded(String shipmentId) {
        presenter.showCustomsPreviewFragment(shipmentId);
    }

    @Override
    public void onCustomsItemAdded(Customsitem item) {
        popBackStack();
    }

    @Override
    public void onCustomsItemsPreviewAddAnother(String shipmentId) {
        // A null item id asks the presenter for an add screen rather than editing an existing
        // customs item.
        presenter.showCustomsAddFragment(shipmentId, null);
    }

    @Override
    public void onCustomsItemsPreviewNext(String shipmentId) {
        popBackStack();
    }

    @Override
    public void onCustomsItemClick(String shipmentId, String customsItemId) {
        presenter.showCustomsAddFragment(shipmentId, customsItemId);
    }

    @Override
    public void onSummaryDone() {
        finish();
    }

    /**
     * The fragment manager pops asynchronously; onBackStackChanged then updates the toolbar icon.
     */
    private void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }
}
