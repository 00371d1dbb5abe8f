/*
 * Generated ButterKnife binder that finds the add button in the source view, casts it and stores
 * it in the target's btnAdd field, then returns an unbinder that clears that field. The unbinder
 * keeps the target only until the first unbind, so a second call throws.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
	This class contains all butterknife-generated bindings. DO NOT modify.
*/
public class AddShipmentBinder$$ViewBinder<T extends AddShipmentBinder> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		AddShipmentBinder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails instead of returning null when the id is absent from the source.
		view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
		target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends AddShipmentBinder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {this.target = target;}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.btnAdd = null;
		}
	}
}
