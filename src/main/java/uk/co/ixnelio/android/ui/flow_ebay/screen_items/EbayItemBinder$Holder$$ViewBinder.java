/*
 * Connects the views of one eBay item row to the fields of an EbayItemBinder.Holder, and later
 * disconnects them. bind looks up each view id in the source, casts the view to the field's type
 * and stores it on the holder. It then returns an InnerUnbinder that keeps the holder, so that a
 * single unbind call can null all eight fields.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeFrameLayout;

import uk.co.ixnelio.android.R;

public class EbayItemBinder$Holder$$ViewBinder<T extends EbayItemBinder.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only at the end, so if a required
    // view is missing the lookup throws and the caller never gets an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast passes the same field description, which Finder puts in its error when
    // the id is absent or the view has the wrong type; a missing txtTitle, for example, is
    // reported as field 'txtTitle'.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtLine1, "field 'txtLine1'");
    target.txtLine1 = finder.castView(view, R.id.txtLine1, "field 'txtLine1'");
    view = finder.findRequiredView(source, R.id.txtLine2, "field 'txtLine2'");
    target.txtLine2 = finder.castView(view, R.id.txtLine2, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.txtLine3, "field 'txtLine3'");
    target.txtLine3 = finder.castView(view, R.id.txtLine3, "field 'txtLine3'");
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.imgFrameContainer, "field 'imgFrameContainer'");
    target.imgFrameContainer = finder.castView(view, R.id.imgFrameContainer, "field 'imgFrameContainer'");
    view = finder.findRequiredView(source, R.id.imgSelected, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.imgSelected, "field 'imgSelected'");
    view = finder.findRequiredView(source, R.id.imgUnselected, "field 'imgUnselected'");
    target.imgUnselected = finder.castView(view, R.id.imgUnselected, "field 'imgUnselected'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EbayItemBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second unbind fails at once
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the holder's view references so the holder no longer keeps the row views reachable.
     */
    protected void unbind(T target) {
      target.txtTitle = null;
      target.txtLine1 = null;
      target.txtLine2 = null;
      target.txtLine3 = null;
      target.imgPhoto = null;
      target.imgFrameContainer = null;
      target.imgSelected = null;
      target.imgUnselected = null;
    }
  }
}
