/*
 * Lets the user pick product quantities for one delivery address, then passes them to the delivery
 * details screen. A network call loads the fuel and cylinder categories, and setTag turns each one
 * into a chip. The first chip is selected at once, and each chip click loads that category's
 * product lines from the network or restores lines saved earlier. The adapter reports every
 * quantity change through setSubtotal, which keeps one list per category in
 * multipleProductDetails. Each list is identified by the chip id stored on its first element. The
 * fields chipSelected, chipId, fuelName and indexSelectedItem must describe the current chip
 * before the network responses and adapter callbacks use them.
 */
package com.welnelor.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.ProductDetails;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ICalcluateQty;
import com.welnelor.dbadapter.ProductDetailsAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentChooseProductBinding;
import com.welnelor.retrofit.models.GetFuelCylinder;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetCustomerInformation;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseProductFragment extends Fragment implements ICalcluateQty {
    private FragmentChooseProductBinding fragmentChooseProductBinding;
    private SharedPrefDelivery sharedPrefDelivery;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private View view;
    private double subtotal;
    private ArrayList<Address> addressArrayList;
    private AddressDao addressDao;
    /**
     * Starts empty, so onViewCreated on first creation finds nothing to show before the fetch
     * returns.
     */
    private ArrayList<GetFuelCylinder> getFuelCylinderList = new ArrayList<>();
    private ArrayList<ProductDetails> getProductDetailsList;
    FuelDialog fuelDialog;
    private ProductDetailsAdapter productDetailsAdapter;
    /**
     * Read from preferences under "fuelCylindeTank_" in intitView and passed to the FuelDialog
     * opened by the expand icon.
     */
    private String fuelTankCylinder;
    private boolean isFirstimeOpen;
    private Address address;
    private String fuelName;
    private String fuelOrCylinder = "FuelTank";
    Map<String, List<ProductDetails>> listHashMap = new HashMap<>();

    public ChooseProductFragment(Address address, JSONObject fuelPriceObj) {
        this.address = address;
        this.fuelPriceObj = fuelPriceObj;
        // Kept in the arguments too, as a fragment the system recreates comes through the
        // no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("address", new Gson().toJson(address));
        // A null price object is stored as the text "null". Parsing that text back fails, so
        // intitView ends up with null again.
        bundle.putString("fuelPriceObj", String.valueOf(fuelPriceObj));
        setArguments(bundle);
    }

    /**
     * Used when the system recreates the fragment. The address and price then come back from the
     * arguments in intitView.
     */
    public ChooseProductFragment() {
    }

    /**
     * Although it comes after the constructors in the source, this initializer runs before any
     * constructor body, so it does not overwrite the value set there.
     */
    private JSONObject fuelPriceObj = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept after the first inflation. When the fragment returns from the back
        // stack, the same view comes back and the fetch and listeners are not set up again.
        if (view == null) {
            addressArrayList = new ArrayList<>();
            fragmentChooseProductBinding = FragmentChooseProductBinding.inflate(inflater, container, false);
            view = fragmentChooseProductBinding.getRoot();
            sharedPrefDelivery = new SharedPrefDelivery(getActivity());
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().setLogoBackground(new Fragment());
            }

            intitView(view);
            sharedPrefDelivery.setCyinderInfo(false);

            getFuelCylinder();
            fragmentChooseProductBinding.ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the fuel dialog for this address and stretches its window to fill the
                    // screen.
                    FuelDialog dialog = new FuelDialog(getActivity(), FuelDialog.iFuelDialog, "deliveryFrag", fuelTankCylinder);
                    dialog.sendOrderFuelId("", address, true);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
            });


        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already holds its chips, so they are added only when the group is empty.
        // On first creation the list is still empty, so chips only come from the network callback.
        if (getFuelCylinderList != null && fragmentChooseProductBinding.tagGroupProducts.getChildCount() == 0) {
            setTag(getFuelCylinderList);
        }
    }

    private void intitView(View view) {
        fragmentChooseProductBinding.tvSubtotal.setText("$0.00");
        addressDao = new AddressDao(getActivity());

        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();
        fuelTankCylinder = sPerfs.getString("fuelCylindeTank_", "");
        // A recreated fragment takes its address and zone price back from the arguments; a
        // missing zone price stays null, as it may be given.
        if (address == null && getArguments() != null) {
            address = new Gson().fromJson(getArguments().getString("address"), Address.class);
            try {
                fuelPriceObj = new JSONObject(getArguments().getString("fuelPriceObj"));
            } catch (JSONException e) {
                fuelPriceObj = null;
            }
        }
        // The list holds only this address, and Continue reads it back from index 0 for the zip
        // code and the next screen.
        addressArrayList.add(address);
        Customer customer = new CustomerDao(getActivity()).getCustomer();
        // Starts a request for the stored customer's information. Its result is not read in this
        // fragment.
        GetCustomerInformation getCustomerInformation = new GetCustomerInformation(getActivity(), customer.getId(), null, null);
        getCustomerInformation.getCustomerInfoApi();
        fragmentChooseProductBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calculateTotal also refreshes the subtotal and quantity labels. Navigation is
                // allowed only when some category has a non-zero subtotal.
                if (calculateTotal() != 0) {
                    ProductDetailDeliveryFragment fragment = new ProductDetailDeliveryFragment(addressArrayList.get(0).getZip(), multipleProductDetails, addressArrayList.get(0), fuelPriceObj, isFirstimeOpen);
                    Utils.navigateFragAdd(getActivity(), fragment);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.select_cylinder), Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (address != null) {
            // Builds "street, city, state, zip". Any part that fails Utils.getValidText is dropped
            // together with its comma.
            String street = Utils.getValidText(address.getStreet()) ? address.getStreet() + ", " : "";
            String city = Utils.getValidText(address.getCity()) ? address.getCity() + ", " : "";
            String state = Utils.getValidText(address.getState()) ? address.getState() + ", " : "";
            String zip = Utils.checkEmptyValue(address.getZip());
            fragmentChooseProductBinding.cbSelectAddress.setText(street + city + state + zip);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onresume===>", "onresume");
    }


    /**
     * Points to the chip whose label shows the running quantity. It is set by the first chip and
     * by every click, and setSubtotal and initChipSelection write to it.
     */
    private Chip chipSelected = null;

    /**
     * Adds one chip per category in list order. Each chip's tag holds its position in tagList,
     * which later acts as indexSelectedItem.
     */
    private void setTag(List<GetFuelCylinder> tagList) {
        if (getActivity() == null)
            return;

        for (int i = 0; i < tagList.size(); i++) {
            GetFuelCylinder tagName = tagList.get(i);
            Chip chip = (Chip) LayoutInflater.from(getActivity()).inflate(R.layout.chip_item, null);
            // Converts 10 dp to pixels for the current screen density, for example 30 px at
            // density 3.0.
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setText(tagName.getFuelName());
            fragmentChooseProductBinding.tagGroupProducts.addView(chip);




                // The first chip is preselected. Its view id goes to id, its category id to chipId
                // and its name to fuelName. A category already marked selected restores its saved
                // lines through setSelectedData with that view id. Otherwise the category's lines
                // are fetched.
                if (i == 0) {
                    if (chip != null) {
                        chipSelected = chip;
                        id = chip.getId();
                        chipId = tagName.getId();
                        fuelName = tagName.getFuelName();
                        if (tagList.get(i).isSelected()) {
                            setSelectedData(id);
                        } else {
                            setProductAdapter(i,chipId);
                        }
                        tagList.get(i).setSelected(true);
                        chip.setTextColor(getResources().getColor(R.color.white));
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.app_theme_main)));
                    }
                }


            // Stores the position so the click handler can find the category in tagList.
            chip.setTag(i);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipSelected = chip;
                        chipId = tagName.getId();
                        fuelName = tagName.getFuelName();
                        indexSelectedItem = (int) chip.getTag();
                        // id is the view id of the last chosen chip. Clicking that chip again only
                        // restyles it and loads nothing.
                        if (id == view.getId()) {
                            chip.setTextColor(getResources().getColor(R.color.white));
                            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.app_theme_main)));

                        } else {
                            Log.i("id===>", "" + id);
                            // Finds the previously chosen chip by its view id in the activity and
                            // sets it back to the unselected colours.
                            Chip chipSelected = getActivity().findViewById(id);

                            if (chipSelected != null) {
                                chipSelected.setTextColor(getResources().getColor(R.color.app_theme_main));
                                chipSelected.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.white)));

                            }

                            // A category visited before whose saved lines hold a quantity above
                            // zero is restored without a network call. In every other case its
                            // lines are fetched again.
                            if (tagList.get(indexSelectedItem).isSelected()) {
                                if (multipleProductDetails.size() > 0) {
                                    if (getChipQty(multipleProductDetails, chipId) > 0) {
                                        setSelectedData(chipId);
                                    } else {
                                        setProductAdapter(indexSelectedItem,chipId);
                                    }
                                } else {
                                    setProductAdapter(indexSelectedItem,chipId);
                                }
                            } else {
                                setProductAdapter(indexSelectedItem,chipId);
                            }
                            chip.setTextColor(getResources().getColor(R.color.white));
                            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.app_theme_main)));

                        }

                        // Records this chip as the current one and marks its category as visited,
                        // so a later click can restore its lines.
                        id = view.getId();
                        tagList.get(indexSelectedItem).setSelected(true);
                    }
                });

        }


    }


    /**
     * A new empty adapter is bound first, so the list clears at once. The network response then
     * fills it through productDetailsAdapter.
     */
    public void setProductAdapter(int indexSelectedItem,int chipId) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentChooseProductBinding.rvChooseProductDetail.setLayoutManager(linearLayoutManager);
        fragmentChooseProductBinding.rvChooseProductDetail.setHasFixedSize(true);
        getProductDetailsList = new ArrayList<>();
        productDetailsAdapter = new ProductDetailsAdapter(getActivity(), getProductDetailsList, this);
        fragmentChooseProductBinding.rvChooseProductDetail.setAdapter(productDetailsAdapter);
        this.indexSelectedItem = indexSelectedItem;
        getProductDetails(indexSelectedItem,chipId);
    }


    /**
     * Holds one product list per category that has had a quantity change, in the order of first
     * change. Each list's first element carries the chip id used to find it.
     */
    private ArrayList<ArrayList<ProductDetails>> multipleProductDetails = new ArrayList<>();

    @Override
    public void setSubtotal(ArrayList<ProductDetails> list) {

        // Called by the adapter with the current category's lines whenever a quantity changes.
        int qty = 0;
        if (multipleProductDetails.size() > 0) {
            boolean isContainChip = false;
            for (int i = 0; i < multipleProductDetails.size(); i++) {
                // Matches on the chip id of the first element and replaces the entry at the same
                // index, so categories keep their order.
                if (multipleProductDetails.get(i).get(0).getChipId() == list.get(0).getChipId()) {
                    isContainChip = true;
                    multipleProductDetails.remove(i);
                    multipleProductDetails.add(i, list);
                    // Sums quantities for the current chipId. For example, lines with quantities 2
                    // and 1 give the label "name(3)", while a total of 0 leaves just the name.
                    qty = getChipQty(multipleProductDetails, chipId);
                    String qtyText="";
                    if(qty>0){
                        qtyText="(" +qty+")";
                    }

                    chipSelected.setText(getFuelCylinderList.get(indexSelectedItem).getFuelName()+qtyText);
                }
            }

            //if chipID is not same then add another product in list
            if (!isContainChip) {
                // The category has no entry yet, so it is appended as a new one.
                initChipSelection(qty);
            }

        } else {
            initChipSelection(0);
        }
        calculateTotal();

    }

    private void initChipSelection(int qty) {
        // Appends the list the adapter is currently showing as this category's entry. The label
        // then always gets the count in parentheses, even "(0)".
        multipleProductDetails.add(multipleProductDetails.size(), getProductDetailsList);
        qty = getChipQty(multipleProductDetails,chipId);
        chipSelected.setText(getFuelCylinderList.get(indexSelectedItem).getFuelName() + "(" +qty+")");
    }

    /**
     * Adds up positive quantities over every line, but takes each category's subtotal from its
     * first element only. For example, first-element subtotals of 12.5 and 30 show "$" plus 42.5
     * formatted. A total of zero or less shows "$0.00" and "Qty:" with no number.
     */
    private double calculateTotal() {
        double subtotal = 0;
        int qty = 0;
        for (int i = 0; i < multipleProductDetails.size(); i++) {
            ArrayList<ProductDetails> productDetailsArrayList = multipleProductDetails.get(i);
            for (ProductDetails productDetails : productDetailsArrayList) {
                if (productDetails.getQuantity() > 0) {
                    qty += productDetails.getQuantity();
                }
            }
            if (productDetailsArrayList.get(0).getSubtotal() > 0)
                subtotal += productDetailsArrayList.get(0).getSubtotal();
        }
        if (subtotal <= 0) {
            fragmentChooseProductBinding.tvSubtotal.setText("$0.00");
            fragmentChooseProductBinding.tvQty.setText("Qty:");
        } else {
            fragmentChooseProductBinding.tvQty.setText("Qty:"+qty);
            // The subtotal is rounded to two decimal places as text, parsed back to a double, then
            // formatted for display.
            fragmentChooseProductBinding.tvSubtotal.setText("$" + Utils.getPriceInfraction(Double.parseDouble(Utils.convert2DecimalPlace(subtotal))));
        }

        return subtotal;
    }

    private int id = 0;
    private int chipId = 0;
    private int chipQty = 0;

    /**
     * Rebuilds the list from the saved entry whose first element has this chip id. It copies the
     * saved lines into a fresh list, sorts them and binds a new adapter, with no network call.
     */
    private void setSelectedData(int chipId) {
        for (int i = 0; i < multipleProductDetails.size(); i++) {
            if (multipleProductDetails.get(i).get(0).getChipId() == chipId) {
                getProductDetailsList = new ArrayList<>();
                getProductDetailsList.addAll(multipleProductDetails.get(i));
                sortList();
                productDetailsAdapter = new ProductDetailsAdapter(getActivity(), getProductDetailsList, this);
                fragmentChooseProductBinding.rvChooseProductDetail.setAdapter(productDetailsAdapter);
            }
        }

        calculateTotal();
    }


    /**
     * Counts positive quantities in every list whose first element carries chipId. Lists for other
     * chips add nothing.
     */
    private int getChipQty(ArrayList<ArrayList<ProductDetails>> multipleProductDetails, int chipId) {
        int qty = 0;
        for (int i = 0; i < multipleProductDetails.size(); i++) {
            ArrayList<ProductDetails> productDetailsArrayList = multipleProductDetails.get(i);
            for (ProductDetails productDetails : productDetailsArrayList) {
                if (productDetailsArrayList.get(0).getChipId() == chipId) {
                    if (productDetails.getQuantity() > 0) {
                        qty += productDetails.getQuantity();
                    }
                }
            }
        }

        return qty;
    }

    private int indexSelectedItem = 0;

    /**
     * Shows a progress dialog that cannot be cancelled, then fetches the categories for
     * Constants.COMPANY_ID. A failure or unsuccessful response is only logged, so no chips appear.
     */
    private void getFuelCylinder() {
        String authorization = "Bearer " + Utils.getAccessToken(getContext());
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<ArrayList<GetFuelCylinder>> getOrderCall = RetrofitNetwork.getRetrofitInstance().getFuelCylinder(authorization, Constants.COMPANY_ID);
        getOrderCall.enqueue(new Callback<ArrayList<GetFuelCylinder>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFuelCylinder>> call, Response<ArrayList<GetFuelCylinder>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The body can be null even on success, so chips are built only when a list
                    // arrived.
                    getFuelCylinderList = response.body();
                    if (getFuelCylinderList != null) {
                        setTag(getFuelCylinderList);
                    }

                } else {
                    Log.e("unSuccess", new Gson().toJson(response.toString()));

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFuelCylinder>> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("Failure", "Response: " + t.getMessage());

            }
        });

    }


    /**
     * Fetches the product lines for the category at indexSelectedItem, looked up by that
     * category's id.
     */
    private void getProductDetails(int indexSelectedItem,int chipId) {
        String authorization = "Bearer " + Utils.getAccessToken(getContext());
        int cylinderId = getFuelCylinderList.get(indexSelectedItem).getId();
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<ArrayList<ProductDetails>> getOrderCall = RetrofitNetwork.getRetrofitInstance().getProductDetail(authorization, Constants.COMPANY_ID, cylinderId);
        getOrderCall.enqueue(new Callback<ArrayList<ProductDetails>>() {
            @Override
            public void onResponse(Call<ArrayList<ProductDetails>> call, Response<ArrayList<ProductDetails>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    getProductDetailsList = response.body();
                    sortList();
                    // Tags the first sorted line with the chip id and fuel name. setSubtotal,
                    // getChipQty and setSelectedData later use that chip id to group the lines.
                    getProductDetailsList.get(0).setChipId(chipId);
                    getProductDetailsList.get(0).setName(fuelName);
                    // Fills the empty adapter that setProductAdapter bound before this call.
                    productDetailsAdapter.addAll(getProductDetailsList);
                    ChooseProductFragment.this.indexSelectedItem = indexSelectedItem;
                    calculateTotal();

                } else {
                    Log.e("unSuccess", new Gson().toJson(response.toString()));

                }
            }

            @Override
            public void onFailure(Call<ArrayList<ProductDetails>> call, Throwable t) {
                progressDialog.dismiss();
                ChooseProductFragment.this.indexSelectedItem = indexSelectedItem;

                Log.e("Failure", "Response: " + t.getMessage());
            }
        });
    }
    /**
     * Sorts by size. Numeric sizes come first, in numeric order, followed by the rest in string
     * order. For example, "100", "20", "XL", "Small" becomes "20", "100", "Small", "XL".
     */
    private void sortList() {
        Collections.sort(getProductDetailsList, new Comparator<ProductDetails>() {



            @Override
            public int compare(ProductDetails o1, ProductDetails o2) {
                String string1 =o1.getSize();
                String string2 = o2.getSize();
                boolean digitString1 = TextUtils.isDigitsOnly(string1);
                boolean digitString2 = TextUtils.isDigitsOnly(string2);
                if(digitString1 && digitString2){
                    int a = Integer.valueOf(string1);
                    int b = Integer.valueOf(string2);
                    // Comparing the parsed values puts "20" before "100", whereas plain string
                    // order would put "100" first.
                    return a>b ? +1 : a<b ? -1 : 0;
                }
                else if(digitString1){
                    return -1;
                }
                else if(digitString2){
                    return +1;
                }
                else{
                    return string1.compareTo(string2);
                }

            }


        });

    }

}
