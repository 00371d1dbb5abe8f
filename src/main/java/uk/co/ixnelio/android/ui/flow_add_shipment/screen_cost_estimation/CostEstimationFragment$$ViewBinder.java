/*
 * Binds CostEstimationFragment's eleven views: bind looks up each id as a required view, casts it
 * to the field's declared type and assigns it. It also gives btnEstimate a click listener that
 * calls onEstimateClick. The returned InnerUnbinder holds the estimate button so unbind can remove
 * that listener, and unbind then nulls every bound field on the fragment. unbind may run once per
 * bind, and a second call throws because target is cleared after the first.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.CostSwitch;

public class CostEstimationFragment$$ViewBinder<T extends CostEstimationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If any id is missing from the layout, findRequiredView fails with the quoted field
    // description and binding stops at that view.
    view = finder.findRequiredView(source, R.id.switchWeight, "field 'switchWeight'");
    target.switchWeight = finder.castView(view, R.id.switchWeight, "field 'switchWeight'");
    view = finder.findRequiredView(source, R.id.editWeight, "field 'editWeight'");
    target.editWeight = finder.castView(view, R.id.editWeight, "field 'editWeight'");
    view = finder.findRequiredView(source, R.id.switchDimensions, "field 'switchDimensions'");
    target.switchDimensions = finder.castView(view, R.id.switchDimensions, "field 'switchDimensions'");
    view = finder.findRequiredView(source, R.id.btnEstimate, "field 'btnEstimate' and method 'onEstimateClick'");
    target.btnEstimate = finder.castView(view, R.id.btnEstimate, "field 'btnEstimate'");
    // Only this view is kept, because it is the only one given a listener that unbind must detach.
    unbinder.btnEstimateView = view;
    // Debounced, so a quick double tap on Estimate triggers onEstimateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEstimateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editWidth, "field 'editWidth'");
    target.editWidth = finder.castView(view, R.id.editWidth, "field 'editWidth'");
    view = finder.findRequiredView(source, R.id.inputLayoutWidth, "field 'inputLayoutWidth'");
    target.inputLayoutWidth = finder.castView(view, R.id.inputLayoutWidth, "field 'inputLayoutWidth'");
    view = finder.findRequiredView(source, R.id.editHeight, "field 'editHeight'");
    target.editHeight = finder.castView(view, R.id.editHeight, "field 'editHeight'");
    view = finder.findRequiredView(source, R.id.inputLayoutHeight, "field 'inputLayoutHeight'");
    target.inputLayoutHeight = finder.castView(view, R.id.inputLayoutHeight, "field 'inputLayoutHeight'");
    view = finder.findRequiredView(source, R.id.editDepth, "field 'editDepth'");
    target.editDepth = finder.castView(view, R.id.editDepth, "field 'editDepth'");
    view = finder.findRequiredView(source, R.id.inputLayoutDepth, "field 'inputLayoutDepth'");
    target.inputLayoutDepth = finder.castView(view, R.id.inputLayoutDepth, "field 'inputLayoutDepth'");
    view = finder.findRequiredView(source, R.id.containerDimensions, "field 'containerDimensions'");
    target.containerDimensions = finder.castView(view, R.id.containerDimensions, "field 'containerDimensions'");
    return unbinder;
  }

  /**
   * Overridable factory so subclass binders can supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CostEstimationFragment> implements Unbinder {
    private T target;

    View btnEstimateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: after the first call target is null and this throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear extra bindings. The listener is detached through
     * btnEstimateView before btnEstimate is nulled on the fragment.
     */
    protected void unbind(T target) {
      target.switchWeight = null;
      target.editWeight = null;
      target.switchDimensions = null;
      btnEstimateView.setOnClickListener(null);
      target.btnEstimate = null;
      target.editWidth = null;
      target.inputLayoutWidth = null;
      target.editHeight = null;
      target.inputLayoutHeight = null;
      target.editDepth = null;
      target.inputLayoutDepth = null;
      target.containerDimensions = null;
    }
  }
}
