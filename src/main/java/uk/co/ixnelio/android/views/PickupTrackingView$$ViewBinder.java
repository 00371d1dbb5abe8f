/*
 * Binds nine child views of a PickupTrackingView to its fields and sends clicks on the refresh and
 * cancel buttons to the view's onClick. bind finds each required id under source and casts it into
 * its field. For the two buttons, bind also keeps the plain view in the unbinder and sets a
 * debouncing click listener. unbind reverses this: it removes both click listeners through the
 * kept views and nulls every field, and it may run only once.
 */
package uk.co.ixnelio.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class PickupTrackingView$$ViewBinder<T extends PickupTrackingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the button views can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btnRefresh, "field 'btnRefresh'");
    // This view is kept on the unbinder as well as in the field, so the listener is later removed
    // from this exact view object and not through target.btnRefresh.
    unbinder.btnRefreshView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick tells the two buttons apart by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgStatusIcon, "field 'imgStatusIcon'");
    target.imgStatusIcon = finder.castView(view, R.id.imgStatusIcon, "field 'imgStatusIcon'");
    view = finder.findRequiredView(source, R.id.txtStatusTitle, "field 'txtStatusTitle'");
    target.txtStatusTitle = finder.castView(view, R.id.txtStatusTitle, "field 'txtStatusTitle'");
    view = finder.findRequiredView(source, R.id.txtButtonCancel, "field 'txtButtonCancel'");
    target.txtButtonCancel = finder.castView(view, R.id.txtButtonCancel, "field 'txtButtonCancel'");
    // The cancel button follows the same pattern as refresh: field, kept view and debounced click
    // into onClick.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.containerHeader, "field 'containerHeader'");
    target.containerHeader = finder.castView(view, R.id.containerHeader, "field 'containerHeader'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");
    target.progressBar3 = finder.castView(view, R.id.progressBar3, "field 'progressBar3'");
    view = finder.findRequiredView(source, R.id.containerTracking, "field 'containerTracking'");
    target.containerTracking = finder.castView(view, R.id.containerTracking, "field 'containerTracking'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PickupTrackingView> implements Unbinder {
    /**
     * target is null once unbind has run, which guards against a second call.
     */
    private T target;

    /**
     * These two views are only used by unbind, and bind sets both before the unbinder is returned.
     */
    View btnRefreshView;

    View btnCancelView;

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
      // The listener is removed first so the button cannot call onClick on a target whose fields
      // are being nulled.
      btnRefreshView.setOnClickListener(null);
      target.btnRefresh = null;
      target.imgStatusIcon = null;
      target.txtStatusTitle = null;
      target.txtButtonCancel = null;
      btnCancelView.setOnClickListener(null);
      target.btnCancel = null;
      target.containerHeader = null;
      target.webview = null;
      target.progressBar3 = null;
      target.containerTracking = null;
    }
  }
}
