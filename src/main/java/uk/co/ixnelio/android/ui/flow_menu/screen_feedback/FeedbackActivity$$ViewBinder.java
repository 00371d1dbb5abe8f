/*
 * Binds six required views of the feedback activity by id and casts each one to its field type. It
 * then wires clicks on the next button to the activity's onClick through a debouncing listener.
 * The returned unbinder keeps the target and the button view. Its first unbind clears every field
 * and detaches the click listener, and any later call throws IllegalStateException.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (SmoothProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.activity_feedback, "field 'activityFeedback'");
    target.activityFeedback = (RelativeLayout) finder.castView(view, R.id.activity_feedback, "field 'activityFeedback'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
    target.txtButton = (TextView) finder.castView(view, R.id.txtButton, "field 'txtButton'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = (DrawMeLinearLayout) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // The raw view is kept on the unbinder so the click listener can still be removed during
    // unbind.
    unbinder.btnNextView = view;
    // DebouncingOnClickListener ignores a second tap that comes in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    /**
     * This holds the bound button separately from the target so that unbind can reach it.
     */
    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.progressBar = null;
      target.activityFeedback = null;
      target.editText = null;
      target.txtButton = null;
      // The listener is removed before the field is cleared, so the button no longer holds a
      // callback into the activity.
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
