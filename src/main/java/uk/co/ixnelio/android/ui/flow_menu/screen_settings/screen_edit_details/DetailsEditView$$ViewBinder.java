/*
 * Binds the details form view's three text inputs, for name, email and phone, and their wrapping
 * layouts to views found by id in the source. It returns an Unbinder that nulls all six fields.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class DetailsEditView$$ViewBinder<T extends DetailsEditView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field description when an id is missing, so all six
    // views must exist in the inflated layout; castView gives each field its declared type.
    view = finder.findRequiredView(source, R.id.editTextName, "field 'editTextName'");
    target.editTextName = finder.castView(view, R.id.editTextName, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.inputLayoutName, "field 'inputLayoutName'");
    target.inputLayoutName = finder.castView(view, R.id.inputLayoutName, "field 'inputLayoutName'");
    view = finder.findRequiredView(source, R.id.editTextEmail, "field 'editTextEmail'");
    target.editTextEmail = finder.castView(view, R.id.editTextEmail, "field 'editTextEmail'");
    view = finder.findRequiredView(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'");
    target.inputLayoutEmail = finder.castView(view, R.id.inputLayoutEmail, "field 'inputLayoutEmail'");
    view = finder.findRequiredView(source, R.id.editTextPhone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.editTextPhone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    target.inputLayoutPhone = finder.castView(view, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailsEditView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been cleared, a repeated unbind call fails here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are dropped; this binder attaches no listeners to these views, so nothing else
     * needs detaching.
     */
    protected void unbind(T target) {
      target.editTextName = null;
      target.inputLayoutName = null;
      target.editTextEmail = null;
      target.inputLayoutEmail = null;
      target.editTextPhone = null;
      target.inputLayoutPhone = null;
    }
  }
}
