/*
 * Screen of the add-shipment flow where the user enters or edits a recipient's name, address and
 * note. The fragment binds its views, passes its arguments to the presenter, and configures the
 * AddressEditView by whether the presenter reports an edit step and which one. Each field change
 * from the view is written straight onto the presenter's recipient. The next button asks the
 * presenter to validate, and the validation and progress callbacks toggle that button. A created
 * shipment or updated recipient, and the optional photo URI, pass through the Listener supplied by
 * the host.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import java.io.File;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.type.AddressEditField;
import uk.co.ixnelio.android.data.type.ShipmentEditStep;
import uk.co.ixnelio.android.data.type.ShipmentStep;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.BaseShipmentFragment;
import uk.co.ixnelio.android.util.Arg;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.views.AddressEditView;

public class AddressEditFragment extends BaseShipmentFragment<AddressView, Presenter, AddressEditFragment.Listener>
    implements AddressView, AddressEditView.AddressFieldsListener, AddressEditView.CountryListener, AddressEditView.Listener,
    AddressEditView.NoteFieldListener, AddressEditView.PersonFieldListener {

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // VARIABLES
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    @BindView (R.id.txtButton) TextView txtButton;
    @BindView (R.id.btnNext) DrawMeLinearLayout btnNext;
    @BindView (R.id.addressView) AddressEditView addressEditView;

    private Unbinder unbinder;

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    public static AddressEditFragment newInstance(String placeId, String recipientId) {
        // Creation mode stores a place id and a recipient id; onViewCreated later hands these
        // arguments to presenter.setupExtras.
        final Bundle bundle = new Bundle();
        Arg.with(bundle)
            .add(Extras.PLACE_ID, placeId)
            .add(Extras.RECIPIENT_ID, recipientId);
        final AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddressEditFragment newInstanceEdit(String shipmentId, String editStepId) {
        // Edit mode stores a shipment id and an edit step id instead, and no place or recipient
        // id.
        final Bundle bundle = new Bundle();
        Arg.with(bundle)
            .add(Extras.SHIPMENT_ID, shipmentId)
            .add(Extras.EDITSTEP, editStepId);
        final AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // INHERIT METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getStep() {
        return ShipmentStep.ADDRESS_EDIT;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_address_edit, container, false);
        // The unbinder is kept so onDestroyView can null the three bound view fields once the view
        // is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per created view; a second unbind without a new onCreateView would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default title; setupViews replaces it for the recipient, address and note edit steps.
        getListener().updateToolbarTitle(R.string.title_shipment_address);
        // Extras reach the presenter first, before the data observables start and before
        // setupViews asks it for the edit step.
        presenter.setupExtras(getArguments());
        presenter.setupDataObservables();
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses, so it does not stay open over the
        // next screen.
        UtilScreen.hideKeyboard(getActivity());
    }

    @Override
    public void showMessage(int messageResId) {

    }

    @Override
    public void onProgress(boolean inProgress) {
        getListener().onProgress(inProgress);
        // The button stays disabled while a request runs, and afterwards is enabled only if the
        // form is valid; for example, inProgress false with an invalid form still leaves it
        // disabled.
        btnNext.setEnabled(!inProgress && addressEditView.isFormValid());
    }

    @Override
    public void onMessage(int messageResId) {
        Tost.makeToast(messageResId);
    }

    @Override
    public void setupViews() {
        // In edit mode only one section is shown. RECIPIENT requires the name, ADDRESS requires
        // street 1, area code, city and country, and NOTE marks nothing required. Any other step
        // falls back to the default required fields.
        if (presenter.isEditStep()) {
            switch (presenter.getStepEdit()) {
                case ShipmentEditStep.RECIPIENT:
                    getListener().updateToolbarTitle(R.string.label_recipient);
                    addressEditView.setRequiredField(AddressEditField.NAME, true);
                    addressEditView.showViewRecipient();
                    break;
                case ShipmentEditStep.ADDRESS:
                    getListener().updateToolbarTitle(R.string.label_shipping_address);
                    addressEditView.setRequiredField(AddressEditField.STREET1, true);
                    addressEditView.setRequiredField(AddressEditField.AREA_CODE, true);
                    addressEditView.setRequiredField(AddressEditField.CITY, true);
                    addressEditView.setRequiredField(AddressEditField.COUNTRY, true);
                    addressEditView.showViewAddress();
                    break;
                case ShipmentEditStep.NOTE:
                    getListener().updateToolbarTitle(R.string.label_note);
                    addressEditView.showViewNote();
                    break;
                default:
                    addressEditView.setDefaultRequiredFields();
                    break;
            }
            // Every edit step, the default branch included, relabels the button as save.
            txtButton.setText(R.string.label_save);
        } else {
            addressEditView.setDefaultRequiredFields();
        }
        // In both modes, listeners are attached and validation is enabled only after the required
        // fields are set.
        setupAddressListeners();
        addressEditView.enableFieldValidation();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // HELPER METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    private void setupAddressListeners() {
        // Registers the fragment for all five callback kinds that AddressEditView offers.
        addressEditView.setAddressFieldsListener(this);
        addressEditView.setCountrySelectListener(this);
        addressEditView.setNoteFieldListener(this);
        addressEditView.setPersonFieldsListener(this);
        addressEditView.setListener(this);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // EVENTS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onPlaceAvailable(Place place) {
        addressEditView.setPlaceInfo(place);
    }

    @Override
    public void onRecipientAvailable(Recipient recipient) {
        addressEditView.setRecipientInfo(recipient);
    }

    @Override
    public void onCountrySelected(Country country) {
        // Only the country's name is stored on the recipient, in the same field onCountryChanged
        // fills from typed text.
        presenter.getRecipient().setCountry(country.getName());
    }

    @Override
    public File getShipmentPhotoFile() {
        // Returns null when the host has no photo URI; otherwise the file is built from the URI's
        // path. The host's URI is read twice here.
        return (getListener().getShipmentPhotoUri() != null) ? new File(getListener().getShipmentPhotoUri().getPath()) : null;
    }

    @Override
    public boolean isFormValid() {
        return addressEditView.isFormValid();
    }

    @Override
    public void onStreet1Changed(String street1) {
        presenter.getRecipient().setAddress1(street1);
    }

    @Override
    public void onStreet2Changed(String street2) {
        presenter.getRecipient().setAddress2(street2);
    }

    @Override
    public void onCityChanged(String city) {
        presenter.getRecipient().setCity(city);
    }

    @Override
    public void onAreaChanged(String area) {
        // The area field is stored as the recipient's state.
        presenter.getRecipient().setState(area);
    }

    @Override
    public void onAreaCodeChanged(String postcode) {
        // The area code is stored as the recipient's postcode.
        presenter.getRecipient().setPostcode(postcode);
    }

    @Override
    public void onCountryChanged(String country) {
        presenter.getRecipient().setCountry(country);
    }

    @Override
    public void onNoteChanged(String instructions) {
        // The note is stored as the recipient's instructions.
        presenter.getRecipient().setInstructions(instructions);
    }

    @Override
    public void onNameChanged(String name) {
        presenter.getRecipient().setName(name);
    }

    @Override
    public void onCompanyChanged(String company) {
        presenter.getRecipient().setCompany(company);
    }

    @Override
    public void onPhoneChanged(String phone) {
        presenter.getRecipient().setPhone(phone);
    }

    @Override
    public void onShipmentCreated(Shipment shipment) {
        getListener().onShipmentCreated(shipment);
    }

    @Override
    public void onRecipientUpdated(Recipient recipient) {
        getListener().onRecipientUpdated(recipient);
    }

    @Override
    public void onFormValidation(boolean valid) {
        // The validation result alone decides whether the next button is enabled.
        btnNext.setEnabled(valid);
    }

    @Override
    public void onBeforeFormValidation() {
        // The keyboard is closed before validation runs, so any message shown afterwards is not
        // covered.
        UtilScreen.hideKeyboard(getActivity());
    }

    @Override
    public void onFormInvalid() {
        // Shown when required fields are missing; the button state is left to onFormValidation.
        Tost.makeToast(R.string.error_form_fields_required);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // LISTENER
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    public interface Listener extends BaseFlowListener {

        /**
         * May return null, in which case getShipmentPhotoFile returns null.
         */
        Uri getShipmentPhotoUri();

        void onShipmentCreated(Shipment shipment);

        void onRecipientUpdated(Recipient recipient);

    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // BUTTON CALLBACKS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    @OnClick (R.id.btnNext)
    public void onNextClick() {
        // The click only starts validation in the presenter; results come back through the
        // AddressView callbacks.
        presenter.validateForm();
    }

}
