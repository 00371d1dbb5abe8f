/*
 * Shows one shipment's recipient details and loads its tracking page in a web view, with a
 * progress bar that follows page loading. start passes the shipment id as an intent extra.
 * onCreate inflates the layout, binds the views, sets up the toolbar and views, then gives the
 * extras to the presenter and subscribes, so the views exist before any onShipment call. The
 * activity's lifecycle calls are passed on to the web view.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.rafakob.drawme.DrawMeFrameLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import im.delight.android.webview.AdvancedWebView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Pic;
import uk.co.ixnelio.android.views.MyWebview;

public class ShipmentTrackingActivity extends MvpActivity<TrackingMvpView, Presenter>
        implements

        AdvancedWebView.Listener, TrackingMvpView {

    @BindView(R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webview) MyWebview webview;
    @BindView(R.id.content_shipment_tracking) ViewGroup containerTracking;

    @BindView(R.id.containerShipmentItem) ViewGroup containerShipmentItem;
    @BindView(R.id.separator) ViewGroup separator;
    @BindView(R.id.txtTitleAddress) TextView txtTitle;
    @BindView(R.id.txtAddress) TextView txtLine1;
    @BindView(R.id.txtDeliveryTime) TextView txtLine2;
    @BindView(R.id.txtEstimatedCost) TextView txtLine3;
    @BindView(R.id.imgPhoto) ImageView imgPhoto;
    @BindView(R.id.imgFrameContainer) DrawMeFrameLayout imgFrameContainer;

    /**
     * The id is stored under Extras.SHIPMENT_ID, the key the presenter's setupExtras requires.
     */
    public static void start(Context context, String shipmentId) {
        Intent starter = new Intent(context, ShipmentTrackingActivity.class);
        starter.putExtra(Extras.SHIPMENT_ID, shipmentId);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_tracking);
        // Binding has to come before setupToolbar and setupViews, because they use the bound
        // toolbar, separator and webview fields.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        setupViews();

        // getExtras returns null when the intent carries no extras, and the presenter then keeps a
        // null shipment id instead of throwing.
        presenter.setupExtras(getIntent().getExtras());
        presenter.setupObservables();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the home case reports the item as handled; all other items take the
        // superclass result.
        boolean supportResult = true;

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // The up arrow turned on in setupToolbar behaves like the back button.
                onBackPressed();
                break;
            }
            default:
                supportResult = super.onOptionsItemSelected(item);
        }

        return supportResult;
    }

    // *************************************************************************
    // VIEWS & Actions
    // *************************************************************************

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.title_activity_shipment_tracking);
    }

    @Override
    public void setupViews() {
        separator.setVisibility(View.GONE);
        // The activity registers itself as the listener, so page start and page finish drive
        // onProgress.
        webview.setListener(this, this);
    }

    // *************************************************************************
    // Mvp implementation
    // *************************************************************************

    @Override
    public void onProgress(boolean inProgress) {
        // GONE rather than INVISIBLE, so the bar takes no space while nothing is loading.
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int messageResId) {

    }

    @Override
    public void onShipment(Shipment shipment) {
        // The transition API needs API 19 or higher; on older devices the views change without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TransitionManager.beginDelayedTransition(containerTracking);

        Pic.loadShipmentImage(imgPhoto, shipment.getImageURL());
        txtTitle.setText(shipment.getRecipient().getName());
        txtLine1.setText(shipment.getRecipient().getAddressStreetCombined());
        txtLine2.setText(shipment.getRecipient().getAddressCountryCombined());
        webview.loadUrl(shipment.getAftershipURL());
        containerShipmentItem.setEnabled(false);
    }

    // *************************************************************************
    // WEBVIEW lifecycle & Listener
    // *************************************************************************

    @Override
    public void onResume() {
        super.onResume();

        // The web view resumes after the activity does, and in onPause and onDestroy it is paused
        // or destroyed before the activity's own teardown.
        webview.onResume();
    }

    @Override
    public void onPause() {
        webview.onPause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        webview.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Passes results on so that activities started from the web view report back to it.
        webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Page start and page finish bracket each load, so the progress bar shows while a page is
        // loading.
        onProgress(true);
    }

    @Override
    public void onPageFinished(String url) {
        onProgress(false);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
