/*
 * Supplies the pages of a payment pager: position 0 is a payment page that gets the bundle passed
 * at construction, position 1 is a payment history page, and any other position yields null. The
 * page count is whatever the caller passes.
 */
package com.welnelor.dbadapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnelor.Activity.MakePaymentFragment;
import com.welnelor.Activity.PaymentHistoryFragment;

public class MakePaymentAdapter extends FragmentPagerAdapter {

    int totalTabs;
    private final Bundle bundle;

    public MakePaymentAdapter(FragmentManager fm, int totalTabs, Bundle bundle) {
        super(fm);
        this.totalTabs = totalTabs;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = null;
        switch (position) {
            case 0:
                frag =  new MakePaymentFragment(null);
                // Only the first page receives the bundle.
                frag.setArguments(bundle);
                return frag;
            case 1:
                return new PaymentHistoryFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

}
