/*
 * Binds the camera preview fragment's image view and its two buttons, and returns an unbinder that
 * clears them later. bind looks up each required view in the source and stores the image view in
 * the fragment's field. It gives the retry and keep buttons debounced click listeners that both
 * call the fragment's onClick. It also keeps both button views on the unbinder so that unbind can
 * remove those listeners. unbind works only once, because it nulls its target and any second call
 * throws.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.desmond.squarecamera.SquareImageView;

import uk.co.ixnelio.android.R;

public class CameraPreviewFragment$$ViewBinder<T extends CameraPreviewFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Goes through an overridable factory so a subclass binder can supply its own unbinder
        // that also clears extra bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field or method the view is needed for.
        view = (View) finder.findRequiredView(source, R.id.imgPreview, "field 'imagePreview'");
        target.imagePreview = (SquareImageView) finder.castView(view, R.id.imgPreview, "field 'imagePreview'");
        view = (View) finder.findRequiredView(source, R.id.btnRetry, "method 'onClick'");
        // Kept so unbind can reach the button after the fragment's views are no longer referenced
        // here.
        unbinder.btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnKeep, "method 'onClick'");
        unbinder.btnKeepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CameraPreviewFragment> implements Unbinder {
        /**
         * Nulled after the first unbind, which is how a repeated unbind is detected.
         */
        private T target;

        View btnRetryView;

        View btnKeepView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the image field and removes both click listeners, so the views no longer call
         * back into the fragment.
         */
        protected void unbind(T target) {
            target.imagePreview = null;

            btnRetryView.setOnClickListener(null);

            btnKeepView.setOnClickListener(null);
        }
    }
}
