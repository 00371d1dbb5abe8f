/*
 * Binds the three settings cards of SettingsFragment from its layout. bind looks up each required
 * view ID in the given source, casts it to the field's type and stores it on the target, then
 * returns an Unbinder. That Unbinder can null those fields again exactly once. createUnbinder and
 * the protected unbind(T) let a subclass add its own fields to both steps.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * A view binding initializer specific to {@link SettingsFragment}
 * that populates its annotated views by ID.
 */
public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first but returned only after all three lookups succeed, so a failed
    // lookup leaves the caller with no Unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.detailsView = finder.castView(view, R.id.detailsView, "field 'detailsView'");
    view = finder.findRequiredView(source, R.id.paymentView, "field 'paymentView'");
    target.paymentView = finder.castView(view, R.id.paymentView, "field 'paymentView'");
    view = finder.findRequiredView(source, R.id.ebayView, "field 'ebayView'");
    target.ebayView = finder.castView(view, R.id.ebayView, "field 'ebayView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinding which will set to null all the views bound in
   * {@link SettingsFragment$$ViewBinder#bind bind} by that class directly.
   */
  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;
      
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind fails loudly instead
      // of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.detailsView = null;
      target.paymentView = null;
      target.ebayView = null;
    }
  }
}
