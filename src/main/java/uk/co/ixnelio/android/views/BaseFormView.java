/*
 * Abstract RelativeLayout base for form views: every constructor inflates the subclass's layout
 * into this view and, outside the layout editor, binds its annotated views. Subclasses mark fields
 * as required by id, and createFieldObservable turns an EditText's text changes into a stream of
 * validity flags that passes each text to onNext first and emits only when validity changes.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class BaseFormView extends RelativeLayout {

    /**
     * Ids never passed to setRequiredField read as false, so every field is optional until marked.
     */
    private SparseArrayCompat<Boolean> requiredFields = new SparseArrayCompat<>();

    public BaseFormView(Context context) {
        super(context);
        init();
    }

    public BaseFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the superclass constructor, before subclass field initialisers, so getLayoutId
     * must not rely on subclass instance state.
     */
    protected void init() {
        inflate(getContext(), getLayoutId(), this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    protected Observable<Boolean> createFieldObservable(EditText field,
                                                        int fieldId,
                                                        Func1<String, Boolean> validationFunc,
                                                        Action1<String> onNext) {
        return null;
    }

    public Observable<Boolean> createFieldObservable(EditText field,
                                                     int fieldId,
                                                     Action1<String> onNext) {
        // Example for a required field: "" emits false, "a" emits true, "ab" emits nothing more.
        // Required status is read on each change, so changing it affects only later emissions.
        return RxTextView.textChanges(field)
                .map(CharSequence::toString)
                .doOnNext(onNext)
                .map(s -> !TextUtils.isEmpty(s))
                // fields that are not required always count as valid
                .map(isFieldValid -> isFieldRequired(fieldId) ? isFieldValid : true)
                .distinctUntilChanged();
    }

    public boolean isFieldRequired(int fieldId) {
        return requiredFields.get(fieldId, false);
    }

    /**
     * Returns this so several fields can be marked in one chained call.
     */
    public BaseFormView setRequiredField(int field, boolean required) {
        requiredFields.put(field, required);
        return this;
    }

    public abstract int getLayoutId();
}
