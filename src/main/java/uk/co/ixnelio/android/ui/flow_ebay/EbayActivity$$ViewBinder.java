/*
 * Binds the activity's toolbar, container and progress bar fields to views found in a source, and
 * returns an unbinder that later nulls those fields. bind looks up each view by id, casts it to
 * the field's type and assigns it, and the unbinder holds the target until unbind is called.
 */
package uk.co.ixnelio.android.ui.flow_ebay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;

public class EbayActivity$$ViewBinder<T extends uk.co.ixnelio.android.ui.flow_ebay.EbayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here with the
    // description naming the field; castView likewise fails if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (RelativeLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (SmoothProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.ui.flow_ebay.EbayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.container = null;
      target.progressBar = null;
    }
  }
}
