/*
 * Looks up each of the seven views a pickup list row needs by resource id, casts it to the field's
 * declared type and stores it on the holder. It then returns an unbinder that nulls those same
 * fields. bind gets the unbinder through createUnbinder before any lookup, so a subclass can
 * supply its own InnerUnbinder. The unbinder keeps the holder until its single permitted unbind
 * call.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeFrameLayout;

import uk.co.ixnelio.android.R;

public class PickupBinder$Holder$$ViewBinder<T extends PickupBinder.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from source, with the quoted field name in
        // the message. A row layout missing any of these ids therefore stops binding there, and
        // the fields assigned before it stay set.
        view = finder.findRequiredView(source, R.id.imgMultipleItemsBg, "field 'imgMultipleItemsBg'");
        target.imgMultipleItemsBg = finder.castView(view, R.id.imgMultipleItemsBg, "field 'imgMultipleItemsBg'");
        view = finder.findRequiredView(source, R.id.imgStatus, "field 'imgStatus'");
        target.imgStatus = finder.castView(view, R.id.imgStatus, "field 'imgStatus'");
        view = finder.findRequiredView(source, R.id.txtLine1, "field 'txtLine1'");
        target.txtLine1 = finder.castView(view, R.id.txtLine1, "field 'txtLine1'");
        view = finder.findRequiredView(source, R.id.txtLine2, "field 'txtLine2'");
        target.txtLine2 = finder.castView(view, R.id.txtLine2, "field 'txtLine2'");
        view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
        target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
        view = finder.findRequiredView(source, R.id.imgFrameContainer, "field 'imgFrameContainer'");
        target.imgFrameContainer = finder.castView(view, R.id.imgFrameContainer, "field 'imgFrameContainer'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PickupBinder.Holder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "still bound" flag, so a second unbind throws instead of
            // silently clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Mirrors bind one-to-one: a field added to bind needs a matching null here, or the view
         * stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.imgMultipleItemsBg = null;
            target.imgStatus = null;
            target.txtLine1 = null;
            target.txtLine2 = null;
            target.imgPhoto = null;
            target.imgFrameContainer = null;
            target.frameLayout = null;
        }
    }
}
