/*
 * Presenter base that navigates by running fragment transactions on a FragmentManager it is given,
 * always targeting the container id a subclass supplies. Each helper builds one transaction that
 * either replaces or adds the fragment. It optionally pushes that transaction on the back stack,
 * sets the fragment's enter transition on Lollipop and later, then commits. Back stack entries are
 * unnamed unless a label is passed to the four-argument replace, and popAllBackstack pops by such
 * a label.
 */
package uk.co.ixnelio.android.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.util.SDK;

public abstract class PresenterFrag<T extends MvpView> extends BasePresenter<T> {
    private FragmentManager fragmentManager;

    public PresenterFrag(final FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    protected abstract int getContainerId();

    protected FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void popAllBackstack() {
        popAllBackstack(null);
    }

    public void popAllBackstack(final String stacklabel) {
        // With a label, this pops back to and including the entry committed under that label.
        fragmentManager.popBackStack(stacklabel, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void slideNext(Fragment fragment, boolean addToBackStack) {
        // Gravity.RIGHT makes the Slide enter from the right edge, while slideUp uses the bottom
        // edge.
        slideFragment(fragment, addToBackStack, Gravity.RIGHT);
    }

    public void slideUp(Fragment fragment, boolean addToBackStack) {
        slideFragment(fragment, addToBackStack, Gravity.BOTTOM);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void slideFragment(Fragment fragment, boolean addToBackStack, int gravity) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(getContainerId(), fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (SDK.isLollipopPlus() && null != transaction) {
            // The transition is set on the fragment before commit so that it applies when the
            // fragment enters.
            fragment.setEnterTransition(new Slide(gravity));
        }
        // commit() schedules the transaction rather than running it at once, and it throws if the
        // host has already saved its state.
        transaction.commit();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void fadeFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(getContainerId(), fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (SDK.isLollipopPlus() && null != transaction) {
            fragment.setEnterTransition(new Fade());
        }
        transaction.commit();
    }

    public void add(Fragment fragment, Transition transition, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Unlike replace, add keeps any fragments already in the container beneath the new one.
        transaction.add(getContainerId(), fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (SDK.isLollipopPlus() && null != transaction) {
            fragment.setEnterTransition(transition);
        }
        transaction.commit();
    }

    public void replace(Fragment fragment, Transition transition, boolean addToBackStack) {
        replace(fragment, transition, addToBackStack, null);
    }

    public void replace(Fragment fragment, Transition transition, boolean addToBackStack, String stackLabel) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(getContainerId(), fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(stackLabel);
        }
        if (SDK.isLollipopPlus() && null != transaction) {
            // A null transition, as the shorter overloads pass, clears any enter transition the
            // fragment had on Lollipop and later.
            fragment.setEnterTransition(transition);
        }
        transaction.commit();
    }

    public void replace(Fragment fragment, boolean addToBackStack) {
        replace(fragment, null, addToBackStack);
    }

    public void replace(Fragment fragment) {
        replace(fragment, null, false);
    }
}
