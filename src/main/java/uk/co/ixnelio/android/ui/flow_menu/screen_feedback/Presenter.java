/*
 * Tracks the feedback text as it is typed and posts it to the backend when asked.
 * setFeedbackObserver must run before sendMessage or hasMessage, because only its text-change
 * stream sets the message field.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_feedback;

import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.GenericResult;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<FeedbackMvpView> {

    private String message;

    void setFeedbackObserver(EditText editText) {
        // Each change stores the text first and then notifies the view, so hasMessage is already
        // current when the view reacts.
        RxTextView.textChanges(editText)
                .map(charSequence -> String.valueOf(charSequence))
                .doOnNext(s -> message = s)
                .doOnNext(s -> getView().onMessageChange(s))
                .subscribe();
    }

    void sendMessage() {
        // Sends the last stored text. Progress turns on when the request is made and off when it
        // completes or fails.
        addSubscription(
                Rapi.sendFeedback(getCurrentUserId(), message)
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnNext((GenericResult genericResult) -> getView().onMessageSent())
                        .subscribe());
    }

    boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

}
