/*
 * Binds the views of a ShipmentsFragment's layout into its fields and hooks the add button's click
 * to the fragment, then returns an unbinder that later undoes this. bind looks up each required
 * view by id in the source, casts it into the matching target field, and for btnAdd also stores
 * the view in the unbinder and sets a click listener that calls target.onClick. The unbinder is
 * single-use: unbind clears every field and the button listener, and a second call throws.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.ShipmentAddButton;

public class ShipmentsFragment$$ViewBinder<T extends ShipmentsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife reports if the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.containerEmpty, "field 'containerEmpty'");
    target.containerEmpty = finder.castView(view, R.id.containerEmpty, "field 'containerEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    // The unbinder keeps its own reference so it can remove the listener even after target.btnAdd
    // has been cleared.
    unbinder.btnAddView = view;
    // The debouncing listener filters rapid repeated taps, so onClick is not fired twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.recyclerviewContainer, "field 'recyclerviewContainer'");
    target.recyclerviewContainer = finder.castView(view, R.id.recyclerviewContainer, "field 'recyclerviewContainer'");
    return unbinder;
  }

  /**
   * This is an overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipmentsFragment> implements Unbinder {
    private T target;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference also serves as the bound flag; it is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtMessage = null;
      target.containerEmpty = null;
      target.recyclerview = null;
      // The stored btnAddView is used here because target.btnAdd is nulled just below.
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.nestedScrollView = null;
      target.recyclerviewContainer = null;
    }
  }
}
