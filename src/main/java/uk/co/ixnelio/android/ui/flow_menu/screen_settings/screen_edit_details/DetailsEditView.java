/*
 * Form view for editing a user's name, email and phone. After the base class sets it up, it marks
 * name and email as required and phone as optional. It then builds one validity stream per field
 * and combines them, so the whole form counts as valid only when all three are. Each field's text
 * change is forwarded to a listener, and each combined result is cached for isFormValid and also
 * pushed to the listener. setInfo fills the fields from a User; the listener is looked up again on
 * every emission, so setListener can be called at any time.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import butterknife.BindView;

import rx.Observable;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.data.type.AddressEditField;
import uk.co.ixnelio.android.views.BaseFormView;

public class DetailsEditView extends BaseFormView {

    /**
     * Shared no-op listener used while none is set, so field and validity callbacks never need a
     * null check.
     */
    private static Listener emptyListener = new Listener() {
        @Override
        public void onNameChanged(String name) {

        }

        @Override
        public void onEmailChanged(String email) {

        }

        @Override
        public void onPhoneChanged(String phone) {

        }

        @Override
        public void onFormValidation(boolean isValid) {

        }
    };

    @BindView(R.id.editTextName)
    TextInputEditText editTextName;

    @BindView(R.id.inputLayoutName)
    TextInputLayout inputLayoutName;

    @BindView(R.id.editTextEmail)
    TextInputEditText editTextEmail;

    @BindView(R.id.inputLayoutEmail)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.editTextPhone)
    TextInputEditText editTextPhone;

    @BindView(R.id.inputLayoutPhone)
    TextInputLayout inputLayoutPhone;

    private Listener listener;
    private Observable<Boolean> nameObservable;
    private Observable<Boolean> emailObservable;
    private Observable<Boolean> phoneObservable;

    /**
     * Stays false until the combined stream first emits, which needs every field stream to have
     * emitted at least once.
     */
    private boolean isFormValid;

    public DetailsEditView(Context context) {
        super(context);
    }

    public DetailsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_edit_personal_details;
    }

    @Override
    protected void init() {
        super.init();
        setRequiredFields();
        setupFieldObservables();
    }

    public boolean isFormValid() {
        return isFormValid;
    }

    private void setRequiredFields() {
        setRequiredField(AddressEditField.NAME, true);
        setRequiredField(AddressEditField.EMAIL, true);
        setRequiredField(AddressEditField.PHONE, false);
    }

    private void setupFieldObservables() {
        nameObservable = createFieldObservable(editTextName, AddressEditField.NAME,
                name -> getListener().onNameChanged(name));

        emailObservable = createFieldObservable(editTextEmail, AddressEditField.EMAIL,
                email -> getListener().onEmailChanged(email));

        phoneObservable = createFieldObservable(editTextPhone, AddressEditField.PHONE,
                phone -> getListener().onPhoneChanged(phone));

        // combineLatest re-evaluates whenever any field emits, using the latest values of the
        // others; for example, name valid, email valid and phone invalid gives false.
        Observable.combineLatest(nameObservable, emailObservable, phoneObservable,
                (nameValid, emailValid, phoneValid) -> {
                    return (nameValid && emailValid && phoneValid);
                })
                .doOnNext(isValid -> isFormValid = isValid)
                .doOnNext(isValid -> getListener().onFormValidation(isValid))
                .subscribe();
    }

    public void setInfo(User user) {
        editTextName.setText(user.getName());
        editTextEmail.setText(user.getEmail());
        editTextPhone.setText(user.getPhone());
    }

    /**
     * Replaces any earlier listener; passing null falls back to the no-op listener.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener getListener() {
        return listener == null ? emptyListener : listener;
    }

    public interface Listener {
        void onNameChanged(String name);

        void onEmailChanged(String email);

        void onPhoneChanged(String phone);

        void onFormValidation(boolean isValid);
    }
}
