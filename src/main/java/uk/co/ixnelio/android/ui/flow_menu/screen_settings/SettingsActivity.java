/*
 * Hosts the settings flow: it inflates its layout, binds views, creates the fragment-switching
 * presenter over its support FragmentManager, and shows the main settings fragment on a fresh
 * start. Child fragments call back through the listener interfaces it implements to swap in the
 * details editor, set the toolbar title, toggle the progress bar and report a saved user. Back and
 * the toolbar's home arrow share one path that pops fragment back-stack entries before leaving the
 * activity.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details.PersonalDetailsEditFragment;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main.SettingsFragment;
import uk.co.ixnelio.android.util.Tost;

public class SettingsActivity extends MvpActivity<SettingsMvpView, Presenter> implements SettingsMvpView,
        PersonalDetailsEditFragment.Listener, SettingsFragment.Listener {

    @BindView(R.id.content_screen_settings)
    FrameLayout container;

    @BindView(R.id.progressBar)
    SmoothProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_settings);
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        // On recreation the FragmentManager restores the fragments itself, so showing main only on
        // a null state avoids stacking a second copy.
        if (savedInstanceState == null) presenter.showMain();
    }

    @Override
    public void onBackPressed() {
        // With entries on the back stack, back returns to the previous fragment; with none, the
        // activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        int id = item.getItemId();
        switch (id) {
            // The home arrow enabled in setupToolbar is routed to onBackPressed, so it unwinds
            // fragments the same way back does.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void updateToolbarTitle(@StringRes int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onProgress(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onPersonalDetailsClick() {
        presenter.showDetailsEditFragment();
    }

    @Override
    public void onUserUpdated(User user) {
        // After a successful save the toast is shown and the same back path is used to leave the
        // editor.
        Tost.makeLongToast(R.string.message_details_updated);
        onBackPressed();
    }
}
