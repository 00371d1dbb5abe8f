/*
 * Routes the settings screen's two fragments into one container. showMain puts a SettingsFragment
 * there and showDetailsEditFragment puts a PersonalDetailsEditFragment there, both through the
 * inherited replace, with a flag that differs between the two calls.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details.PersonalDetailsEditFragment;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main.SettingsFragment;

class Presenter extends PresenterFrag<SettingsMvpView> {

    public Presenter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected int getContainerId() {
        return R.id.content_screen_settings;
    }

    void showMain() {
        replace(SettingsFragment.newInstance(), false);
    }

    @SuppressLint("NewApi")
    void showDetailsEditFragment() {
        replace(PersonalDetailsEditFragment.newInstance(), true);
    }
}
