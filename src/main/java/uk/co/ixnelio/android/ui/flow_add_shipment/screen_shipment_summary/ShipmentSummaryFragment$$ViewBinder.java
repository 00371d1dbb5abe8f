/*
 * Binds every view of the shipment summary layout into a ShipmentSummaryFragment's fields and
 * routes taps back to the fragment, then returns an unbinder that undoes both. bind looks up each
 * id in the source with Finder.findRequiredView and casts it to the field's declared type. For six
 * clickable views it also stores the raw view in the unbinder and attaches a
 * DebouncingOnClickListener that calls target.onClick(View). btnDone is kept only in the unbinder
 * and calls the no-argument onClick instead. InnerUnbinder holds the target and those view
 * references so unbind can detach the listeners and null the fields; it may run only once after
 * bind.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeFrameLayout;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;

/**
 * A view binder specific for [ShipmentSummaryFragment].
 *
 * @param T - concrete view fragment type
 */
public class ShipmentSummaryFragment$$ViewBinder<T extends ShipmentSummaryFragment> implements ViewBinder<T> {

  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids ends binding with an
   * error that quotes the description string, instead of leaving a null field behind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder unbinder = createUnbinder(target);
    // Reused for every lookup; it holds the uncast View between findRequiredView and castView.
    View view;

