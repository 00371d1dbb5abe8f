/*
 * Base MVP view contract: show a string-resource message and toggle progress.
 */
package uk.co.ixnelio.android.ui;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseMvpView extends MvpView {
    void showMessage(int messageId);
    public void onProgress(boolean loading);
}
