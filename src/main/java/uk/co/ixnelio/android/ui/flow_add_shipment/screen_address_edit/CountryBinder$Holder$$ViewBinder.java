/*
 * Binds a country row's holder. bind finds the required txtCountry view in the source, casts it to
 * a TextView and stores it on the holder. It returns an unbinder that nulls that field again. The
 * unbinder drops its holder reference after the first unbind, so a second call throws
 * IllegalStateException.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class CountryBinder$Holder$$ViewBinder<T extends CountryBinder.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required binding: a layout without txtCountry makes this lookup fail rather than leave the
    // field null.
    view = finder.findRequiredView(source, R.id.txtCountry, "field 'txtCountry'");
    target.txtCountry = (TextView) finder.castView(view, R.id.txtCountry, "field 'txtCountry'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CountryBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is cleared after the first unbind, so a repeat call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtCountry = null;
    }
  }
}
