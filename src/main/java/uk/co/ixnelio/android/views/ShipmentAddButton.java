/*
 * A framed add button whose clickable part is an inner layout. init inflates and binds the views.
 * enable turns clicks on that layout on or off and greys out the title. setOnClickListener puts
 * the caller's listener on the inner layout instead of on the frame.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class ShipmentAddButton extends FrameLayout {

    @BindView(R.id.txtButtonTitle) TextView txtButtonTitle;
    @BindView(R.id.drawmeLayout) DrawMeLinearLayout drawmeLayout;

    public ShipmentAddButton(Context context) {
        super(context);
        init();
    }

    public ShipmentAddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * init is protected, so a subclass can change how the view is built; the inflated layout must
     * contain txtButtonTitle and drawmeLayout for binding to succeed.
     */
    protected void init() {
        inflate(getContext(), R.layout.layout_shipment_button_add, this);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }


    // ------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------

    public void enable(boolean enable) {
        drawmeLayout.setEnabled(enable);
        // The title is black when the button is enabled and md_grey_400 when it is disabled, so
        // the text matches whether the layout accepts clicks.
        txtButtonTitle.setTextColor(getContext().getResources().getColor(enable ? R.color.black : R.color.md_grey_400));
    }

    /**
     * The frame itself gets no listener, and the view passed to the caller's listener is
     * drawmeLayout, not this button.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        drawmeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener still leaves a wrapper listener on the layout, which then does
                // nothing on click.
                if (listener != null)
                    listener.onClick(view);
            }
        });
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

}
