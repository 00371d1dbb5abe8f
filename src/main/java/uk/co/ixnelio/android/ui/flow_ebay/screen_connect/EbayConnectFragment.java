/*
 * Shows the first eBay screen: it asks its presenter for the account status when its view is
 * created, shows a loading layout while that runs, then either tells the listener the account is
 * connected or reveals the connect button. Tapping the button asks the presenter for a session,
 * which is passed on to the listener; EbayActivity implements that listener and moves on to the
 * web view.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_connect;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Tost;

public class EbayConnectFragment extends BaseFlowFragment<ConnectView, Presenter, EbayConnectFragment.Listener> implements ConnectView {

    @BindView(R.id.imgConnectEbay)      ImageView imgConnectEbay;
    @BindView(R.id.txtConnectMessage)   TextView txtConnectMessage;
    @BindView(R.id.txtButton)           TextView txtButton;
    @BindView(R.id.imageView)           ImageView imageView;
    @BindView(R.id.btnConnect)          DrawMeLinearLayout btnConnect;
    @BindView(R.id.containerConnect)    LinearLayout containerConnect;
    @BindView(R.id.containerLoading)    LinearLayout containerLoading;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment EbayConnectFragment.
     */
    public static EbayConnectFragment newInstance() {
        Bundle args = new Bundle();
        EbayConnectFragment fragment = new EbayConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation, including after recreation, so the status is fetched again
        // every time.
        presenter.getStatus();
    }

    @Override
    public void onProgress(boolean loading) {
        getListener().onProgress(loading);

        // For a status request the presenter reports the status before progress false: an
        // unauthorized status shows connect first, so this check finds nothing to do; if the
        // request ends without a status, this is what leaves the loading layout.
        if (!loading && isLoadingViewVisible()) {
            showConnectView();
        }
    }

    @Override
    public void showMessage(@StringRes int message) {
        Tost.makeLongToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ebay_connect;
    }


    @Override
    public void onStatus(EbayStatus status) {
        // An authorized status skips this screen entirely; the listener decides whether to show
        // items or finish.
        if (!status.isAuthorized()) {
            showConnectView();
        } else {
            getListener().onEbayStatusConnected();
        }
    }

    @Override
    public void onSession(EbaySession ebaySession) {
        getListener().onNewEbaySession(ebaySession);
    }

    @Override
    public void showLoadingView() {
        containerLoading.setVisibility(View.VISIBLE);
        containerConnect.setVisibility(View.GONE);
    }

    @Override
    public void showConnectView() {
        containerLoading.setVisibility(View.GONE);
        containerConnect.setVisibility(View.VISIBLE);
    }



    private boolean isLoadingViewVisible() {
        return containerLoading.getVisibility() == View.VISIBLE;
    }



    /**
     * Starts a session request; the result reaches onSession and then the listener.
     */
    @OnClick(R.id.btnConnect)
    public void onClick() {
        presenter.requestSession();
    }


    public interface Listener extends BaseFlowListener {

        void onEbayStatusConnected();
        void onNewEbaySession(EbaySession ebaySession);
    }


}
