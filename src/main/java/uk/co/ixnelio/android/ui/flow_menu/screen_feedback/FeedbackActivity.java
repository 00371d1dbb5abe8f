/*
 * Feedback screen: the user types a message and sends it, then sees a toast and the screen closes.
 * onCreate binds the views, sets up the toolbar and hands the text field to the presenter. The
 * presenter reports each edit through onMessageChange and drives the progress and completion
 * callbacks while sending. The send button's enabled state follows both the text and the progress
 * state.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.rafakob.drawme.DrawMeLinearLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class FeedbackActivity extends MvpActivity<FeedbackMvpView, Presenter> implements FeedbackMvpView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.activity_feedback) RelativeLayout activityFeedback;
    @BindView(R.id.editText) EditText editText;
    @BindView(R.id.btnNext) DrawMeLinearLayout btnNext;
    @BindView(R.id.txtButton) TextView txtButton;

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @NonNull @Override public Presenter createPresenter() {
        return new Presenter();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before the lines below, which use the bound fields.
        ButterKnife.bind(this);

        txtButton.setText(R.string.label_send);
        setupToolbar(toolbar);
        // The presenter subscribes to text changes here. The first emission carries the current
        // text, so the button state is set at startup.
        presenter.setFeedbackObserver(editText);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Home-as-up with a close icon makes the navigation button leave the screen through the
        // home case in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
    }

    @Override public void onProgress(boolean shouldDisplay) {
        progressBar.setVisibility(shouldDisplay ? View.VISIBLE : View.INVISIBLE);
        // The button is disabled while progress shows. Afterwards it is enabled only if the
        // presenter holds a non-empty message.
        btnNext.setEnabled(!shouldDisplay && presenter.hasMessage());
    }

    @OnClick(R.id.btnNext) public void onClick() {
        UtilScreen.hideKeyboard(this);
        presenter.sendMessage();
    }

    @Override public void onMessageChange(String message) {
        // Whitespace-only text, such as three spaces, trims to length 0 and keeps the button
        // disabled.
        btnNext.setEnabled(message.trim().length() > 0);
    }

    @Override public void onMessageSent() {
        Tost.makeLongToast(R.string.message_feedback_sent);
        // Finishing the activity after the toast returns the user to the previous screen.
        finish();
    }

}
