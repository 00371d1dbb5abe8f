/*
 * Inflates a search field and a clear button into this LinearLayout. It reports to one optional
 * Listener when the text becomes empty or the clear button is tapped. Typed text is offered as an
 * Rx observable of strings, so callers can react to each change.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

import uk.co.ixnelio.android.R;

public class SearchBox extends LinearLayout {

    private EditText editSearch;
    private Listener listener;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_search_box, this);
        editSearch = (EditText) findViewById(R.id.editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                // Runs after any edit that leaves the field empty, including the clear button's
                // setText. Because setText runs before the clear callback, a clear tap that
                // empties the text reaches onEmptyText before onClearTextClicked.
                if (s.length() == 0 && listener != null) listener.onEmptyText();
            }
        });
        findViewById(R.id.btnClear).setOnClickListener(v -> {
            editSearch.setText("");
            if (listener != null) listener.onClearTextClicked();
        });
    }

    public Observable<String> getSearchboxObservable() {
        // textChanges emits the current text on subscribe and then each change; map turns every
        // CharSequence into a String.
        return RxTextView.textChanges(editSearch).map(CharSequence::toString);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClearTextClicked();

        void onEmptyText();
    }
}
