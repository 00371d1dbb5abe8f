/*
 * Shows the eBay sign-in page in a web view and turns a visit to the success URL into a backend
 * authorization. newInstance stores the session id and URL as arguments. onViewCreated passes them
 * to the presenter, which calls back onSessionStart to load the URL. When a page finishes on a URL
 * containing the success marker, the presenter authorizes it and returns the result to
 * onEbayConnectSuccess. Page start and finish events toggle the flow listener's progress, and
 * lifecycle and activity results are forwarded to the web view.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import im.delight.android.webview.AdvancedWebView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.views.MyWebview;

public class EbayWebviewFragment
        extends BaseFlowFragment<EbayWebviewView, Presenter, EbayWebviewFragment.Listener>
        implements AdvancedWebView.Listener, EbayWebviewView {

    @BindView(R.id.webview)
    MyWebview webview;

    /**
     * Null or empty values are left out of the arguments. The presenter's setupExtras then throws
     * when either value is missing, so both must be non-empty.
     */
    public static EbayWebviewFragment newInstance(String extraSessionId, String extraUrl) {
        final Bundle args = new Bundle();
        if (!TextUtils.isEmpty(extraSessionId)) {
            args.putString(Extras.SESSION_ID, extraSessionId);
        }
        if (!TextUtils.isEmpty(extraUrl)) {
            args.putString(Extras.URL, extraUrl);
        }
        final EbayWebviewFragment fragment = new EbayWebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public Presenter createPresenter() {
        return new Presenter();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_ebay_webview;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setupExtras must fill the session id and URL before startSession hands
        // them back through onSessionStart.
        presenter.setupExtras(getArguments());
        presenter.startSession();
    }

    @Override public void onProgress(boolean shouldDisplay) {
        getListener().onProgress(shouldDisplay);
    }

    @Override public void showMessage(@StringRes int message) {
        Tost.makeToast(message);
    }

    @Override public void onSessionStart(String sessionId, String url) {
        // Registering this fragment first routes the page callbacks for the load below to
        // onPageStarted and onPageFinished in this class.
        webview.setListener(getActivity(), this);
        webview.loadUrl(url);
    }

    @Override public void onEbayWebviewSuccess(String successUrl) {
        presenter.authorizeSession(successUrl);
    }

    @Override public void onEbayConnectSuccess(EbayAuthorization ebayAuthorization) {
        // A response that arrives but reports failure only shows a generic error toast. A success
        // advances the flow through the listener.
        if (!ebayAuthorization.isSuccess()) {
            Tost.makeLongToast(R.string.error_generic_issue);
        } else {
            getListener().onEbayStatusConnected();
        }
    }

    @Override public void onPageStarted(String url, Bitmap favicon) {
        getListener().onProgress(true);
    }

    @Override public void onPageFinished(String url) {
        getListener().onProgress(false);

        // The isValidating check stops further finish events on a success URL from starting a
        // second authorization while one request is in flight.
        if (isAuthenticationSuccessful(url) && !presenter.isValidating()) {
            onEbayWebviewSuccess(url);
        }
    }

    private boolean isAuthenticationSuccessful(String url) {
        // This is a substring match, so any URL that contains the constant anywhere, for example
        // in its query string, counts as success.
        return url.contains(Constants.EBAY_URL_SUCCESS);
    }

    @Override public void onPageError(int errorCode, String description, String failingUrl) {}

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
            long contentLength, String contentDisposition, String userAgent) {}

    @Override public void onExternalPageRequest(String url) {}

    @Override public void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override public void onPause() {
        // The web view is paused before the base class pauses, the reverse of onResume, where it
        // resumes after.
        webview.onPause();
        super.onPause();
    }

    @Override public void onDestroy() {
        webview.onDestroy();
        super.onDestroy();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding lets the web view receive results for activities it started itself.
        webview.onActivityResult(requestCode, resultCode, intent);
    }

    public interface Listener extends BaseFlowListener {
        void onEbayStatusConnected();
    }
}
