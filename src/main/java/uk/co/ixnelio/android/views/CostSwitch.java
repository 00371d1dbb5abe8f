/*
 * A two-sided toggle that shows a left and a right label and marks the chosen side by which label
 * is enabled. init inflates the layout and binds the views. After that, a click anywhere on the
 * wrapper flips the side and reports the new side to the listener. setup and select set the side
 * from outside without calling the listener. The enabled flag of txtLeft is the only state read
 * back, so select must keep the two labels opposite.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rafakob.drawme.DrawMeLinearLayout;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.type.SwitchDirection;

public class CostSwitch extends RelativeLayout {

    @BindView(R.id.txtLeft) DrawMeTextView txtLeft;
    @BindView(R.id.txtRight) DrawMeTextView txtRight;
    @BindView(R.id.switchWrapper) DrawMeLinearLayout switchWrapper;
    /**
     * This is optional; clicks still toggle the side when it is null.
     */
    private Listener listener;

    public interface Listener {
        void onSwitchChanged(String selected);
    }

    public CostSwitch(Context context) {
        super(context);
        init();
    }

    public CostSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CostSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_cost_switch, this);
        ButterKnife.bind(this);

        switchWrapper.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                toggleSwitch();

                // This runs after the toggle, so getSelected already returns the new side: a click
                // while LEFT is shown passes RIGHT.
                if (listener != null)
                    listener.onSwitchChanged(getSelected());
            }
        });
    }


    // ------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------

    public CostSwitch setup(String left, String right, String selectedDirection) {
        txtLeft.setText(left);
        txtRight.setText(right);

        select(selectedDirection);

        return this;
    }


    // ------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------

    private void toggleSwitch() {
        // The current side is read from txtLeft, so the flip relies on select having left exactly
        // one label enabled.
        if (txtLeft.isEnabled()) {
            select(SwitchDirection.RIGHT);
        } else {
            select(SwitchDirection.LEFT);
        }
    }

    public String getSelected() {
        return txtLeft.isEnabled() ? SwitchDirection.LEFT : SwitchDirection.RIGHT;
    }

    public CostSwitch setSwitchListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Any value other than SwitchDirection.LEFT selects the right side, including null or an
     * unknown string.
     */
    public void select(String selectedDirection) {
        if (SwitchDirection.LEFT.equals(selectedDirection)) {
            txtLeft.setEnabled(true);
            txtRight.setEnabled(false);
        } else {
            txtLeft.setEnabled(false);
            txtRight.setEnabled(true);
        }
    }

}
