/*
 * Shows a form for one customs item's description, value and quantity in the add-shipment flow and
 * passes the finished item back to the flow listener. newInstance puts the shipment and customs
 * item ids into the arguments. onViewCreated hands those to the presenter and ties the presenter's
 * observables and form validation to this view. The presenter then drives the screen through the
 * CustomsItemView callbacks: filling the fields, toggling the button, showing messages, and
 * calling onNext with the item, which goes on to the listener. Tapping the button only asks the
 * presenter to validate.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.type.ShipmentStep;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.BaseShipmentFragment;
import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class CustomsItemFragment extends BaseShipmentFragment<CustomsItemView, Presenter, CustomsItemFragment.Listener> implements CustomsItemView {
    @BindView(R.id.btnNext)
    DrawMeLinearLayout btnNext;

    @BindView(R.id.editDescription)
    TextInputEditText editDescription;

    @BindView(R.id.editQuantity)
    TextInputEditText editQuantity;

    @BindView(R.id.editValue)
    TextInputEditText editValue;

    @BindView(R.id.inputLayoutDescription)
    TextInputLayout inputLayoutDescription;

    @BindView(R.id.inputLayoutQuantity)
    TextInputLayout inputLayoutQuantity;

    @BindView(R.id.inputLayoutValue)
    TextInputLayout inputLayoutValue;

    @BindView(R.id.txtButton)
    TextView txtButton;

    @BindView(R.id.txtSubtitle)
    TextView txtSubtitle;

    /**
     * Null or empty ids are left out of the bundle rather than stored as empty strings, so they
     * are absent from the arguments.
     */
    public static CustomsItemFragment newInstance(String shipmentId, String customsItemId) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(shipmentId)) {
            args.putString(Extras.SHIPMENT_ID, shipmentId);
        }
        if (!TextUtils.isEmpty(customsItemId)) {
            args.putString(Extras.CUSTOMS_ITEM_ID, customsItemId);
        }
        CustomsItemFragment fragment = new CustomsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customs_item_add, container, false);
        // Must come before setCurrencyHint, which uses inputLayoutValue; the fields stay null
        // until bound.
        ButterKnife.bind(this, view);
        setCurrencyHint();
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtButton.setText(R.string.label_save);
        // Presenter setup runs in a fixed order: ids from the arguments, then observables, then
        // form validation tied to this view.
        presenter.setupExtras(getArguments());
        presenter.setupObservables();
        presenter.setupFormValidation(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getListener().updateToolbarTitle(R.string.fragment_title_customs_item);
    }

    @Override
    public void onProgress(boolean isLoading) {
        // While isLoading is true the button cannot be tapped; the flow listener is told about the
        // progress as well.
        btnNext.setEnabled(!isLoading);
        getListener().onProgress(isLoading);
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeToast(messageId);
    }

    @Override
    public void onCustomsItemAvailable(Customsitem customsitem) {
        editDescription.setText(customsitem.getDescription());
        // Value and quantity are shown through String.valueOf, in their default string form.
        editValue.setText(String.valueOf(customsitem.getValue()));
        editQuantity.setText(String.valueOf(customsitem.getQuantity()));
    }

    private void setCurrencyHint() {
        // The currency symbol from Constants fills the format placeholder of the hint resource, so
        // the value hint names the currency.
        String hint = String.format(getString(R.string.hint_customs_value), Constants.getCurrencySymbol());
        inputLayoutValue.setHint(hint);
    }

    @OnClick(R.id.btnNext)
    public void onNextClick() {
        // The click only starts validation; what follows comes from the presenter's callbacks into
        // this view.
        presenter.validateForm();
    }

    @Override public void onBeforeFormValidation() {
        UtilScreen.hideKeyboard(getActivity());
    }

    @Override public void onFormValidation(boolean isValid) {
        // Both this and onProgress set the button's enabled state, so the most recent call decides
        // it.
        btnNext.setEnabled(isValid);
    }

    @Override
    public void onNext(Customsitem customsItem) {
        // Forwards the item to the host through onCustomsItemAdded.
        getListener().onCustomsItemAdded(customsItem);
    }

    @Override public String getStep() {
        // Identifies this screen as the customs edit step of the shipment flow.
        return ShipmentStep.CUSTOMS_EDIT;
    }

    /**
     * The host implements this to receive the finished customs item, besides the base flow
     * callbacks such as updateToolbarTitle and onProgress used above.
     */
    public interface Listener extends BaseFlowListener {
        void onCustomsItemAdded(Customsitem customsitem);
    }

}
