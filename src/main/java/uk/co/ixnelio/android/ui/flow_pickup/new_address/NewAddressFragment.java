/*
 * Pickup-address form screen: the user enters sender details in an AddressEditView and hands them
 * on with the next button. After the view is inflated and bound, setupAddressView registers this
 * fragment as all five of the view's listeners, labels the form and turns on validation. Each
 * field callback writes its value into the Recipient held by the presenter, so that object is the
 * one shared record. Validation results enable or disable the button, and onNextClick passes that
 * same Recipient to the host listener.
 */
package uk.co.ixnelio.android.ui.flow_pickup.new_address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_pickup.BasePickupFragment;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.views.AddressEditView;

public class NewAddressFragment
        extends BasePickupFragment<NewAddressView,  Presenter, NewAddressFragment.Listener>
        implements NewAddressView,
        AddressEditView.AddressFieldsListener,
        AddressEditView.CountryListener,
        AddressEditView.Listener,
        AddressEditView.NoteFieldListener,
        AddressEditView.PersonFieldListener{

    public static NewAddressFragment newInstance() {
        Bundle args = new Bundle();

        NewAddressFragment fragment = new NewAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Subviews */

    @BindView(R.id.addressView) AddressEditView addressEditView;
    @BindView(R.id.btnNext) DrawMeLinearLayout btnNext;


    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_address, container, false);
        // Binding has to happen here, before onViewCreated, because setupAddressView dereferences
        // addressEditView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAddressView();
    }

    private void setupAddressView() {
        // Listeners are registered before the default city is set below. If setting it fires
        // onCityChanged, the value reaches the sender.
        setupAddressListeners();

        addressEditView.setPersonFieldsTitle(R.string.label_sender);
        addressEditView.setNameHint(R.string.hint_sender_name);
        addressEditView.setAddressFieldsTitle(R.string.label_pickup_address);
        addressEditView.setNoteFieldHint(R.string.hint_pickup_note);
        addressEditView.setDefaultRequiredFields();
        addressEditView.enableFieldValidation();


        // The default city from R.string.label_city_london is applied only when the view has no
        // city, so an existing value is kept.
        if (!addressEditView.hasCity()) {
            addressEditView.setCity(getString(R.string.label_city_london));
        }
    }

    private void setupAddressListeners() {
        addressEditView.setAddressFieldsListener(this);
        addressEditView.setCountrySelectListener(this);
        addressEditView.setNoteFieldListener(this);
        addressEditView.setPersonFieldsListener(this);
        addressEditView.setListener(this);
    }

    /** Callbacks **/


    @Override
    public void onBeforeFormValidation() {
        UtilScreen.hideKeyboard(getActivity());
    }

    @Override
    public void onStreet1Changed(String street1) {
        // getSender creates the Recipient lazily, so the first callback or read makes it. Every
        // later callback mutates that one object rather than replacing it.
        presenter.getSender().setAddress1(street1);
    }

    @Override
    public void onStreet2Changed(String street2) {
        presenter.getSender().setAddress2(street2);
    }

    @Override
    public void onCityChanged(String city) {
        presenter.getSender().setCity(city);
    }

    @Override
    public void onAreaChanged(String area) {
        // The view's area is stored as the recipient's state, and the area code below as its
        // postcode.
        presenter.getSender().setState(area);
    }

    @Override
    public void onAreaCodeChanged(String areaCode) {
        presenter.getSender().setPostcode(areaCode);
    }

    @Override
    public void onCountryChanged(String country) {
        presenter.getSender().setCountry(country);
    }

    /**
     * A country picked from the list stores only its name, in the same field that onCountryChanged
     * writes, so whichever call runs last wins.
     */
    @Override
    public void onCountrySelected(Country country) {
        presenter.getSender().setCountry(country.getName());
    }

    @Override
    public void onNoteChanged(String note) {
        presenter.getSender().setInstructions(note);
    }

    @Override
    public void onNameChanged(String name) {
        presenter.getSender().setName(name);
    }

    @Override
    public void onCompanyChanged(String company) {
        presenter.getSender().setCompany(company);
    }

    @Override
    public void onPhoneChanged(String number) {
        presenter.getSender().setPhone(number);
    }

    @Override
    public void onFormValidation(boolean isValid) {
        btnNext.setEnabled(isValid);
    }

    @OnClick(R.id.btnNext)
    public void onNextClick() {
        // Hands over the presenter's Recipient object itself, so the listener sees any edits made
        // in this form afterwards.
        getListener().onNextClicked(presenter.getSender());
    }


    /** INTERFACE DEFINITION **/

    public interface Listener extends BaseFlowListener {
        void onNextClicked(Recipient sender);
    }
}
