/*
 * Callbacks the feedback presenter uses to show sending progress, report text edits and signal
 * that a message was sent.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_feedback;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface FeedbackMvpView extends MvpView {
    void onProgress(boolean shouldDisplay);
    void onMessageChange(String message);
    void onMessageSent();
}
