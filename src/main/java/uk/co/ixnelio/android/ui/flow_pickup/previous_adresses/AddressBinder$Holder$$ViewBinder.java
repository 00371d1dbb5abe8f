/*
 * Binds the three text lines of an address list row to the holder's fields and returns an unbinder
 * that clears them. Each view is looked up as required and cast to TextView. A row layout missing
 * one of the three ids, or using another view type there, therefore fails when the holder is bound
 * rather than when text is set.
 */
package uk.co.ixnelio.android.ui.flow_pickup.previous_adresses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class AddressBinder$Holder$$ViewBinder<T extends AddressBinder.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtLine1, "field 'txtLine1'");
    target.txtLine1 = (TextView) finder.castView(view, R.id.txtLine1, "field 'txtLine1'");
    view = (View) finder.findRequiredView(source, R.id.txtLine2, "field 'txtLine2'");
    target.txtLine2 = (TextView) finder.castView(view, R.id.txtLine2, "field 'txtLine2'");
    view = (View) finder.findRequiredView(source, R.id.txtLine3, "field 'txtLine3'");
    target.txtLine3 = (TextView) finder.castView(view, R.id.txtLine3, "field 'txtLine3'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here instead of clearing a
      // holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtLine1 = null;
      target.txtLine2 = null;
      target.txtLine3 = null;
    }
  }
}
