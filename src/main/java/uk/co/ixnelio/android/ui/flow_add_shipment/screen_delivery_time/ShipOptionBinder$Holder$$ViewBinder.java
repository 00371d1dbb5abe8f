/*
 * Binds the four views of a shipping-option row holder and clears them again. bind looks up each
 * view by id in the source through the Finder, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that holds the target, and calling unbind on it nulls
 * the same four fields.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class ShipOptionBinder$Holder$$ViewBinder<T extends ShipOptionBinder.Holder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass can return its own InnerUnbinder with
    // extra clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string names the field for the lookup's error if the id has no view in the
    // source.
    view = finder.findRequiredView(source, R.id.txtCost, "field 'txtCost'");
    target.txtCost = finder.castView(view, R.id.txtCost, "field 'txtCost'");

    view = finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.imgIcon, "field 'imgIcon'");

    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");

    view = finder.findRequiredView(source, R.id.txtSubtitle, "field 'txtSubtitle'");
    target.txtSubtitle = finder.castView(view, R.id.txtSubtitle, "field 'txtSubtitle'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound views from the target; may be used only once.
   */
  protected static class InnerUnbinder<T extends ShipOptionBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first one nulls target, so each unbinder clears its
      // holder once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, dropping the holder's references to its views.
     */
    protected void unbind(T target) {
      target.txtCost = null;
      target.imgIcon = null;
      target.txtTitle = null;
      target.txtSubtitle = null;
    }
  }
}
