/*
 * Wires an AddressEditFragment's views from its layout. bind looks up the three required views by
 * id, casts each one and stores it in the fragment's field. It also attaches a debounced click
 * listener to the next button that calls onNextClick. The returned unbinder keeps the next-button
 * view so unbind can detach that listener and null the fields; unbind may run once per bind.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.AddressEditView;

public class AddressEditFragment$$ViewBinder<T extends AddressEditFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
    target.txtButton = (TextView) finder.castView(view, R.id.txtButton, "field 'txtButton'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = (DrawMeLinearLayout) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // Kept on the unbinder so unbind clears the listener from this exact view, even though it
    // nulls the fragment's btnNext field.
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressEditView'");
    target.addressEditView = (AddressEditView) finder.castView(view, R.id.addressView, "field 'addressEditView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressEditFragment> implements Unbinder {
    View btnNextView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtButton = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
      target.addressEditView = null;
    }
  }
}
