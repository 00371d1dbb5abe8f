/*
 * Attaches the views of the eBay items screen to the fields of an EbayItemsFragment and wires the
 * add button to the fragment's onClick. bind looks up and casts six views by id. For btnAdd it
 * also keeps the raw view on the InnerUnbinder and installs a click listener. unbind nulls every
 * field and removes that listener, and it can run only once per bind.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class EbayItemsFragment$$ViewBinder<T extends EbayItemsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    target.txtButtonTitle = finder.castView(view, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    // The description names both the field and the onClick method because this single lookup
    // serves both bindings.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    ((InnerUnbinder) unbinder).btnAddView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved past the
    // first one, so a fast double tap calls onClick, and therefore Presenter.validate, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.containerItems, "field 'containerItems'");
    target.containerItems = finder.castView(view, R.id.containerItems, "field 'containerItems'");
    view = finder.findRequiredView(source, R.id.txtLoadingMessage, "field 'txtLoadingMessage'");
    target.txtLoadingMessage = finder.castView(view, R.id.txtLoadingMessage, "field 'txtLoadingMessage'");
    view = finder.findRequiredView(source, R.id.containerLoading, "field 'containerLoading'");
    target.containerLoading = finder.castView(view, R.id.containerLoading, "field 'containerLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EbayItemsFragment> implements Unbinder {
    private T target;

    /**
     * Holds the exact button view that received the click listener, so unbind can detach the
     * listener from that same view.
     */
    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtButtonTitle = null;
      // Removing the listener stops the button from reaching the fragment through the anonymous
      // listener after the bindings are cleared.
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.recyclerview = null;
      target.containerItems = null;
      target.txtLoadingMessage = null;
      target.containerLoading = null;
    }
  }
}
