package uk.co.ixnelio.android.ui.flow_pickup;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.ui.BaseFlowListener;

/**
 * Base fragment for our pickup journey fragments.
 *
 * @param <V> MvpView type
 * @param <P> MvpBasePresenter type
 * @param <L> Pickup flow listener type
 */
public abstract class BasePickupFragment<V extends MvpView, P extends MvpBasePresenter<V>, L extends BaseFlowListener>
        extends MvpFragment<V, P> {

    private L listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is assigned only here, so getListener() returns null before the fragment is
        // attached.
        setupListener();
    }

    private void setupListener() {
        try {
            //noinspection unchecked
            listener = (L) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + BaseFlowListener.class.getSimpleName());
        }
    }

    public L getListener() {
        return listener;
    }
}
