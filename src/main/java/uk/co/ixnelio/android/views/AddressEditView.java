/*
 * A form view that edits a person, a shipping address and a delivery note, in three sections of
 * which the showView methods display one at a time. During init each EditText becomes a Boolean
 * validity stream through BaseFormView.createFieldObservable, with a callback that forwards text
 * to the matching field listener. Later, enableFieldValidation combines those streams per section,
 * caches each section's result and reports the whole form's validity to the Listener. The country
 * field is filled from a dialog of countries read from Realm, or from a stored default, and the
 * Realm instance and tracked subscriptions are released when the view detaches.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.c0nnector.github.least.LeastAdapter;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.data.type.AddressEditField;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.CountryBinder;
import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.util.UtilRealm;
import uk.co.ixnelio.android.util.UtilScreen;

public class AddressEditView extends BaseFormView {

    /**
     * No-op fallbacks returned by the private listener getters when no listener is set, so field
     * callbacks can call listener methods without null checks.
     */
    private static NoteFieldListener emptyNoteFieldListener = note -> {
    };

    private static PersonFieldListener emptyPersonFieldListener = new PersonFieldListener() {
        @Override public void onNameChanged(String name) {

        }

        @Override public void onCompanyChanged(String company) {

        }

        @Override public void onPhoneChanged(String phone) {

        }
    };

    private static AddressFieldsListener emptyAddressFieldListener = new AddressFieldsListener() {
        @Override public void onStreet1Changed(String street1) {

        }

        @Override public void onStreet2Changed(String street2) {

        }

        @Override public void onCityChanged(String city) {

        }

        @Override public void onAreaChanged(String area) {

        }

        @Override public void onAreaCodeChanged(String areaCode) {

        }

        @Override public void onCountryChanged(String country) {

        }
    };

    /**
     * Returned by getCountryListener when no country listener has been set, so a picker click and
     * the default-country step still run without one.
     */
    private static CountryListener emptyCountryFieldListener = new CountryListener() {
        @Override public void onCountrySelected(Country country) {

        }
    };

    /**
     * The three containers are the sections switched by showViewRecipient, showViewAddress and
     * showViewNote; the other views are the titles, hint layouts and inputs inside them.
     */
    @BindView(R.id.containerRecipient) LinearLayout containerRecipient;
    @BindView(R.id.containerShippingAddress) LinearLayout containerShippingAddress;
    @BindView(R.id.containerNote) LinearLayout containerNote;
    @BindView(R.id.txtTitlePerson) TextView txtTitlePerson;
    @BindView(R.id.txtTitleShippingAddress) TextView txtTitleShippingAddress;
    @BindView(R.id.txtTitleNote) TextView txtTitleNote;
    @BindView(R.id.inputLayoutName) TextInputLayout inputLayoutName;
    @BindView(R.id.inputLayoutCompany) TextInputLayout inputLayoutCompany;
    @BindView(R.id.inputLayoutPhone) TextInputLayout inputLayoutPhone;
    @BindView(R.id.inputLayoutAddress1) TextInputLayout inputLayoutAddress1;
    @BindView(R.id.inputLayoutAddress2) TextInputLayout inputLayoutAddress2;
    @BindView(R.id.inputLayoutCity) TextInputLayout inputLayoutCity;
    @BindView(R.id.inputLayoutAreaName) TextInputLayout inputLayoutAreaName;
    @BindView(R.id.inputLayoutAreaCode) TextInputLayout inputLayoutAreaCode;
    @BindView(R.id.inputLayoutCountry) TextInputLayout inputLayoutCountry;
    @BindView(R.id.editTextName) EditText editTextName;
    @BindView(R.id.editTextCompany) EditText editTextCompany;
    @BindView(R.id.editTextPhone) EditText editTextPhone;
    @BindView(R.id.editTextAddress1) EditText editTextAddress1;
    @BindView(R.id.editTextAddress2) EditText editTextAddress2;
    @BindView(R.id.editTextCity) EditText editTextCity;
    @BindView(R.id.editTextAreaName) EditText editTextAreaName;
    @BindView(R.id.editTextAreaCode) EditText editTextAreaCode;
    @BindView(R.id.editTextCountry) EditText editTextCountry;
    @BindView(R.id.editTextInstructions) EditText editTextInstructions;

    /**
     * Opened lazily by getRealm and closed in onDetachedFromWindow; read it only through getRealm,
     * which reopens it once closed.
     */
    private Realm realm;
    /**
     * Holds the most recently shown picker dialog, so a country click can dismiss it.
     */
    private AlertDialog countriesDialog;
    /**
     * Tracks the country-list subscription; getCompositeSubscription replaces it once it has been
     * unsubscribed.
     */
    private CompositeSubscription subscriptions;
    private PersonFieldListener personFieldListener;
    private AddressFieldsListener addressFieldsListener;
    private CountryListener countryListener;
    private NoteFieldListener noteFieldListener;
    private Listener listener;
    /**
     * Built in init and consumed by enableFieldValidation, so they are null until init has run.
     */
    private Observable<Boolean> nameObservable;
    private Observable<Boolean> companyObservable;
    private Observable<Boolean> phoneObservable;
    private Observable<Boolean> address1Observable;
    private Observable<Boolean> address2Observable;
    private Observable<Boolean> cityObservable;
    private Observable<Boolean> areaObservable;
    private Observable<Boolean> areaCodeObservable;
    private Observable<Boolean> countryObservable;
    private Observable<Boolean> noteObservable;
    /**
     * Cached per-section results; each stays false until its section's combined stream first
     * emits.
     */
    private boolean isPersonFieldsValid;
    private boolean isAddressFieldsValid;
    private boolean isNoteFieldValid;

    public AddressEditView(Context context) {
        super(context);
        // Each constructor creates the composite; getCompositeSubscription also creates one if
        // this is null or unsubscribed.
        subscriptions = new CompositeSubscription();
    }

    public AddressEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subscriptions = new CompositeSubscription();
    }

    public AddressEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subscriptions = new CompositeSubscription();
    }

    @Override public int getLayoutId() {
        return R.layout.layout_address_view;
    }

    /**
     * The field streams must exist before enableFieldValidation is called, since that method
     * combines these fields directly. The country step here also opens Realm and starts listening
     * for the country list.
     */
    @Override protected void init() {
        super.init();

        setupPersonFieldObservables();
        setupAddressFieldObservables();
        setupCountryPickerObservable();
        setupNoteFieldObservable();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops tracked subscriptions and closes Realm; both are recreated on demand if the view
        // is used again.
        getCompositeSubscription().unsubscribe();
        UtilRealm.close(realm);
    }

    /**
     * Only name, street 1, city, area code and country are marked required here; company, phone,
     * street 2, area and note keep whatever requirement BaseFormView gives them.
     */
    public void setDefaultRequiredFields() {
        // Person
        setRequiredField(AddressEditField.NAME, true);
        // Address
        setRequiredField(AddressEditField.STREET1, true);
        setRequiredField(AddressEditField.CITY, true);
        setRequiredField(AddressEditField.AREA_CODE, true);
        setRequiredField(AddressEditField.COUNTRY, true);
    }

    @Override public BaseFormView setRequiredField(int fieldId, boolean isRequired) {
        return super.setRequiredField(fieldId, isRequired);
    }

    /**
     * Subscribes three independent streams. combineLatest emits only after every source has
     * emitted once, so a section stays invalid until each of its fields has produced a value. Each
     * emission stores the section flag first and then reports isFormValid, so the listener sees
     * the whole form. Example: name true, company true, phone false gives person false, and the
     * listener gets false whatever the other sections hold.
     */
    public void enableFieldValidation() {
        // Person
        Observable.combineLatest(nameObservable, companyObservable, phoneObservable, (isNameValid,
                isCompanyValid, isPhoneValid) -> isNameValid && isCompanyValid && isPhoneValid)
                  .doOnNext(valid -> isPersonFieldsValid = valid)
                  .doOnNext(valid -> {
                      if (getListener() != null) getListener().onFormValidation(isFormValid());
                  })
                  .subscribe();

        // Address
        Observable.combineLatest(address1Observable, address2Observable, areaObservable, areaCodeObservable, cityObservable, countryObservable, (isAddress1Valid, isAddress2Valid, isAreaValid, isAreaCodeValid, isCityValid, isCountryValid) -> isAddress1Valid && isAddress2Valid && isAreaValid && isAreaCodeValid && isCityValid && isCountryValid)
                  .doOnNext(valid -> isAddressFieldsValid = valid)
                  .doOnNext(valid -> {
                      if (getListener() != null) getListener().onFormValidation(isFormValid());
                  })
                  .subscribe();
        // Note
        noteObservable.doOnNext(valid -> isNoteFieldValid = valid)
                      .doOnNext(valid -> {
                          if (getListener() != null) getListener().onFormValidation(isFormValid());
                      })
                      .subscribe();

        // Runs after the streams are subscribed. When the country field is empty, it fills it from
        // the stored UK entry if Realm has one.
        if (!hasSelectedCountry()) {
            // By default, we'd like the country to be selected
            setDefaultCountry();
        }
    }

    /**
     * False until all three section streams have emitted true; one failing section makes the whole
     * form invalid.
     */
    public boolean isFormValid() {
        return isPersonFieldsValid && isAddressFieldsValid && isNoteFieldValid;
    }

    private void setupPersonFieldObservables() {
        // Each callback fetches the listener when it runs, not when it is built, so a listener set
        // after init still receives text.
        nameObservable = createFieldObservable(editTextName, AddressEditField.NAME, s -> getPersonFieldListener().onNameChanged(s));
        companyObservable = createFieldObservable(editTextCompany, AddressEditField.COMPANY, s -> getPersonFieldListener().onCompanyChanged(s));
        phoneObservable = createFieldObservable(editTextPhone, AddressEditField.PHONE, s -> getPersonFieldListener().onPhoneChanged(s));
    }

    private void setupAddressFieldObservables() {
        address1Observable = createFieldObservable(editTextAddress1, AddressEditField.STREET1, s -> getAddressFieldsListener().onStreet1Changed(s));
        address2Observable = createFieldObservable(editTextAddress2, AddressEditField.STREET2, s -> getAddressFieldsListener().onStreet2Changed(s));
        cityObservable = createFieldObservable(editTextCity, AddressEditField.CITY, s -> getAddressFieldsListener().onCityChanged(s));
        areaObservable = createFieldObservable(editTextAreaName, AddressEditField.AREA, s -> getAddressFieldsListener().onAreaChanged(s));
        areaCodeObservable = createFieldObservable(editTextAreaCode, AddressEditField.AREA_CODE, s -> getAddressFieldsListener().onAreaCodeChanged(s));
        countryObservable = createFieldObservable(editTextCountry, AddressEditField.COUNTRY, s -> getAddressFieldsListener().onCountryChanged(s));
    }

    private void setupNoteFieldObservable() {
        noteObservable = createFieldObservable(editTextInstructions, AddressEditField.NOTE, s -> getNoteFieldListener().onNoteChanged(s));
    }

    @Override public Observable<Boolean> createFieldObservable(EditText editText, int fieldId, Action1<String> onNext) {
        return super.createFieldObservable(editText, fieldId, onNext);
    }

    private void setupCountryPickerObservable() {
        // RealmResults emit the current list and again whenever the stored countries change. Each
        // emission rebinds the country field's touch listener with the newest list. subList over
        // the full range hands the binder a plain List of every result.
        RealmResults<Country> realmResults = RealmData.get(getRealm()).getCountries();
        addSubscription(realmResults.asObservable()
                                    .map(countries -> countries.subList(0, countries.size()))
                                    .doOnNext(this::setupCountriesPickerListener)
                                    .subscribe());

        // Starts the country sync after the subscription is in place; any countries it stores in
        // Realm reach the picker through the emission above.
        Rapi.syncCountriesIfNeeded();
    }

    /**
     * Replaces any earlier touch listener on the country field. Until the first emission, touching
     * the field opens no picker.
     */
    final void setupCountriesPickerListener(List<Country> countries) {
        editTextCountry.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                showCountriesPicker(countries);
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual.
            return false;
        });
    }

    /**
     * Builds a new adapter and dialog on every tap. A click notifies the country listener, writes
     * the country's name into the field and dismisses the dialog.
     */
    private void showCountriesPicker(List<Country> countries) {
        // Adapter
        LeastAdapter adapter = new LeastAdapter.Builder()
                .binder(new CountryBinder()
                                .setListItemClickListener((holder, country, position) -> {
                                    if (getCountryListener() != null) {
                                        getCountryListener().onCountrySelected(country);
                                    }
                                    setCountryName(country.getName());
                                    closeCountriesDialog();
                                })
                )
                .items(countries)
                .build(getContext());

        // Custom view
        ViewGroup v = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_countries, null);
        // The layout is inflated with no parent, so its root's layout params are not applied; the
        // list gets a vertical linear layout and a divider 1 dp thick, converted to pixels.
        final RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                                               .size(UtilScreen.dpToPixel(1))
                                               .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(v);

        // show() builds and displays the dialog; the reference is kept so closeCountriesDialog can
        // dismiss it, and each new picker overwrites it.
        countriesDialog = builder.show();
    }

    /**
     * Linear scan for the first country whose id matches. It returns 0 when the adapter is null,
     * the id is empty or nothing matches, so 0 also means no match. Example: ids A, B, C and id
     * "C" give 2, and "Z" gives 0.
     */
    private int getCountryPosition(LeastAdapter<Country> adapter, String countryId) {
        int index = 0;
        if (adapter != null && !TextUtils.isEmpty(countryId)) {
            int size = adapter.getItemCount();
            for (int i = 0; i < size; i++) {
                Country current = adapter.getItem(i);
                if (TextUtils.equals(current.getId(), countryId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void closeCountriesDialog() {
        // Does nothing when no dialog has been shown or it is already closed.
        if (countriesDialog != null && countriesDialog.isShowing()) {
            countriesDialog.dismiss();
        }
    }

    /**
     * @return the name of the default country, or an empty string if it isn't stored
     */
    public String setDefaultCountry() {
        String defaultCountry = "";
        // Takes the first stored Country whose id equals Constants.COUNTRY_CODE_UK. If none is
        // stored, for example before countries have synced, the field and the listener are left
        // untouched.
        Country UK = getRealm().where(Country.class).equalTo(Country.KEY_ID, Constants.COUNTRY_CODE_UK).findFirst();
        if (UK != null) {
            setCountryName(UK.getName());
            if (getCountryListener() != null) {
                getCountryListener().onCountrySelected(UK);
            }
            defaultCountry = UK.getName();
        }
        return defaultCountry;
    }

    public boolean hasSelectedCountry() {
        // Any non-empty text counts, whether typed, picked from the dialog or set by setPlaceInfo
        // or setRecipientInfo.
        return editTextCountry.getText() != null && !TextUtils.isEmpty(editTextCountry.getText().toString());
    }

    /**
     * Each showView method leaves exactly one of the three sections visible and removes the others
     * from layout with GONE.
     */
    public void showViewRecipient() {
        containerRecipient.setVisibility(VISIBLE);
        containerShippingAddress.setVisibility(GONE);
        containerNote.setVisibility(GONE);
    }

    public void showViewAddress() {
        containerRecipient.setVisibility(GONE);
        containerShippingAddress.setVisibility(VISIBLE);
        containerNote.setVisibility(GONE);
    }

    public void showViewNote() {
        containerRecipient.setVisibility(GONE);
        containerShippingAddress.setVisibility(GONE);
        containerNote.setVisibility(VISIBLE);
    }

    public void setPersonFieldsTitle(int resId) {
        txtTitlePerson.setText(resId);
    }

    public void setNameHint(int resId) {
        // The hint goes on the TextInputLayout, which shows it as the field's floating label.
        inputLayoutName.setHint(getContext().getString(resId));

    }

    public void setAddressFieldsTitle(int resId) {
        txtTitleShippingAddress.setText(resId);
    }

    public void setNoteFieldsTitle(int resId) {
        txtTitleNote.setText(resId);
    }

    public void setCountryName(String text) {
        editTextCountry.setText(text);
    }

    public void setNoteFieldHint(int resId) {
        // Unlike the name hint, the note hint is set on the EditText itself.
        editTextInstructions.setHint(resId);
    }

    public void setNoteFieldText(String text) {
        editTextInstructions.setText(text);
    }

    public boolean hasCity() {
        // Whitespace-only text still counts as a city, because only emptiness is checked.
        return !TextUtils.isEmpty(editTextCity.getText());
    }

    public void setCity(String address) {
        editTextCity.setText(address);
    }

    private PersonFieldListener getPersonFieldListener() {
        // Each private getter falls back to its static no-op, so these never return null.
        return personFieldListener == null ? emptyPersonFieldListener : personFieldListener;
    }

    private AddressFieldsListener getAddressFieldsListener() {
        return addressFieldsListener == null ? emptyAddressFieldListener : addressFieldsListener;
    }

    private NoteFieldListener getNoteFieldListener() {
        return noteFieldListener == null ? emptyNoteFieldListener : noteFieldListener;
    }

    private CountryListener getCountryListener() {
        return countryListener == null ? emptyCountryFieldListener : countryListener;
    }

    /**
     * Unlike the field listeners, this has no fallback and may be null; the validation streams
     * check it before calling.
     */
    public Listener getListener() {
        return listener;
    }

    public void setPersonFieldsListener(PersonFieldListener personFieldListener) {
        this.personFieldListener = personFieldListener;
    }

    public void setAddressFieldsListener(AddressFieldsListener addressFieldsListener) {
        this.addressFieldsListener = addressFieldsListener;
    }

    public void setNoteFieldListener(NoteFieldListener listener) {
        noteFieldListener = listener;
    }

    public void setCountrySelectListener(CountryListener countryListener) {
        this.countryListener = countryListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Realm getRealm() {
        // Opens the default Realm on first use and again after onDetachedFromWindow has closed it;
        // every query in this view goes through here.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    private void addSubscription(Subscription subscription) {
        getCompositeSubscription().add(subscription);
    }

    private CompositeSubscription getCompositeSubscription() {
        // A new composite is needed because RxJava unsubscribes anything added to a composite that
        // is already unsubscribed.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    /**
     * Fills only the address fields; person and note fields are untouched. The place's state goes
     * to the area name and its postcode to the area code.
     */
    public void setPlaceInfo(Place place) {
        editTextAddress1.setText(place.getStreet1());
        editTextAddress2.setText(place.getStreet2());
        editTextCity.setText(place.getCity());
        editTextAreaName.setText(place.getState());
        editTextAreaCode.setText(place.getPostcode());
        editTextCountry.setText(place.getCountry());
    }

    /**
     * Fills all ten inputs, including the note, from one recipient, mapping state to area name and
     * postcode to area code.
     */
    public void setRecipientInfo(Recipient recipient) {
        editTextName.setText(recipient.getName());
        editTextCompany.setText(recipient.getCompany());
        editTextPhone.setText(recipient.getPhone());
        editTextAddress1.setText(recipient.getAddress1());
        editTextAddress2.setText(recipient.getAddress2());
        editTextCity.setText(recipient.getCity());
        editTextAreaName.setText(recipient.getState());
        editTextAreaCode.setText(recipient.getPostcode());
        editTextCountry.setText(recipient.getCountry());
        editTextInstructions.setText(recipient.getInstructions());
    }

    /**
     * One callback per person field, each receiving that field's text.
     */
    public interface PersonFieldListener {
        void onNameChanged(String name);

        void onCompanyChanged(String company);

        void onPhoneChanged(String phone);
    }

    /**
     * One callback per address field, each receiving that field's text; the country callback gets
     * the field text, not a Country object.
     */
    public interface AddressFieldsListener {
        void onStreet1Changed(String street1);

        void onStreet2Changed(String street2);

        void onCityChanged(String city);

        void onAreaChanged(String area);

        void onAreaCodeChanged(String areaCode);

        void onCountryChanged(String code);
    }

    public interface NoteFieldListener {
        void onNoteChanged(String note);
    }

    /**
     * Receives the Country object, either from a picker click or from setDefaultCountry.
     */
    public interface CountryListener {
        void onCountrySelected(Country country);
    }

    /**
     * Called after each section emission with the whole form's validity from isFormValid.
     */
    public interface Listener {
        void onFormValidation(boolean valid);
    }
}
