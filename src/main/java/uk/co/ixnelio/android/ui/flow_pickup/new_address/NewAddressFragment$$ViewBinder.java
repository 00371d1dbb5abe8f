/*
 * Binds the new-address fragment's views to its fields and routes clicks on the next button to
 * onNextClick. It returns an unbinder that clears those fields later. bind looks up each required
 * view in the source, casts it and stores it on the target. The description string names the field
 * in the error raised when a view is absent or has the wrong type. The unbinder works only once:
 * it nulls its target after the first unbind, so a second call throws.
 */
package uk.co.ixnelio.android.ui.flow_pickup.new_address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.AddressEditView;

public class NewAddressFragment$$ViewBinder<T extends NewAddressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.addressView, "field 'addressEditView'");
    target.addressEditView = (AddressEditView) finder.castView(view, R.id.addressView, "field 'addressEditView'");
    view = (View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = (DrawMeLinearLayout) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // The button view is kept on the unbinder so that unbind can remove the click listener from
    // that same view object.
    viewBinding.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewAddressFragment> implements Unbinder {
    private T target;

    View btnNextView;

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
      target.addressEditView = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
