/*
 * A panel that shows a pickup's state above its tracking page in an embedded web view. setStatus
 * loads the pickup's tracking URL and then sets the header to one of two states. In the summoned
 * state the panel shows a cancel button. In the on-the-way state it shows the angel's name and a
 * refresh button. Refresh reloads the page, and cancel asks for confirmation before calling the
 * listener given to setup. Attaching to a window resumes the web view and detaching pauses and
 * destroys it. The page start and finish callbacks show and hide the progress bar.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import im.delight.android.webview.AdvancedWebView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Status;

public class PickupTrackingView extends RelativeLayout implements AdvancedWebView.Listener  {

    public interface Listener {
        void onCancelPickupClicked();
    }

    @BindView(R.id.btnRefresh) ImageView btnRefresh;
    @BindView(R.id.imgStatusIcon) ImageView imgStatusIcon;
    @BindView(R.id.txtStatusTitle) TextView txtStatusTitle;
    @BindView(R.id.txtButtonCancel) TextView txtButtonCancel;
    @BindView(R.id.btnCancel) DrawMeLinearLayout btnCancel;
    @BindView(R.id.containerHeader) public RelativeLayout containerHeader;
    @BindView(R.id.webview) public MyWebview webview;
    @BindView(R.id.progressBar3) ProgressBar progressBar3;
    @BindView(R.id.containerTracking) LinearLayout containerTracking;

    /**
     * This is set by setup; while it is null the cancel button does nothing.
     */
    private Listener listener;

    public PickupTrackingView(Context context) {
        super(context);
        init();
    }

    public PickupTrackingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_pickup_tracking, this);

        // In the layout editor the fields are never bound and stay null.
        if (!isInEditMode())
            ButterKnife.bind(this);
    }

    public void setup(Listener listener) {
        this.listener = listener;
    }


    // ------------------------------------------------------------
    // User Interface
    // ------------------------------------------------------------

    private void showProgress(boolean show) {
        progressBar3.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The result comes from the bar's visibility, not from a separate flag, so it matches whatever
     * showProgress last set.
     */
    public boolean isInProgress() {
        return progressBar3.getVisibility() == View.VISIBLE;
    }

    public void setStatus(Status status) {
        // A null status leaves the panel as it was.
        if (status == null)
            return;

        // The URL loads even when neither state below matches, and in that case the header keeps
        // its previous text and buttons.
        if (status.hasPickup()) {
            webview.loadUrl(status.getPickup().getTrackingURL());
        }

        // Summoned is checked first, so a status that is both summoned and on the way is shown as
        // summoned.
        if (status.isSummoned()) {
            onSummoned();

        } else if (status.isOnTheWay()) {
            onTheWay(status.getPickup().getAngel().getName());
        }
    }


    // ------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------

    private void onSummoned() {
        txtStatusTitle.setText(R.string.title_pickup_tracking_summoned);
        imgStatusIcon.setImageResource(R.drawable.ic_pickupbar_list);

        // The two states swap which button is visible: only cancel here and only refresh in
        // onTheWay.
        btnRefresh.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    private void onTheWay(String angelName) {
        // String.format puts angelName into the format specifier of the on-the-way title resource.
        txtStatusTitle.setText(String.format(getContext().getString(R.string.title_pickup_tracking_ontheway), angelName));
        imgStatusIcon.setImageResource(R.drawable.ic_pickupbar_map);

        btnRefresh.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
    }


    // ------------------------------------------------------------
    // AdvancedWebView
    // ------------------------------------------------------------

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        showProgress(true);
    }

    @Override
    public void onPageFinished(String url) {
        showProgress(false);
    }

    /**
     * Errors, downloads and external page requests are ignored; only page start and finish change
     * the view.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {}

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {}

    @Override
    public void onExternalPageRequest(String url) {}


    // ------------------------------------------------------------
    // Lifecycle Methods
    // ------------------------------------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The web view follows the window: it is resumed on attach, and on detach it is paused
        // before it is destroyed.
        webview.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        webview.onPause();
        webview.onDestroy();
    }

    public void show(boolean show) {
        // GONE is used rather than INVISIBLE, so a hidden panel takes no layout space.
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @OnClick({R.id.btnRefresh, R.id.btnCancel})
    public void onClick(View view) {
        // Clicks come from the listeners set up for btnRefresh and btnCancel and are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.btnRefresh:
                webview.reload();
                break;

            case R.id.btnCancel:
                // Without a listener the confirmation dialog is not shown at all.
                if (listener != null) {
                    showCancelConfirmDialog(new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // This runs only for the positive button; the negative button has no
                            // listener and just closes the dialog.
                            listener.onCancelPickupClicked();
                        }
                    });
                }
                break;
        }
    }

    private void showCancelConfirmDialog(DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.message_confirm_pickup_cancel);
        builder.setPositiveButton(R.string.label_yes, positiveListener);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.show();
    }

}
