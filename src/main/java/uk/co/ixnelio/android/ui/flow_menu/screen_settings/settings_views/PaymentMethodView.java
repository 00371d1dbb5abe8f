/*
 * A settings card for the payment method, driven by a PaymentStatus. When a method is available,
 * the card shows its text and a delete label; otherwise it shows a set label. A tap reports to the
 * listener whether a method was present.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;

public class PaymentMethodView extends BaseSettingsView {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnAction)
    DrawMeTextView btnAction;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    private Listener listener;

    public PaymentMethodView(Context context) {
        super(context);
    }

    public PaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_settings_payment;
    }

    public void setup(PaymentStatus paymentStatus) {
        // paymentStatus must be non-null.
        if (paymentStatus.isAvailable()) {
            btnAction.setText(R.string.label_delete);
            txtDescription.setText(paymentStatus.getText());
        } else {
            btnAction.setText(R.string.label_action_set);
            // Clearing the description stops text from an earlier available status showing under
            // the set label.
            txtDescription.setText(null);
        }

        // Each setup replaces the click handler, so the flag sent comes from the latest status.
        // After setup with an available status a tap sends true, which SettingsFragment turns into
        // a delete confirmation.
        btnAction.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onPaymentActionClick(paymentStatus.isAvailable());
            }
        });
    }

    public PaymentMethodView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void enableActionButton(boolean enabled) {
        // SettingsFragment disables this while a request is in progress.
        btnAction.setEnabled(enabled);
    }

    public interface Listener {
        void onPaymentActionClick(boolean isAdded);
    }
}
