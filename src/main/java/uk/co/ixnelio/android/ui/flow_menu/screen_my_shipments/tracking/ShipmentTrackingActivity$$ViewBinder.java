/*
 * Binds twelve fields of the shipment tracking activity to views found by id in the given source,
 * and returns an Unbinder that sets the same twelve fields back to null. Every lookup is required,
 * so the layout must contain each id listed here. Calling unbind a second time fails.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeFrameLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.MyWebview;

public class ShipmentTrackingActivity$$ViewBinder<T extends ShipmentTrackingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, before any field is assigned; it holds only the target reference.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The string argument names the field in the error thrown when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // containerTracking is bound to content_shipment_tracking, the container that onShipment
    // animates.
    view = finder.findRequiredView(source, R.id.content_shipment_tracking, "field 'containerTracking'");
    target.containerTracking = finder.castView(view, R.id.content_shipment_tracking, "field 'containerTracking'");
    view = finder.findRequiredView(source, R.id.containerShipmentItem, "field 'containerShipmentItem'");
    target.containerShipmentItem = finder.castView(view, R.id.containerShipmentItem, "field 'containerShipmentItem'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator = finder.castView(view, R.id.separator, "field 'separator'");
    // Field names and ids differ here: txtTitle comes from txtTitleAddress, and txtLine1 to
    // txtLine3 come from txtAddress, txtDeliveryTime and txtEstimatedCost. A rename on either side
    // must keep these pairs.
    view = finder.findRequiredView(source, R.id.txtTitleAddress, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitleAddress, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtLine1'");
    target.txtLine1 = finder.castView(view, R.id.txtAddress, "field 'txtLine1'");
    view = finder.findRequiredView(source, R.id.txtDeliveryTime, "field 'txtLine2'");
    target.txtLine2 = finder.castView(view, R.id.txtDeliveryTime, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.txtEstimatedCost, "field 'txtLine3'");
    target.txtLine3 = finder.castView(view, R.id.txtEstimatedCost, "field 'txtLine3'");
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.imgFrameContainer, "field 'imgFrameContainer'");
    target.imgFrameContainer = finder.castView(view, R.id.imgFrameContainer, "field 'imgFrameContainer'");

    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipmentTrackingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target always surround the overridable
     * unbind(T); once it has run, this unbinder cannot be used again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must cover every field that bind assigns; any field left out keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.toolbar = null;
      target.webview = null;
      target.containerTracking = null;
      target.containerShipmentItem = null;
      target.separator = null;
      target.txtTitle = null;
      target.txtLine1 = null;
      target.txtLine2 = null;
      target.txtLine3 = null;
      target.imgPhoto = null;
      target.imgFrameContainer = null;
    }
  }
}
