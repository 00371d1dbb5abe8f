/*
 * Looks up the address search fragment's views through a Finder, stores them in the fragment's
 * fields, and attaches a debounced click handler to the manual-entry button that calls
 * onManuallyClick. bind returns an unbinder that holds the fragment and the button. Calling unbind
 * on it clears the four view fields and removes the click listener. createUnbinder is the hook
 * that supplies that unbinder.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.SearchBox;

public class AddressSearchFragment$$ViewBinder<T extends uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.AddressSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing view can be reported against it.
    view = finder.findRequiredView(source, R.id.searchBox, "field 'searchBox'");
    target.searchBox = finder.castView(view, R.id.searchBox, "field 'searchBox'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.previousAddressContainer, "field 'previousAddressContainer'");
    // previousAddressContainer is declared as a plain View, so the found view is assigned without
    // a cast.
    target.previousAddressContainer = view;
    view = finder.findRequiredView(source, R.id.previousRecyclerview, "field 'previousRecyclerview'");
    target.previousRecyclerview = finder.castView(view, R.id.previousRecyclerview, "field 'previousRecyclerview'");
    view = finder.findRequiredView(source, R.id.btnManually, "method 'onManuallyClick'");
    // The button is kept on the unbinder rather than on the fragment, so that unbind can still
    // reach it to detach its listener.
    unbinder.btnManually = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManuallyClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.AddressSearchFragment> implements Unbinder {
    private T target;

    View btnManually;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: after the first call target is null, so a second call throws
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.searchBox = null;
      target.recyclerview = null;
      target.previousAddressContainer = null;
      target.previousRecyclerview = null;

      btnManually.setOnClickListener(null);
    }
  }
}
