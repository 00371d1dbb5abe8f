/*
 * Binds the edit activity's root layout, toolbar, progress bar and fragment container and clears
 * them again. bind finds each view by id in the source with the Finder, casts it to the field's
 * declared type and assigns it to the target activity. The InnerUnbinder it returns nulls those
 * four fields when unbind is called, and it allows only one such call.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;

public class ShipmentEditActivity$$ViewBinder<T extends ShipmentEditActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned after them; subclasses may override createUnbinder
    // to extend the clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with this field name in the message if the layout lacks the id, so a
    // missing view shows up at bind time, not on first use.
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");

    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");

    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound views from the target; may be used only once.
   */
  protected static class InnerUnbinder<T extends ShipmentEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so calling unbind twice throws instead of running
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields bind assigned, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mainView = null;
      target.toolbar = null;
      target.progressBar = null;
      target.container = null;
    }
  }
}
