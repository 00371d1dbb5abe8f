/*
 * A settings card showing a user's name, email and phone, with an action button whose tap goes to
 * a listener. setup fills the three text fields, and setListener wires the button; they are
 * independent and can be called in either order.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;

public class PersonalDetailsView extends BaseSettingsView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnAction)
    DrawMeTextView btnAction;

    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtPhone)
    TextView txtPhone;

    public PersonalDetailsView(Context context) {
        super(context);
    }

    public PersonalDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_settings_details;
    }

    public void setup(User user) {
        // user must be non-null; its getter values are shown as they are.
        txtName.setText(user.getName());
        txtEmail.setText(user.getEmail());
        txtPhone.setText(user.getPhone());
    }

    public PersonalDetailsView setListener(Listener listener) {
        // The listener is captured by the click lambda rather than stored, so each call replaces
        // the handler and a null listener leaves a button that ignores taps. btnAction must
        // already be bound when this runs.
        btnAction.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onDetailsChangeClick();
            }
        });
        return this;
    }

    public void enableActionButton(boolean enabled) {
        btnAction.setEnabled(enabled);
    }

    public interface Listener {
        void onDetailsChangeClick();
    }
}
