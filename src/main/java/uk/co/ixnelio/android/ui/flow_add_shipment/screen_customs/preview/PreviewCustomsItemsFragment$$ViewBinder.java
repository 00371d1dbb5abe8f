/*
 * Wires the fragment's list and its add and next buttons from the inflated layout and sends clicks
 * on both buttons to the fragment's single onClick. The fragment's fields are found by id, cast
 * and assigned. Each lookup is required, so a missing view fails binding. The unbinder it returns
 * keeps the two clickable views so it can later detach their listeners and null the fields.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class PreviewCustomsItemsFragment$$ViewBinder<T extends PreviewCustomsItemsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Overridable hook, so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    // Kept on the unbinder so the listener can still be removed after the target field is nulled.
    unbinder.btnAddView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreviewCustomsItemsFragment> implements Unbinder {
    private T target;

    View btnAddView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached as well as fields cleared, so a view that outlives the fragment no
     * longer calls back into it.
     */
    protected void unbind(T target) {
      target.recyclerView = null;

      btnAddView.setOnClickListener(null);
      target.btnAdd = null;

      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
