/*
 * Adds toolbar setup to the base MVP view contract for activities.
 */
package uk.co.ixnelio.android.ui;

import android.support.v7.widget.Toolbar;

public interface BaseActivityMvpView extends BaseMvpView {
    void setupToolbar(Toolbar toolbar);
}
