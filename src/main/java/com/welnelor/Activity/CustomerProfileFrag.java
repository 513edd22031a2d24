/*
 * Shows the stored customer's profile: contact and billing details from CustomerDao, delivery
 * addresses, and for the selected address either its fuel tanks or its propane cylinders, plus a
 * fuel assistance company and balance. initVariables starts three requests whose replies come back
 * to this fragment's callbacks. Those callbacks read data back through the DAOs and call
 * getAddressId, which loads one address and redraws its tank or cylinder rows. Adding, editing and
 * deleting go through AddNewAddressDialogFragment and a DELETE request. The fields address,
 * addressId, selectedPosition and the tank lists are shared across these callbacks, so
 * getAddressId must run before edit or delete act.
 */
package com.welnelor.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.AddressAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.server.GetAllAddresses;
import com.welnelor.server.GetCustomerInformation;
import com.welnelor.server.GetOrderFuel;
import com.welnelor.server.ServerRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own listener for the address dialog callbacks, the button clicks and both server
 * callbacks, so every response and dialog result comes back to this instance.
 */
public class CustomerProfileFrag extends Fragment implements AddNewAddressDialogFragment.OnDialogBtnClicked, View.OnClickListener,
        AddNewAddressDialogFragment.IAddNewAddressDialog,
        IServerRequest, IAddressApiRequest {
    /**
     * Holds the fragment whose view was created most recently; getInstance returns null until the
     * first onCreateView.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomerProfileFrag instace;
    private TextView tvName, tvEmail, tvPhoneNumber, tvAccountNumber, tvSubAccountNumber, tvBillAddress;
    private LinearLayout llTankFuels, llCylinders, llCylinderHeader, llFuelTankMain, llTankHeader, llFuelAssistanceCompany;
    private RecyclerView rvAddressList, rvCylinderList;
    private AddressAdapter addressAdapter;
    private ArrayList<Address> addressArrayList;
    /**
     * Fuel tanks of the selected address. getAddressId replaces this with a fresh list and also
     * attaches that same list object to address, so clearing it elsewhere also empties the
     * address's list.
     */
    private ArrayList<FuelTank> fuelTypesArrayList;
    private ArrayList<TankCylinder> tankCylinderArrayList;
    private Button btnNew, btnEdit, btnDlt, btnOrder, btnHome;
    private AppCompatTextView tvFuelAssisCompany;
    private TextView tvFuelAssBalance;
    private TextView btnResetPassword;

    private Address address;
    private CustomerDao customerDao;
    private CompanySettingDao companySettingDao;
    private Customer customer;
    private IServerRequest iServerRequest;
    private ProgressDialog dialog;
    private AddressDao addressDao;
    private FuelTypes fuelTypes;
    private InternetConnection iConnect;

    /**
     * Either "CylinderTank", which makes getAddressId show cylinders, or any other value, which
     * shows fuel tanks; set once in initVariables.
     */
    private String fuelTankCylinder;
    /**
     * Id of the address last loaded by getAddressId; a successful delete reply removes this id
     * from the local table.
     */
    private int addressId = 0;
    /**
     * Index into addressArrayList of the entry that edit and delete act on; getAddressId resets it
     * to 0 unless it is called with isEdit true.
     */
    private int selectedPosition = 0;
    /**
     * Static, so the three-argument constructor sets it for every instance, not only for the new
     * one.
     */
    public static boolean isFromServiceRequest;
    public String PACKAGE_NAME;
    private boolean isEdit;
    public boolean updateFuel;
    public boolean isFromDelivery;
    /**
     * True when the screen was opened from arguments to edit an address. While it is set,
     * addFuelTanksList skips its fuel type lookup loop; addNewAddress or getCancelCallBack clears
     * it.
     */
    private boolean isFuelEdit;
    private SharedPreferences.Editor sEdit;
    private SharedPreferences sPerfs;
    public String announceMsg;
    private SharedPreferences sPref;
    /**
     * Guards the session-conflict dialog so both server callbacks together show it at most once
     * per fragment instance.
     */
    public boolean IS_ALREADY_LOGIN_DIALOG_OPEN = false;
    private SharedPrefDelivery sharedPrefDelivery;
    private AddNewAddressDialogFragment.IAddNewAddressDialog iAddNewAddressDialog;

    private TextView tvTabNew;
    /**
     * Compared case-insensitively with "true" to pick between the two service request screens;
     * empty when the preference is missing.
     */
    private String isServiceRequestTypeEnable = "";
    private ArrayList<String> fuelAssistanceCompanyList = new ArrayList<>();
    private float currentAssistanceBalance = 0.0f;

    public CustomerProfileFrag() {
    }

    /**
     * The Boolean arguments are unboxed into the fields, so passing null throws a
     * NullPointerException. isFromDelivery together with updateFuel makes initVariables open the
     * add-address dialog as soon as the view is built.
     */
    public CustomerProfileFrag(Boolean isFromDelivery, Boolean isFromServiceRequest, Boolean updateFuel) {
        this.isFromDelivery = isFromDelivery;
        this.isFromServiceRequest = isFromServiceRequest;
        this.updateFuel = updateFuel;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment for the activity's item selection and records screen code 10 in
        // Utility.CURRENT_FRAGMENT on each resume.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 10;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaching the address adapter unregisters its receiver; the next view builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rvAddressList.setAdapter(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_profile, container, false);
        // instace and iServerRequest are set first; iServerRequest must be non-null before
        // initVariables passes it to GetCustomerInformation.
        instace = this;
        iServerRequest = this;
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.customer_details));

        // The announcement message and the service request flag are read once per view, so changes
        // to those preferences show only after the view is rebuilt.
        sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        announceMsg = sPref.getString("order_announcement_message", "");
        isServiceRequestTypeEnable = sPref.getString("service_request_type_enable", "");
        if (getArguments() != null) {
            // With OpenEditDialog equal to "openDialog", the edit dialog opens at once for the
            // address id and reference type in the arguments, and isFuelEdit records that an edit
            // is pending. The address passed is null unless an earlier view of this fragment
            // already loaded one.
            if ("openDialog".equals(getArguments().getString("OpenEditDialog"))) {
                isFuelEdit = true;
                new AddNewAddressDialogFragment(getActivity(), this, getActivity().getResources().getString(R.string.edit_Address),
                        getArguments().getInt("addressId"), "openDialog", getArguments().getString("referenceType"), address, this).show(getActivity().getFragmentManager(), "DIALOG");
            }
        }

        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setLogoBackground(new Fragment());
        }
        // initVariables must run before setCustomerDetails, because it binds the views and creates
        // the customerDao that setCustomerDetails reads from.
        initVariables(view);
        setCustomerDetails();

        sharedPrefDelivery = new SharedPrefDelivery(getActivity());
        iAddNewAddressDialog = this;
        companySettingDao = new CompanySettingDao(getActivity());
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();

        // The fuel assistance balance and company come from the delivery preferences, not from the
        // customer record.
        String currentAssistanceWSValue = sharedPrefDelivery.getCURRENT_FUEL_ASSISTANCE_VALUE();
        String currentCompanyWSValue = sharedPrefDelivery.getCURRENT_FUEL_ASSISTANCE_COMPANY();

        // An unparsable balance such as "abc" is logged and shown as $0.00; a value rejected by
        // Utils.getValidText leaves the layout's default text.
        if (Utils.getValidText(currentAssistanceWSValue)) {
            try {
                float fuelAssistanceBalance = Float.parseFloat(currentAssistanceWSValue);
                tvFuelAssBalance.setText(String.format("$%s", Utils.formatWithCommasForDecimal(fuelAssistanceBalance)));
            } catch (NumberFormatException e) {
                Log.e("CustomerProfileFrag", "Error parsing current_assistance_balance: " + currentAssistanceWSValue);
                tvFuelAssBalance.setText("$0.00");
            }
        }

        // The company's allowed payment types and the customer's saved ones are both
        // comma-separated. Each pair is compared case-insensitively, and only a matching type
        // whose Utils.cashToCod text contains "Fuel Assistance" drives the company row. With no
        // customer the inner loop has nothing to compare, so the row is left untouched.
        String[] paymentTypeArray = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue().split(",");
        String[] customerPaymentTypeArray = customer != null ? customer.getPaymentType().split(",") : new String[0];
        for (String companyPayType : paymentTypeArray) {
            if (companyPayType.contains(",")){
                companyPayType.replace(",", "");
            }
            for (String customerSavedPayType : customerPaymentTypeArray) {
                if (customerSavedPayType.equalsIgnoreCase(companyPayType) && Utils.cashToCod(getActivity(), companyPayType, "", "").contains("Fuel Assistance")) {
                    SharedPreferences sharedPrefs = getActivity().getSharedPreferences("FuelAssistance", Context.MODE_PRIVATE);
                    boolean fa_program = sharedPrefs.getBoolean("fa_program", false);

                    // By Java precedence this reads (valid company text) || fa_program. A company
                    // other than empty, "null" or "Any" is shown. With fa_program set, the stored
                    // value is shown even when it is invalid. Otherwise the picker dialog opens
                    // for the customer.
                    boolean shouldSetCompany = currentCompanyWSValue != null && !currentCompanyWSValue.isEmpty() && !currentCompanyWSValue.equalsIgnoreCase("null") && !currentCompanyWSValue.equalsIgnoreCase("Any") || fa_program;
                    if(shouldSetCompany) {
                        tvFuelAssisCompany.setText(currentCompanyWSValue);
                    }
                    else {
                        // customer is non-null here, because the inner loop has entries only when
                        // a customer was loaded.
                        Utils.showFuelAssistanceDialog(requireContext(), tvFuelAssisCompany, String.valueOf(customer.getId()));
                    }
                    // The company row is hidden only when the program flag is set and the stored
                    // company fails Utils.getValidText; in every other matching case it is shown.
                    if (fa_program && !Utils.getValidText(currentCompanyWSValue)) {
                        llFuelAssistanceCompany.setVisibility(View.GONE);
                    } else {
                        llFuelAssistanceCompany.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return view;
    }


    /**
     * Returns the fragment from the last onCreateView, even after that view is destroyed; returns
     * null before any view was created.
     */
    public static CustomerProfileFrag getInstance() {
        return instace;
    }

    /**
     * Binds every view, reads the tank-or-cylinder mode, applies the link-mode button states and
     * attaches the click listeners. When the device is online and a customer is stored, it starts
     * the order-fuel, address and customer-info requests.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initVariables(View view) {
        tvName = view.findViewById(R.id.tv_cust_name);
        tvEmail = view.findViewById(R.id.tv_cust_email);
        tvPhoneNumber = view.findViewById(R.id.tv_phone_no);
        tvAccountNumber = view.findViewById(R.id.tv_account);
        tvSubAccountNumber = view.findViewById(R.id.tv_subaccount);
        tvBillAddress = view.findViewById(R.id.tv_billing_address);

        llTankFuels = view.findViewById(R.id.ll_tank_fuel);

        rvAddressList = view.findViewById(R.id.rv_address_list);
        btnNew = view.findViewById(R.id.btn_new);
        llCylinders = view.findViewById(R.id.ll_cylinders);
        btnEdit = view.findViewById(R.id.btn_edit);
        btnDlt = view.findViewById(R.id.btn_dlt);
        llFuelTankMain = view.findViewById(R.id.ll_fuel_tank_main);
        llTankHeader = view.findViewById(R.id.ll_tank_header);
        llCylinderHeader = view.findViewById(R.id.ll_cylinder_heading);
        tvTabNew = view.findViewById(R.id.tv_tab_new);
        btnOrder = view.findViewById(R.id.btn_order);
        btnHome = view.findViewById(R.id.btn_home);

        tvFuelAssisCompany = view.findViewById(R.id.tv_set_fuel_assis_company);
        tvFuelAssBalance = view.findViewById(R.id.tv_fuel_assis_balance);
        llFuelAssistanceCompany = view.findViewById(R.id.ll_fuel_assistance_company);

        btnResetPassword = view.findViewById(R.id.btn_reset_password);

        iConnect = new InternetConnection(getActivity());
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();
        // The reference type from the edit-dialog arguments takes precedence over the saved
        // preference, so the screen matches the dialog being opened.
        if (getArguments() != null && "openDialog".equals(getArguments().getString("OpenEditDialog"))) {
            fuelTankCylinder = getArguments().getString("referenceType");
        } else {
            fuelTankCylinder = sPerfs.getString("fuelCylindeTank_", "");
        }

        // In Utility.EZ_LINK mode, New and Edit are hidden and disabled and Delete is hidden, so
        // addresses can't be changed from this screen.
        if (Utility.EZ_LINK) {
            btnDlt.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnEdit.setClickable(false);
            btnEdit.setEnabled(false);
            btnNew.setClickable(false);
            btnNew.setVisibility(View.GONE);
            btnNew.setEnabled(false);
        } else {
            btnDlt.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setClickable(true);
            btnEdit.setEnabled(true);
            btnNew.setVisibility(View.VISIBLE);
            btnNew.setClickable(true);
            btnNew.setEnabled(true);
        }

        // Coming from delivery with a fuel update opens the add-address dialog immediately, using
        // the constructor variant with the extra true flag.
        if (isFromDelivery && updateFuel) {
            AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(),
                    this, getActivity().getResources().getString(R.string.add_new_address),
                    0, "", fuelTankCylinder, null,
                    this, true);
            dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
        }

        btnNew.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnDlt.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnResetPassword.setOnClickListener(this);

        // customer is loaded here and again in setCustomerDetails; the requests below need its id.
        customerDao = new CustomerDao(getActivity());
        addressDao = new AddressDao(getActivity());
        customer = customerDao.getCustomer();
        // All three requests are skipped without network or without a stored customer.
        // addressArrayList then stays null, and the Edit handler and the Order handler's address
        // step return early on that null.
        if (iConnect.isConnectingToInternet()) {
            // The same ProgressDialog is handed to GetAllAddresses.
            dialog = new ProgressDialog(getActivity());
            if (customer != null) {
                GetOrderFuel getOrderFuel = new GetOrderFuel(getActivity(), null, false, false, this);
                getOrderFuel.getOrderFuelApi();
                new GetAllAddresses(getContext(), this, dialog, true).GetAllAddressesApi();
                new GetCustomerInformation(getActivity(), customer.getId(), iServerRequest, null).getCustomerInfoApi();

            }
        } else {
            Utils.showAlertDialogForInternet(getContext());
        }
    }



    /**
     * Builds a new adapter over the current addressArrayList each time it is called. Code that
     * replaces or changes the list calls this method or notifyDataSetChanged afterwards.
     */
    private void setAdapter() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter(getActivity(), addressArrayList, true, null, new OrderDelivery(), null, false);
        rvAddressList.setAdapter(addressAdapter);
    }

    /**
     * Rebuilds one row per fuel tank of the selected address. Each row shows the tank size and the
     * fuel type name looked up through FuelTypeDao, or an empty name when the type is not found
     * locally.
     */
    private void addFuelTanksList() {
        // The render loop below sets fuelTypes again, so after a non-empty list the field holds
        // the last row's lookup whether or not this loop ran.
        if (!isFuelEdit) {
            if (fuelTypesArrayList != null) {
                // Look up fuel types in order until one is missing
                for (int i = 0; i < fuelTypesArrayList.size(); i++) {
                    this.fuelTypes = new FuelTypeDao(getActivity()).getFuelTypes(fuelTypesArrayList.get(i).getFuelTypeId());
                    if (this.fuelTypes == null) {
                        break;
                    }
                }
            }
        }
        // Clearing first keeps child index i equal to list index i, which the getChildAt(i)
        // lookups depend on.
        llTankFuels.removeAllViews();
        if (fuelTypesArrayList != null) {
            for (int i = 0; i < fuelTypesArrayList.size(); i++) {
                // The tank header becomes visible only when at least one row is added.
                llTankHeader.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.layout_fuel_tank_customer_details, null, false);
                llTankFuels.addView(rowView);
                TextView tvFuelName = llTankFuels.getChildAt(i).findViewById(R.id.tv_fuel_type);
                TextView tvTankSize = llTankFuels.getChildAt(i).findViewById(R.id.tv_tank_size);
                ImageView ivRemove = llTankFuels.getChildAt(i).findViewById(R.id.iv_remove);
                tvTankSize.setText(fuelTypesArrayList.get(i).getTankSize());

                FuelTypes fuelTypes = new FuelTypeDao(getActivity()).getFuelTypes(fuelTypesArrayList.get(i).getFuelTypeId());
                this.fuelTypes = fuelTypes;
                tvFuelName.setText(fuelTypes != null ? fuelTypes.getName() : "");

            }

        }
    }

    /**
     * Rebuilds one row per cylinder of the selected address. Each row shows the cylinder's pound
     * size and price when its PropaneCylinder record is found, and the quantity in every case.
     */
    private void addCylinderTanksList() {
        llCylinders.removeAllViews();
        if (tankCylinderArrayList != null && tankCylinderArrayList.size() > 0) {
            llCylinderHeader.setVisibility(View.GONE);
            for (int i = 0; i < tankCylinderArrayList.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.cylinder_address, null, false);
                // As with tanks, the container was just cleared, so getChildAt(i) returns the row
                // added for entry i.
                llCylinders.addView(rowView);
                TextView tvCylinderType = llCylinders.getChildAt(i).findViewById(R.id.tv_cylinder);
                TextView tvQuantity = llCylinders.getChildAt(i).findViewById(R.id.tv_quantity);
                PropaneCylinderDao cylinderDao = new PropaneCylinderDao(getActivity());
                PropaneCylinder propaneCylinder = cylinderDao.getCylinderByPropaneId(tankCylinderArrayList.get(i).getPropaneCylinderId());
                if (propaneCylinder != null) {
                    tvCylinderType.setText(propaneCylinder.getTankSize() + " Pound Tank Exchange ($" + propaneCylinder.getPrice() + ")");
                }

                String quantityWithNoDecimal;
                // Quantities containing a decimal point are rounded to whole numbers, so "4.0" is
                // shown as "4"; values without a point are shown as stored.
                if (tankCylinderArrayList.get(i).getQuantity().contains(".")) {
                    quantityWithNoDecimal = String.format("%.0f", Float.parseFloat(tankCylinderArrayList.get(i).getQuantity()));
                    tvQuantity.setText(quantityWithNoDecimal);
                }else {
                    tvQuantity.setText(tankCylinderArrayList.get(i).getQuantity());
                }
            }
        } else {
            llCylinderHeader.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches by view id to the six buttons bound in initVariables.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == btnNew.getId()) {
            AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(), this, getActivity().getResources().getString(R.string.add_new_address),
                    0, "", fuelTankCylinder, null, this);
            dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
        } else if (view.getId() == btnEdit.getId()) {
            // Edit needs the address list from the server reply. It opens the dialog for the entry
            // at selectedPosition and passes the address that getAddressId loaded.
            if (addressArrayList == null) return;
            AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(), this, getActivity().getResources().getString(R.string.edit_Address),
                    addressArrayList.get(selectedPosition).getId(), "", fuelTankCylinder, address, this);
            dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
        } else if (view.getId() == btnDlt.getId()) {
            // Delete asks for confirmation first; the request is sent from the dialog's Yes
            // button.
            showAlertDialog();
        } else if (view.getId() == btnOrder.getId()) {
            if (customer != null) {
                // The announcement dialog appears while a message exists and the don't-show flag
                // is unset. Its OK button continues the order without setting the flag, so the
                // dialog appears again on the next tap.
                if (!TextUtils.isEmpty(announceMsg) && announceMsg != null && !sPref.getBoolean(getString(R.string.is_announc_dialog), false)) {
                    showAlertDialogAnnouncementFrag();
                } else {
                    if (addressArrayList == null) return;
                    // With no saved address, the customer must first add one; otherwise
                    // Utils.checkFuelCylinderType continues the order.
                    if (addressArrayList.isEmpty()) {
                        showAlertDialog(getActivity(), this, this);
                    } else {
                        Utils utils = new Utils();
                        utils.checkFuelCylinderType(getActivity());
                    }
                }
            }

        } else if (view.getId() == btnHome.getId()) {
            // commitNow replaces the container synchronously.
            HomeFrag homeFragment = new HomeFrag();
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, homeFragment)
                    .commitNow();
        } else if (view.getId() == btnResetPassword.getId()) {
            // Only a stored customer with a positive id reaches the ResetPassword constructor,
            // which receives the activity and the id as text.
            if (customer != null) {
                if (customer.getId() > 0) {
                    ResetPassword resetPassword = new ResetPassword(getActivity(), String.valueOf(customer.getId()));
                }
            }
        }
    }

    /**
     * Offers only a Proceed button, which opens the add-address dialog with the given callbacks;
     * closing the alert any other way does nothing more.
     */
    private void showAlertDialog(Context context, AddNewAddressDialogFragment.IAddNewAddressDialog iAddNewAddressDialog, AddNewAddressDialogFragment.OnDialogBtnClicked onDialogBtnClicked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Enter your delivery details to order.").
                setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(),
                                iAddNewAddressDialog, getActivity().getResources().getString(R.string.add_new_address),
                                0, "", fuelTankCylinder, null, onDialogBtnClicked);
                        dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Confirms deletion of the currently loaded address, then sends a DELETE to the delivery
     * address endpoint with getParms as the body. The reply comes back to onReceived through
     * iServerRequest.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(getActivity()).setMessage(R.string.dlt_address)
                .setPositiveButton(getString(R.string.btn_yes), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // address is null until getAddressId has loaded one, so Yes then
                                // does nothing.
                                if (address == null) return;
                                String url = "https://app.example/api/v2/delivery_addresses/" + address.getId();
                                ServerRequest request = new ServerRequest(getActivity(), url,
                                        ServerType.ServerRequestType.DELETE, getParms(),
                                        iServerRequest, true, true);
                                request.execute();

                            }
                        }).setNegativeButton(getString(R.string.btn_no), (dialog, which) -> {
                    dialog.dismiss();

                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Builds the request body from the customer id, company id, stored device id and address id.
     * The device id is empty when none is stored. Any exception, such as a null customer, is
     * printed and null is returned.
     */
    private JSONObject getParms() {
        JSONObject object = null;
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);

            object = new JSONObject();
            object.put("customer_id", customer.getId());
            object.put("company_id", Constants.COMPANY_ID);
            object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            object.put("id", address.getId());
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-reads the customer from the local table so the views reflect a refreshed record, then
     * fills the detail views.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setCustomerDetails() {
        String phoneNo;
        customer = customerDao.getCustomer();
        if (customer != null) {
            tvName.setText(customer.getName() != null ? customer.getName() : "");
            tvEmail.setText(customer.getEmail() != null ? customer.getEmail() : "");

            // Numbers longer than six characters are split 3-3-rest, so "1234567890" becomes
            // "123-456-7890" and "1234567" becomes "123-456-7". Numbers of six characters or fewer
            // show as empty.
            phoneNo = customer.getPhoneNumber().length() > 6 ? customer.getPhoneNumber().substring(0, 3) + "-" + customer.getPhoneNumber().substring(3, 6) + "-" + customer.getPhoneNumber().substring(6, customer.getPhoneNumber().length()) : "";
            tvPhoneNumber.setText(phoneNo);
            tvAccountNumber.setText(customer.getAccountNumber() != null ? customer.getAccountNumber() : "");
            tvSubAccountNumber.setText(customer.getSubAccount() != null ? customer.getSubAccount() : "");
            // The billing parts are concatenated as they are, so a null part appears as the text
            // "null".
            tvBillAddress.setText(customer.getBillingStreet() + ", " + customer.getBillingCity() + ", " + customer.getBillingState() + ", " + customer.getBillingZip());
        }
    }

    /**
     * Loads the address with the given id from AddressDao into address and records addressId and
     * selectedPosition. It then switches the lower panel between cylinders and fuel tanks
     * according to fuelTankCylinder and redraws the rows.
     */
    public void getAddressId(int addressId, int selectedPosition, boolean isEdit) {
        fuelTypesArrayList = new ArrayList<>();
        this.addressId = addressId;
        // selectedPosition is kept only for edits; any other call resets it to 0, which matches
        // callers that pass the first list entry.
        if (isEdit) {
            this.selectedPosition = selectedPosition;
        } else {
            this.selectedPosition = 0;
        }
        address = addressDao.getAddressFromId(addressId);

        // Cylinder mode uses the address's own list object; tank mode copies the tanks into the
        // fresh list and attaches that list back to address.
        if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
            tankCylinderArrayList = address.getTankCylinderArrayList();
            llCylinders.setVisibility(View.VISIBLE);
            llTankFuels.setVisibility(View.GONE);
            if (tankCylinderArrayList.size() == 0) {
                llCylinderHeader.setVisibility(View.GONE);
            } else {
                llCylinderHeader.setVisibility(View.VISIBLE);
                llTankHeader.setVisibility(View.GONE);
            }
            addCylinderTanksList();
            btnOrder.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.VISIBLE);
        } else {
            fuelTypesArrayList.addAll(address.getFuelTypesArrayList());
            address.setFuelTypesArrayList(fuelTypesArrayList);

            llFuelTankMain.setVisibility(View.VISIBLE);
            llTankFuels.setVisibility(View.VISIBLE);
            llCylinders.setVisibility(View.GONE);
            // An address with no tanks hides the tank header; otherwise the cylinder header is
            // hidden and the tank header is shown.
            if (fuelTypesArrayList != null && fuelTypesArrayList.size() == 0) {
                llTankHeader.setVisibility(View.GONE);
            } else {
                llCylinderHeader.setVisibility(View.GONE);
                llTankHeader.setVisibility(View.VISIBLE);
            }

            addFuelTanksList();
        }
    }

    /**
     * Handles both the delete reply and the customer-info reply. A non-empty message marks a
     * completed delete, while a customer key refreshes the detail views from the local table.
     */
    @Override
    public void onReceived(String result) {
        try {
            // The first unprocessable-entity reply shows the logout dialog. A repeated one falls
            // through to JSON parsing, and that failure is caught below.
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity)) && !IS_ALREADY_LOGIN_DIALOG_OPEN) {
                IS_ALREADY_LOGIN_DIALOG_OPEN = true;
                Utils.showLogoutSameLoginDialog(getContext());
            } else {
                JSONObject object = new JSONObject(result);

                if (!TextUtils.isEmpty(object.optString("message"))) {
                    // Deletes by addressId, the id last loaded by getAddressId, from the local
                    // table, then removes the row at selectedPosition from the list.
                    int i = addressDao.deleteAddressInfo(addressId);
                    Log.e("xyz", "no of rows deleted ===>" + i);

                    if (addressArrayList.size() == 1) {
                        selectedPosition = 0; // first element will deleted so set index to 0
                    }
                    addressArrayList.remove(selectedPosition);
                    disableButton();
                    addressAdapter.notifyDataSetChanged();
                    llTankFuels.removeAllViews();
                    llCylinders.removeAllViews();
                    llTankHeader.setVisibility(View.GONE);
                    llCylinderHeader.setVisibility(View.GONE);
                    // After a delete, the first remaining address is loaded with isEdit false, so
                    // selectedPosition returns to 0. With none left, the tank and cylinder panels
                    // stay empty.
                    if (addressArrayList.size() > 0) {
                        getAddressId(addressArrayList.get(0).getId(), selectedPosition, false);
                    }

                } else if (object.has("customer")) {

                    setCustomerDetails();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty-state label and greys out Edit and Delete only for an empty list. A null
     * list takes the else branch, which shows the list with the buttons enabled.
     */
    private void disableButton() {
        rvAddressList.setVisibility(View.GONE);
        tvTabNew.setVisibility(View.GONE);
        if (addressArrayList != null && addressArrayList.size() == 0) {
            tvTabNew.setVisibility(View.VISIBLE);
            btnEdit.setEnabled(false);
            btnDlt.setEnabled(false);
            setTintLightDrawable(btnEdit);
            setTintLightDrawable(btnDlt);

        } else {
            rvAddressList.setVisibility(View.VISIBLE);
            btnEdit.setEnabled(true);
            btnDlt.setEnabled(true);
            setTintDarkDrawable(btnEdit);
            setTintDarkDrawable(btnDlt);
        }
    }

    /**
     * Greys the button by replacing its background tint list.
     */
    private void setTintLightDrawable(Button button) {
        button.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.light_grey));
    }

    /**
     * Wraps the current background, tints it with the theme color, and sets the wrapped drawable
     * back as the background.
     */
    private void setTintDarkDrawable(Button button) {
        Drawable deleteButtonDrawable = DrawableCompat.wrap(button.getBackground());
        DrawableCompat.setTint(deleteButtonDrawable, getResources().getColor(R.color.app_theme_main));
        button.setBackground(deleteButtonDrawable);
    }

    /**
     * Applies the address dialog's result on the UI thread, because it touches views. An edit
     * copies the new fields into the list entry at selectedPosition and shows its fuel tanks. A
     * new address is inserted at index 0 and loaded. In both cases isFuelEdit is cleared.
     */
    public void addNewAddress(Address address, boolean isEdit) {
        getActivity().runOnUiThread(() -> {
            isFuelEdit = false;
            if (isEdit) {
                if (address != null) {
                    if (addressArrayList != null && addressArrayList.size() > 0) {
                        addressArrayList.get(selectedPosition).setSubAccountNo(address.getSubAccountNo());
                        addressArrayList.get(selectedPosition).setStreet(address.getStreet());
                        addressArrayList.get(selectedPosition).setCity(address.getCity());
                        addressArrayList.get(selectedPosition).setState(address.getState());
                        addressArrayList.get(selectedPosition).setCounty(address.getCounty());
                        addressArrayList.get(selectedPosition).setZip(address.getZip());
                        addressArrayList.get(selectedPosition).setId(address.getId());
                        addressArrayList.get(selectedPosition).setAddressType(address.getAddressType());
                        // Clearing empties the list object that getAddressId attached to the
                        // previously loaded address, before switching to the saved address's own
                        // list.
                        if(fuelTypesArrayList != null) fuelTypesArrayList.clear();
                        fuelTypesArrayList = address.getFuelTypesArrayList();
                        setAdapter();
                        addFuelTanksList();
                    } else {
                        // With no list entries yet, the adapter is rebuilt and the saved address
                        // is loaded directly.
                        setAdapter();
                        getAddressId(address.getId(), selectedPosition, false);
                    }
                } else {
                    setAdapter();
                    getAddressId(address.getId(), selectedPosition, false);
                }
            } else {
                // Inserting at index 0 matches getAddressId resetting selectedPosition to 0, so
                // Edit and Delete then target the new entry.
                addressArrayList.add(0, address);
                getAddressId(address.getId(), selectedPosition, false);
                setAdapter();

            }
            disableButton();
        });

    }


    /**
     * Cylinder counterpart of addNewAddress, run on the calling thread. An edit updates the
     * selected entry's fields, apart from the address type, and replaces the cylinder list in
     * place. A new address is only inserted at index 0 without being loaded, so the selection and
     * panels stay as they were.
     */
    public void addNewAddressForCylinder(Address address, boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            if (address != null) {
                if (addressArrayList != null && addressArrayList.size() > 0) {
                    addressArrayList.get(selectedPosition).setSubAccountNo(address.getSubAccountNo());
                    addressArrayList.get(selectedPosition).setStreet(address.getStreet());
                    addressArrayList.get(selectedPosition).setCity(address.getCity());
                    addressArrayList.get(selectedPosition).setState(address.getState());
                    addressArrayList.get(selectedPosition).setCounty(address.getCounty());
                    addressArrayList.get(selectedPosition).setZip(address.getZip());
                    addressArrayList.get(selectedPosition).setId(address.getId());
                    if(tankCylinderArrayList != null) tankCylinderArrayList.clear();
                    tankCylinderArrayList = address.getTankCylinderArrayList();
                    addressAdapter.notifyDataSetChanged();
                    addCylinderTanksList();
                } else {
                    setAdapter();
                    getAddressId(address.getId(), selectedPosition, false);
                }
            } else {
                setAdapter();
                getAddressId(address.getId(), selectedPosition, false);
            }
        } else {
            addressArrayList.add(0, address);
            addressAdapter.notifyDataSetChanged();
        }
        disableButton();
    }

    /**
     * Clears isFuelEdit so that later addFuelTanksList calls run the fuel type lookup again.
     */
    public void getCancelCallBack() {
        isFuelEdit = false;
    }

    /**
     * Dialog callback for a save from the order flow; it continues to the order screen chosen by
     * Utils.checkFuelCylinderType.
     */
    @Override
    public void onAddressSaved() {
        showDeliveryFragment();
    }

    @Override
    public void onAddressSavedFromService() {
        showServiceRequestFragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showDeliveryFragment() {
        Utils utils = new Utils();
        utils.checkFuelCylinderType(getActivity());
    }

    /**
     * Records screen code 4, then synchronously replaces the container. ServiceRequestDialog is
     * used when the service request type flag is "true" in any letter case; otherwise
     * ServiceRequestFrag is used.
     */
    public void showServiceRequestFragment() {
        Utility.CURRENT_FRAGMENT = 4;
        Fragment fragment;
        if (isServiceRequestTypeEnable.equalsIgnoreCase("true")) {
            fragment = new ServiceRequestDialog();
        } else {
            fragment = new ServiceRequestFrag();
        }
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    /**
     * Reply of the address request. Apart from the session check, the result text is not parsed:
     * the list is read back from AddressDao and its first entry is loaded.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAddressReceived(String result) {
        if (result.equalsIgnoreCase(getString(R.string.unprocess_entity)) && !IS_ALREADY_LOGIN_DIALOG_OPEN) {
            IS_ALREADY_LOGIN_DIALOG_OPEN = true;
            Utils.showLogoutSameLoginDialog(getActivity());
        } else {
            // Without a customer, the previous addressArrayList is kept, and the buttons and
            // adapter are still refreshed from it.
            if (customer != null) {
                addressArrayList = addressDao.getAddress();
                if (addressArrayList.size() > 0) {
                    getAddressId(addressArrayList.get(0).getId(), selectedPosition, false);
                }
            }

            disableButton();
            setAdapter();
        }
    }

    /**
     * No-op: a new-address position from the dialog needs no change here.
     */
    @Override
    public void onNewAddress(int selectedPosition) {

    }


    /**
     * Builds a non-cancelable announcement dialog. The heading first receives the previous-order
     * text and is then overwritten with announceMsg.
     */
    private void showAlertDialogAnnouncementFrag() {
        Dialog custDialog = new Dialog(getActivity());
        custDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custDialog.setCancelable(false);
        custDialog.setContentView(R.layout.dailog_previous_order);
        custDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayoutCompat announcementLayout = custDialog.findViewById(R.id.ll_announcement);
        TextView textView = custDialog.findViewById(R.id.text_previous_dialog_heading);
        textView.setText(getString(R.string.previous_order_alert_message));

        TextView donotShow = custDialog.findViewById(R.id.txt_dont_show);
        TextView btnOk = custDialog.findViewById(R.id.txt_previous_dialog_ok);

        announcementLayout.setVisibility(View.VISIBLE);
        textView.setText(this.announceMsg);


        donotShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custDialog.dismiss();
                // commit writes the flag synchronously, so the next Order tap skips this dialog.
                sPref.edit().putBoolean(getString(R.string.is_announc_dialog), true).commit();
                if (addressArrayList.size() == 0) {
                    // With no addresses, an add-address dialog is shown instead of starting the
                    // order.
                    AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(), CustomerProfileFrag.this, getActivity().getResources().getString(R.string.add_new_address),
                            0, "", fuelTankCylinder, null, CustomerProfileFrag.this);
                    dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
                } else {
                    Utils utils = new Utils();
                    utils.checkFuelCylinderType(getActivity());
                }


            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custDialog.dismiss();
                // OK follows the same path as don't-show but leaves the flag unset.
                if (addressArrayList.size() == 0) {
                    AddNewAddressDialogFragment dialogFragment = new AddNewAddressDialogFragment(getActivity(), CustomerProfileFrag.this, getActivity().getResources().getString(R.string.add_new_address),
                            0, "", fuelTankCylinder, null, CustomerProfileFrag.this);
                    dialogFragment.show(getActivity().getFragmentManager(), "DIALOG");
                } else {
                    Utils utils = new Utils();
                    utils.checkFuelCylinderType(getActivity());
                }
            }
        });


        custDialog.show();
    }

}
