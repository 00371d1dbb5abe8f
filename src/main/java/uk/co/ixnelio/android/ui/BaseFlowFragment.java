/*
 * Base for MVP fragments inside a flow. It inflates the subclass's layout and binds views with
 * ButterKnife. On attach it takes the host activity as its listener. Progress changes are
 * forwarded to that listener, while messages go straight to a long toast.
 */
package uk.co.ixnelio.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.util.Tost;

public abstract class BaseFlowFragment<V extends MvpView, P extends MvpBasePresenter<V>, L extends BaseFlowListener> extends MvpFragment<V, P> {

    private L listener;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onProgress(boolean loading) {
        getListener().onProgress(loading);
    }

    public void showMessage(int stringResId) {
        Tost.makeLongToast(stringResId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupListener();
    }

    @SuppressWarnings("unchecked")
    private void setupListener() {
        try {
            // L erases to BaseFlowListener, so this cast fails when the host activity does not
            // implement that interface.
            listener = (L) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + BaseFlowListener.class.getSimpleName());
        }
    }

    public L getListener() {
        return listener;
    }
}
