/*
 * Shows a dialog that lists saved delivery addresses with their fuel tanks, takes the user's pick,
 * then fetches the minimum gallons and a zone price before handing the result to the host. The
 * constructor calls show(), which runs onCreate; initView then sets which views are visible and
 * builds the address adapter, keeping only service addresses when from is "service".
 * sendOrderFuelId records the chosen address, fuel id and preSelect flag. A press on the select
 * button runs a delayed check that either opens UpdateFuelDialog or starts GetZonePrice.
 * GetZonePrice's reply comes back through onReceived, which reads fuelId, so sendOrderFuelId must
 * have run before that reply arrives.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.RequestMinimumGallon;
import com.welnelor.Model.ResponseMinimumGallon;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.MultipleFuelsAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.MultipleFuelDialogBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetZonePrice;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelDialog extends Dialog implements View.OnClickListener, IServerRequest, UpdateFuelDialog.iUpdatedFuel {

    /**
     * Used for the progress dialogs, DAOs and preferences, and cast to FragmentActivity in
     * onReceived for products other than fuel tanks.
     */
    private final Context context;
    /**
     * Host callback that receives the chosen address and the requests to add an address or finish
     * the screen.
     */
    private final iFuelDialog fuelDialog;
    /**
     * from equal to "service" limits the list to service addresses; fuelOrCylinder is compared
     * against "FuelTank", "CylinderTank" and "PropaneCylinder".
     */
    private final String from, fuelOrCylinder;
    MultipleFuelsAdapter fuelsAdapter;
    /**
     * Service addresses only, filled by initView in service mode and given to the adapter in that
     * mode.
     */
    private final ArrayList<Address> addressArrayListNew = new ArrayList<>();
    ArrayList<Address> addressArrayList;
    /**
     * Address picked through sendOrderFuelId; while it is null, a select press opens
     * UpdateFuelDialog.
     */
    private Address address;
    /**
     * initView builds the adapter only while this is false; when true, sendOrderFuelId builds it
     * instead.
     */
    private boolean preSelect;
    private AddressDao addressDao;
    /**
     * Read from the "fuel_price_enabled_" preference; only the value "tank_size_fuel_price" turns
     * on the tank-size price check.
     */
    private String fuelPriceSelection = "";
    private MultipleFuelDialogBinding multipleFuelDialogBinding;
    /**
     * Comma-separated ids; onReceived parses only the first part as an int.
     */
    private String fuelId;
    private ProgressDialog dialog;
    public static iFuelDialog iFuelDialog;

    private ResponseMinimumGallon minimumGallon;
    /**
     * Stops a single select press from opening UpdateFuelDialog more than once.
     */
    private boolean isShowing = false;
    private SharedPreferences sPref;

    /**
     * show() makes Dialog run onCreate, so the binding and addressDao exist once the constructor
     * returns.
     */
    public FuelDialog(Context context, iFuelDialog fuelDialog, String from, String fuelOrCylinder) {
        super(context);
        this.addressArrayList = new ArrayList<>();
        this.context = context;
        this.fuelDialog = fuelDialog;
        this.from = from;
        this.fuelOrCylinder = fuelOrCylinder;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        multipleFuelDialogBinding = MultipleFuelDialogBinding.inflate(getLayoutInflater());
        setContentView(multipleFuelDialogBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog closes only through its own buttons, each of which calls dismiss().
        setCancelable(false);
        // Preferences come from HomeActivity's instance, not from the context passed in.
        sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        fuelPriceSelection = sPref.getString("fuel_price_enabled_", "");
        initView();
    }

    private void initView() {
        multipleFuelDialogBinding.rvDeliveryAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        addressDao = new AddressDao(getContext());
        addressArrayList = addressDao.getAddress();
        // With the default "single", the multi-fuel and select-fuel labels start visible; the
        // branches below may hide them again.
        if (sPref.getString("fuel_delivery_enabled", "single").equalsIgnoreCase("single")) {
            multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.VISIBLE);
            multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.VISIBLE);
        } else {
            multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.GONE);
            multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.GONE);
        }

        // In service mode the filtered list decides which views are visible. The adapter
        // below is given the filtered addressArrayListNew.
        if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("service")) {
            // The new-address button is hidden in both branches, so in practice only btnAddAddress
            // and tvAddNewAddress start the add-address flow.
            multipleFuelDialogBinding.btnNewAddress.setVisibility(View.GONE);
            multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
            // Keeps only addresses flagged as service addresses, in their stored order.
            for (int i = 0; i < addressArrayList.size(); i++) {
                Address address = addressArrayList.get(i);
                if (address.isServiceAddress()) {
                    addressArrayListNew.add(address);
                }
            }
            if (addressArrayListNew.size() > 0) {
                multipleFuelDialogBinding.rvDeliveryAddress.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnAddAddress.setVisibility(View.GONE);
                // The select-fuel hint appears only for fuel tanks, not for cylinders.
                if (fuelOrCylinder.equalsIgnoreCase("FuelTank"))
                    multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.VISIBLE);
                else
                    multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.GONE);
                // When Utility.EZ_LINK is set, the add-new-address link stays hidden in every
                // branch.
                if (Utility.EZ_LINK)
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
                else
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnSelectAddress.setVisibility(View.VISIBLE);
            } else {
                // No service addresses: show the empty message and the add-address button, and
                // hide the select button, so no selection can be made.
                multipleFuelDialogBinding.tvNoFuel.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnAddAddress.setVisibility(View.VISIBLE);

                if (Utility.EZ_LINK)
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
                else
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.GONE);
                multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.GONE);
                multipleFuelDialogBinding.btnSelectAddress.setVisibility(View.GONE);
            }
            if (!preSelect) {
                fuelsAdapter = new MultipleFuelsAdapter(getContext(), addressArrayListNew, FuelDialog.this, fuelOrCylinder, multipleFuelDialogBinding.rvDeliveryAddress);
                multipleFuelDialogBinding.rvDeliveryAddress.setAdapter(fuelsAdapter);
            }

        } else {
            multipleFuelDialogBinding.btnNewAddress.setVisibility(View.GONE);
            if (Utility.EZ_LINK)
                multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
            else
                multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.VISIBLE);
            // Outside service mode the full address list decides which views are visible.
            if (addressArrayList.size() > 0) {
                if (Utility.EZ_LINK)
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
                else
                    multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.VISIBLE);
                if (fuelOrCylinder.equalsIgnoreCase("FuelTank"))
                    multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.VISIBLE);
                else
                    multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.GONE);
                multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.rvDeliveryAddress.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnAddAddress.setVisibility(View.GONE);
                multipleFuelDialogBinding.btnSelectAddress.setVisibility(View.VISIBLE);
            } else {
                multipleFuelDialogBinding.tvAddNewAddress.setVisibility(View.GONE);
                multipleFuelDialogBinding.tvSelectFuel.setVisibility(View.GONE);
                multipleFuelDialogBinding.tvMultiFuel.setVisibility(View.GONE);
                multipleFuelDialogBinding.tvNoFuel.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnAddAddress.setVisibility(View.VISIBLE);
                multipleFuelDialogBinding.btnSelectAddress.setVisibility(View.GONE);
            }
            if (!preSelect) {
                fuelsAdapter = new MultipleFuelsAdapter(getContext(), addressArrayList, FuelDialog.this, fuelOrCylinder, multipleFuelDialogBinding.rvDeliveryAddress);
                multipleFuelDialogBinding.rvDeliveryAddress.setAdapter(fuelsAdapter);
            }
        }

        // Every control is sent to onClick, which tells them apart by view id.
        multipleFuelDialogBinding.btnAddAddress.setOnClickListener(this);
        multipleFuelDialogBinding.btnSelectAddress.setOnClickListener(this);
        multipleFuelDialogBinding.btnNewAddress.setOnClickListener(this);
        multipleFuelDialogBinding.tvAddNewAddress.setOnClickListener(this);
        multipleFuelDialogBinding.ivCancelAddress.setOnClickListener(this);

    }

    /**
     * Reloads addresses from the DAO. In service mode it appends the service ones to
     * addressArrayListNew, but it returns the full list it loaded.
     */
    public ArrayList<Address> getAddressList() {
        ArrayList<Address> addressArrayListLocal = addressDao.getAddress();
        if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("service")) {
            for (int i = 0; i < addressArrayListLocal.size(); i++) {
                Address address = addressArrayListLocal.get(i);
                if (address.isServiceAddress()) {
                    addressArrayListNew.add(address);
                }
            }
        }
        return addressArrayListLocal;
    }

    @Override
    public void onClick(View v) {
        // Leaves this dialog, lets the host finish its screen, and then asks the host to add an
        // address.
        if (v.getId() == multipleFuelDialogBinding.btnNewAddress.getId()) {
            dismiss();
            fuelDialog.finishServiceFragment("finish");
            fuelDialog.addNewAddress(context);
        } else if (v.getId() == multipleFuelDialogBinding.btnSelectAddress.getId()) {
            isShowing = false;
            // The Handler is built on the click's thread, and the check runs one second later,
            // reading address and fuelPriceSelection as they are at that moment.
            Handler handler = new Handler();
            Runnable r = () -> {
                // Continues only with a selected address that has at least one fuel type;
                // otherwise it opens UpdateFuelDialog.
                if (address != null && address.isSelected() && address.getFuelTypesArrayList().size() > 0) {
                    RequestMinimumGallon minimumGallon = new RequestMinimumGallon();
                    minimumGallon.setDivision_id(Utils.checkEmptyValue(String.valueOf(address.getDivisionId())));
                    minimumGallon.setZip_code(Utils.checkEmptyValue(address.getZip()));
                    // The minimum-gallon request runs alongside the zone-price request, and its
                    // result goes only to shared preferences.
                    fetchMinimumGallons(minimumGallon);
                    // The tank-size check applies only when the preference asks for it and the
                    // product is not a cylinder.
                    if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price") && !fuelOrCylinder.equalsIgnoreCase("CylinderTank") && !fuelOrCylinder.equalsIgnoreCase("PropaneCylinder")) {
                        TankFuelPrice tankFuelPric = null;
                        boolean isExsit;
                        // Each fuel tank on the address is checked in turn. The first tank whose
                        // size matches starts a progress dialog and zone price request, and the
                        // loop stops there.
                        for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
                            // Looks up a price row by this tank's size and fuel type id and by the
                            // address's division id; it may return null.
                            tankFuelPric = new TankFuelPriceDao(context).getfuelByTankSize(((FuelTank) address.getFuelTypesArrayList().get(i)).getTankSize(), ((FuelTank) address.getFuelTypesArrayList().get(i)).getFuelTypeId(), address.getDivisionId());
                            if (tankFuelPric != null && ((FuelTank) address.getFuelTypesArrayList().get(i)).getTankSize() != null) {
                                // The row's tank sizes are a comma list; for example "100,250,500"
                                // split gives three entries, so a tank size of "250" matches.
                                String[] tankSize = tankFuelPric.getTankSize().split(",");
                                if (tankSize != null && tankSize.length > 0) {
                                    isExsit = isExsitTank(tankSize, ((FuelTank) address.getFuelTypesArrayList().get(i)).getTankSize());
                                    if (isExsit) {
                                        dialog = new ProgressDialog(context);
                                        dialog.setMessage("Please wait....");
                                        dialog.setCancelable(false);
                                        dialog.show();
                                        // GetZonePrice is given this dialog as its listener, so
                                        // its reply arrives in onReceived.
                                        new GetZonePrice(context, FuelDialog.this, dialog, address.getId(), true).GetZonePriceApi();
                                        break;
                                    } else {
                                        // isShowing is reset on each press, so the update dialog
                                        // opens at most once per press, however many tanks fail
                                        // to match.
                                        if (!isShowing) {
                                            isShowing = true;
                                            openDialog();
                                        }
                                    }
                                } else {
                                    if (!isShowing) {
                                        isShowing = true;
                                        openDialog();
                                    }
                                }
                            } else {
                                if (!isShowing) {
                                    isShowing = true;
                                    openDialog();
                                }
                            }
                        }

                    } else {
                        // Without tank-size pricing, the zone price is requested straight away for
                        // the address.
                        dialog = new ProgressDialog(context);
                        dialog.setMessage("Please wait....");
                        dialog.setCancelable(false);
                        dialog.show();
                        new GetZonePrice(context, FuelDialog.this, dialog, address.getId(), true).GetZonePriceApi();
                    }
                } else {
                    // A missing, unselected or tankless address is sent to UpdateFuelDialog.
                    openDialog();
                }
            };
            handler.postDelayed(r, 1000);
        } else if (v.getId() == multipleFuelDialogBinding.btnAddAddress.getId() || v.getId() == multipleFuelDialogBinding.btnNewAddress.getId() || v.getId() == multipleFuelDialogBinding.tvAddNewAddress.getId()) {
            // Same flow as the new-address button: dismiss, finish the host screen, and then add
            // an address.
            dismiss();
            fuelDialog.finishServiceFragment("finish");
            fuelDialog.addNewAddress(context);
        } else if (v.getId() == multipleFuelDialogBinding.ivCancelAddress.getId()) {
            // Both branches of the from check make the same call, and the host is told only when
            // one was given.
            dismiss();
            if (fuelDialog != null) {
                if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("service"))
                    fuelDialog.finishServiceFragment("finish");
                else fuelDialog.finishServiceFragment("finish");
            }
        }
    }


    /**
     * Returns true when any entry equals tankSize1, ignoring case. Spaces are not trimmed, so "
     * 250" does not match "250", and an empty array returns false.
     */
    private boolean isExsitTank(String[] tankSize, String tankSize1) {
        boolean isExsi = false;
        for (String tank : tankSize) {
            if (tank.equalsIgnoreCase(tankSize1)) {
                isExsi = true;
                break;
            }
        }
        return isExsi;
    }


    /**
     * This dialog is passed to UpdateFuelDialog as its iUpdatedFuel listener, so a request to add
     * fuel there returns through addFuel. The window is set to wrap its content.
     */
    private void openDialog() {
        UpdateFuelDialog updateFuelDialog = new UpdateFuelDialog(context, FuelDialog.this);
        Window window = updateFuelDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reply from GetZonePrice. The unprocessable-entity string shows the same-login logout dialog
     * instead of moving on.
     */
    @Override
    public void onReceived(String response) {
        try {
            if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                // jsonObj stays null when the response is empty, lacks "zone_price" or is not
                // valid JSON, and it is passed on as null in those cases.
                JSONObject jsonObj = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        if (responseObj.has("zone_price"))
                            jsonObj = responseObj.optJSONObject("zone_price");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For fuel tanks the first fuelId part must be a positive int: "12,3" gives 12 and
                // proceeds, while "0,5" shows the validation toast. A non-numeric part or a null
                // fuelId throws, the outer catch logs it, and nothing else happens.
                if (fuelOrCylinder.contains("FuelTank")) {
                    String[] fuelIdSend = fuelId.split(",");
                    if (!TextUtils.isEmpty(fuelIdSend[0]) && Integer.parseInt(fuelIdSend[0]) > 0) {
                        dismiss();
                        fuelDialog.onFuelSelect(address, jsonObj, fuelOrCylinder, context);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.fuel_validation), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Other products dismiss the dialog and open ChooseProductFragment with the
                    // address and zone price, on DeliveryFrag's instance.
                    dismiss();
                    Utils.navigateFragNullBackStack((FragmentActivity) context, new ChooseProductFragment(address, jsonObj), DeliveryFrag.getInstance());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called back from UpdateFuelDialog; it does the same as the add-address buttons, but with the
     * context it is given.
     */
    @Override
    public void addFuel(Context applicationContext) {
        dismiss();
        fuelDialog.finishServiceFragment("finish");
        fuelDialog.addNewAddress(applicationContext);
    }

    /**
     * Uses addressDao, so it must run after onCreate. It reloads addresses, so selection flags on
     * earlier copies are lost.
     */
    public void sendOrderFuelId(String fuelId, Address address, boolean preSelect) {
        addressArrayList = new ArrayList<>();
        addressArrayList = addressDao.getAddress();
        this.address = address;
        this.fuelId = fuelId;
        this.preSelect = preSelect;
        // Marks only the address whose id matches as selected and links each tank to its address.
        // The tank at index 0 is checked only if its address id matches.
        if (preSelect) {
            for (Address addres : addressArrayList) {
                if (addres.getId() == address.getId()) {
                    addres.setSelected(true);
                } else {
                    addres.setSelected(false);
                }
                for (int i = 0; i < addres.getFuelTypesArrayList().size(); i++) {
                    FuelTank fuelTank = (FuelTank) addres.getFuelTypesArrayList().get(i);
                    if (fuelTank.getAddressId() == addres.getId()) {
                        if (i == 0)
                            fuelTank.setChecked(true);
                        fuelTank.setAddress(addres);
                    }
                }
            }
            // The rebuilt adapter shows the full list, even in service mode, and replaces the one
            // made by initView.
            fuelsAdapter = new MultipleFuelsAdapter(getContext(), addressArrayList, FuelDialog.this, fuelOrCylinder, multipleFuelDialogBinding.rvDeliveryAddress);
            multipleFuelDialogBinding.rvDeliveryAddress.setAdapter(fuelsAdapter);
        }
    }


    /**
     * Implemented by the host screen that opens this dialog.
     */
    public interface iFuelDialog {
        void onFuelSelect(Address address, JSONObject jsonObject, String from, Context context);

        void addNewAddress(Context applicationContext);

        void finishServiceFragment(String from);
    }

    /**
     * Sends the access token as a Bearer header and shows a progress dialog until the call ends
     * either way. A response with no body, which Retrofit gives for error statuses, leaves
     * "min_gallon" unchanged.
     */
    private void fetchMinimumGallons(RequestMinimumGallon gallon) {
        String token = "Bearer " + Utils.getAccessToken(getContext());
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        Utils.showProgressDialog(getContext(), progressDialog, true);
        RetrofitNetwork.getRetrofitInstance().fetchMinimumGallon(token, gallon).enqueue(new Callback<ResponseMinimumGallon>() {
            @Override
            public void onResponse(Call<ResponseMinimumGallon> call, Response<ResponseMinimumGallon> response) {
                Utils.dismissProgressDialog(getContext(), progressDialog);
                if (response.body() != null) {
                    Log.d("TAG", "onResponse: " + response);
                    minimumGallon = response.body();
                    SharedPreferences mPrefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPrefs.edit();
                    // Stored as a string in "MySharedPref" under "min_gallon", after passing
                    // through Utils.checkEmptyValue.
                    String str = Utils.checkEmptyValue(minimumGallon.getMinimum_gallons());
                    editor.putString("min_gallon", str);
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<ResponseMinimumGallon> call, Throwable t) {
                Utils.dismissProgressDialog(getContext(), progressDialog);
                Log.d("TAG", "onFail: " + t);
            }
        });
    }

}
