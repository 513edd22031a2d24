/*
 * Builds a two-tab payment screen, with "make payment" and "payment history" tabs, over a
 * ViewPager whose MakePaymentAdapter receives the tab count and this fragment's arguments. The
 * tabs and pages stay in sync in both directions: swiping a page selects its tab, and tapping a
 * tab moves the pager.
 */
package com.welnelor.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welnelor.dbadapter.MakePaymentAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentMakePaymentTabBinding;
import com.google.android.material.tabs.TabLayout;

public class MakePaymentTabFragment extends Fragment {
    FragmentMakePaymentTabBinding makePaymentTabBinding;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        makePaymentTabBinding = FragmentMakePaymentTabBinding.inflate(inflater, container, false);
        view = makePaymentTabBinding.getRoot();

        Bundle bundle = getArguments();
        makePaymentTabBinding.tabLayout.addTab(makePaymentTabBinding.tabLayout.newTab().setText(getString(R.string.make_payment_tab)));
        makePaymentTabBinding.tabLayout.addTab(makePaymentTabBinding.tabLayout.newTab().setText(getString(R.string.payment_history_tab)));
        makePaymentTabBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count is read after both tabs are added, so the adapter gets 2; the child
        // fragment manager nests the pages in this fragment, and the bundle is passed on as
        // received, possibly null.
        final MakePaymentAdapter adapter = new MakePaymentAdapter(getChildFragmentManager(), makePaymentTabBinding.tabLayout.getTabCount(), bundle);
        makePaymentTabBinding.viewPager.setAdapter(adapter);
        // Swiping pages updates the selected tab, while the listener below handles the opposite
        // direction.
        makePaymentTabBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(makePaymentTabBinding.tabLayout));
        makePaymentTabBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                makePaymentTabBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }
}
