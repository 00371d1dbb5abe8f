/*
 * Wires CameraTakeFragment's views: bind finds btnTakePhoto and btnGallery in the inflated layout,
 * stores the photo button on the fragment and routes clicks on both buttons to the fragment's
 * onClick. The returned InnerUnbinder keeps both views so unbind can detach their listeners and
 * clear the fragment field. A second unbind throws, because target is nulled after the first.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class CameraTakeFragment$$ViewBinder<T extends CameraTakeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain both buttons.
    view = finder.findRequiredView(source, R.id.btnTakePhoto, "field 'btnTakePhoto' and method 'onClick'");
    target.btnTakePhoto = finder.castView(view, R.id.btnTakePhoto, "field 'btnTakePhoto'");
    unbinder.btnTakePhotoView = view;
    // A debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGallery, "method 'onClick'");
    // Only the unbinder holds the gallery view, because the fragment has no field for it.
    unbinder.btnGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CameraTakeFragment> implements Unbinder {
    private T target;

    View btnTakePhotoView;

    View btnGalleryView;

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
      btnTakePhotoView.setOnClickListener(null);
      target.btnTakePhoto = null;

      btnGalleryView.setOnClickListener(null);
    }
  }
}
