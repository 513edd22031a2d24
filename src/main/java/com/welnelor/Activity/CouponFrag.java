/*
 * Lists the company's coupons and lets the user search for one by code, claim it, and apply it to
 * an order or pass it on to delivery setup. onCreateView reads the order, fuel option, division
 * and gallons from the arguments, plus two preferences, then initView fetches the full coupon
 * list. Every server reply arrives in onReceived: a JSON object carries a claim or error message,
 * while a JSON array is parsed into Coupon models, filtered by division and tank type when an
 * order is present, and handed to CouponAdapter. getClaimed and getDiscount are the public actions
 * that claim or apply a coupon.
 */
package com.welnelor.Activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Model.Address;
import com.welnelor.Model.Coupon;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.CouponAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityCouponFragBinding;
import com.welnelor.server.GetCoupons;
import com.welnelor.server.ServerRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CouponFrag extends Fragment implements IServerRequest {
    private ActivityCouponFragBinding couponFragBinding;
    private InternetConnection iConnect;
    /**
     * Rebuilt on each array reply; when an order is present it is swapped for a new, filtered list
     * before the adapter is built.
     */
    private ArrayList<Coupon> couponList;
    /**
     * Set by a search and cleared by a claim request; while true, every coupon parsed from an
     * array reply is marked claimed.
     */
    private boolean isClaim;
    private String gallonLiter, TankType, orderGallons;
    /**
     * Argument key for the fuel option string that TankType is cut from.
     */
    public static String FUEL_OPTION = "fuel_option";
    private OrderDelivery orderDelivery;
    private String afterDelivery, divisionId;
    private IServerRequest iServerRequest;
    public static String ZONE_PRICE = "zone_price";
    public static String DISCOUNT_VALUE = "discount_value";
    /**
     * Only ever assigned true, just before the single setAdapter call, so the adapter receives
     * true whenever it is built.
     */
    private boolean isFromOrder;

    /**
     * The framework recreates fragments through the no-argument constructor, so after recreation
     * orderDelivery comes only from DELIVERY_DATA in the arguments.
     */
    public CouponFrag(OrderDelivery orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public CouponFrag() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume this registers the fragment with the HomeActivity singleton and records
        // this screen's value in the shared Utility.CURRENT_FRAGMENT.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 11;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        couponFragBinding = ActivityCouponFragBinding.inflate(inflater, container, false);
        final View view = couponFragBinding.getRoot();

        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        final TextView mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText(getResources().getString(R.string.promo_code));

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // DELIVERY_DATA, when present and non-empty, is Gson JSON of an OrderDelivery and
            // overrides any order given to the constructor.
            if (bundle.getString(Utils.DELIVERY_DATA) != null && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA)))
                orderDelivery = new Gson().fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);
            // FUEL_OPTION must be present whenever arguments exist, or getString returns null and
            // split throws. Only the text before the first capital T is kept: "FuelTank" gives
            // "Fuel", "CylinderTank" gives "Cylinder", and "PropaneCylinder", which has no capital
            // T, stays whole.
            TankType = bundle.getString(FUEL_OPTION).split("T")[0];
            divisionId = bundle.getString(Utils.DIVISON_ID);
            orderGallons = bundle.getString(Utils.ORDER_GALLONS);

        }

        // gallon_liter set to Liters renames Check to Cheque in payment labels, and
        // collect_payment set to after_delivery affects the Credit Card label; both default to
        // empty strings.
        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        gallonLiter = mPrefs.getString("gallon_liter", "");
        afterDelivery = mPrefs.getString("collect_payment", "");
        initView();
        return view;
    }

    private void initView() {
        // Every request reports back through this field, so search, list and claim replies all
        // land in onReceived.
        iServerRequest = this;
        couponList = new ArrayList<>();
        couponFragBinding.rvCouponList.setLayoutManager(new LinearLayoutManager(getContext()));
        iConnect = new InternetConnection(getActivity());
        couponFragBinding.btnSearch.setOnClickListener(v -> {
            Utils.hideKeyBoard(getActivity());
            if (iConnect.isConnectingToInternet()) {
                couponFragBinding.progressCircular.setVisibility(View.VISIBLE);
                isClaim = true;
                // The trimmed code is percent-encoded for the query string, so " AB 1 " is sent as
                // AB%201.
                final String url = "https://app.service.example/api/v2/companies/" + Constants.COMPANY_ID + "/coupons/search?coupon_code=" + Uri.encode(Objects.requireNonNull(couponFragBinding.etCouponCode.getText()).toString().trim());
                GetCoupons couponsApi = new GetCoupons(getActivity(), iServerRequest, url);
                couponsApi.GetCouponApi();
            } else {
                Utils.showAlertDialogForInternet(getContext());
            }
        });
        // The full list is requested as soon as the view is set up.
        getCoupons();
    }

    private void getCoupons() {
        // Offline, only the internet dialog is shown and the spinner is not turned on.
        if (iConnect.isConnectingToInternet()) {
            couponFragBinding.progressCircular.setVisibility(View.VISIBLE);
            final String url = "https://app.service.example/api/v2/companies/" + Constants.COMPANY_ID + "/coupons";
            GetCoupons couponsApi = new GetCoupons(getActivity(), iServerRequest, url);
            couponsApi.GetCouponApi();
        } else {
            Utils.showAlertDialogForInternet(getContext());
        }
    }


    @Override
    public void onReceived(String result) {
        // Hidden before parsing, so it clears even when the reply fails to parse.
        couponFragBinding.progressCircular.setVisibility(View.GONE);
        try {
            // A null result throws here and is swallowed by the catch below, like any parse
            // failure. An unprocess_entity reply only opens the logout dialog and leaves the list
            // alone.
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getContext());
            } else {
                // Looks at the top-level JSON value to pick a branch; a value that is neither
                // object nor array skips both, and the check below shows whatever couponList still
                // holds.
                Object object = new JSONTokener(result).nextValue();
                if (object instanceof JSONObject) {
                    JSONObject getObject = new JSONObject(result);
                    if (getObject.has("message")) {
                        // Only this exact message, ignoring case, clears the list and fetches it
                        // again; every message, matching or not, is toasted.
                        if (getObject.optString("message").equalsIgnoreCase("Coupon Claimed successfully.")) {
                            couponList.clear();
                            getCoupons();
                        }
                        Toast.makeText(getActivity(), getObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else if (object instanceof JSONArray) {
                    // An array reply replaces the whole list and empties the search field.
                    couponList.clear();
                    Objects.requireNonNull(couponFragBinding.etCouponCode.getText()).clear();
                    final JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final JSONObject jsonObject = jsonArray.optJSONObject(i);
                        final Coupon coupon = new Coupon();
                        coupon.setId(jsonObject.optInt("id"));
                        coupon.setCouponTitle(jsonObject.optString("name"));
                        coupon.setCouponCode(jsonObject.optString("code"));
                        coupon.setDescription(jsonObject.optString("description"));
                        coupon.setDiscount(jsonObject.optString("amount"));
                        coupon.setRedemptionLimit(jsonObject.optString("redemption_limit"));
                        coupon.setValidTill(jsonObject.optString("valid_until"));
                        coupon.setReferenceType(jsonObject.optString("reference_type"));
                        coupon.setDivisionName(jsonObject.optString("division_name"));
                        coupon.setDivisionId(jsonObject.optString("division_id"));
                        if (isClaim) {
                            coupon.setClaimed(true);
                        }
                        final JSONArray paymentArray = jsonObject.optJSONArray("payment_types");
                        // Payment types become one string with ", " after each entry, and empty
                        // entries are skipped. In Liters mode Check becomes Cheque; otherwise
                        // entries containing Credit Card get the after-delivery label, the final
                        // entry only when collect_payment is after_delivery. Example: Liters and
                        // ["Cash","Check"] give "Cash, Cheque, ".
                        final StringBuilder payment = new StringBuilder();
                        if (paymentArray != null) {
                            for (int j = 0; j < paymentArray.length(); j++) {
                                if (!TextUtils.isEmpty(paymentArray.get(j).toString())) {
                                    if (j == paymentArray.length() - 1) {
                                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                                            if (paymentArray.get(j).toString().contains("Check")) {
                                                payment.append(paymentArray.get(j).toString().replace("Check", "Cheque")).append(", ");
                                            } else payment.append(paymentArray.get(j)).append(", ");
                                        } else if (paymentArray.get(j).toString().contains("Credit Card") && afterDelivery.equalsIgnoreCase("after_delivery")) {
                                            payment.append(paymentArray.get(j).toString().replace("Credit Card", "Credit Card After Delivery")).append(", ");
                                        } else payment.append(paymentArray.get(j)).append(", ");
                                    } else {
                                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                                            if (paymentArray.get(j).toString().contains("Check")) {
                                                payment.append(paymentArray.get(j).toString().replace("Check", "Cheque")).append(", ");
                                            } else payment.append(paymentArray.get(j)).append(", ");
                                        } else if (paymentArray.get(j).toString().contains("Credit Card")) {
                                            payment.append(paymentArray.get(j).toString().replace("Credit Card", "Credit Card After Delivery")).append(", ");
                                        } else payment.append(paymentArray.get(j)).append(", ");
                                    }
                                }
                            }
                        }
                        coupon.setPayment(payment.toString());
                        coupon.setMaxAmount(jsonObject.optString("maximum_amount"));
                        coupon.setType(jsonObject.optString("type"));
                        coupon.setMinGallon(jsonObject.optString("minimum_gallons"));
                        final JSONArray fuelTypeIdArray = jsonObject.optJSONArray("fuel_type_id");
                        // Fuel type ids are joined with bare commas and no trailing one, so [3, 7]
                        // gives "3,7".
                        final StringBuilder fuelTypeId = new StringBuilder();
                        if (fuelTypeIdArray != null) {
                            for (int j = 0; j < fuelTypeIdArray.length(); j++) {
                                if (!TextUtils.isEmpty(fuelTypeIdArray.get(j).toString())) {
                                    if (j == fuelTypeIdArray.length() - 1) {
                                        fuelTypeId.append(fuelTypeIdArray.get(j));
                                    } else {
                                        fuelTypeId.append(fuelTypeIdArray.opt(j)).append(",");
                                    }
                                }
                            }
                        }
                        coupon.setFuelTypeIds(fuelTypeId.toString());
                        final JSONArray fuelTypeNames = jsonObject.optJSONArray("fuel_names");
                        // Fuel names are joined with ", " and no trailing separator, so ["A","B"]
                        // gives "A, B".
                        final StringBuilder fuelName = new StringBuilder();
                        if (fuelTypeNames != null) {
                            for (int j = 0; j < fuelTypeNames.length(); j++) {
                                if (!TextUtils.isEmpty(fuelTypeNames.get(j).toString())) {
                                    if (j == fuelTypeNames.length() - 1) {
                                        fuelName.append(fuelTypeNames.get(j));
                                    } else {
                                        fuelName.append(fuelTypeNames.opt(j)).append(", ");
                                    }
                                }
                            }
                        }
                        coupon.setFuelType(fuelName.toString());
                        // Duplicates are dropped only as far as Coupon.equals defines equality.
                        if (!couponList.contains(coupon)) {
                            couponList.add(coupon);
                        }
                    }
                }
                // This check runs after either branch, so it also sets the view for an object
                // reply: after a successful claim the list is empty and the no-coupon message
                // shows until the refetch returns.
                if (couponList.size() > 0) {
                    couponFragBinding.rvCouponList.setVisibility(View.VISIBLE);
                    couponFragBinding.tvNoCoupon.setVisibility(View.GONE);
                    String paymentType = "";
                    if (orderDelivery != null)
                        paymentType = orderDelivery.getPaymentType();

                    final ArrayList<String> fuelTypeList = new ArrayList<>();
                    // Fuel type ids come only from the order's first address. The order must have
                    // at least one address, or the exception is caught and the adapter is not
                    // rebuilt.
                    if (orderDelivery != null && ((Address) orderDelivery.getAddressArrayList().get(0)).getFuelTypesArrayList().size() > 0) {
                        for (int i = 0; i < ((Address) orderDelivery.getAddressArrayList().get(0)).getFuelTypesArrayList().size(); i++) {
                            final FuelTank fuelTank = (FuelTank) ((Address) orderDelivery.getAddressArrayList().get(0)).getFuelTypesArrayList().get(i);
                            if (fuelTank != null) {
                                fuelTypeList.add("" + fuelTank.getFuelTypeId());
                            }
                        }
                    }
                    ArrayList<Coupon> mFuelCoupons = new ArrayList<>();
                    ArrayList<Coupon> mCylinderCoupons = new ArrayList<>();
                    isFromOrder = true;
                    if (orderDelivery != null) {
                        // Only coupons whose division_id equals divisionId, ignoring case, are
                        // kept, sorted by reference type; divisionId must be non-null here
                        // whenever an order exists.
                        for (int i = 0; i < couponList.size(); i++) {
                            Coupon coupon = couponList.get(i);
                            if (divisionId.equalsIgnoreCase(coupon.getDivisionId())) {
                                if (coupon.getReferenceType().equalsIgnoreCase("Fuel")) {
                                    mFuelCoupons.add(coupon);
                                } else if (coupon.getReferenceType().equalsIgnoreCase("Cylinder")) {
                                    mCylinderCoupons.add(coupon);
                                }
                            }
                        }
                        // The list is replaced, not cleared. Any other order reference type, or a
                        // FuelTank order with no matching Fuel coupons, leaves it empty, and
                        // setAdapter then shows the no-coupon message.
                        couponList = new ArrayList<>();
                        if (orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank") && mFuelCoupons.size() > 0) {
                            couponList.addAll(mFuelCoupons);
                        } else if (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder") && mCylinderCoupons.size() > 0) {
                            couponList.addAll(mCylinderCoupons);
                        }
                    }
                    // Without an order the list is unfiltered and paymentType stays an empty
                    // string.
                    setAdapter(paymentType, fuelTypeList);
                } else {
                    couponFragBinding.rvCouponList.setVisibility(View.GONE);
                    couponFragBinding.tvNoCoupon.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The size is checked again because the filtering above can empty a list that was non-empty at
     * the earlier check.
     */
    private void setAdapter(String paymentType, ArrayList<String> fuelTypeList) {
        if (couponList.size() > 0) {
            CouponAdapter adapter = new CouponAdapter(getActivity(), couponList, this,
                    paymentType, fuelTypeList, TankType, isFromOrder, divisionId, orderGallons);
            couponFragBinding.rvCouponList.setAdapter(adapter);
        } else {
            couponFragBinding.rvCouponList.setVisibility(View.GONE);
            couponFragBinding.tvNoCoupon.setVisibility(View.VISIBLE);
        }
    }

    public void getClaimed(Coupon coupon) {
        // Cleared so the list fetched after a successful claim is not marked claimed; the POST
        // reply comes back to onReceived as a message object.
        isClaim = false;
        final String url = "https://app.service.example/api/v2/companies/" + Constants.COMPANY_ID + "/coupons/claim_coupon";
        ServerRequest serverRequest = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST, getRequest(coupon), iServerRequest, true, true);
        serverRequest.execute();
    }


    private JSONObject getRequest(Coupon coupon) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The request body is {"coupon_id": id}.
            jsonObject.put("coupon_id", coupon.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void getDiscount(Coupon coupon) {
        Bundle bundle = new Bundle();
        // With an order, the unit suffix in its amount picks what couponDiscount strips; without
        // one, the coupon goes to DeliveryFrag instead.
        if (orderDelivery != null) {
            if (orderDelivery.getAmount().contains("gal.")) {
                couponDiscount(coupon, "gal.");
            } else if (orderDelivery.getAmount().contains("ltr.")) {
                couponDiscount(coupon, "ltr.");
            } else couponDiscount(coupon, "");
        } else {
            // The coupon travels as Gson JSON under DISCOUNT_VALUE, and commitNow performs the
            // replacement synchronously.
            bundle.putString(DISCOUNT_VALUE, new Gson().toJson(coupon));
            Fragment fragment = new DeliveryFrag();
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
    }

    private void couponDiscount(Coupon coupon, String type) {
        String orderAmount;
        // With no unit, an empty amount counts as 0.0, so no positive discount can pass the check
        // below.
        if (type.isEmpty()) {
            if (!orderDelivery.getAmount().isEmpty()) {
                orderAmount = orderDelivery.getAmount();
            } else {
                orderAmount = "0.0";
            }
        } else {
            if (orderDelivery.getAmount().contains(type)) {
                orderAmount = orderDelivery.getAmount().replace(type, "");
            } else {
                orderAmount = orderDelivery.getAmount();
            }
        }
        // Example: amount "1,250 gal." and discount "25" give "1,250 ", then "1250 ", which parses
        // to 1250.0 because parseFloat ignores surrounding spaces; 25 is not above it, so the
        // coupon is applied. A non-numeric discount or amount throws NumberFormatException, which
        // is not caught here.
        float couponAmount = Float.parseFloat(coupon.getDiscount());
        String amountWoSymbol = orderAmount.contains(",") ? orderAmount.replace(",", "") : orderAmount;
        float fuelAmount = Float.parseFloat(amountWoSymbol);

        // A discount equal to the amount is accepted; only a larger one is refused with a toast.
        if (couponAmount <= fuelAmount) {
            // Hands the coupon to the PreviewOrderPaymentInvoiceFrag singleton tagged
            // coupon_applied, then goes back to the previous screen.
            PreviewOrderPaymentInvoiceFrag.getInstance().getDiscountedValueAfterChosen(coupon, "coupon_applied");
            Utils.onBackPressed(getActivity());
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.amonut_sufficient), Toast.LENGTH_SHORT).show();
        }
    }
}
