/*
 * Looks up a list row's text and image views and stores them into a Holder's fields, returning an
 * Unbinder that later sets those fields back to null. bind finds each view by id through the
 * Finder, which fails if a required view is missing, then casts it to the field's type.
 */
package uk.co.ixnelio.android.ui.screen_main.screen_first_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.ixnelio.android.R;

public class InformativeBinder$Holder$$ViewBinder<T extends InformativeBinder.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind( Finder finder, T target, Object source ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder( T target ) {return new InnerUnbinder<>(target);}

  protected static class InnerUnbinder<T extends InformativeBinder.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder( T target ) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of doing nothing, because target is cleared after the
      // first call.
      if ( this.target == null ) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind( T target ) {
      target.textView = null;
      target.imageView6 = null;
    }
  }
}
