/*
 * Binds the eBay web view fragment's required web view by id, casts it to MyWebview, and returns
 * an unbinder that later clears that field. The unbinder keeps the target only until its first
 * unbind call, so a second call throws IllegalStateException.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.views.MyWebview;

public class EbayWebviewFragment$$ViewBinder<T extends EbayWebviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (MyWebview) finder.castView(view, R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EbayWebviewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this guard rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webview = null;
    }
  }
}
