/*
 * Generated ButterKnife binder for the shipment row holder. bind finds each of nine required views
 * by id in the source, casts it to the type of its target field and assigns it, then returns an
 * unbinder. The unbinder keeps the target until the first unbind, which nulls every bound field; a
 * second unbind throws IllegalStateException. Subclasses can supply a different unbinder through
 * createUnbinder.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * This class contains all butterknife-generated bindings. DO NOT modify.
 */
public class ShipmentBinder$Holder$$ViewBinder<T extends ShipmentBinder.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // txtName is bound to the txtTitleAddress id, as the holder's @BindView declares; the quoted
    // text names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.txtTitleAddress, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtTitleAddress, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txtDeliveryTime, "field 'txtDeliveryTime'");
    target.txtDeliveryTime = finder.castView(view, R.id.txtDeliveryTime, "field 'txtDeliveryTime'");
    view = finder.findRequiredView(source, R.id.txtEstimatedCost, "field 'txtEstimatedCost'");
    target.txtEstimatedCost = finder.castView(view, R.id.txtEstimatedCost, "field 'txtEstimatedCost'");
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txtDelete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txtDelete, "field 'txtDelete'");
    // The three containers are cast to ViewGroup; the holder hands mainContainer to its swipe base
    // class.
    view = finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.mainContainer, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.containerCover, "field 'containerCover'");
    target.containerCover = finder.castView(view, R.id.containerCover, "field 'containerCover'");
    view = finder.findRequiredView(source, R.id.containerDelete, "field 'containerDelete'");
    target.containerDelete = finder.castView(view, R.id.containerDelete, "field 'containerDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipmentBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first unbind is what makes any later call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind set, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.txtName = null;
      target.txtAddress = null;
      target.txtDeliveryTime = null;
      target.txtEstimatedCost = null;
      target.imgPhoto = null;
      target.txtDelete = null;
      target.mainContainer = null;
      target.containerCover = null;
      target.containerDelete = null;
    }
  }
}
