/*
 * Supplies the concrete binding for home_main. It maps the inflated tree into an array of views,
 * passes them to the abstract parent's fields, and runs the base class's rebind cycle.
 * sViewsWithIds assigns each view with an id a slot, and mapBindings fills the array by those
 * slots. The private constructor then picks slots by position to match the parent's parameter
 * order. The layout has no variables and no observed fields, so that cycle only clears a dirty
 * flag.
 */
package com.welnelor.orderpropane.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnelor.orderpropane.R;

public class HomeMainBindingImpl extends HomeMainBinding {

    /**
     * This is null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which
        // mapBindings places by its tag rather than an id, so numbering here starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_order_fuel, 2);
        sViewsWithIds.put(R.id.iv_order_fuel, 3);
        sViewsWithIds.put(R.id.ll_service_request, 4);
        sViewsWithIds.put(R.id.iv_service_request, 5);
        sViewsWithIds.put(R.id.ll_previous_order, 6);
        sViewsWithIds.put(R.id.iv_previous_order, 7);
        sViewsWithIds.put(R.id.tvSeeOrHistoryOrders, 8);
        sViewsWithIds.put(R.id.ll_middle_logo, 9);
        sViewsWithIds.put(R.id.iv_middle_logo, 10);
        sViewsWithIds.put(R.id.ll_my_coupons, 11);
        sViewsWithIds.put(R.id.iv_coupons, 12);
        sViewsWithIds.put(R.id.ll_visit_us, 13);
        sViewsWithIds.put(R.id.iv_visit_us, 14);
        sViewsWithIds.put(R.id.tv_Text, 15);
        sViewsWithIds.put(R.id.ll_contact_us, 16);
        sViewsWithIds.put(R.id.iv_contact_us, 17);
        sViewsWithIds.put(R.id.ll_login_logout, 18);
        sViewsWithIds.put(R.id.iv_login_logout, 19);
        sViewsWithIds.put(R.id.tv_login, 20);
        sViewsWithIds.put(R.id.ll_make_payment, 21);
        sViewsWithIds.put(R.id.iv_make_payment, 22);
        sViewsWithIds.put(R.id.tv_make_payment, 23);
        sViewsWithIds.put(R.id.ll_TodayFuelPrice, 24);
        sViewsWithIds.put(R.id.pb_cust_offer, 25);
        sViewsWithIds.put(R.id.tvTodayFuelPrice, 26);
    }

    public HomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 27 slots: the root in slot 0 plus the 26 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local field count, 0 here. Each cast must match the view's
        // real type or construction throws ClassCastException. For example, ivContactUs takes
        // bindings[17], the slot given to R.id.iv_contact_us.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the root's plain tag, which mapBindings used to place it in slot 0.
        this.rlMain.setTag(null);
        // Stores this binding on the root view so later lookups from the view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings instead of running them now, so repeated
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The method only resets the flag, since no view here takes its value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
