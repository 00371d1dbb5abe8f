/*
 * Extends the flow callbacks with delivery of the account status and a new session, and switching
 * between the loading and connect layouts.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_connect;

import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.ui.flow_ebay.EbayFlowView;

interface ConnectView extends EbayFlowView {

    void onStatus(EbayStatus ebayStatus);
    void onSession(EbaySession ebaySession);

    void showLoadingView();
    void showConnectView();
}
