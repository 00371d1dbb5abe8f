/*
 * Binds the delivery time fragment's views from a layout source into the fragment's fields and
 * wires both buttons to its onClick, returning an unbinder that later reverses this. bind looks up
 * each required view by id, casts it to the field's type and stores it. For the two buttons it
 * also keeps the view in the unbinder, so their listeners can be detached after the fragment's
 * fields are cleared. The unbinder can be used only once.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class DeliveryTimeFragment$$ViewBinder<T extends DeliveryTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the button views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtEstimate, "field 'txtEstimate'");
    target.txtEstimate = (TextView) finder.castView(view, R.id.txtEstimate, "field 'txtEstimate'");
    view = (View) finder.findRequiredView(source, R.id.txtNext, "field 'txtNext'");
    target.txtNext = (TextView) finder.castView(view, R.id.txtNext, "field 'txtNext'");
    view = (View) finder.findRequiredView(source, R.id.imgKeep, "field 'imgKeep'");
    target.imgKeep = (ImageView) finder.castView(view, R.id.imgKeep, "field 'imgKeep'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = (View) finder.findRequiredView(source, R.id.btnEstimate, "field 'btnEstimate' and method 'onClick'");
    target.btnEstimate = (DrawMeLinearLayout) finder.castView(view, R.id.btnEstimate, "field 'btnEstimate'");
    // Kept on the unbinder because unbind needs this view to remove its listener.
    unbinder.btnEstimateView = view;
    // Clicks pass through Butter Knife's debouncing listener, which drops a repeated click within
    // the same frame, before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = (DrawMeLinearLayout) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeliveryTimeFragment> implements Unbinder {
    private T target;

    View btnEstimateView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtEstimate = null;
      target.txtNext = null;
      target.imgKeep = null;
      target.recyclerView = null;
      // Uses the saved view rather than the fragment field, so the listener is removed even though
      // the field is cleared.
      btnEstimateView.setOnClickListener(null);
      target.btnEstimate = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
