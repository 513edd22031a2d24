/*
 * Modal dialog that lists coupons and reports a chosen coupon id and code back through
 * ICouponDialog. The constructor stores the list and calls show(), which runs onCreate to inflate
 * the layout, then initView to set the list and buttons by whether the list is empty. The apply
 * button dismisses and calls the callback only when couponiId is positive; otherwise it shows a
 * validation toast.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Model.Coupon;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.CouponDialogBinding;

import java.util.ArrayList;

public class CouponDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-private, so only types in this package can implement it.
     */
    interface ICouponDialog {
        void onCoupon(int couponId, String couponCode);
    }
    ICouponDialog iCouponDialog;
    private final ArrayList<Coupon> couponList;
    private CouponDialogBinding couponDialogBinding;
    private int couponiId;
    private String couponCode;
    private final Context context;

    public CouponDialog(Context context, ICouponDialog iCouponDialog, ArrayList<Coupon> couponList) {
        super(context);
        this.context = context;
        this.couponList = couponList;
        // show() runs onCreate and initView right away, and initView reads couponList, so the list
        // must be assigned before this call.
        show();
        this.iCouponDialog = iCouponDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialogBinding = CouponDialogBinding.inflate(getLayoutInflater());
        setContentView(couponDialogBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close it; only the cancel icon or a successful
        // apply dismisses it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        couponDialogBinding.rvCouponList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no coupons, the apply button is greyed and disabled, and a no-coupon message
        // replaces the list.
        if (couponList.size() > 0) {
            couponDialogBinding.rvCouponList.setVisibility(View.VISIBLE);
            couponDialogBinding.btnCoupon.setEnabled(true);
            couponDialogBinding.tvNoCoupon.setVisibility(View.GONE);
        } else {
            couponDialogBinding.btnCoupon.setBackgroundTintList(context.getResources().getColorStateList(R.color.grey));
            couponDialogBinding.btnCoupon.setEnabled(false);
            couponDialogBinding.rvCouponList.setVisibility(View.GONE);
            couponDialogBinding.tvNoCoupon.setVisibility(View.VISIBLE);
        }
        couponDialogBinding.btnCoupon.setOnClickListener(this);
        couponDialogBinding.ivSignupCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == couponDialogBinding.btnCoupon.getId()) {
            if (couponiId > 0) {
                // Dismissed before the callback runs, so the callback works with the dialog
                // already closed.
                dismiss();
                iCouponDialog.onCoupon(couponiId, couponCode);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.coupon_validation), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == couponDialogBinding.ivSignupCancel.getId()) {
            dismiss();
        }
    }
}
