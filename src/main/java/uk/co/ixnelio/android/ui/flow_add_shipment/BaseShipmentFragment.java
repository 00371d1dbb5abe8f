/*
 * Base for add-shipment MVP fragments. Each subclass names its step through getStep. On attach,
 * the host activity is cast to the flow listener type and kept for getListener.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.ui.BaseFlowListener;

public abstract class BaseShipmentFragment<V extends MvpView, P extends MvpBasePresenter<V>, L extends BaseFlowListener> extends MvpFragment<V, P> {

    private L listener;

    public abstract String getStep();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupListener();
    }

    @SuppressWarnings("unchecked")
    private void setupListener() {
        try {
            // Fails with a descriptive ClassCastException when the activity does not implement
            // BaseFlowListener, the erasure of L.
            listener = (L) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + BaseFlowListener.class.getSimpleName());
        }
    }

    public L getListener() {
        return listener;
    }
}
