/*
 * Looks up the four views that the shipment screen's fields need in the given source, casts each
 * one to its field's type and assigns it to the target. It then returns an unbinder that later
 * sets those same four fields back to null. bind must run before any of the fields is read. The
 * unbinder clears them once and throws if it is asked to clear them again.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;

// Generated code from Butter Knife. Do not modify!
public class ShipmentActivity$$ViewBinder<T extends ShipmentActivity> implements ViewBinder<T> {
  /** Generated code from Butter Knife. Do not modify! */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return one that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup, so a missing id is reported using the field description passed
    // here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (SmoothProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = (RelativeLayout) finder.castView(view, R.id.mainView, "field 'mainView'");
    return unbinder;
  }

  /** Generated code from Butter Knife. Do not modify! */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Generated code from Butter Knife. Do not modify! */
  protected static class InnerUnbinder<T extends ShipmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target is nulled after the first call, so a second unbind lands here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This overload does the actual clearing and is kept separate from the final unbind(), so
     * subclasses can extend what gets cleared.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.container = null;
      target.progressBar = null;
      target.mainView = null;
    }
  }
}
