/*
 * Puts the three child views of a CostSwitch into its fields and clears them again. bind finds
 * each id under source, casts the view and stores it; the Finder fails the call if an id is
 * missing. The returned InnerUnbinder keeps the target so that unbind can null the same three
 * fields, and a second unbind throws.
 */
package uk.co.ixnelio.android.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;

public class CostSwitch$$ViewBinder<T extends CostSwitch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtLeft, "field 'txtLeft'");
    target.txtLeft = finder.castView(view, R.id.txtLeft, "field 'txtLeft'");
    view = finder.findRequiredView(source, R.id.txtRight, "field 'txtRight'");
    target.txtRight = finder.castView(view, R.id.txtRight, "field 'txtRight'");
    view = finder.findRequiredView(source, R.id.switchWrapper, "field 'switchWrapper'");
    target.switchWrapper = finder.castView(view, R.id.switchWrapper, "field 'switchWrapper'");
    return unbinder;
  }

  /**
   * This hook lets a subclass binder return a subclass of InnerUnbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CostSwitch> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null below is what makes a repeated call fail here instead of touching
      // the view a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtLeft = null;
      target.txtRight = null;
      target.switchWrapper = null;
    }
  }
}
