/*
 * Shows the settings screen as three cards (personal details, payment method and eBay account) and
 * routes their button taps to the host listener or the presenter. The MVP view methods
 * setDetailsView, setPaymentView and setEbayView each give a card its click listener and then fill
 * it with data. Payment setup goes through the presenter's Braintree manager: this fragment
 * receives its token and callbacks, and activity results are forwarded to it. A successful payment
 * setup or a removal shows a toast.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_ebay.EbayActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views.EbayAccountView;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views.PaymentMethodView;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views.PersonalDetailsView;
import uk.co.ixnelio.android.util.BrainTreeManager;
import uk.co.ixnelio.android.util.Question;
import uk.co.ixnelio.android.util.Tost;

public class SettingsFragment extends BaseFlowFragment<SettingFragmentMvpView, Presenter, SettingsFragment.Listener>
        implements SettingFragmentMvpView, BrainTreeManager.Listener {

    @BindView(R.id.detailsView)
    PersonalDetailsView detailsView;
    @BindView(R.id.paymentView)
    PaymentMethodView paymentView;
    @BindView(R.id.ebayView)
    EbayAccountView ebayView;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        final SettingsFragment fragment = new SettingsFragment();
        // The arguments Bundle is empty; no values are passed to the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListener().updateToolbarTitle(R.string.title_activity_settings);
        presenter.setupObservables();
        // This fragment is passed as the BrainTreeManager.Listener, which is how onBrainTreeToken
        // and the onPayment callbacks below reach it.
        presenter.setupBrainTree(this);
        presenter.syncEbayStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on unfiltered after the base handling, so the manager must ignore
        // request codes it did not start.
        presenter.brainTreeManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgress(boolean inProgress) {
        getListener().onProgress(inProgress);
        // While a request is in progress the details and payment buttons are disabled, and they
        // are re-enabled when it ends; the eBay button is not changed here.
        detailsView.enableActionButton(!inProgress);
        paymentView.enableActionButton(!inProgress);
    }

    @Override
    public void setDetailsView(User user) {
        detailsView.setListener(() -> getListener().onPersonalDetailsClick()).setup(user);
    }

    @Override
    public void setPaymentView(PaymentStatus paymentStatus) {
        paymentView
                .setListener(isAdded -> {
                    if (isAdded) {
                        Question.show(getActivity(), R.string.message_confirm_payment_method_delete,
                                (dialogInterface, i) -> presenter.deletePaymentMethods());
                    } else {
                        presenter.authorizePayment(true);
                    }
                })
                .setup(paymentStatus);
    }

    @Override
    public void setEbayView(EbayStatus ebayStatus) {
        // Tapping connect opens eBay authentication; the card itself changes only when setEbayView
        // is called again.
        ebayView.setListener(() -> EbayActivity.startForAuthentication(getActivity()))
                .setup(ebayStatus);
    }

    @Override
    public void onBrainTreeToken(String token) {
        // The token from the Braintree manager is handed straight back to it, with this fragment,
        // to start payment setup.
        presenter.brainTreeManager.initPaymentSetup(this, token);
    }

    @Override
    public void onPaymentRemoved() {
        Tost.makeLongToast(R.string.message_payment_updated);
    }

    @Override
    public void onPaymentSetupSuccess(String paymentNonce) {
        Tost.makeLongToast(R.string.message_payment_updated);
        // A completed setup triggers authorization with false, unlike the card tap that passes
        // true.
        presenter.authorizePayment(false);
    }

    @Override
    public void onPaymentSetupCancel() {

    }


    /**
     * Besides the base flow callbacks used here (toolbar title and progress), the host handles the
     * personal details tap.
     */
    public interface Listener extends BaseFlowListener {
        void onPersonalDetailsClick();
    }
}
