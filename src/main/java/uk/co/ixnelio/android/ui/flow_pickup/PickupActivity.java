/*
 * Runs the pickup journey: a ViewPager of address tabs whose fragments report back through the
 * listener interfaces this activity implements. Picking a previous address or pressing next on a
 * new one both hide the keyboard and, unless the progress bar is showing, ask the presenter to
 * check the pickup service. The showServiceDialog callback offers the service, and its positive
 * button starts payment authorization. BrainTree results come back through onActivityResult to the
 * presenter's manager. A payment nonce then leads to pickup creation, after which onPickupCreated
 * shows a toast and finishes.
 */
package uk.co.ixnelio.android.ui.flow_pickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Service;
import uk.co.ixnelio.android.ui.flow_pickup.new_address.NewAddressFragment;
import uk.co.ixnelio.android.ui.flow_pickup.previous_adresses.PreviousAddressFragment;
import uk.co.ixnelio.android.util.BrainTreeManager;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class PickupActivity extends MvpActivity<PickupView, PickupPresenter> implements
        PickupView,
        NewAddressFragment.Listener,
        PreviousAddressFragment.Listener,
        BrainTreeManager.Listener {

    /**
     * Provides fragments for each of the sections.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @BindView(R.id.container) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) SmoothProgressBar progressBar;

    public static void start(Context context) {
        Intent starter = new Intent(context, PickupActivity.class);
        context.startActivity(starter);
    }

    @Override
    public PickupPresenter createPresenter() {
        return new PickupPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup);
        // Binding must come before setupToolbar and setupTabLayout, which use the bound toolbar,
        // tabLayout and viewPager fields.
        ButterKnife.bind(this);

        // The slide-in from the bottom pairs with the slide-out to the top in finish.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_change);

        // The presenter is only available after super.onCreate, and BrainTree is set up here so
        // that payment results can later be forwarded to it.
        presenter.setupBrainTree(this);

        setupToolbar(toolbar);
        setupTabLayout(tabLayout, viewPager);
    }

    @Override
    public void finish() {
        super.finish();
        // This is set after super.finish so that it replaces the default exit animation for this
        // activity.
        overridePendingTransition(R.anim.no_change, R.anim.slide_from_top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward BrainTree result
        presenter.getBrainTreeManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            // The up arrow behaves like back, so it leaves through finish and its exit animation.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Setup toolbar.
     * @param toolbar the toolbar
     */
    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the previous line has just set the toolbar
        // as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Setup tab layout.
     * @param tabLayout the tab layout
     * @param viewPager the view pager
     */
    private void setupTabLayout(TabLayout tabLayout, ViewPager viewPager) {
        // Create the adapter that will return a fragment for each section.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), this);

        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(mSectionsPagerAdapter);

        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(viewPager);

        // In case there is no previous addresses - preselect new address tab
        if (!presenter.hasPreviousAddresses()) {
            // Index 1 is treated as the new address tab, so a user with no saved addresses starts
            // on it.
            viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void updateToolbarTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onProgress(final boolean isLoading) {
        // runOnUiThread lets callers on other threads toggle the bar. INVISIBLE rather than GONE
        // keeps its space in the layout.
        runOnUiThread(() -> progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public boolean isInProgress() {
        // Progress state lives only in the bar's visibility, and both address callbacks check it
        // to avoid starting a second service check while one is running.
        return progressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onAddressSelected(Recipient recipient) {
        UtilScreen.hideKeyboard(this);

        if (!isInProgress()) {
            presenter.checkPickupService(this, recipient);
        }
    }

    @Override
    public void onNoPreviousAddresses() {
        // Switch to the new address tab after a short delay
        viewPager.postDelayed(() -> viewPager.setCurrentItem(1, true), 200);
    }

    @Override
    public void onNextClicked(Recipient recipient) {
        UtilScreen.hideKeyboard(this);

        if (!isInProgress()) {
            presenter.checkPickupService(this, recipient);
        }
    }

    @Override
    public void showServiceDialog(Service service) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(service.getPopupTitle());
        builder.setMessage(service.getPopupMessage());
        // Confirming starts payment authorization, whose outcome reaches onPaymentSetupSuccess or
        // onPaymentSetupCancel. The null cancel listener just dismisses the dialog.
        builder.setPositiveButton(service.getPopupOKbutton(), (dialog, which) ->
                presenter.authorizePayment(PickupActivity.this));
        builder.setNegativeButton(service.getPopupCancelButton(), null);

        builder.show();
    }

    @Override
    public void onPickupCreated(Pickup pickup) {
        Tost.makeLongToast(R.string.message_pickup_created);

        // finish is the overridden version above, so the activity leaves with the slide-to-top
        // animation.
        finish();
    }

    @Override
    public void onPaymentSetupSuccess(String paymentNonce) {
        // A successful payment setup moves straight on to creating the pickup request.
        presenter.createPickupRequest();
    }

    @Override
    public void onPaymentSetupCancel() {
        // A cancelled payment setup only shows a message and leaves the user on the current tab.
        showMessage(R.string.message_pickup_payment_method_canceled);
    }
}
