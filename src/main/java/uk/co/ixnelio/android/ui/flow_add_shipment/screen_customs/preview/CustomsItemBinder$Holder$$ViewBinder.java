/*
 * Binds the seven view fields of a CustomsItemBinder.Holder to views found by id under a source,
 * and returns an unbinder that clears the same fields. bind creates the unbinder first. Then, for
 * each id, it asks the finder for a required view and casts it to the field's declared type. The
 * returned InnerUnbinder keeps the target until unbind is called, and unbind may be called only
 * once.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class CustomsItemBinder$Holder$$ViewBinder<T extends CustomsItemBinder.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, so a subclass that overrides createUnbinder gets
        // the same target it will later clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The field description passed here and to castView lets the finder name the field when
        // the id is missing or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        View view2 = (View) finder.findRequiredView(source, R.id.txtSubtitle, "field 'txtSubtitle'");
        target.txtSubtitle = (TextView) finder.castView(view2, R.id.txtSubtitle, "field 'txtSubtitle'");
        View view3 = (View) finder.findRequiredView(source, R.id.vRemoveMeSomeDay, "field 'vRemoveMeSomeDay'");
        target.vRemoveMeSomeDay = (TextView) finder.castView(view3, R.id.vRemoveMeSomeDay, "field 'vRemoveMeSomeDay'");
        View view4 = (View) finder.findRequiredView(source, R.id.txtDelete, "field 'txtDelete'");
        target.txtDelete = (TextView) finder.castView(view4, R.id.txtDelete, "field 'txtDelete'");
        View view5 = (View) finder.findRequiredView(source, R.id.containerDelete, "field 'containerDelete'");
        target.containerDelete = (LinearLayout) finder.castView(view5, R.id.containerDelete, "field 'containerDelete'");
        View view6 = (View) finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
        target.mainContainer = (ViewGroup) finder.castView(view6, R.id.mainContainer, "field 'mainContainer'");
        View view7 = (View) finder.findRequiredView(source, R.id.containerCover, "field 'containerCover'");
        target.containerCover = (LinearLayout) finder.castView(view7, R.id.containerCover, "field 'containerCover'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target only until the first unbind call; after that the reference is
     * dropped.
     */
    protected static class InnerUnbinder<T extends CustomsItemBinder.Holder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The first call clears the fields and nulls target. A second call finds target null and
         * throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Clears exactly the seven fields that bind set, so the holder keeps no view references
         * after unbinding.
         */
        protected void unbind(T target) {
            target.txtTitle = null;
            target.txtSubtitle = null;
            target.vRemoveMeSomeDay = null;
            target.txtDelete = null;
            target.containerDelete = null;
            target.mainContainer = null;
            target.containerCover = null;
        }
    }
}
