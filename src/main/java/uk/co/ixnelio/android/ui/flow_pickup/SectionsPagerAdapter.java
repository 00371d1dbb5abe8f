/*
 * Supplies the two tabs of the pickup address screen. Page 0 holds previously used addresses and
 * page 1 holds a new address form, each with a localized title from the context given to the
 * constructor.
 */
package uk.co.ixnelio.android.ui.flow_pickup;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.flow_pickup.new_address.NewAddressFragment;
import uk.co.ixnelio.android.ui.flow_pickup.previous_adresses.PreviousAddressFragment;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public SectionsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Any position other than 0 yields the new-address fragment. With getCount fixed at 2,
        // that only happens for position 1.
        return position == 0
                ? PreviousAddressFragment.newInstance()
                : NewAddressFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getString(R.string.label_tab_previously_used);
            case 1:
                return context.getString(R.string.label_tab_new_address);
        }

        // Reached only for positions outside 0 and 1, which the pager never requests, so such a
        // tab has no title.
        return null;
    }
}
