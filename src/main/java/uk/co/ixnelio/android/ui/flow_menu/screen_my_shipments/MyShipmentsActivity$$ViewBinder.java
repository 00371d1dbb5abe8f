/*
 * Binds four views of a MyShipmentsActivity to its fields and returns an unbinder that clears them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and assigns it. The returned InnerUnbinder keeps the target until unbind nulls the same four
 * fields.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;

public class MyShipmentsActivity$$ViewBinder<T extends MyShipmentsActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required view: if the layout has no such id, the lookup fails with an exception whose
        // message names the field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.content_my_shipments, "field 'contentMyShipments'");
        target.contentMyShipments = finder.castView(view, R.id.content_my_shipments, "field 'contentMyShipments'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass can return an unbinder that also clears the
     * subclass's own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyShipmentsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Because target is nulled after the first unbind, a second call throws here instead
            // of clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.toolbar = null;
            target.progressBar = null;
            target.contentMyShipments = null;
            target.frameLayout = null;
        }
    }
}
