/*
 * Shows a non-cancelable dialog that lists the customer's saved addresses and reports the chosen
 * address id back to the host through iAddressDialog. Constructing it shows it at once. onCreate
 * then starts an address request, and the reply comes back through onAddressReceived. That method
 * reloads addresses from the local AddressDao and calls setData to choose which list and buttons
 * to show. The addressId field is shared between the list adapter, which reports a pick through
 * sendOrderAddressId, and onClick, which sends the id to the host. With the "service" origin the
 * list is limited to service addresses.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.dbadapter.MultipleAddressAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.MultipleAddressDialogBinding;
import com.welnelor.server.GetAllAddresses;

import java.util.ArrayList;

public class AddressDialog extends Dialog implements View.OnClickListener, IAddressApiRequest {
    MultipleAddressDialogBinding multipleAddressDialogBinding;
    iAddressDialog addressDialog;
    private final Context context;
    private Customer customer;
    private AddressDao addressDao;
    /**
     * Replaced from AddressDao on each reply that is not the error string. The non-service adapter
     * is bound to this list.
     */
    private ArrayList<Address> addressArrayList = new ArrayList<>();
    private final String from;
    /**
     * Filled in setData with only the addresses whose isServiceAddress() is true, and only when
     * from is "service".
     */
    private final ArrayList<Address> addressArrayListNew = new ArrayList<>();
    /**
     * Stays 0 until sendOrderAddressId or the single-address branch sets it. btnSelectAddress
     * accepts only values above 0.
     */
    private int addressId;

    /**
     * Callbacks to the host. Every path that closes the dialog calls dismiss() before it calls one
     * of these.
     */
    public interface iAddressDialog {
        void addNewAddress(Context context);

        void finishServiceFragment(String s);

        void onAddressSelect(int id);
    }

    /**
     * Dialog.show() runs onCreate on first display, so constructing this object both displays the
     * dialog and fires the address request. No separate start call exists.
     */
    public AddressDialog(Context context, iAddressDialog addressDialog, String from) {
        super(context);
        this.context = context;
        this.addressDialog = addressDialog;
        this.from = from;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        multipleAddressDialogBinding = MultipleAddressDialogBinding.inflate(getLayoutInflater());
        setContentView(multipleAddressDialogBinding.getRoot());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do nothing. The dialog closes only through the buttons,
        // an error reply or the single-address auto-select.
        setCancelable(false);
        initView();
    }

    private void initView() {
        multipleAddressDialogBinding.rvDeliveryAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        addressDao = new AddressDao(getContext());
        customer = new CustomerDao(context).getCustomer();

        ProgressDialog progressDialog = new ProgressDialog(context);
        // The reply is delivered to onAddressReceived on this dialog.
        new GetAllAddresses(getContext(), this, progressDialog, true).GetAllAddressesApi();

        multipleAddressDialogBinding.btnAddAddress.setOnClickListener(this);
        multipleAddressDialogBinding.btnSelectAddress.setOnClickListener(this);
        multipleAddressDialogBinding.btnNewAddress.setOnClickListener(this);
        multipleAddressDialogBinding.ivCancelAddress.setOnClickListener(this);
    }

    private void setData() {
        // Example for "service" mode: three saved addresses, one of them a service address, give a
        // one-row list with the select button shown. Unlike the other branch, a single match is
        // not auto-selected, so the user still has to tap select.
        if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("service")) {
            multipleAddressDialogBinding.btnNewAddress.setVisibility(View.GONE);
            for (int i = 0; i < addressArrayList.size(); i++) {
                Address address = addressArrayList.get(i);
                if (address.isServiceAddress()) {
                    addressArrayListNew.add(address);
                }
            }
            if (addressArrayListNew.size() > 0) {
                multipleAddressDialogBinding.rvDeliveryAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnAddAddress.setVisibility(View.GONE);
                multipleAddressDialogBinding.btnSelectAddress.setVisibility(View.VISIBLE);

            } else {
                multipleAddressDialogBinding.tvNoAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnAddAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnSelectAddress.setVisibility(View.GONE);
            }

            MultipleAddressAdapter adapter = new MultipleAddressAdapter(getContext(), addressArrayListNew, this);
            multipleAddressDialogBinding.rvDeliveryAddress.setAdapter(adapter);
        } else {
            multipleAddressDialogBinding.btnNewAddress.setVisibility(View.VISIBLE);
            // Example for any other origin: two addresses show the list, one address is picked and
            // sent without user input, and zero addresses show the no-address text and the add
            // button.
            if (addressArrayList.size() > 1) {
                multipleAddressDialogBinding.rvDeliveryAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnAddAddress.setVisibility(View.GONE);
                multipleAddressDialogBinding.btnSelectAddress.setVisibility(View.VISIBLE);
            } else if (addressArrayList.size() == 1) {
                addressId = addressArrayList.get(0).getId();
                // This auto-select dismisses the dialog before the host's onAddressSelect
                // receives the id.
                dismiss();
                addressDialog.onAddressSelect(addressId);
            } else {
                multipleAddressDialogBinding.tvNoAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnAddAddress.setVisibility(View.VISIBLE);
                multipleAddressDialogBinding.btnSelectAddress.setVisibility(View.GONE);
            }

            // This runs in every non-service case, including after the single-address branch has
            // already dismissed the dialog.
            MultipleAddressAdapter adapter = new MultipleAddressAdapter(getContext(), addressArrayList, this);
            multipleAddressDialogBinding.rvDeliveryAddress.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // btnAddAddress and btnNewAddress trigger the same sequence: dismiss,
        // finishServiceFragment("finish"), then addNewAddress.
        if (v.getId() == multipleAddressDialogBinding.btnAddAddress.getId()) {
            dismiss();
            addressDialog.finishServiceFragment("finish");
            addressDialog.addNewAddress(context);
        } else if (v.getId() == multipleAddressDialogBinding.btnSelectAddress.getId()) {
            // A non-positive id means nothing was picked, so the dialog stays open and shows the
            // validation toast.
            if (addressId > 0) {
                dismiss();
                addressDialog.onAddressSelect(addressId);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == multipleAddressDialogBinding.btnNewAddress.getId()) {
            dismiss();
            addressDialog.finishServiceFragment("finish");
            addressDialog.addNewAddress(context);
        } else if (v.getId() == multipleAddressDialogBinding.ivCancelAddress.getId()) {
            dismiss();
            addressDialog.finishServiceFragment("finish");
        }
    }

    @Override
    public void onAddressReceived(String result) {
        // result is dereferenced directly, so the caller must pass a non-null string. Matching the
        // unprocess_entity resource ends the dialog and shows the logout prompt instead of a list.
        if (result.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
            dismiss();
            Utils.showLogoutSameLoginDialog(context);
        } else if (customer != null) {
            // The list comes from the local store, not from result. If no customer is stored,
            // nothing is drawn.
            addressArrayList = addressDao.getAddress();
            setData();
        }
    }

    /**
     * Handed to MultipleAddressAdapter as this dialog. A later tap on select sends whatever id was
     * stored last.
     */
    public void sendOrderAddressId(int addressId) {
        this.addressId = addressId;
    }
}
