/*
 * Binds an AddShipmentView to its child views by looking each one up by id in source, casting it
 * and storing it in the matching target field. The four clickable containers also get a click
 * listener that calls back into the target, and these containers share one of two handler methods
 * in pairs. bind returns an InnerUnbinder that keeps its own references to those four views.
 * Calling its unbind once detaches the listeners and nulls every bound field; a second call
 * throws.
 */
package uk.co.ixnelio.android.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class AddShipmentView$$ViewBinder<T extends uk.co.ixnelio.android.views.AddShipmentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent from source, and castView fails if the
    // view is not the field's type, so a layout mismatch shows up here rather than as a later
    // null.
    view = finder.findRequiredView(source, R.id.imgAddressIcon, "field 'imgAddressIcon'");
    target.imgAddressIcon = finder.castView(view, R.id.imgAddressIcon, "field 'imgAddressIcon'");
    view = finder.findRequiredView(source, R.id.txtBtnAddressText, "field 'txtBtnAddressText'");
    target.txtBtnAddressText = finder.castView(view, R.id.txtBtnAddressText, "field 'txtBtnAddressText'");
    view = finder.findRequiredView(source, R.id.btnSendAddress, "field 'btnSendAddress' and method 'onOptionsClick'");
    target.btnSendAddress = finder.castView(view, R.id.btnSendAddress, "field 'btnSendAddress'");
    // The unbinder keeps its own reference to each clickable view, so it can still reach the view
    // to remove the listener after the target fields have been cleared.
    unbinder.btnSendAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap triggers onOptionsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEbayIcon, "field 'imgEbayIcon'");
    target.imgEbayIcon = finder.castView(view, R.id.imgEbayIcon, "field 'imgEbayIcon'");
    view = finder.findRequiredView(source, R.id.txtBtnEbayText, "field 'txtBtnEbayText'");
    target.txtBtnEbayText = finder.castView(view, R.id.txtBtnEbayText, "field 'txtBtnEbayText'");
    view = finder.findRequiredView(source, R.id.btnSendEbay, "field 'btnSendEbay' and method 'onOptionsClick'");
    target.btnSendEbay = finder.castView(view, R.id.btnSendEbay, "field 'btnSendEbay'");
    unbinder.btnSendEbayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sheetButtonContainer, "field 'sheetButtonContainer'");
    target.sheetButtonContainer = finder.castView(view, R.id.sheetButtonContainer, "field 'sheetButtonContainer'");
    view = finder.findRequiredView(source, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    target.txtButtonTitle = finder.castView(view, R.id.txtButtonTitle, "field 'txtButtonTitle'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAddShipmentClicked'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    unbinder.btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShipmentClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSheetClose, "field 'imgSheetClose'");
    target.imgSheetClose = finder.castView(view, R.id.imgSheetClose, "field 'imgSheetClose'");
    // The close button shares onAddShipmentClicked with btnAdd; that method tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btnSheetClose, "field 'btnSheetClose' and method 'onAddShipmentClicked'");
    target.btnSheetClose = finder.castView(view, R.id.btnSheetClose, "field 'btnSheetClose'");
    unbinder.btnSheetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShipmentClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.containerMessage, "field 'containerMessage'");
    target.containerMessage = finder.castView(view, R.id.containerMessage, "field 'containerMessage'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.views.AddShipmentView> implements Unbinder {
    private T target;

    View btnSendAddressView;

    View btnSendEbayView;

    View btnAddView;

    View btnSheetCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is nulled after the first unbind, so a second
      // call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the view be collected even while this unbinder object is still
      // held.
      target = null;
    }

    /**
     * Each of the four clickable views has its listener removed so the view tree no longer calls
     * into the target, and every field set by bind is nulled.
     */
    protected void unbind(T target) {
      target.imgAddressIcon = null;
      target.txtBtnAddressText = null;
      btnSendAddressView.setOnClickListener(null);
      target.btnSendAddress = null;
      target.imgEbayIcon = null;
      target.txtBtnEbayText = null;
      btnSendEbayView.setOnClickListener(null);
      target.btnSendEbay = null;
      target.sheetButtonContainer = null;
      target.txtButtonTitle = null;
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.imgSheetClose = null;
      btnSheetCloseView.setOnClickListener(null);
      target.btnSheetClose = null;
      target.containerMessage = null;
      target.txtMessage = null;
    }
  }
}
