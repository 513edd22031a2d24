/*
 * Binds the fragment_make_payment_tab layout, whose ConstraintLayout root holds an AppBarLayout, a
 * TabLayout and a ViewPager. The inflate overloads create the tree and pass it to bind, which
 * finds each child by id and builds the binding only when all three exist; otherwise it throws
 * naming the first missing id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welnelor.orderpropane.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMakePaymentTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Refers to the same ConstraintLayout as rootView: bind casts the root itself into this field
     * instead of searching for it, so no lookup can fail for it.
     */
    @NonNull
    public final ConstraintLayout activityTab;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private FragmentMakePaymentTabBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout activityTab, @NonNull final AppBarLayout appBarLayout,
            @NonNull final TabLayout tabLayout, @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.activityTab = activityTab;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMakePaymentTabBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMakePaymentTabBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes the returned view the new root, not parent; the optional
        // addView follows and needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_make_payment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMakePaymentTabBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        final ConstraintLayout activityTab = (ConstraintLayout) rootView;

        int id;
        // The root cast at the top of bind runs before any lookup, so a non-ConstraintLayout root
        // throws ClassCastException before a missing child could be reported.
        missingId: {
            id = R.id.appBar_layout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the first two constructor arguments are the
            // same object.
            return new FragmentMakePaymentTabBinding((ConstraintLayout) rootView, activityTab,
                    appBarLayout, tabLayout, viewPager);
        }
        // Example: without a TabLayout the second check breaks with id = R.id.tabLayout, viewPager
        // is never searched, and the message names tabLayout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
