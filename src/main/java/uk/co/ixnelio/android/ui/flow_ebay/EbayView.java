/*
 * Callbacks the eBay flow's presenter uses on its host activity for progress, messages and toolbar
 * setup.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface EbayView extends MvpView {

    void onProgress(boolean loading);

    void showMessage(@StringRes int res);

    void setupToolbar(Toolbar toolbar);
}
