/*
 * Callbacks the eBay flow's screens use to report loading state and show messages.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EbayFlowView extends MvpView {

    void onProgress(boolean loading);

    void showMessage(@StringRes int res);
}
