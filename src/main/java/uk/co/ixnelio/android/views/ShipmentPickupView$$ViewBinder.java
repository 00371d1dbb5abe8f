/*
 * Wires a ShipmentPickupView's child views into its fields and its pickup button's clicks into its
 * onClick method, then returns an unbinder that reverses both. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. The button view is also kept on
 * the unbinder so that its listener can be removed later. Unbinding works only once: a second call
 * throws.
 */
package uk.co.ixnelio.android.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ShipmentPickupView$$ViewBinder<T extends ShipmentPickupView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    target.txtButtonTitle = finder.castView(view, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    view = finder.findRequiredView(source, R.id.btnPickup, "field 'btnPickup' and method 'onClick'");
    target.btnPickup = finder.castView(view, R.id.btnPickup, "field 'btnPickup'");
    // Kept here because unbind nulls target.btnPickup before it removes the click listener.
    unbinder.btnPickupView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.containerPickupNow, "field 'containerPickupNow'");
    target.containerPickupNow = finder.castView(view, R.id.containerPickupNow, "field 'containerPickupNow'");
    view = finder.findRequiredView(source, R.id.containerMessage, "field 'containerMessage'");
    target.containerMessage = finder.castView(view, R.id.containerMessage, "field 'containerMessage'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipmentPickupView> implements Unbinder {
    private T target;

    View btnPickupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target is the only sign that a complete unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtButtonTitle = null;
      target.btnPickup = null;
      target.containerPickupNow = null;
      target.containerMessage = null;
      target.txtMessage = null;

      btnPickupView.setOnClickListener(null);
    }
  }
}
