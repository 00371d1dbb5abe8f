/*
 * Assigns WelcomeView's image, its two text views and its list view from source by id, and returns
 * an unbinder that sets those fields back to null. Each lookup fails with the quoted field
 * description if the id is missing or the view has another type. unbind works once; calling it
 * again throws IllegalStateException.
 */
package uk.co.ixnelio.android.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WelcomeView$$ViewBinder<T extends WelcomeView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgBear, "field 'imgBear'");
    target.imgBear = finder.castView(view, R.id.imgBear, "field 'imgBear'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtSubtitle, "field 'txtSubtitle'");
    target.txtSubtitle = finder.castView(view, R.id.txtSubtitle, "field 'txtSubtitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The public unbind sets target to null after clearing the fields, so a null target means
      // the bindings are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four fields are cleared, because this binder attaches no listeners and has nothing
     * else to undo.
     */
    protected void unbind(T target) {
      target.imgBear = null;
      target.txtTitle = null;
      target.txtSubtitle = null;
      target.recyclerview = null;
    }
  }
}
