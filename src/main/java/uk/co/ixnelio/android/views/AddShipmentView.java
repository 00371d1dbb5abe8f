/*
 * A RelativeLayout that inflates layout_add_shipment into itself and fills its view fields through
 * Butter Knife. Clicks on its four buttons arrive through two shared handlers, which pick the
 * matching Listener callback by view id; with no listener set, clicks are ignored. A bottom
 * sheet's slide offset, passed to onBottomSheetScroll, hides the add button and message container
 * once the sheet is past halfway. It shows them again at halfway or below.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class AddShipmentView extends RelativeLayout {

    @BindView(R.id.imgAddressIcon) ImageView imgAddressIcon;
    @BindView(R.id.txtBtnAddressText) TextView txtBtnAddressText;
    @BindView(R.id.btnSendAddress) DrawMeLinearLayout btnSendAddress;
    @BindView(R.id.imgEbayIcon) ImageView imgEbayIcon;
    @BindView(R.id.txtBtnEbayText) TextView txtBtnEbayText;
    @BindView(R.id.btnSendEbay) DrawMeLinearLayout btnSendEbay;

    @BindView(R.id.sheetButtonContainer) RelativeLayout sheetButtonContainer;
    @BindView(R.id.txtButtonTitle) TextView txtButtonTitle;
    @BindView(R.id.btnAdd) DrawMeLinearLayout btnAdd;
    @BindView(R.id.imgSheetClose) ImageView imgSheetClose;
    @BindView(R.id.btnSheetClose) DrawMeLinearLayout btnSheetClose;

    @BindView(R.id.containerMessage) ViewGroup containerMessage;
    @BindView(R.id.txtMessage) TextView txtMessage;

    private Listener listener;

    public AddShipmentView(Context context) {
        super(context);
        init();
    }

    public AddShipmentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_add_shipment, this);
        // In the layout editor preview binding is skipped, so every bound field stays null and
        // methods that touch them would throw there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    @OnClick({R.id.btnSendAddress, R.id.btnSendEbay})
    public void onOptionsClick(View view) {
        // Both buttons share this handler; an id matching neither case does nothing.
        switch (view.getId()) {
            case R.id.btnSendAddress:
                if (listener != null) {
                    listener.onAddressSendClicked();
                }
                break;
            case R.id.btnSendEbay:
                if (listener != null) {
                    listener.onEbaySendClicked();
                }
                break;
        }
    }

    @OnClick({R.id.btnAdd, R.id.btnSheetClose})
    public void onAddShipmentClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                if (listener != null) {
                    listener.onBtnAddClicked();
                }
                break;
            case R.id.btnSheetClose:
                if (listener != null) {
                    listener.onBtnCloseClicked();
                }
                break;
        }
    }

    /**
     * INVISIBLE keeps the container's space in the layout, so showing or hiding it does not shift
     * the views around it; returns this for chaining.
     */
    public AddShipmentView showMessageContainer(boolean show) {
        if (show) {
            containerMessage.setVisibility(VISIBLE);
        } else {
            containerMessage.setVisibility(INVISIBLE);
        }

        return this;
    }

    public void setMessage(final String message) {
        txtMessage.setText(message);
    }

    public boolean hasMessage() {
        // False for both null and empty text, so setMessage(null) and setMessage("") both leave
        // hasMessage false.
        return !TextUtils.isEmpty(txtMessage.getText());
    }

    public void onBottomSheetScroll(float slideOffset) {
        updateShipmentButtonVisibility(btnAdd, slideOffset);
    }

    // Hides the add button and message once the sheet is more than half open, shows them again below that
    private void updateShipmentButtonVisibility(ViewGroup btnAddShipment, float slideOffset) {
        // The visibility check makes each change happen once per crossing. Offsets 0.4, 0.7, 0.8
        // hide the button only at 0.7; moving back to 0.5 finds it INVISIBLE and shows it again. A
        // button set to GONE matches neither branch and is never changed here.
        if (slideOffset > 0.5 && btnAddShipment.getVisibility() == View.VISIBLE) {
            btnAddShipment.setVisibility(View.INVISIBLE);
            showMessageContainer(false);
        } else if (slideOffset <= 0.5 && btnAddShipment.getVisibility() == View.INVISIBLE) {
            btnAddShipment.setVisibility(View.VISIBLE);
            showMessageContainer(true);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(boolean show) {
        // GONE removes the whole view from layout, unlike the INVISIBLE used for the inner
        // containers.
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isVisible() {
        // Only VISIBLE counts; a view that is INVISIBLE or GONE reports false.
        return getVisibility() == VISIBLE;
    }

    public interface Listener {
        void onAddressSendClicked();

        void onEbaySendClicked();

        void onBtnAddClicked();

        void onBtnCloseClicked();
    }
}
