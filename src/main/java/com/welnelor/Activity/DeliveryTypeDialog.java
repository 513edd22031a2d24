/*
 * Asks the user to choose between fuel-tank and cylinder delivery in a dialog that cannot be
 * cancelled. A choice is reported through GetDeliverType.tankTypeCheck with "FuelTank" or
 * "CylinderTank", and then the dialog closes. The back icon closes it and asks the DeliveryFrag to
 * finish. When the dialog opens, it fetches addresses through GetAllAddresses, behind a progress
 * dialog, if the local AddressDao holds none.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.welnelor.Dao.AddressDao;
import com.welnelor.callback.GetDeliverType;
import com.welnelor.orderpropane.R;
import com.welnelor.server.GetAllAddresses;

public class DeliveryTypeDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private DeliveryFrag deliveryFrag;
    private GetDeliverType getDeliverType;
    /**
     * Compared case-insensitively with "service" when the back icon is pressed.
     */
    private final String from;
    private ProgressDialog dialog;
    private AddressDao addressDao;

    public DeliveryTypeDialog(Context context, DeliveryFrag deliveryFrag, String from, GetDeliverType getDeliverType) {
        super(context);
        this.context = context;
        this.deliveryFrag = deliveryFrag;
        this.getDeliverType = getDeliverType;
        this.from = from;
        // Showing from the constructor triggers onCreate, and through it initView, immediately.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.delivery_type_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(false);
        PreferenceManager.getDefaultSharedPreferences(context);
        initView();
    }

    private void initView() {
        ImageView btnFuelType = findViewById(R.id.btn_fuel_type);
        ImageView btnCylinderType = findViewById(R.id.btn_cylinder_type);
        ImageView ivBack = findViewById(R.id.iv_back);
        addressDao = new AddressDao(context);
        btnFuelType.setOnClickListener(this);
        btnCylinderType.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The non-cancelable progress dialog is handed to GetAllAddresses.
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait....");
        // Fetches only when the local address list is null or empty.
        if (addressDao.getAddress() == null || addressDao.getAddress().size() == 0) {
            new GetAllAddresses(getContext(), null, dialog, true).GetAllAddressesApi();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_fuel_type) {
            // Each callback is null-checked, but the dialog dismisses whether or not one is set.
            if (getDeliverType != null) {
                getDeliverType.tankTypeCheck(context,"FuelTank");
            }
            dismiss();
        } else if (id == R.id.btn_cylinder_type) {
            if (getDeliverType != null) {
                getDeliverType.tankTypeCheck(context,"CylinderTank");
            }
            dismiss();
        } else if (id == R.id.iv_back) {
            // Dismisses first, then asks the owning fragment to finish with "finish" whenever
            // deliveryFrag is set, whatever the value of from.
            dismiss();
            if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("service")) {
                if (deliveryFrag != null)
                    deliveryFrag.finishServiceFragment("finish");
            } else {
                if (deliveryFrag != null)
                    deliveryFrag.finishServiceFragment("finish");

            }
        }
    }
}
