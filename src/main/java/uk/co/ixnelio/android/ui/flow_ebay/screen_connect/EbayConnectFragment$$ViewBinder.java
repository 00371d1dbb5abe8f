/*
 * Binds the connect fragment's image, text, button and container fields to views found in a source
 * and wires the connect button's clicks to the fragment's onClick. The returned unbinder keeps the
 * button view itself so it can detach the click listener after the fragment's fields are cleared;
 * unbind may be called once, after which it throws.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class EbayConnectFragment$$ViewBinder<T extends uk.co.ixnelio.android.ui.flow_ebay.screen_connect.EbayConnectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgConnectEbay, "field 'imgConnectEbay'");
    target.imgConnectEbay = (ImageView) finder.castView(view, R.id.imgConnectEbay, "field 'imgConnectEbay'");
    view = finder.findRequiredView(source, R.id.txtConnectMessage, "field 'txtConnectMessage'");
    target.txtConnectMessage = (TextView) finder.castView(view, R.id.txtConnectMessage, "field 'txtConnectMessage'");
    view = finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
    target.txtButton = (TextView) finder.castView(view, R.id.txtButton, "field 'txtButton'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    // The description names both the field and the click method, so a missing view is reported for
    // both bindings.
    view = finder.findRequiredView(source, R.id.btnConnect, "field 'btnConnect' and method 'onClick'");
    target.btnConnect = (DrawMeLinearLayout) finder.castView(view, R.id.btnConnect, "field 'btnConnect'");
    // Kept on the unbinder because target.btnConnect is nulled during unbind while the listener
    // still has to be removed from this view.
    unbinder.btnConnectView = view;
    // The debouncing listener drops extra clicks arriving before its posted reset runs, so a quick
    // double tap on connect starts one session request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.containerConnect, "field 'containerConnect'");
    target.containerConnect = (LinearLayout) finder.castView(view, R.id.containerConnect, "field 'containerConnect'");
    view = finder.findRequiredView(source, R.id.containerLoading, "field 'containerLoading'");
    target.containerLoading = (LinearLayout) finder.castView(view, R.id.containerLoading, "field 'containerLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.ui.flow_ebay.screen_connect.EbayConnectFragment> implements Unbinder {
    private T target;

    View btnConnectView;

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
      target.imgConnectEbay = null;
      target.txtConnectMessage = null;
      target.txtButton = null;
      target.imageView = null;
      // Removing the listener drops the button's reference to the anonymous listener, which holds
      // the fragment as target.
      btnConnectView.setOnClickListener(null);
      target.btnConnect = null;
      target.containerConnect = null;
      target.containerLoading = null;
    }
  }
}