    // The layout id (imgPhoto) and the field (imgPicture) differ, and the description names the
    // field, so an error points at the field that failed.
    view = (View) finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPicture'");
    // castView converts to the type inferred from the assignment, here ImageView; a view of
    // another type in the layout fails at this point.
    target.imgPicture = finder.castView(view, R.id.imgPhoto, "field 'imgPicture'");
    view = (View) finder.findRequiredView(source, R.id.imgContainer, "field 'imgContainer' and method 'onClick'");
    target.imgContainer = finder.castView(view, R.id.imgContainer, "field 'imgContainer'");
    // The unbinder keeps its own reference to the view so it can remove the listener even though
    // it also clears the fragment field.
    unbinder.imgContainerView = view;
    // The debouncing listener ignores a tap that comes in right after another, so a quick double
    // tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment can tell the six sources apart by id;
        // target is final so the anonymous class can capture it.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgFrameContainer, "field 'imgFrameContainer'");
    target.imgFrameContainer = finder.castView(view, R.id.imgFrameContainer, "field 'imgFrameContainer'");
    view = (View) finder.findRequiredView(source, R.id.imgEditPicture, "field 'imgEditPicture'");
    target.imgEditPicture = finder.castView(view, R.id.imgEditPicture, "field 'imgEditPicture'");
    view = (View) finder.findRequiredView(source, R.id.btnChangeRecipient, "field 'btnChangeRecipient' and method 'onClick'");
    target.btnChangeRecipient = finder.castView(view, R.id.btnChangeRecipient, "field 'btnChangeRecipient'");
    unbinder.btnChangeRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = (View) finder.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    target.txtPhoneNumber = finder.castView(view, R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.btnChangeAddress, "field 'btnChangeAddress' and method 'onClick'");
    target.btnChangeAddress = finder.castView(view, R.id.btnChangeAddress, "field 'btnChangeAddress'");
    unbinder.btnChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtAddress1, "field 'txtAddress1'");
    target.txtAddress1 = finder.castView(view, R.id.txtAddress1, "field 'txtAddress1'");
    view = (View) finder.findRequiredView(source, R.id.txtAddress2, "field 'txtAddress2'");
    target.txtAddress2 = finder.castView(view, R.id.txtAddress2, "field 'txtAddress2'");
    view = (View) finder.findRequiredView(source, R.id.txtCountry, "field 'txtCountry'");
    target.txtCountry = finder.castView(view, R.id.txtCountry, "field 'txtCountry'");
    view = (View) finder.findRequiredView(source, R.id.txtTitleNote, "field 'txtTitleNote'");
    target.txtTitleNote = finder.castView(view, R.id.txtTitleNote, "field 'txtTitleNote'");
    view = (View) finder.findRequiredView(source, R.id.btnAddNote, "field 'btnAddNote' and method 'onClick'");
    target.btnAddNote = finder.castView(view, R.id.btnAddNote, "field 'btnAddNote'");
    unbinder.btnAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtNote, "field 'txtNote'");
    target.txtNote = finder.castView(view, R.id.txtNote, "field 'txtNote'");
    view = (View) finder.findRequiredView(source, R.id.txtTitleAddress1, "field 'txtTitleAddress1'");
    target.txtTitleAddress1 = finder.castView(view, R.id.txtTitleAddress1, "field 'txtTitleAddress1'");
    view = (View) finder.findRequiredView(source, R.id.btnChangeDeliveryTime, "field 'btnChangeDeliveryTime' and method 'onClick'");
    target.btnChangeDeliveryTime = finder.castView(view, R.id.btnChangeDeliveryTime, "field 'btnChangeDeliveryTime'");
    unbinder.btnChangeDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtDeliveryTimeLine1, "field 'txtDeliveryTimeLine1'");
    target.txtDeliveryTimeLine1 = finder.castView(view, R.id.txtDeliveryTimeLine1, "field 'txtDeliveryTimeLine1'");
    view = (View) finder.findRequiredView(source, R.id.txtDeliveryTimeLine2, "field 'txtDeliveryTimeLine2'");
    target.txtDeliveryTimeLine2 = finder.castView(view, R.id.txtDeliveryTimeLine2, "field 'txtDeliveryTimeLine2'");
    view = (View) finder.findRequiredView(source, R.id.txtShippingCostDescription, "field 'txtShippingCostDescription'");
    target.txtShippingCostDescription = finder.castView(view, R.id.txtShippingCostDescription, "field 'txtShippingCostDescription'");
    view = (View) finder.findRequiredView(source, R.id.btnShippingCostChange, "field 'btnShippingCostChange' and method 'onClick'");
    target.btnShippingCostChange = finder.castView(view, R.id.btnShippingCostChange, "field 'btnShippingCostChange'");
    unbinder.btnShippingCostChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtCost, "field 'txtCost'");
    target.txtCost = finder.castView(view, R.id.txtCost, "field 'txtCost'");
    view = (View) finder.findRequiredView(source, R.id.txtCompany, "field 'txtCompany'");
    target.txtCompany = finder.castView(view, R.id.txtCompany, "field 'txtCompany'");
    // btnDone has no fragment field, so the description names only the method and the view is kept
    // solely by the unbinder.
    view = (View) finder.findRequiredView(source, R.id.btnDone, "method 'onClick'");
    unbinder.btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other six listeners, this one calls the parameterless onClick overload.
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return a subclass of InnerUnbinder that
   * does extra cleanup.
   */
  protected InnerUnbinder createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder.
   */
  protected static class InnerUnbinder<S extends ShipmentSummaryFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private S target;

    /**
     * One reference per view that received a listener in bind; each must be set before unbind
     * runs.
     */
    View btnDoneView;
    View btnChangeAddressView;
    View btnShippingCostChangeView;
    View btnChangeDeliveryTimeView;
    View btnAddNoteView;
    View imgContainerView;
    View btnChangeRecipientView;

    protected InnerUnbinder(S target) {
        this.target = target;
    }

    /**
     * Final, so the once-only guard cannot be bypassed by subclasses; a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbind(target);
        // Clearing target after cleanup also drops the unbinder's hold on the fragment.
        target = null;
    }

    /**
     * Follows the order of bind: for each clickable view the listener is removed before the
     * matching field is nulled, and plain views just have their fields nulled.
     */
    protected void unbind(S target) {
      target.imgPicture = null;

      imgContainerView.setOnClickListener(null);
      target.imgContainer = null;

      target.imgFrameContainer = null;
      target.imgEditPicture = null;

      btnChangeRecipientView.setOnClickListener(null);
      target.btnChangeRecipient = null;

      target.txtName = null;
      target.txtPhoneNumber = null;

      btnChangeAddressView.setOnClickListener(null);
      target.btnChangeAddress = null;

      target.txtAddress1 = null;
      target.txtAddress2 = null;

      target.txtCountry = null;
      target.txtTitleNote = null;

      btnAddNoteView.setOnClickListener(null);
      target.btnAddNote = null;

      target.txtNote = null;
      target.txtTitleAddress1 = null;

      btnChangeDeliveryTimeView.setOnClickListener(null);
      target.btnChangeDeliveryTime = null;

      target.txtDeliveryTimeLine1 = null;
      target.txtDeliveryTimeLine2 = null;
      target.txtShippingCostDescription = null;

      btnShippingCostChangeView.setOnClickListener(null);
      target.btnShippingCostChange = null;

      target.txtCost = null;
      target.txtCompany = null;

      // No fragment field exists for btnDone, so only its listener is removed.
      btnDoneView.setOnClickListener(null);
    }
  }
}
