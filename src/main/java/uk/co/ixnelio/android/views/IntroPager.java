/*
 * A swipeable pager of step fragments with back and next navigation. setup must be called before
 * add, goBack, goNext or getFragmentAt, because each of them goes through the adapter it creates.
 * The adapter keeps the fragments in insertion order and drops null entries. The pager's
 * page-change callback forwards each newly selected position to the optional listener.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import uk.co.ixnelio.android.util.UtilCollection;

public class IntroPager extends ViewPager {

    public interface Listener {
        void onPage(int position);
    }

    private Adapter adapter;
    private Listener listener;

    public IntroPager(Context context) {
        super(context);
        init();
    }

    public IntroPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In the layout editor no page listener is attached.
        if (isInEditMode())
            return;

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in goBack and goNext also selects a page, so the listener hears
                // about those moves as well as about swipes.
                if (listener != null)
                    listener.onPage(position);
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
    }


    // ------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------

    public void setup(FragmentManager manager) {
        // Calling setup again replaces the adapter, and the steps added so far go with it.
        adapter = new Adapter(manager);
        setAdapter(adapter);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    // ------------------------------------------------------------
    // Steps & Navigation
    // ------------------------------------------------------------

    public void add(Fragment... steps) {
        adapter.addStep(steps);
        // Notifying makes the pager read getCount again, so the new pages become reachable.
        adapter.notifyDataSetChanged();
    }

    public void add(List<Fragment> fragments) {
        // A null list throws here, while null elements inside it are skipped by addStep.
        for (Fragment fragment: fragments) {
            adapter.addStep(fragment);
        }

        adapter.notifyDataSetChanged();
    }

    public boolean goBack() {
        boolean result = true;
        // The move happens only if the adapter reports a step at the previous index; otherwise the
        // page stays and the method returns false.
        int index = getCurrentItem() - 1;

        if (adapter.hasPosition(index)) {
            setCurrentItem(index, true);
        } else {
            result = false;
        }

        return result;
    }

    public boolean goNext() {
        boolean result = true;
        // This mirrors goBack: the method returns false and stays put on the last step when the
        // adapter has no step at the next index.
        int index = getCurrentItem() + 1;

        if (adapter.hasPosition(index)) {
            setCurrentItem(index, true);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * The return type is narrowed so callers get the step methods without a cast; the value is
     * null until setup runs.
     */
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    public Fragment getFragmentAt(int position) {
        // The fragment comes straight from the step list, and a position outside the list throws
        // IndexOutOfBoundsException.
        return getAdapter().getItem(position);
    }


    // ------------------------------------------------------------
    // Adapter
    // ------------------------------------------------------------

    static class Adapter extends FragmentStatePagerAdapter {
        /**
         * Insertion order is page order: the fragment at index n in this list is shown as page n.
         */
        private ArrayList<Fragment> steps;

        public Adapter(FragmentManager fm) {
            super(fm);

            if (steps == null) {
                steps = new ArrayList<Fragment>();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return steps.get(position);
        }

        @Override
        public int getCount() {
            return steps.size();
        }

        public boolean hasPosition(int position) {
            return UtilCollection.hasPosition(steps, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment still in the list keeps its current index after a change, and a removed
            // one gets POSITION_NONE so the pager drops its page.
            return steps.contains(object)
                    ? steps.indexOf(object)
                    : POSITION_NONE;
        }

        private void addStep(Fragment step) {
            // Null steps are ignored, so the count grows only by non-null fragments.
            if (step != null) {
                steps.add(step);
            }
        }

        /**
         * This overload only loops; the private single-fragment overload does the null check.
         */
        public void addStep(Fragment... steps) {
            for (Fragment step : steps) {
                addStep(step);
            }
        }

        /**
         * Only the list changes here, because the pager is not notified. A position with no step
         * leaves the list alone and returns false.
         */
        public boolean remove(int position) {
            boolean result;

            if (hasPosition(position)) {
                steps.remove(position);
                result = true;

            } else {
                result = false;
            }

            return result;
        }

        /**
         * This removes the step at startPosition and every step after it. For example, with five
         * steps and startPosition 2, only steps 0 and 1 remain. The pager is not notified here.
         */
        public boolean removeHistory(int startPosition) {
            boolean result;

            if (hasPosition(startPosition)) {
                ListIterator<Fragment> iterator = steps.listIterator(startPosition);

                while (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                }

                result = true;

            } else {
                result = false;
            }

            return result;
        }
    }

}
