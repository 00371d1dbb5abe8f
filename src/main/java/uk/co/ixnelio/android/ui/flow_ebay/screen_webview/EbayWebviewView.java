/*
 * Callbacks the presenter uses to drive the eBay web view screen: load the session URL, hand over
 * a success URL and deliver the authorization result.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_webview;

import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.ui.flow_ebay.EbayFlowView;

interface EbayWebviewView extends EbayFlowView {
    void onSessionStart(String sessionId, String url);
    void onEbayConnectSuccess(EbayAuthorization ebayAuthorization);
    void onEbayWebviewSuccess(String successUrl);
}
