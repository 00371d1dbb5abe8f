/*
 * Fills the two address text fields of a place row holder by looking up each view by resource id
 * and casting it to the field's type. The returned unbinder keeps the holder until unbind. Unbind
 * then nulls both fields and drops its own reference to the holder.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class PlaceBinder$Holder$$ViewBinder<T extends uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.PlaceBinder.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtAddress1, "field 'txtAddress1'");
    target.txtAddress1 = finder.castView(view, R.id.txtAddress1, "field 'txtAddress1'");
    view = finder.findRequiredView(source, R.id.txtAddress2, "field 'txtAddress2'");
    target.txtAddress2 = finder.castView(view, R.id.txtAddress2, "field 'txtAddress2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.PlaceBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails
      // immediately.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtAddress1 = null;
      target.txtAddress2 = null;
    }
  }
}
