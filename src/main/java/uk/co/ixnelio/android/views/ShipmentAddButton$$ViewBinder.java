/*
 * Binds the title text and the clickable layout of a ShipmentAddButton into its fields, and the
 * Finder fails the call if either id is missing under source. The InnerUnbinder remembers the
 * target so that unbind can null both fields. Because target is cleared after the first unbind, a
 * second unbind throws.
 */
package uk.co.ixnelio.android.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class ShipmentAddButton$$ViewBinder<T extends ShipmentAddButton> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    target.txtButtonTitle = finder.castView(view, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    view = finder.findRequiredView(source, R.id.drawmeLayout, "field 'drawmeLayout'");
    target.drawmeLayout = finder.castView(view, R.id.drawmeLayout, "field 'drawmeLayout'");
    return unbinder;
  }

  /**
   * This hook lets a subclass binder return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipmentAddButton> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check relies on target being cleared two lines below, so only the first call
      // reaches the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtButtonTitle = null;
      target.drawmeLayout = null;
    }
  }
}
