/*
 * Drives fragment navigation for the eBay activity, replacing the fragment in its container with
 * the connect, web view or items screen. It also records whether the activity was started for
 * authentication only and can save a connected status for the current user.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_ebay.screen_connect.EbayConnectFragment;
import uk.co.ixnelio.android.ui.flow_ebay.screen_items.EbayItemsFragment;
import uk.co.ixnelio.android.ui.flow_ebay.screen_webview.EbayWebviewFragment;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends PresenterFrag<EbayView> {

    private boolean isAuthenticationMode;

    public Presenter(Bundle extras, FragmentManager fragmentManager) {
        super(fragmentManager);

        // Stays false when there are no extras or the key is absent, so start leads to the full
        // flow.
        if ((extras != null) && (extras.containsKey(Extras.AUTHENTICATION))) {
            this.isAuthenticationMode = extras.getBoolean(Extras.AUTHENTICATION);
        }
    }

    boolean isAuthenticationMode() {
        return isAuthenticationMode;
    }

    void saveEbaySuccessStatus() {
        getRealm()
                .executeTransaction(realm -> realm.insertOrUpdate(EbayStatus.createStatus(getCurrentUserId(), true)));
    }

    void showFragmentConnect() {
        replace(EbayConnectFragment.newInstance(), false);
    }

    void showEbayWebview(final EbaySession ebaySession) {
        // The session's id and URL are passed to the web view screen.
        replace(EbayWebviewFragment.newInstance(ebaySession.getSessionId(), ebaySession.getUrl()), false);
    }

    void showEbayItemsFragment() {
        replace(EbayItemsFragment.newInstance(), false);
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }
}
