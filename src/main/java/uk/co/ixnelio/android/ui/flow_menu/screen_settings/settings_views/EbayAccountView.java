/*
 * A settings card for the eBay account. setup switches between connected and not-connected states
 * from an EbayStatus. The action button forwards taps to a listener that can be set before or
 * after setup.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbayStatus;

public class EbayAccountView extends BaseSettingsView {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnAction)
    DrawMeTextView btnAction;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    private Listener listener;

    public EbayAccountView(Context context) {
        super(context);
    }

    public EbayAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_settings_ebay;
    }

    public void enableActionButton(boolean enabled) {
        btnAction.setEnabled(enabled);
    }

    public void setup(EbayStatus ebayStatus) {
        // ebayStatus must be non-null.
        if (ebayStatus.isAuthorized()) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnAction.setVisibility(View.INVISIBLE);
            txtDescription.setText(R.string.message_ebay_account_connected);
        } else {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.label_connect);
            // Clearing the description matters when the same view is set up again after having
            // shown the connected message.
            txtDescription.setText(null);
        }


        // The listener field is read at tap time, so setListener may come before or after setup,
        // and a null listener just ignores the tap.
        btnAction.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onEbaySetClick();
            }
        });
    }

    public EbayAccountView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onEbaySetClick();
    }
}
