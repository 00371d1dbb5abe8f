/*
 * Connects the password reset fragment's email field and done button to the inflated layout and
 * sends taps on the button to the fragment's onClick. The bind method finds each view by id, casts
 * it and stores it on the fragment, then returns an unbinder that reverses this. The unbinder
 * keeps its own reference to the button so it can remove the click listener later.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_password_reset;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;

public class PasswordResetFragment$$ViewBinder<T extends PasswordResetFragment>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'");
        target.editEmail = (TextInputEditText) finder.castView(view, R.id.editEmail, "field 'editEmail'");

        view = (View) finder.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
        target.btnDone = (DrawMeLinearLayout) finder.castView(view, R.id.btnDone, "field 'btnDone'");
        // The raw view is kept on the unbinder because unbind clears the listener through it, not
        // through the fragment's field.
        unbinder.btnDoneView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PasswordResetFragment> implements Unbinder {
        private T target;

        View btnDoneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: a second call finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.editEmail = null;

            // This relies on bind having set btnDoneView first.
            btnDoneView.setOnClickListener(null);
            target.btnDone = null;
        }
    }
}
