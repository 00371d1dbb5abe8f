/*
 * Binds the customs item fragment's views to its fields and its next button's click to
 * onNextClick, then returns an unbinder that undoes both. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target. The unbinder keeps the target
 * and the button view, so unbind can null every bound field and remove the click listener. bind
 * must run before the fragment reads any of these fields, and unbind may run only once.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class CustomsItemFragment$$ViewBinder<T extends CustomsItemFragment> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the button view can be recorded on it while the button
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, so a layout missing any of
        // these views stops binding there; the quoted text describes the field in that failure.
        View view = (View) finder.findRequiredView(source, R.id.txtSubtitle, "field 'txtSubtitle'");
        target.txtSubtitle = (TextView) finder.castView(view, R.id.txtSubtitle, "field 'txtSubtitle'");
        view = (View) finder.findRequiredView(source, R.id.editDescription, "field 'editDescription'");
        target.editDescription = (TextInputEditText) finder.castView(view, R.id.editDescription, "field 'editDescription'");
        view = (View) finder.findRequiredView(source, R.id.inputLayoutDescription, "field 'inputLayoutDescription'");
        target.inputLayoutDescription = (TextInputLayout) finder.castView(view, R.id.inputLayoutDescription, "field 'inputLayoutDescription'");
        view = (View) finder.findRequiredView(source, R.id.editValue, "field 'editValue'");
        target.editValue = (TextInputEditText) finder.castView(view, R.id.editValue, "field 'editValue'");
        view = (View) finder.findRequiredView(source, R.id.inputLayoutValue, "field 'inputLayoutValue'");
        target.inputLayoutValue = (TextInputLayout) finder.castView(view, R.id.inputLayoutValue, "field 'inputLayoutValue'");
        view = (View) finder.findRequiredView(source, R.id.editQuantity, "field 'editQuantity'");
        target.editQuantity = (TextInputEditText) finder.castView(view, R.id.editQuantity, "field 'editQuantity'");
        view = (View) finder.findRequiredView(source, R.id.inputLayoutQuantity, "field 'inputLayoutQuantity'");
        target.inputLayoutQuantity = (TextInputLayout) finder.castView(view, R.id.inputLayoutQuantity, "field 'inputLayoutQuantity'");
        view = (View) finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
        target.txtButton = (TextView) finder.castView(view, R.id.txtButton, "field 'txtButton'");
        // The description names both the field and the click handler because this one view serves
        // both.
        view = (View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = (DrawMeLinearLayout) finder.castView(view, R.id.btnNext, "field 'btnNext'");
        // Kept on the unbinder so unbind can remove the listener set below without going through
        // the target's field.
        unbinder.btnNextView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // call onNextClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind; a null target means the bindings are already cleared.
     */
    protected static class InnerUnbinder<T extends CustomsItemFragment> implements Unbinder {
        View btnNextView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the cleared check and the nulling of target always wrap the overridable
         * unbind(T).
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Clearing target makes a second call throw instead of clearing the fields again.
            this.target = null;
        }

        protected void unbind(T target) {
            target.txtSubtitle = null;
            target.editDescription = null;
            target.inputLayoutDescription = null;
            target.editValue = null;
            target.inputLayoutValue = null;
            target.editQuantity = null;
            target.inputLayoutQuantity = null;
            target.txtButton = null;
            // Removing the listener drops the anonymous listener's hold on the target.
            this.btnNextView.setOnClickListener(null);
            target.btnNext = null;
        }
    }
}
