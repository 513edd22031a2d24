/*
 * Concrete binding for home_main_theme_2. mapBindings walks the inflated tree into a 24-slot
 * array, and the private constructor hands those views to the parent's fields. The base class's
 * dirty-flag cycle then runs with nothing to bind. The layout declares no variables or observable
 * fields, so setVariable, onFieldChange and executeBindings do no view work. The root, which the
 * parent has no field for, is kept in mboundView0.
 */
package com.welnelor.orderpropane.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnelor.orderpropane.R;

public class HomeMainTheme2BindingImpl extends HomeMainTheme2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array. Index 0 is left for the root, which
        // mapBindings places by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.ll_order_fuel, 3);
        sViewsWithIds.put(R.id.iv_order_fuel, 4);
        sViewsWithIds.put(R.id.ll_previous_order, 5);
        sViewsWithIds.put(R.id.iv_previous_order, 6);
        sViewsWithIds.put(R.id.ll_middle_logo, 7);
        sViewsWithIds.put(R.id.iv_middle_logo, 8);
        sViewsWithIds.put(R.id.ll_service_request, 9);
        sViewsWithIds.put(R.id.iv_service_request, 10);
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
        sViewsWithIds.put(R.id.ll_TodayFuelPrice, 21);
        sViewsWithIds.put(R.id.pb_cust_offer, 22);
        sViewsWithIds.put(R.id.tvTodayFuelPrice, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeMainTheme2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root in slot 0 plus the 23 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeMainTheme2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. ivContactUs gets
        // bindings[17] because R.id.iv_contact_us was assigned slot 17. A cast that does not match
        // the view's real type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so the scheduled pass sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after construction or invalidateAll, until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, since no view value comes from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
