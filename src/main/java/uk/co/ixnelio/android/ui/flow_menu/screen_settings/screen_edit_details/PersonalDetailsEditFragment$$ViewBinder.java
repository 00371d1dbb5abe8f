/*
 * Binds the editor fragment's details form, button label and save button, and attaches a click
 * handler to the button that calls onSave. The returned Unbinder clears the fields and detaches
 * that handler.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class PersonalDetailsEditFragment$$ViewBinder<T extends PersonalDetailsEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewDetails, "field 'viewDetails'");
    target.viewDetails = finder.castView(view, R.id.viewDetails, "field 'viewDetails'");
    view = finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
    target.txtButton = finder.castView(view, R.id.txtButton, "field 'txtButton'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onSave'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // Kept on the unbinder so unbind can remove the click listener even after the target's field
    // is nulled.
    unbinder.btnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // click, so a fast double tap triggers onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalDetailsEditFragment> implements Unbinder {
    private T target;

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
      target.viewDetails = null;
      target.txtButton = null;
      // The listener is detached before the field is cleared, so the view no longer holds a
      // reference back to the fragment.
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
