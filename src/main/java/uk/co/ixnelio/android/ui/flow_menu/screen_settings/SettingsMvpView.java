/*
 * View contract for the settings activity: adds toolbar setup to the shared base view methods.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings;

import android.support.v7.widget.Toolbar;

import uk.co.ixnelio.android.ui.BaseMvpView;

interface SettingsMvpView extends BaseMvpView {

    void setupToolbar(Toolbar toolbar);
}
