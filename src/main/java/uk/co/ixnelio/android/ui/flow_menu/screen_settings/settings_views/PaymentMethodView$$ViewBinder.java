/*
 * Fills PaymentMethodView's title, action button and description fields from its inflated content,
 * looking each ID up only within the source given to bind. The returned Unbinder nulls the same
 * three fields exactly once. Subclasses can override createUnbinder and unbind(T) to add fields to
 * both steps, while the public unbind stays final so the one-time check cannot be bypassed.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * A view binding initializer specific to {@link PaymentMethodView}
 * that populates its annotated views by ID.
 */
public class PaymentMethodView$$ViewBinder<T extends PaymentMethodView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Only returned after all three lookups succeed; a missing or mistyped view aborts bind first.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when txtTitle is missing from source, and the description string
    // names the field.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction'");
    target.btnAction = finder.castView(view, R.id.btnAction, "field 'btnAction'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinding which will set to null all the views bound in
   * {@link PaymentMethodView$$ViewBinder#bind bind} by that class directly.
   */
  protected static class InnerUnbinder<T extends PaymentMethodView> implements Unbinder {
    private T target;
      
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second call fails with IllegalStateException
      // instead of nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtTitle = null;
      target.btnAction = null;
      target.txtDescription = null;
    }
  }
}
