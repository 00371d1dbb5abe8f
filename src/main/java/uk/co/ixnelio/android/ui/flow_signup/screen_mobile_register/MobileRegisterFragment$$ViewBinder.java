/*
 * Binds the phone input, its layout, the button label and the done button of a
 * MobileRegisterFragment from a source view, and routes clicks on the done button to onDoneClick.
 * The returned InnerUnbinder keeps the done button view, so unbind can remove that listener before
 * it clears the target's fields. unbind runs once; a second call throws.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register;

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

public class MobileRegisterFragment$$ViewBinder<T extends MobileRegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    target.inputLayoutPhone = finder.castView(view, R.id.inputLayoutPhone, "field 'inputLayoutPhone'");
    view = finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'");
    target.txtButton = finder.castView(view, R.id.txtButton, "field 'txtButton'");
    // The description names both the field and the click method, so a missing btnDone reports both
    // bindings in the error.
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onDoneClick'");
    target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
    // The view is kept on the unbinder rather than read back from the target, so the listener can
    // still be removed in unbind.
    unbinder.btnDoneView = view;
    // DebouncingOnClickListener ignores repeat clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap calls onDoneClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MobileRegisterFragment> implements Unbinder {
    private T target;

    View btnDoneView;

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
      target.editPhone = null;
      target.inputLayoutPhone = null;
      target.txtButton = null;
      // Detaching the listener drops the click callback's hold on the target.
      btnDoneView.setOnClickListener(null);
      target.btnDone = null;
    }
  }
}
