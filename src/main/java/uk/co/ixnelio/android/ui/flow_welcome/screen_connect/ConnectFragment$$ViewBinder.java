/*
 * Wires the three buttons of ConnectFragment from its layout. Each button is looked up by id, cast
 * into the matching field of the fragment, and given a click listener that forwards to the
 * fragment's onClick. The returned InnerUnbinder keeps each found view, so that unbind can later
 * detach those listeners and null the fields. bind must run before unbind, and unbind may succeed
 * only once.
 */
package uk.co.ixnelio.android.ui.flow_welcome.screen_connect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;

@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class ConnectFragment$$ViewBinder<T extends uk.co.ixnelio.android.ui.flow_welcome.screen_connect.ConnectFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the lookup's error message if the view is absent. The same
    // view then backs both the field and the click handler.
    view = finder.findRequiredView(source, R.id.btnFacebookConnect, "field 'btnFacebookConnect' and method 'onClick'");
    target.btnFacebookConnect = (DrawMeButton) finder.castView(view, R.id.btnFacebookConnect, "field 'btnFacebookConnect'");
    // The raw view is kept in the unbinder so that its listener can still be cleared after the
    // target field has been nulled.
    unbinder.facebookConnectView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignupEmail, "field 'btnSignupEmail' and method 'onClick'");
    target.btnSignupEmail = (DrawMeButton) finder.castView(view, R.id.btnSignupEmail, "field 'btnSignupEmail'");
    unbinder.signupEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSigninEmail, "field 'btnSigninEmail' and method 'onClick'");
    target.btnSigninEmail = (DrawMeTextView) finder.castView(view, R.id.btnSigninEmail, "field 'btnSigninEmail'");
    unbinder.signinEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  // This is a protected factory, so a subclass binder can supply an InnerUnbinder subclass that
  // clears extra bindings.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends uk.co.ixnelio.android.ui.flow_welcome.screen_connect.ConnectFragment> implements Unbinder {
    /**
     * This is set to null by unbind(), and a null target marks the bindings as already cleared.
     */
    private T target;

    View facebookConnectView;

    View signupEmailView;

    View signinEmailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here rather than clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases each of the three bindings made in bind, in the same order: the listener is removed
     * through the kept view, then the target field is nulled.
     */
    protected void unbind(T target) {
      facebookConnectView.setOnClickListener(null);
      target.btnFacebookConnect = null;

      signupEmailView.setOnClickListener(null);
      target.btnSignupEmail = null;

      signinEmailView.setOnClickListener(null);
      target.btnSigninEmail = null;
    }
  }
}
