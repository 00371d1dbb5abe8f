/*
 * A shipment screen panel that inflates its own layout and forwards clicks on its pickup button to
 * an optional Listener. It also shows a status message near the button. setStatus sets the message
 * text and colour and enables or disables the button in one step, then reveals the message area.
 * Butter Knife fills the child view fields during construction.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

/**
 * Pickup container in shipment view.
 */
public class ShipmentPickupView extends RelativeLayout {

    @BindView(R.id.txtButtonTitle)
    TextView txtButtonTitle;
    @BindView(R.id.btnPickup)
    DrawMeLinearLayout btnPickup;
    @BindView(R.id.containerPickupNow)
    LinearLayout containerPickupNow;
    @BindView(R.id.containerMessage)
    ViewGroup containerMessage;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    private Listener listener;

    public ShipmentPickupView(Context context) {
        super(context);
        init();
    }

    public ShipmentPickupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_shipment_pickup, this);

        // In the layout editor preview, binding is skipped, so the view fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(boolean show) {
        // GONE removes the panel from layout; isVisible reports false for both GONE and INVISIBLE.
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @OnClick(R.id.btnPickup)
    public void onClick() {
        // Clicks that arrive before setListener is called, or after it is passed null, are
        // ignored.
        if (null != listener) {
            listener.onPickupClicked();
        }
    }

    public void setStatus(String message, boolean enabled) {
        // An enabled status gives black text and a disabled one gives red, so setStatus(msg,
        // false) shows red text above a disabled button.
        txtMessage.setTextColor(getContext().getResources().getColor(enabled ? R.color.black : R.color.md_red_400));
        btnPickup.setEnabled(enabled);
        txtMessage.setText(message);
        showDisplayMessage(true);
    }

    private ShipmentPickupView showDisplayMessage(boolean show) {
        if (show) {
            containerMessage.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the message area's space in the layout.
            containerMessage.setVisibility(INVISIBLE);
        }

        return this;
    }


    public interface Listener {
        void onPickupClicked();
    }
}
