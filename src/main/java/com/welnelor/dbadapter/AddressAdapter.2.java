package com.welnelor.dbadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.CalculateTotal;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.ClearSubTotalInDelivery;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Adapter for the delivery-address list. Each row can expand into one inflated sub-form per fuel
 * tank of that address. Those sub-forms write the user's choices back into the FuelTank objects,
 * and the running totals are pushed to DeliveryFrag and ClearSubTotalInDelivery. The widgets keep
 * no state of their own, so the FuelTank list on each Address is the source of truth.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements
        HomeActivity.GallonSeleted {
    private final String fuelPriceSelection;
    /**
     * Static, so it is shared by every adapter instance and every tank row. It holds the fee from
     * the last tank processed in showFuelViewByExpand, and the cost estimates later add that value
     * on top of the fuel price.
     */
    public static float feeAddictive;
    /**
     * Guards the tank-capacity alert so that repeated text or setup events cannot stack several
     * copies of the dialog. It is set when a dialog opens and cleared only by that dialog's OK
     * button.
     */
    boolean isDialogShowing;
    private final String invoice_title;
    public String gallonLiter;
    /**
     * Spinner entries for the tank gauge. The division's comma-separated TANK_GAUGE setting
     * refills this list, and every tank row's spinner adapter is built over this same list
     * instance.
     */
    private final ArrayList<String> tankGaugeReadings = new ArrayList<>();
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    float outOfFuel;
    /**
     * Position of the row last expanded. The collapse branch uses this same number as an index
     * into the address's tank list, not into addressList.
     */
    private int selectedPosition;
    private String gallonTankSizeReduction;
    private final OrderDelivery orderDelivery;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> tankGaugeAdapter;
    /**
     * Minimum order quantity parsed from min_gallons. If that text is empty or not an integer, the
     * value stays 0 or keeps its previous value.
     */
    int minValue;
    private boolean isSelected;
    private float total;
    private String min_gallons;
    private String minGallonDiv;
    private final Context context;
    /**
     * Expand/collapse toggle read by showFuelViewByExpand. When true, the next call builds the
     * tank forms and then resets the flag to false. When false, the next call collapses the row
     * and sets the flag back to true.
     */
    private boolean isHide;
    private final ArrayList<Address> addressList;
    private ArrayList<String> gauageList;
    private final DivisionSettingDao divisionSettingDao;
    private SharedPreferences sPerfs;
    private final ClearSubTotalInDelivery clearSubTotalInDelivery;
    private JSONObject fuelAdditiveFee;
    private JSONObject outOfFuelFee;
    private final JSONObject priceZoneObj;
    private final VehicleSizeDao vehicleSizeDao;
    private JSONObject outOfFuelMsg;
    private Division division;
    private String outFuelMsg;
    private ArrayList<String> radioBtnOptionsList;

    /**
     * Checkbox listener for an address row. It ignores addresses that have no fuel tanks, so
     * ticking such a row changes neither the selection state nor the expanded view.
     */
    class clickAddress implements CompoundButton.OnCheckedChangeListener {
        AddressViewHolder cardViewHolder;
        int i;
        Address address;

        clickAddress(AddressViewHolder cardViewHolder, int i, Address address) {
            this.cardViewHolder = cardViewHolder;
            this.i = i;
            this.address = address;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // With no tanks there is nothing to expand, and the collapse branch would index an
            // empty list.
            if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {

                // The checkbox state decides whether showFuelViewByExpand builds the form
                // (checked) or collapses it (unchecked).
                isHide = isChecked;
                address.setSelected(isHide);
                // Keeps the delivery screen's detail section in step with the checkbox before the
                // row is rebuilt.
                DeliveryFrag.getInstance().setInDeliveryDetails(isHide, false, false);

                showFuelViewByExpand(cardViewHolder, i, address);
                setSelectedValue(address, isChecked);

            }
        }
    }

    /**
     * Builds or tears down the per-tank order forms for one address row, depending on isHide. On
     * expand, every tank gets its own inflated view whose widgets carry that FuelTank in their
     * tag, so each listener edits the right tank even after rows are added or removed.
     */
    private void showFuelViewByExpand(AddressViewHolder cardViewHolder, int i, Address address) {

        // When the adapter was given a previous order, the address is marked as prefilled. Its
        // division id is taken from that order, or set to 0 when the id is missing or not valid
        // text.
        if (orderDelivery != null) {

            new SharedPrefDelivery(context).setPreviousFormForAddress(true);
            address.setDivisionId(orderDelivery != null && orderDelivery.getDivisionId() != null && Utils.getValidText(orderDelivery.getDivisionId()) ? Integer.parseInt(orderDelivery.getDivisionId()) : 0);
            address.setIsPrevious(true);
        }

        // Stored so that the collapse branch and the remove-tank handler, which calls this method
        // again, can reuse the same index.
        this.selectedPosition = i;
        if (isHide) {
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.drwable_up));
            address.setSelected(isHide);
            // The listener is detached while the checkbox is set from code. Otherwise setChecked
            // would fire clickAddress and re-enter this method recursively.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            cardViewHolder.cbDeliveryAddress.setChecked(isHide);

            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, i, address));

            // Clears earlier tank views so that repeated expansions do not duplicate rows. The
            // remove-tank handler relies on this when it rebuilds the form.
            if (cardViewHolder.llTankFuel.getChildCount() > 0) {
                cardViewHolder.llTankFuel.removeAllViews();
            }
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            ArrayList<FuelTank> fuelTypesArrayList = new ArrayList<>();

            for (int j = 0; j < address.getFuelTypesArrayList().size(); j++) {
                FuelTank tank;
                cardViewHolder.tvSelectFuel.setVisibility(View.GONE);

                SharedPrefDelivery sharedPrefDelivery = new SharedPrefDelivery(context);
                // Falls back to the most recent stored order when no order was passed in. The
                // prefill path below is taken only when the shared flag, the address flag and that
                // order are all present.
                OrderDelivery orderDeliveryData = orderDelivery != null ? orderDelivery : new OrderDeliveryDao(context).getRecentOrderDelivery();
                if (sharedPrefDelivery.getIsPreviousFormForAddress() && address.getIsPrevious() && orderDeliveryData != null) {
                    setAddressUniqueList(orderDeliveryData);
                    tank = address.getFuelTypesArrayList().get(j);
                } else {
                    tank = address.getFuelTypesArrayList().get(j);
                }
                // Both branches above pick the same list element, so this check picks it once
                // more. The tank shown always ends up as the j-th element of the address's list.
                if (tank != null && tank.getId() != null && address.getFuelTypesArrayList() != null &&
                        address.getFuelTypesArrayList().size() > 0 && (tank.getId()).equalsIgnoreCase(address.getFuelTypesArrayList().get(j).getId() != null ? address.getFuelTypesArrayList().get(j).getId() : "0")) {
                    tank = address.getFuelTypesArrayList().get(j);
                }
                // These final copies are what the anonymous listeners below capture. finalJ is the
                // tank's index at build time and is used later to read getTankOwnedBy.
                final FuelTank finalFuelTank = tank;
                final int finalJ = j;

                if (finalFuelTank != null) {
                    // This local list only gathers the tanks shown in this expansion. The spinner
                    // listener adds to it when a tank is missing from it.
                    fuelTypesArrayList.add(finalFuelTank);
                    final View addView = layoutInflater.inflate(
                            R.layout.add_fuel_tank_gauge, null,
                            false);
                    cardViewHolder.llTankFuel.addView(addView);
                    TextView tvTankFuel = addView.findViewById(R.id.tv_tank_fuel);
                    TextView tvTankSize = addView.findViewById(R.id.tv_tank_size);
                    TextView tvQuestion = addView.findViewById(R.id.tv_Question);
                    TextView tvValue = addView.findViewById(R.id.tv_Value);
                    TextView tvAmountValue = addView.findViewById(R.id.tv_amountValue);
                    LinearLayout llAmountValue = addView.findViewById(R.id.ll_amountValue);
                    LinearLayout llGallonsView = addView.findViewById(R.id.ll_gallons_view);
                    TextView tvMinValue = addView.findViewById(R.id.tv_min_value);
                    TextView tvEstimateGallonsTitle = addView.findViewById(R.id.tv_estimate_gallons_title);
                    final Spinner spGauage = addView.findViewById(R.id.sp_tank_gauge);
                    final ImageView ivRemoveTankFuel = addView.findViewById(R.id.iv_remove_tank_fuel);
                    LinearLayout rlTankGauge = addView.findViewById(R.id.rl_tank_gauge);
                    FlexboxLayout rgReadings = addView.findViewById(R.id.rg_readings);
                    RadioButton rbTankReading = addView.findViewById(R.id.rb_tank_reading);
                    RadioButton rbGallons = addView.findViewById(R.id.rb_no_gauge);
                    RadioButton rbAmount = addView.findViewById(R.id.rb_amount);
                    RadioButton rbFillUp = addView.findViewById(R.id.rb_fill_up);
                    TextView txtFillUp = addView.findViewById(R.id.txt_fillUp);
                    LinearLayout llTankReadings = addView.findViewById(R.id.ll_tank_readings);
                    LinearLayout llFillUp = addView.findViewById(R.id.ll_fillUp);
                    LinearLayout llEtNo = addView.findViewById(R.id.ll_et_no);
                    LinearLayout llNoGallons = addView.findViewById(R.id.ll_no_gallons);
                    final AppCompatAutoCompleteTextView etGallons = addView.findViewById(R.id.et_gallons);
                    final TextView tvEstimatedCost = addView.findViewById(R.id.tv_estimated_cost);
                    final TextView tvQuantity = addView.findViewById(R.id.tv_quantity);
                    TextView tvTextGallons = addView.findViewById(R.id.tv_text_gallons);
                    LinearLayout llGallons = addView.findViewById(R.id.ll_gallons);
                    LinearLayout llEstimateCost = addView.findViewById(R.id.ll_estimate_cost);
                    ConstraintLayout rlFuelAdditive = addView.findViewById(R.id.rl_fuel_additive);
                    final RadioGroup rgFuelAdditive = addView.findViewById(R.id.rg_fuel_additive);
                    RadioButton rbFuelAdditiveNo = addView.findViewById(R.id.rb_fuel_additive_no);
                    RadioButton rbFuelAdditiveYes = addView.findViewById(R.id.rb_fuel_additive_yes);
                    TextView tvFuelAdditivePrice = addView.findViewById(R.id.tv_fuel_additive_price);
                    LinearLayoutCompat llOutOfFuel = addView.findViewById(R.id.ll_out_of_fuel);
                    final RadioGroup rgOutOfFuel = addView.findViewById(R.id.rg_out_of_fuel);
                    final RadioButton rbOutOfFuelYes = addView.findViewById(R.id.rb_out_of_fuel_yes);
                    RadioButton rbOutOfFuelNo = addView.findViewById(R.id.rb_out_of_fuel_no);
                    TextView tvOutOfFuelMessage = addView.findViewById(R.id.tv_out_of_fuel_message);
                    final LinearLayoutCompat llReadingPer = addView.findViewById(R.id.ll_reading_per);
                    final EditText etReading = addView.findViewById(R.id.et_reading);

                    tvTankSize.setTag(finalFuelTank);
                    // The remove icon appears only when the address has two or more tanks, so the
                    // last tank can never be removed from this form.
                    if (address.getFuelTypesArrayList().size() < 2) {
                        ivRemoveTankFuel.setVisibility(View.GONE);
                    } else {
                        ivRemoveTankFuel.setVisibility(View.VISIBLE);
                    }
                    // In EZ_LINK mode a tank-reading percentage field replaces the question text,
                    // and it is prefilled from the tank's stored percent when that value is valid
                    // text.
                    if (Utility.EZ_LINK) {
                        llReadingPer.setVisibility(View.VISIBLE);
                        tvQuestion.setVisibility(View.GONE);
                        if(address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0){
                            if(address.getFuelTypesArrayList().get(j) != null) {
                                if (Utils.getValidText(address.getFuelTypesArrayList().get(j).getTankReadingPercent()))
                                    etReading.setText(Utils.checkEmptyValue(address.getFuelTypesArrayList().get(j).getTankReadingPercent()));
                            }
                        }
                    }

                    // This gallon list is rebuilt for every tank and overwrites the field. It is
                    // not bound to any widget in this method.
                    gauageList = new ArrayList<>();
                    gauageList.add("100");
                    gauageList.add("150");
                    gauageList.add("200");
                    gauageList.add("250");
                    gauageList.add("300");
                    gauageList.add("350");
                    // Fees and the out-of-fuel message come from the price-zone JSON. Without a
                    // price zone, the previous values of feeAddictive and outOfFuel stay in
                    // effect, including values left over from another tank or row.
                    if (priceZoneObj != null) {
                        fuelAdditiveFee = priceZoneObj.optJSONObject("fuel_additive_fee");
                        outOfFuelFee = priceZoneObj.optJSONObject("out_of_fuel_fee");
                        outOfFuelMsg = priceZoneObj.optJSONObject("out_of_fuel_message");
                        // The fee lookup takes the tank's own flag. The result is stored in the
                        // static feeAddictive and therefore applies to every later estimate until
                        // another tank overwrites it.
                        if (finalFuelTank.isFeeAdditive()) {
                            feeAddictive = getAdditiveFee(fuelAdditiveFee, finalFuelTank, true);
                        } else {
                            feeAddictive = getAdditiveFee(fuelAdditiveFee, finalFuelTank, false);
                        }
                        if (finalFuelTank.isOutOfFuel()) {
                            outOfFuel = getoutOfFuelFee(outOfFuelFee, finalFuelTank, true);
                            outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, finalFuelTank, true);
                        } else {
                            outOfFuel = getoutOfFuelFee(outOfFuelFee, finalFuelTank, false);
                            outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, finalFuelTank, false);
                        }
                        if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                            tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                            tvOutOfFuelMessage.setText(outFuelMsg);
                        } else {
                            tvOutOfFuelMessage.setVisibility(View.GONE);
                        }
                    }

                    // The additive section is shown only for a positive fee, and the fee is
                    // printed with plain float formatting.
                    if (feeAddictive > 0) {
                        rlFuelAdditive.setVisibility(View.VISIBLE);
                        tvFuelAdditivePrice.setText("Fee : $" + feeAddictive);
                    } else {
                        rlFuelAdditive.setVisibility(View.GONE);
                    }
                    // This overrides the out-of-fuel message visibility set just above. The result
                    // depends on the additive "yes" button, which at this point has not yet been
                    // set from the tank's state.
                    tvOutOfFuelMessage.setVisibility(rbFuelAdditiveYes.isChecked() ? View.VISIBLE : View.GONE);

                    // The out-of-fuel choice is offered only when the zone defines a positive
                    // out-of-fuel fee.
                    if (outOfFuel > 0) {
                        llOutOfFuel.setVisibility(View.VISIBLE);
                    } else {
                        llOutOfFuel.setVisibility(View.GONE);
                    }
                    // "Yes" is preselected if the previous order says "true" (case-insensitive) or
                    // if the tank itself is flagged. Either source is enough.
                    if ((orderDelivery != null && Utils.getValidText(orderDelivery.getOutOfFuel()) && orderDelivery.getOutOfFuel().equalsIgnoreCase("true")) || finalFuelTank.isOutOfFuel()) {
                        rbOutOfFuelNo.setChecked(false);
                        rbOutOfFuelYes.setChecked(true);
                        // The returned fee is discarded here. The call is kept for whatever
                        // getoutOfFuelFee does to the tank.
                        getoutOfFuelFee(outOfFuelFee, address.getFuelTypesArrayList().get(j), true);
                        outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, address.getFuelTypesArrayList().get(j), true);
                        if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                            tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                            tvOutOfFuelMessage.setText(outFuelMsg);
                        } else {
                            tvOutOfFuelMessage.setVisibility(View.GONE);
                        }

                        rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.white));
                        rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                    } else {
                        rbOutOfFuelNo.setChecked(true);
                        getoutOfFuelFee(outOfFuelFee, address.getFuelTypesArrayList().get(j), false);
                        tvOutOfFuelMessage.setVisibility(View.GONE);
                        rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.white));
                        rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    // The tank is taken from the tag at click time rather than captured, so the
                    // listener follows whatever tank is stored on the group.
                    rgOutOfFuel.setTag(address.getFuelTypesArrayList().get(j));
                    rgOutOfFuel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            FuelTank fuelTank = (FuelTank) rgOutOfFuel.getTag();

                            RadioButton radioButton = group.findViewById(checkedId);
                            if (radioButton == rbOutOfFuelYes) {

                                getoutOfFuelFee(outOfFuelFee, fuelTank, true);
                                tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                                rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.white));
                                rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            } else {
                                getoutOfFuelFee(outOfFuelFee, fuelTank, false);
                                tvOutOfFuelMessage.setVisibility(View.GONE);
                                rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.white));
                                rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            }
                        }
                    });
                    // This repeats the additive visibility check above, with the same result for
                    // the same fee.
                    if (feeAddictive > 0) {
                        rlFuelAdditive.setVisibility(View.VISIBLE);
                        tvFuelAdditivePrice.setText("Fee : $" + feeAddictive);
                    } else {
                        rlFuelAdditive.setVisibility(View.GONE);
                    }
                    // Prefills the additive choice the same way as out-of-fuel: the previous
                    // order's "true" or the tank's own flag.
                    if ((orderDelivery != null && Utils.getValidText(orderDelivery.getFuelAdditive()) && orderDelivery.getFuelAdditive().equalsIgnoreCase("true")) || finalFuelTank.isFeeAdditive()) {
                        rbFuelAdditiveNo.setChecked(false);
                        rbFuelAdditiveYes.setChecked(true);
                        getAdditiveFee(fuelAdditiveFee, address.getFuelTypesArrayList().get(j), true);
                        tvFuelAdditivePrice.setVisibility(View.VISIBLE);
                        rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.white));
                        rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                    } else {
                        rbFuelAdditiveNo.setChecked(true);
                        getAdditiveFee(fuelAdditiveFee, address.getFuelTypesArrayList().get(j), false);
                        tvFuelAdditivePrice.setVisibility(View.GONE);
                        rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.white));
                        rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    // The price label always follows the "yes" button after the prefill, whichever
                    // branch ran.
                    tvFuelAdditivePrice.setVisibility(rbFuelAdditiveYes.isChecked() ? View.VISIBLE : View.GONE);

                    rgFuelAdditive.setTag(address.getFuelTypesArrayList().get(j));
                    rgFuelAdditive.setOnCheckedChangeListener((group, checkedId) -> {
                        FuelTank fuelTank = (FuelTank) rgFuelAdditive.getTag();

                        RadioButton radioButton = group.findViewById(checkedId);
                        if (radioButton == rbFuelAdditiveYes) {

                            getAdditiveFee(fuelAdditiveFee, fuelTank, true);
                            tvFuelAdditivePrice.setVisibility(View.VISIBLE);
                            rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.white));
                            rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        } else {
                            getAdditiveFee(fuelAdditiveFee, fuelTank, false);
                            tvFuelAdditivePrice.setVisibility(View.GONE);
                            rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.white));
                            rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        }
                    });

                    // Clicking either additive button re-sends the totals, but only when an
                    // estimated cost is shown. Any tank whose remaining fuel is exactly "0" stops
                    // the update.
                    rbFuelAdditiveNo.setOnClickListener(v -> {
                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            for (String remainingFuel : calculateTotal.getRemainingFuel()) {
                                if (remainingFuel.equalsIgnoreCase("0")) {
                                    return;
                                }
                            }
                            // The totals are sent together with the first address's tank list,
                            // whichever address row was clicked.
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                    });
                    rbFuelAdditiveYes.setOnClickListener(v -> {
                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            for (String remainingFuel : calculateTotal.getRemainingFuel()) {
                                if (remainingFuel.equalsIgnoreCase("0")) {
                                    return;
                                }
                            }
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                    });
                    // A build whose compass_package string equals this specific package relabels
                    // the tank-reading option.
                    if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                        rbTankReading.setText(context.getString(R.string.fill_tank));
                    }

                    // Only the exact word "Liters" (case-insensitive) switches the labels. Any
                    // other value, including an unexpected one, shows gallon wording. gallonLiter
                    // must not be null here.
                    if (gallonLiter.equalsIgnoreCase("Liters")) {
                        rbGallons.setText(R.string.no_of_liters);
                        tvEstimateGallonsTitle.setText(R.string.estimate_liter);
                    } else {
                        rbGallons.setText(R.string.no_gallons);
                        tvEstimateGallonsTitle.setText(R.string.estimate_gallon);
                    }

                    // Shows only the order options named in the configured list; names are matched
                    // case-insensitively. With fewer than two options the question text is hidden,
                    // since there is no choice to make.
                    if (!radioBtnOptionsList.isEmpty()) {
                        if (radioBtnOptionsList.size() < 2) {
                            tvQuestion.setVisibility(View.GONE);
                        }
                        for (int i1 = 0; i1 < radioBtnOptionsList.size(); i1++) {

                            if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Fill Up")) {
                                rbFillUp.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("No. of Gallons")) {
                                rbGallons.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Tank Reading")) {
                                rbTankReading.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Amount")) {
                                rbAmount.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Runs after visibility is set, so the default option it picks applies to the
                    // buttons that are shown.
                    getOrderOption(rbFillUp, rbGallons, rbTankReading, rbAmount);

                    // In the "EstimateGallon" invoice mode the cost section is hidden and only
                    // quantities are shown.
                    if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                        llGallons.setVisibility(View.GONE);
                        llEstimateCost.setVisibility(View.GONE);

                    } else {
                        llEstimateCost.setVisibility(View.VISIBLE);
                    }

                    FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                    FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(address.getFuelTypesArrayList().get(j).getFuelTypeId());
                    if (fuelTypes != null && fuelTypes.getName() != null) {
                        tvTankFuel.setText(fuelTypes.getName());
                    }

                    tvTankSize.setText(finalFuelTank != null ? finalFuelTank.getTankSize() : "");
                    // Replaces the gauge choices with the division's TANK_GAUGE drop-down values.
                    // The list is cleared only when it already has entries, so the first fill
                    // simply appends.
                    if (division != null && (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_GAUGE) != null)) {
                        String[] stArrayList = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_GAUGE).getGetDropDownValue().split(",");
                        if (stArrayList.length > 0 && !tankGaugeReadings.isEmpty()) {
                            tankGaugeReadings.clear();
                        }
                        Collections.addAll(tankGaugeReadings, stArrayList);
                    }

                    // A fresh adapter is built over the shared reading list for every tank
                    // spinner.
                    tankGaugeAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_spinner_item,
                            tankGaugeReadings);
                    tankGaugeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spGauage.setAdapter(tankGaugeAdapter);
                    // A tank size that matches a vehicle size name is treated as a vehicle. The
                    // question and options are hidden and quantity entry is forced, with no
                    // capacity check later.
                    VehicleSize vehicleSize = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());
                    if (vehicleSize != null) {
                        tvQuestion.setVisibility(View.GONE);
                        rgReadings.setVisibility(View.GONE);
                        rbGallons.setChecked(true);
                        rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    // A non-numeric min_gallons leaves minValue at its previous value instead of
                    // resetting it.
                    try {
                        minValue = Integer.parseInt(!TextUtils.isEmpty(min_gallons) ? min_gallons : "0");
                    } catch (NumberFormatException e) {

                    }
                    setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                    // Tapping the gauge row opens the spinner and marks that the user chose this
                    // on purpose. The spinner listener then adds the tank to fuelTypesArrayList.
                    rlTankGauge.setOnClickListener(v -> {
                        isSelected = true;
                        spGauage.performClick();
                    });
                    // A tank size that contains "(" locks the row to quantity entry. All options
                    // are hidden, the stored gauge is shown as the quantity, and the stored
                    // estimate becomes the tank total.
                    if (finalFuelTank != null && finalFuelTank.getTankSize().contains("(")) {

                        rbFillUp.setVisibility(View.GONE);
                        rbFillUp.setChecked(false);
                        rbGallons.setVisibility(View.GONE);
                        rbGallons.setChecked(true);
                        rbTankReading.setVisibility(View.GONE);
                        rbAmount.setVisibility(View.GONE);

                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        llNoGallons.setVisibility(View.VISIBLE);
                        llGallons.setVisibility(View.GONE);
                        tvQuestion.setVisibility(View.GONE);

                        etGallons.clearFocus();
                        // Set before setAdapter. The text watcher attached later does not see this
                        // value.
                        etGallons.setText(finalFuelTank.getTankGauge());
                        setAdapter(etGallons);


                        if (finalFuelTank != null) {
                            if (Utils.getValidText(finalFuelTank.getEstimateCost())) {

                                // Only a parseable estimate reaches Float.parseFloat. When the
                                // estimate is not valid text, the total becomes 0 and the label
                                // shows "$0".
                                tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                            } else {
                                tvEstimatedCost.setText("$0");

                                finalFuelTank.setTotal(0);
                            }
                            setGrandTotal(address);
                        }

                    } else if (sharedPrefDelivery.getIsPreviousFormForAddress() && address.getIsPrevious()) {

                        if (finalFuelTank != null) {

                            if (finalFuelTank.getReadingValue().equalsIgnoreCase("tank_reading")) {

                                rbTankReading.setChecked(true);
                                rbGallons.setChecked(false);
                                rbFillUp.setChecked(false);
                                rbAmount.setChecked(false);

                                rbTankReading.setTextColor(context.getResources().getColor(R.color.white));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                tvTextGallons.setText(context.getResources().getString(R.string.reading));

                                if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                                    llTankReadings.setVisibility(View.GONE);
                                } else {
                                    llTankReadings.setVisibility(View.VISIBLE);
                                }
                                llNoGallons.setVisibility(View.GONE);
                                llGallonsView.setVisibility(View.GONE);
                                llGallons.setVisibility(View.VISIBLE);
                                if (finalFuelTank != null) {
                                    // indexOf returns -1 when the saved gauge is no longer among
                                    // the division's readings, and the spinner then keeps its
                                    // current selection.
                                    spGauage.setSelection(tankGaugeReadings.indexOf(finalFuelTank.getTankGauge()));
                                }


                                if (finalFuelTank != null) {
                                    if (Utils.getValidText(finalFuelTank.getEstimateGallon())) {
                                        tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                    } else {
                                        tvQuantity.setText("0");
                                    }

                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0.0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("fill_up")) {


                                rbFillUp.setChecked(true);
                                rbGallons.setChecked(false);
                                rbAmount.setChecked(false);
                                rbTankReading.setChecked(false);

                                rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                tvTextGallons.setText(context.getResources().getString(R.string.reading));

                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                                if (finalFuelTank != null) {
                                    txtFillUp.setText(finalFuelTank.getEstimateGallon());
                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    // The returned index is unused. The call runs only for its
                                    // effect on the tank's position lookup.
                                    getIndexPos(finalFuelTank, address);
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("gallon") || finalFuelTank.getReadingValue().equalsIgnoreCase("liter")) {


                                rbGallons.setChecked(true);
                                rbFillUp.setChecked(false);
                                rbAmount.setChecked(false);
                                rbTankReading.setChecked(false);

                                rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                llGallons.setVisibility(View.GONE);
                                tvTextGallons.setText(context.getResources().getString(R.string.gallons));
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                etGallons.clearFocus();
                                etGallons.setText(finalFuelTank.getTankGauge());
                                etGallons.setSelection(etGallons.getText().length());
                                setAdapter(etGallons);


                                if (finalFuelTank != null) {
                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("amount")) {


                                rbAmount.setChecked(true);
                                rbTankReading.setChecked(false);
                                rbGallons.setChecked(false);
                                rbFillUp.setChecked(false);

                                rbAmount.setTextColor(context.getResources().getColor(R.color.white));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                llAmountValue.setVisibility(View.VISIBLE);
                                llGallonsView.setVisibility(View.GONE);
                                tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);


                                tvTextGallons.setText(context.getResources().getString(R.string.amount));
                                llGallons.setVisibility(View.VISIBLE);
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                llEstimateCost.setVisibility(View.GONE);
                                etGallons.setText(finalFuelTank.getTankGauge());
                                etGallons.setSelection(etGallons.getText().length());
                                setAdapterWithEmptyList(etGallons);

                                // Capacity limit for the amount prefill. Non-numeric characters
                                // are stripped, the configured reduction is subtracted, and
                                // propane tanks are cut to 80 percent. For example, "500 gal" with
                                // reduction "20" gives 480, then 384 for propane.
                                float tanksize = 0;

                                if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                                    tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");

                                }


                                if (Utils.getValidText(gallonTankSizeReduction)) {
                                    tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);

                                }
                                // A tank counts as propane if either the tank's fuel name or the
                                // fuel type's item code contains "propane", ignoring case.
                                if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || fuelTypes.getItemCode().toLowerCase().contains("propane")) {
                                    tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));

                                }

                                String errorGallonsMsg = "Gallons can not exceed tank capacity. Maximum order for this tank is " + tanksize;
                                String errorLitersMsg = "Liters can not exceed tank capacity. Maximum order for this tank is " + tanksize;

                                if (finalFuelTank != null) {
                                    // In EZ_LINK mode the saved estimate is shown without the
                                    // capacity check.
                                    if (Utility.EZ_LINK)
                                        tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                    else if (Utils.getValidText(finalFuelTank.getEstimateGallon())) {
                                        // A saved estimate above the limit clears the subtotal and
                                        // the entered quantity. The alert is shown only for a
                                        // known tank size, and at most one alert is open at a
                                        // time.
                                        if (Float.parseFloat(finalFuelTank.getEstimateGallon()) > tanksize) {
                                            if (clearSubTotalInDelivery != null) {
                                                clearSubTotalInDelivery.clearSubTotal("0");
                                                btnGoneVisible();
                                            }
                                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                                if (!isDialogShowing && Utils.getValidText(finalFuelTank.getTankSize()) && !finalFuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                                    isDialogShowing = true;
                                                    new AlertDialog.Builder(context)
                                                            .setMessage(errorLitersMsg)
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", (dialog, which) -> {
                                                                isDialogShowing = false;
                                                                dialog.dismiss();
                                                            })
                                                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                                                }
                                            } else {
                                                if (!isDialogShowing && Utils.getValidText(finalFuelTank.getTankSize()) && !finalFuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                                    isDialogShowing = true;
                                                    new AlertDialog.Builder(context)
                                                            .setMessage(errorGallonsMsg)
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", (dialog, which) -> {
                                                                isDialogShowing = false;
                                                                dialog.dismiss();
                                                            })
                                                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                                                }
                                            }
                                            etGallons.getText().clear();
                                        } else {
                                            tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                        }
                                    } else {
                                        tvQuantity.setText("0");
                                    }
                                    // The saved cost may carry a "$" sign, and replace$Sign
                                    // removes it before parsing. The log line prints the field
                                    // total, not this tank's value.
                                    finalFuelTank.setTotal(Float.parseFloat(replace$Sign(finalFuelTank.getEstimateCost())));
                                    Log.i("Total-->>", "" + total);
                                    setGrandTotal(address);
                                }

                            }
                        }
                    } else {

                        // Fresh form with no previous order. The tank's reading value is set from
                        // whichever option is already checked, and that checked option decides the
                        // initial layout.
                        if (finalFuelTank != null) {
                            if (rbTankReading.isChecked()) {
                                finalFuelTank.setReadingValue("tank_reading");
                                tvTextGallons.setText(context.getResources().getString(R.string.reading));
                                // Starts at the first reading, then moves to the last entry that
                                // equals "70%", if there is one. The default is therefore "70%"
                                // whenever that reading exists.
                                spGauage.setSelection(0);
                                for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {

                                    if (tankGaugeReadings.get(i1).equalsIgnoreCase("70%")) {
                                        spGauage.setSelection(i1);
                                    }
                                }

                                if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                                    llTankReadings.setVisibility(View.GONE);
                                } else {
                                    llTankReadings.setVisibility(View.VISIBLE);
                                }
                                llNoGallons.setVisibility(View.GONE);
                                llGallons.setVisibility(View.VISIBLE);
                                llEtNo.setVisibility(View.GONE);

                                if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                    llEstimateCost.setVisibility(View.GONE);
                                    llGallons.setVisibility(View.VISIBLE);
                                } else {
                                    llEstimateCost.setVisibility(View.VISIBLE);
                                    // Shows the tank's stored cost as it stands, without decimal
                                    // formatting.
                                    tvEstimatedCost.setText("$" + finalFuelTank.getEstimateCost());
                                }
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                                Log.e("checkVal", "=setQuantityCost called1=>");

                            } else if (rbGallons.isChecked()) {
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    finalFuelTank.setReadingValue("liter");
                                } else {
                                    finalFuelTank.setReadingValue("gallon");
                                }
                                llGallons.setVisibility(View.GONE);
                                if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                    llEstimateCost.setVisibility(View.GONE);
                                    llGallons.setVisibility(View.GONE);
                                } else {
                                    llEstimateCost.setVisibility(View.VISIBLE);
                                }
                                etGallons.setHint("0");
                                tvEstimatedCost.setText("$0");
                                // The field has to accept typing in gallons mode. The fill-up mode
                                // makes it non-focusable, so switching back must restore this.
                                etGallons.setFocusableInTouchMode(true);
                                etGallons.setSelection(etGallons.getText().length());
                                llAmountValue.setVisibility(View.GONE);
                                llGallonsView.setVisibility(View.VISIBLE);
                                tvValue.setText(context.getResources().getString(R.string.gallons));
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    tvValue.setText(context.getResources().getString(R.string.liters));
                                }
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                setAdapter(etGallons);
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);

                            } else if (rbAmount.isChecked()) {
                                tvEstimatedCost.setText("$" + finalFuelTank.getEstimateCost());
                                finalFuelTank.setReadingValue("amount");

                                llGallons.setVisibility(View.VISIBLE);
                                llEstimateCost.setVisibility(View.GONE);
                                etGallons.setHint("0");
                                etGallons.setSelection(etGallons.getText().length());
                                llAmountValue.setVisibility(View.VISIBLE);
                                llGallonsView.setVisibility(View.GONE);
                                tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                // Amount entry uses an empty suggestion list, so gallon presets
                                // are not offered as dollar amounts.
                                setAdapterWithEmptyList(etGallons);
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);


                            }
                        }
                    }

                    // Tagged after the listeners above. The spinner callback reads the tank from
                    // here, not from the captured final variable.
                    spGauage.setTag(finalFuelTank);

                    spGauage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                   long id) {

                            FuelTank fuelTank = (FuelTank) spGauage.getTag();
                            // Utility.tempPosition is static and shared by all spinners. A
                            // position equal to the last one handled anywhere skips the quantity
                            // and cost reset, even for a different tank.
                            if (position != Utility.tempPosition) {
                                // The reset runs only when the choice differs from the tank's
                                // saved gauge. This skips the selection the spinner fires for its
                                // initial value.
                                if (!spGauage.getSelectedItem().toString().equalsIgnoreCase(finalFuelTank.getTankGauge())) {
                                    if (clearSubTotalInDelivery != null) {
                                        if (!rbFillUp.isChecked()) {
                                            Utility.tempPosition = position;
                                            tvEstimatedCost.setText("$0.0");
                                            tvQuantity.setText("0.0");
                                            String quantity = setQuantityCost(fuelTank, spGauage.getSelectedItem().toString(), tvTankFuel.getText().toString(), fuelTypes.getItemCode(), tvTankSize.getText().toString(), tvQuantity);
                                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                                // With a valid quantity that quantity is sent to the
                                                // subtotal, otherwise "0.00". The string
                                                // concatenation applies only to the fallback.
                                                clearSubTotalInDelivery.clearSubTotal(Utils.getValidText(quantity) ? quantity : "0" + ".00");
                                                tvQuantity.setText(quantity);
                                            } else {
                                                clearSubTotalInDelivery.clearSubTotal("0" + ".00");
                                                tvEstimatedCost.setText("$0.0");
                                            }
                                            btnGoneVisible();
                                        }
                                    }
                                }
                            }
                            // With no fuel name resolved, the spinner is reset and made
                            // non-clickable, so no total is computed for an unknown fuel.
                            if (tvTankFuel.getText().toString().equals("")) {
                                spGauage.setSelection(0);
                                spGauage.setClickable(false);
                                tvTankFuel.setFocusable(false);
                                tvTankFuel.setFocusableInTouchMode(true);
                            } else {
                                fuelTank.setTankGauge(spGauage.getSelectedItem().toString());
                                Log.e("checkVal", "=setQuantityCost called2=>");
                                if (isSelected && fuelTypesArrayList != null && !fuelTypesArrayList.contains(fuelTank)) {
                                    fuelTypesArrayList.add(fuelTank);
                                }
                                // Compares the selected item with the literal "Other",
                                // case-sensitively, to open the custom-value entry.
                                if (spGauage.getSelectedItem().equals("Other")) {
                                    getOtherValueInTankGauge(spGauage);
                                }
                                // The position among the inflated rows tells calculateTotal which
                                // child view of llTankFuel belongs to this tank.
                                int pos = getIndexPos(fuelTank, address);
                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                fuelTank.setTotal(total);
                                Log.i("Total-->>", "" + total);
                                setGrandTotal(address);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    if (Utility.EZ_LINK) {
                        etReading.setTag(address.getFuelTypesArrayList().get(j));
                        etReading.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Empty text is ignored, so clearing the field keeps the last
                                // stored percentage on the tank.
                                if (!TextUtils.isEmpty(editable)) {
                                    FuelTank fuelTank = (FuelTank) etReading.getTag();
                                    fuelTank.setTankReadingPercent(etReading.getText().toString().trim());
                                }
                            }
                        });
                    }
                    etGallons.setTag(address.getFuelTypesArrayList().get(j));
                    // Checks the minimum when the field loses focus. It is skipped in EZ_LINK
                    // mode, for vehicle-sized tanks, and whenever a division minimum
                    // (minGallonDiv) is set to anything but empty or "0".
                    etGallons.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            etGallons.clearFocus();
                            int miniGallon = 0;
                            try {
                                // A null or non-numeric min_gallons leaves the minimum at 0, so no
                                // value is flagged.
                                miniGallon = Integer.parseInt(min_gallons);
                            } catch (NumberFormatException e) {
                                Log.e("focuchange", "==>" + e.getMessage());
                            }
                            VehicleSize vehicleSize1 = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());

                            if (!Utility.EZ_LINK && (vehicleSize1 == null)) {
                                if (minGallonDiv == null || (minGallonDiv).equalsIgnoreCase("") || (minGallonDiv).equalsIgnoreCase("0")) {
                                    // With tank reading and gallons both unchecked, only the
                                    // amount mode is checked. Fill-up is not checked. With either
                                    // of those two checked, the entered number is compared
                                    // directly.
                                    if (!rbTankReading.isChecked() && !rbGallons.isChecked()) {
                                        if (rbAmount.isChecked()) {
                                            Log.e("tvQuantity", "==>" + etGallons.getText().toString());
                                            if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                                if (Float.parseFloat(!etGallons.getText().toString().equals("") ? etGallons.getText().toString() : "0") < miniGallon) {
                                                    showAlertDialogForLessValue(etGallons, Integer.toString(miniGallon), context.getString(R.string.value_should), gallonLiter);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                            if (Float.parseFloat(!etGallons.getText().toString().equals("") ? etGallons.getText().toString() : "0") < miniGallon) {
                                                showAlertDialogForLessValue(etGallons, Integer.toString(miniGallon), context.getString(R.string.value_should), gallonLiter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

                    etGallons.setTag(address.getFuelTypesArrayList().get(j));
                    etGallons.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                                      int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Any edit first zeroes the shown cost and quantity and reports the
                            // raw text as the subtotal. afterTextChanged then recomputes them.
                            // Fill-up is excluded because its value is set by code.
                            if (clearSubTotalInDelivery != null) {
                                if (!rbFillUp.isChecked()) {
                                    tvEstimatedCost.setText("$0.0");
                                    tvQuantity.setText("0.0");
                                    clearSubTotalInDelivery.clearSubTotal(etGallons.getText().toString());
                                    etGallons.setSelection(etGallons.getText().length());
                                    btnGoneVisible();
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String etGallonsValue = "0";
                            // Clearing the field resets cost and quantity to zero, and nothing
                            // else on the tank changes.
                            if (!TextUtils.isEmpty(editable)) {
                                final FuelTank fuelTank = (FuelTank) etGallons.getTag();
                                // All non-digits are stripped, so a size like "250.5" becomes
                                // 2505. An empty result is treated as 0.
                                String tankSize = tvTankSize.getText().toString().replaceAll("\\D+", "");
                                if (tankSize.equalsIgnoreCase("")) {
                                    tankSize = "0";
                                }
                                final FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                                // The fuel type is looked up again by the displayed name and the
                                // address's division. It may be null, and the price then defaults
                                // to "0.0".
                                final FuelTypes fuelTypes = fuelTypeDao.getFuelTypeIdByDivisionId(
                                        tvTankFuel.getText().toString(), address.getDivisionId()
                                );
                                // Amount mode: the entered dollar value is turned into estimated
                                // gallons using the configured pricing scheme. For example, $100
                                // at an adjusted price of 2.50 estimates 40 gallons.
                                if (!rbTankReading.isChecked() && !rbGallons.isChecked() && !rbFillUp.isChecked()) {
                                    // amount entered: estimate the gallons it buys
                                    if (fuelTank != null) {
                                        String fuelPrice = fuelTypes != null && fuelTypes.getPrice() != null ? fuelTypes.getPrice() : "0.0";
                                        if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                            etGallonsValue = etGallons.getText().toString();
                                        }
                                        // Only a "$" is removed. Other characters still reach
                                        // Float.parseFloat.
                                        if (etGallonsValue.contains("$")) {
                                            etGallonsValue = etGallonsValue.replace("$", "");
                                        }
                                        float estimateGallon;
                                        if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (propotionalPrice != null && !TextUtils.isEmpty(propotionalPrice.getMaxPrice())) {
                                                String priceAfterCalculating = calculateDifferentialPrice(propotionalPrice.getMaxPrice(), fuelTypes.getId());
                                                Log.e("priceeee", "==prop price==>" + propotionalPrice.getMaxPrice());
                                                Log.e("priceeee", "==prop priceAfterCalculating==>" + priceAfterCalculating);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            } else {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                Log.e("priceeee", "==prop price==>" + fuelPrice);
                                                Log.e("priceeee", "==prop priceAfterCalculating==>" + priceAfterCalculating);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            }
                                        } else if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                            // Range pricing takes the first range whose start..end
                                            // (inclusive) contains amount / adjusted ppg.
                                            // Customer-owned tanks use the customer ppg when its
                                            // status is "true". If no range matches, the flat
                                            // adjusted fuel price is used.
                                            String etGallonsRange = etGallonsValue.contains("%") ? etGallonsValue.replace("%", "") : etGallonsValue;
                                            boolean isRangeAvailable = false;
                                            estimateGallon = 0;
                                            ArrayList<RangeFuelPrice> rangeFuelPrices = new RangeFuelPriceDao(context).getRangePriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (rangeFuelPrices != null) {
                                                for (RangeFuelPrice rangePrice : rangeFuelPrices) {
                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangePrice.getCustomerPpgStatus()) && rangePrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangePrice.getCustomerPpg() : rangePrice.getPpg();
                                                    estimateGallon = Float.parseFloat(etGallonsRange) / Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    if (estimateGallon >= Float.parseFloat(rangePrice.getGallonStartRange()) && estimateGallon <= Float.parseFloat(rangePrice.getGallonEndRange())) {
                                                        isRangeAvailable = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!isRangeAvailable) {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            }
                                        } else if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                                            // Tank-size pricing delegates the gallons estimate to
                                            // getTankFuelPriceValueForAmount. Any unknown pricing
                                            // scheme gives 0.
                                            estimateGallon = getTankFuelPriceValueForAmount(fuelTypes, tvTankSize.getText().toString(), etGallonsValue, fuelPrice);
                                        } else {
                                            estimateGallon = 0;
                                        }
                                        // estimateGallon is only logged here. The stored total
                                        // comes from calculateTotal over the row views.
                                        final FuelTank fuelTank1 = (FuelTank) etGallons.getTag();
                                        Log.e("checkVal", "=etgallons second=>" + estimateGallon);
                                        fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                        int pos = getIndexPos(fuelTank1, address);
                                        float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                        fuelTank1.setTotal(total);
                                        Log.i("Total-->>", "" + total);
                                        setGrandTotal(address);
                                    }
                                } else {
                                    // Gallon and liter modes read the entered number as the
                                    // quantity. The other modes use the computed quantity label.
                                    float estimateGallon;
                                    if (fuelTank.getReadingValue().equalsIgnoreCase("gallon") || fuelTank.getReadingValue().equalsIgnoreCase("liter")) {
                                        estimateGallon = !TextUtils.isEmpty(etGallons.getText().toString()) ? Float
                                                .parseFloat(etGallons.getText().toString()) : 0.0f;
                                    } else {
                                        estimateGallon = !TextUtils.isEmpty(tvQuantity.getText().toString()) ? Float
                                                .parseFloat(tvQuantity.getText().toString()) : 0.0f;
                                    }
                                    VehicleSize vehicleSize1 = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());
                                    if (fuelTypes != null) {
                                        // EZ_LINK tanks of unknown size skip the capacity limit.
                                        boolean isEzLinkUnknownTank = Utility.EZ_LINK && fuelTank.getTankSize().equalsIgnoreCase("unknown");
                                        // Accepts the entry when it is within the capacity from
                                        // getEachQuantity or the tank is vehicle-sized. Otherwise
                                        // it shows the capacity alert, but only for a known tank
                                        // size.
                                        if (isEzLinkUnknownTank ||
                                                Float.parseFloat(editable.toString().equals("") ? "0" : editable.toString()) <= Float
                                                        .parseFloat(getEachQuantity(fuelTypes.getName(), fuelTypes.getItemCode(), estimateGallon, Float.parseFloat(tankSize), fuelTank.getReadingValue())) || vehicleSize1 != null) {
                                            String fuelPrice = "0.0";
                                            if (fuelTypes != null && fuelTypes.getPrice() != null) {
                                                fuelPrice = fuelTypes.getPrice();
                                            }
                                            float estimate_cost;
                                            String etGallonsVal = "0";
                                            if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                                etGallonsVal = etGallons.getText().toString();
                                            }
                                            if (etGallonsVal.contains("$")) {

                                                etGallonsVal = etGallonsVal.replace("$", "");

                                            }
                                            // Cost per scheme. Proportional pricing uses
                                            // calculateTotal with the price table when one exists,
                                            // else quantity × adjusted flat price. Tank-size
                                            // pricing uses getTankFuelPriceValue. Range pricing
                                            // uses the range containing the quantity, else the
                                            // flat price. Any other scheme gives 0.
                                            if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {


                                                PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                                if (propotionalPrice != null) {
                                                    estimate_cost = calculateTotal(!TextUtils.isEmpty(etGallonsVal) ? Float
                                                            .parseFloat(etGallonsVal) : 0.0f, propotionalPrice, fuelTypes.getId());
                                                } else {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    estimate_cost = (!TextUtils.isEmpty(etGallonsVal) ? Float.
                                                            parseFloat(etGallonsVal) : 0)
                                                            * Float.parseFloat(priceAfterCalculating);
                                                }

                                            } else if (!fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                                estimate_cost = fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")
                                                        ? getTankFuelPriceValue(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice) : 0;
                                            } else {

                                                RangeFuelPrice rangeFuelPrice = new RangeFuelPriceDao(context).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(etGallonsVal));
                                                if (rangeFuelPrice != null) {
                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangeFuelPrice.getCustomerPpgStatus()) && rangeFuelPrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangeFuelPrice.getCustomerPpg() : rangeFuelPrice.getPpg();
                                                    float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    estimate_cost = unitRate * Float.parseFloat(etGallonsVal);

                                                } else {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    estimate_cost = (!TextUtils.isEmpty(etGallonsVal) ? Float
                                                            .parseFloat(etGallonsVal) : 0.0f)
                                                            * Float.parseFloat(priceAfterCalculating);
                                                }

                                            }

                                            // The static additive fee is included in the formatted
                                            // estimate. For example, 40 gal × 2.50 + 5 gives
                                            // "105.00".
                                            String estimateCost = Utils.convert2DecimalPlace(estimate_cost + feeAddictive);

                                            final FuelTank fuelTank1 = (FuelTank) etGallons.getTag();
                                            if (isEzLinkUnknownTank) {
                                                estimate_cost = Float.parseFloat(estimateCost) - feeAddictive;
                                                Log.e("checkVal", "=etGallonchange first=>" + etGallonsVal);
                                                fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                                int pos = getIndexPos(fuelTank, address);
                                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                                fuelTank1.setTotal(total);
                                                Log.i("Total-->>", "" + total);
                                                setGrandTotal(address);
                                                etGallons.setSelection(etGallons.getText().length());
                                            } else if (!fuelTank1.getReadingValue().equalsIgnoreCase("fill_up")) {
                                                fuelTank1.setQuantity(etGallonsVal + "");
                                                fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                                int pos = getIndexPos(fuelTank, address);
                                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                                fuelTank1.setTotal(total);
                                                Log.i("Total-->>", "" + total);
                                                setGrandTotal(address);
                                                etGallons.setSelection(etGallons.getText().length());
                                            }
                                        } else {
                                            Log.e("testttt", "=gallons===>" + getEachQuantity(
                                                    fuelTypes.getName(),
                                                    fuelTypes.getItemCode(),
                                                    estimateGallon,
                                                    Float.parseFloat(tankSize),
                                                    fuelTank.getReadingValue()
                                            ));
                                            if (Utils.getValidText(fuelTank.getTankSize()) && !fuelTank.getTankSize().equalsIgnoreCase("unknown")) {

                                                showAlertDialog(etGallons,
                                                        Float.parseFloat(getEachQuantity(
                                                                fuelTypes.getName(),
                                                                fuelTypes.getItemCode(),
                                                                estimateGallon,
                                                                Float.parseFloat(tankSize),
                                                                fuelTank.getReadingValue()
                                                        )
                                                        ),
                                                        tvQuantity
                                                );
                                            }
                                        }
                                    }
                                }
                            } else {
                                etGallonsValue = "0";
                                tvEstimatedCost.setText("$0.0");
                                tvQuantity.setText(etGallonsValue);
                            }
                        }
                    });
                    // Picking a suggestion hides the keyboard, so context must be an Activity.
                    etGallons.setOnItemClickListener((adapterView, view, i1, l) -> Utils.hideKeyBoard((Activity) context));
                    rbTankReading.setOnClickListener(view -> Utils.hideKeyBoard((Activity) context));
                    final TextView finalTvQuantity = tvQuantity;

                    tvQuantity.setTag(address.getFuelTypesArrayList().get(j));
                    // Recomputes the tank total whenever the quantity label changes, whether the
                    // change came from code or from the spinner.
                    tvQuantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                                      int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            String fuelPrice;
                            FuelTank fuelTank = (FuelTank) finalTvQuantity.getTag();
                            final FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                            final FuelTypes fuelTypes = fuelTypeDao
                                    .getFuelTypeIdByDivisionId(tvTankFuel.getText().toString(), address.getDivisionId());
                            if (fuelTypes != null) {
                                fuelPrice = fuelTypes.getPrice();
                            } else {
                                // Without a matching fuel type, the tank's own price is used. The
                                // whole recomputation below still runs only when a fuel type was
                                // found.
                                fuelPrice = address.getFuelTypesArrayList().get(finalJ).getFuelTypePrice();
                            }
                            float estimate_cost;
                            if (fuelTypes != null) {
                                // Amount mode: the label must stay within capacity. Otherwise the
                                // dollar entry is converted to gallons, truncated to an int and
                                // stored as the gauge. For example, $105 / 2.50 = 42.
                                if (!rbTankReading.isChecked() && !rbGallons.isChecked()
                                        && !rbFillUp.isChecked()) {

                                    estimate_cost = 0;
                                    String tankSize = tvTankSize.getText().toString()
                                            .replaceAll("\\D+", "");
                                    if (tankSize.equalsIgnoreCase("")) {
                                        tankSize = "0";
                                    }
                                    String etGallonsVal = "0";
                                    if (!TextUtils.isEmpty(etGallons.getText().toString().trim())) {
                                        etGallonsVal = etGallons.getText().toString().trim();
                                    }
                                    String etTvQuantity = "0";
                                    if (!TextUtils.isEmpty(finalTvQuantity.getText().toString().trim())) {
                                        etTvQuantity = finalTvQuantity.getText().toString().trim();
                                    }
                                    float qua;
                                    // Only "gallon" reads the entered field. "liter" falls through
                                    // to the label, unlike the gallons check in the etGallons
                                    // watcher.
                                    if (fuelTank.getReadingValue().equalsIgnoreCase("gallon")) {
                                        qua = Float.parseFloat(etGallonsVal);
                                    } else {
                                        qua = Float.parseFloat(etTvQuantity);
                                    }
                                    if (!(Float.parseFloat(finalTvQuantity.getText().toString().equals("")
                                            ? "0" : finalTvQuantity.getText().toString()) <= Float
                                            .parseFloat(getEachQuantity(
                                                    fuelTypes.getName(),
                                                    fuelTypes.getItemCode(),
                                                    qua,
                                                    Float.parseFloat(tankSize),
                                                    fuelTank.getReadingValue()
                                            )
                                            ))) {
                                        Log.e("testttt", "=quantity===>" +
                                                getEachQuantity(
                                                        fuelTypes.getName(),
                                                        fuelTypes.getItemCode(),
                                                        qua,
                                                        Float.parseFloat(tankSize),
                                                        fuelTank.getReadingValue()
                                                )
                                        );
                                        if (Utils.getValidText(fuelTank.getTankSize()) &&
                                                !fuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                            showAlertDialog(etGallons,
                                                    Float.parseFloat(getEachQuantity(
                                                            fuelTypes.getName(),
                                                            fuelTypes.getItemCode(),
                                                            qua,
                                                            Float.parseFloat(tankSize),
                                                            fuelTank.getReadingValue()
                                                    )
                                                    ),
                                                    finalTvQuantity
                                            );
                                        }
                                    } else {
                                        if (etGallonsVal.contains("$")) {

                                            etGallonsVal = etGallonsVal.replace("$", "");

                                        }

                                        if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (propotionalPrice != null && !TextUtils.isEmpty(propotionalPrice.getMaxPrice())) {
                                                String priceAfterCalculating = calculateDifferentialPrice(propotionalPrice.getMaxPrice(), fuelTypes.getId());
                                                estimate_cost = Float.parseFloat(etGallonsVal) / Float.parseFloat(priceAfterCalculating);
                                            } else {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                estimate_cost = Float.parseFloat(etGallonsVal) / Float.parseFloat(priceAfterCalculating);
                                            }


                                        } else {
                                            if (fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                                String etGAllonsRange = etGallonsVal;
                                                if (etGAllonsRange.contains("%")) {
                                                    etGAllonsRange = etGAllonsRange.replace("%", "");
                                                }
                                                // no estimate when the rounded quantity falls inside one of the ranges
                                                boolean isRangeAvailable = false;
                                                ArrayList<RangeFuelPrice> rangeFuelPrices = new RangeFuelPriceDao(context).getRangePriceByFuelId(fuelTypes.getId());
                                                for (RangeFuelPrice rangePrice : rangeFuelPrices) {

                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangePrice.getCustomerPpgStatus()) && rangePrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangePrice.getCustomerPpg() : rangePrice.getPpg();
                                                    float amt1 = Float.parseFloat(etGAllonsRange);
                                                    float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    float qua1 = Math.round(amt1 / unitRate);
                                                    if (qua1 >= Float.parseFloat(rangePrice.getGallonStartRange()) && qua1 <= Float.parseFloat(rangePrice.getGallonEndRange())) {
                                                        isRangeAvailable = true;
                                                        break;
                                                    }
                                                }
                                                if (!isRangeAvailable) {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    float amt1 = Float.parseFloat(etGallonsVal);
                                                    float unitRate = Float.parseFloat(priceAfterCalculating);
                                                    estimate_cost = amt1 / unitRate;
                                                }

                                            } else if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {

                                                estimate_cost = getTankFuelPriceValueForAmount(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice);

                                            } else {
                                                estimate_cost = 0;
                                            }

                                        }

                                        final FuelTank fuelTank1 = (FuelTank) finalTvQuantity.getTag();
                                        fuelTank1.setTankGauge(String.valueOf((int) estimate_cost));
                                        int pos = getIndexPos(fuelTank1, address);
                                        float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                        fuelTank1.setTotal(total);
                                        Log.i("Total-->>", "" + total);
                                        setGrandTotal(address);
                                    }
                                } else {

                                    String etGallonsVal = "0";
                                    if (!TextUtils.isEmpty(tvQuantity.getText().toString())) {
                                        etGallonsVal = tvQuantity.getText().toString();
                                    }
                                    // The price strings built in this branch are not used
                                    // afterward. Only setFuelEstimated has an effect, in the
                                    // fallback cases. The total itself comes from calculateTotal
                                    // below.
                                    PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);


                                    if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {

                                        if (propotionalPrice != null) {
                                            String increasedPrice = calculateTotal(Float
                                                    .parseFloat(etGallonsVal), propotionalPrice, fuelTypes != null ? fuelTypes.getId() : 0) + "";

                                        } else {

                                            String fuelPrice1 = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                            setFuelEstimated(etGallonsVal, fuelPrice1);

                                        }

                                    } else if (fuelPriceSelection.equalsIgnoreCase("range_price")) {

                                        RangeFuelPrice rangeFuelPrice = new RangeFuelPriceDao(context).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(etGallonsVal));
                                        if (rangeFuelPrice != null) {
                                            String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangeFuelPrice.getCustomerPpgStatus()) && rangeFuelPrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangeFuelPrice.getCustomerPpg() : rangeFuelPrice.getPpg();
                                            float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes != null ? fuelTypes.getId() : 0));
                                            String increasedPrice = unitRate * Float.parseFloat(etGallonsVal) + "";

                                        } else {

                                            String fuelPrice1 = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                            setFuelEstimated(etGallonsVal, fuelPrice1);

                                        }
                                    } else if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {

                                        String increasedPrice = getTankFuelPriceValue(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice) + "";
                                    }
                                    final FuelTank fuelTank1 = (FuelTank) finalTvQuantity.getTag();

                                    // The gauge follows the active input: the spinner reading or
                                    // the quantity label. Other modes keep the earlier value.
                                    if (rbTankReading.isChecked()) {
                                        fuelTank1.setTankGauge(spGauage.getSelectedItem().toString());
                                    } else if (rbGallons.isChecked()) {
                                        fuelTank1.setTankGauge(tvQuantity.getText().toString());
                                    }
                                    int pos = getIndexPos(fuelTank1, address);
                                    float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                    fuelTank1.setTotal(total);
                                    Log.i("Total-->>", "" + total);
                                    setGrandTotal(address);
                                }

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    rbTankReading.setTag(address.getFuelTypesArrayList().get(j));
                    // Switching to tank reading clears any typed quantity and preselects "70%" if
                    // present. Totals are re-sent only when the tank already has an estimate.
                    rbTankReading.setOnClickListener(v -> {
                        tvQuantity.setText("0");
                        etGallons.clearFocus();
                        etGallons.getText().clear();
                        rbTankReading.setChecked(true);
                        rbGallons.setChecked(false);
                        rbFillUp.setChecked(false);
                        rbAmount.setChecked(false);

                        FuelTank fuelTank = (FuelTank) rbTankReading.getTag();
                        fuelTank.setReadingValue("tank_reading");
                        tvTextGallons.setText(context.getResources().getString(R.string.reading));
                        spGauage.setSelection(0);
                        for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {

                            if (tankGaugeReadings.get(i1).equalsIgnoreCase("70%")) {
                                spGauage.setSelection(i1);
                            }
                        }

                        if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                            llTankReadings.setVisibility(View.GONE);
                        } else {
                            llTankReadings.setVisibility(View.VISIBLE);
                        }
                        llNoGallons.setVisibility(View.GONE);
                        llGallons.setVisibility(View.VISIBLE);

                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.VISIBLE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            tvEstimatedCost.setText("$" + fuelTank.getEstimateCost());
                        }
                        rbTankReading.setTextColor(context.getResources().getColor(R.color.white));
                        rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(fuelTank.getEstimateGallon())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                        setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        Log.e("checkVal", "=setQuantityCost called3=>");
                        // The subtotal is updated from the reading only in the "EstimateGallon"
                        // mode, read here from preferences, not from invoice_title.
                        if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                            clearSubTotalInDelivery.clearSubTotal(spGauage.getSelectedItem().toString());

                            btnGoneVisible();
                        }
                    });
                    rbFillUp.setTag(address.getFuelTypesArrayList().get(j));
                    // Fill-up sets the order to the tank's usable capacity. The field shows
                    // getEachQuantity truncated at the decimal point and is made non-editable. The
                    // gauge gets the capacity after reduction and the propane 80 percent cut.
                    rbFillUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbFillUp.getTag();

                            etGallons.getText().clear();
                            rbFillUp.setChecked(true);
                            rbAmount.setChecked(false);
                            rbGallons.setChecked(false);
                            rbTankReading.setChecked(false);
                            rbTankReading.setEnabled(true);

                            tvQuantity.setText(("0.0"));
                            fuelTank.setReadingValue("fill_up");
                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                            }

                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }

                            String numericString = tvTankSize.getText().toString().replaceAll("\\D+", "");


                            float tankGallons = !numericString.isEmpty() ? Float.parseFloat(numericString) : 0;

                            // Tank size is passed both as the quantity and as the capacity, so the
                            // result is the most the tank can take. fuelTypes is the one looked up
                            // at build time and must be non-null.
                            String gallons = getEachQuantity(fuelTank.getFuelTypeName(), fuelTypes.getItemCode(), tankGallons, tankGallons, fuelTank.getReadingValue());

                            gallons = gallons.split("\\.")[0];
                            etGallons.setText(gallons);
                            llFillUp.setVisibility(View.VISIBLE);
                            etGallons.setFocusable(false);

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                            }

                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            float tanksize = 0;

                            if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                                tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");

                            }

                            if (Utils.getValidText(gallonTankSizeReduction)) {
                                tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);

                            }
                            if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || fuelTypes.getItemCode().toLowerCase().contains("propane")) {
                                tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));

                            }
                            txtFillUp.setText("" + tanksize);
                            // A zero or negative capacity, for example when the reduction is
                            // larger than the tank size, leaves the gauge unchanged.
                            if (tanksize > 0)
                                fuelTank.setTankGauge(String.valueOf(tanksize));

                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                            if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                                clearSubTotalInDelivery.clearSubTotal(String.valueOf(tanksize));
                                btnGoneVisible();
                            }
                        }
                    });

                    // Repeats the fill-up click handling when the option is already checked after
                    // setup, so a preselected fill-up shows its capacity without a click.
                    if (rbFillUp.isChecked()) {
                        etGallons.getText().clear();
                        rbFillUp.setChecked(true);
                        rbAmount.setChecked(false);
                        rbGallons.setChecked(false);
                        rbTankReading.setChecked(false);
                        rbTankReading.setEnabled(true);
                        tvQuantity.setText("0.0");
                        FuelTank fuelTank = (FuelTank) rbFillUp.getTag();
                        fuelTank.setReadingValue("fill_up");
                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.GONE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            llGallons.setVisibility(View.GONE);
                        }
                        llAmountValue.setVisibility(View.GONE);
                        llGallonsView.setVisibility(View.VISIBLE);
                        tvValue.setText(context.getResources().getString(R.string.gallons));
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvValue.setText(context.getResources().getString(R.string.liters));
                        }
                        String numericString = tvTankSize.getText().toString().replaceAll("\\D+", "");
                        float tankGallons = !numericString.isEmpty() ? Float.parseFloat(numericString) : 0;
                        String gallons = getEachQuantity(fuelTank.getFuelTypeName(), fuelTypes.getItemCode(), tankGallons, tankGallons, fuelTank.getReadingValue()).split("\\.")[0];
                        etGallons.setText(gallons);
                        llFillUp.setVisibility(View.VISIBLE);
                        etGallons.setFocusable(false);
                        rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                        rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.GONE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            llGallons.setVisibility(View.GONE);
                        }
                        llAmountValue.setVisibility(View.GONE);
                        llGallonsView.setVisibility(View.VISIBLE);
                        tvValue.setText(context.getResources().getString(R.string.gallons));
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvValue.setText(context.getResources().getString(R.string.liters));
                        }
                        llTankReadings.setVisibility(View.GONE);
                        llNoGallons.setVisibility(View.VISIBLE);
                        float tanksize = 0;
                        if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                            tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");
                        }
                        if (Utils.getValidText(gallonTankSizeReduction)) {
                            tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);
                        }
                        if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || fuelTypes.getItemCode().toLowerCase().contains("propane")) {
                            tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));
                        }
                        txtFillUp.setText("" + tanksize);
                        if (tanksize > 0)
                            fuelTank.setTankGauge(String.valueOf(tanksize));
                        setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                            clearSubTotalInDelivery.clearSubTotal(String.valueOf(tanksize));
                            btnGoneVisible();
                        }
                    }

                    rbGallons.setTag(address.getFuelTypesArrayList().get(j));

                    // Switching to gallons clears the previous entry and always stores "gallon",
                    // even when the labels show liters.
                    rbGallons.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbGallons.getTag();

                            tvQuantity.setText(("0"));
                            etGallons.clearFocus();
                            etGallons.getText().clear();
                            rbGallons.setChecked(true);
                            rbFillUp.setChecked(false);
                            rbTankReading.setChecked(false);
                            rbAmount.setChecked(false);

                            rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            fuelTank.setReadingValue("gallon");
                            llGallons.setVisibility(View.GONE);
                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                            }

                            etGallons.setHint("0");
                            tvEstimatedCost.setText("$0");
                            etGallons.setFocusableInTouchMode(true);
                            etGallons.setSelection(etGallons.getText().length());
                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            setAdapter(etGallons);
                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                            if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                                clearSubTotalInDelivery.clearSubTotal(String.valueOf(etGallons.getText().toString()));
                                btnGoneVisible();
                            }
                        }
                    });
                    rbAmount.setTag(address.getFuelTypesArrayList().get(j));

                    // Switching to amount clears quantity and cost and hides the cost section,
                    // because the entry itself is the cost.
                    rbAmount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbAmount.getTag();
                            etGallons.clearFocus();
                            tvQuantity.setText(("0"));
                            etGallons.getText().clear();
                            rbAmount.setChecked(true);
                            rbTankReading.setChecked(false);
                            rbGallons.setChecked(false);
                            rbFillUp.setChecked(false);

                            tvEstimatedCost.setText("$0");

                            rbAmount.setTextColor(context.getResources().getColor(R.color.white));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            fuelTank.setReadingValue("amount");

                            llGallons.setVisibility(View.VISIBLE);
                            llEstimateCost.setVisibility(View.GONE);
                            etGallons.setHint("0");
                            etGallons.setSelection(etGallons.getText().length());
                            llAmountValue.setVisibility(View.VISIBLE);
                            llGallonsView.setVisibility(View.GONE);
                            tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                            tvTextGallons.setText(context.getResources().getString(R.string.amount));
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            llEstimateCost.setVisibility(View.GONE);
                            setAdapterWithEmptyList(etGallons);
                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        }
                    });
                    // With a previous order, the checked option is only re-asserted. The remove
                    // handler and the keyboard prompt are set up only for fresh forms.
                    if (orderDelivery != null) {

                        if (rbFillUp.isChecked()) {
                            rbFillUp.setChecked(true);
                            rbGallons.setChecked(false);
                        } else if (rbGallons.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setChecked(true);

                        } else if (rbTankReading.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setChecked(false);
                            rbTankReading.setChecked(true);
                        } else if (rbAmount.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setChecked(false);
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setChecked(false);
                            rbAmount.setChecked(true);
                        }
                    } else {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etGallons, InputMethodManager.SHOW_IMPLICIT);

                        final Integer value = j;
                        ivRemoveTankFuel.setTag(value);
                        ivRemoveTankFuel.setTag(address.getFuelTypesArrayList().get(j));

                        // Removes this tank's view and model entry, then recomputes totals. If
                        // tanks remain, the whole form is rebuilt through isHide so that indices
                        // and tags match the shortened list.
                        ivRemoveTankFuel.setOnClickListener(view -> {
                            if (view.getTag() != null) {
                                FuelTank fuelTank1 = (FuelTank) ivRemoveTankFuel.getTag();
                                int pos = getIndexPos(fuelTank1, address);
                                cardViewHolder.llTankFuel.removeViewAt(pos);
                                address.getFuelTypesArrayList().remove(fuelTank1);
                                // Removing the last tank unchecks the address, and this fires
                                // clickAddress with false.
                                if (address.getFuelTypesArrayList().size() == 0)
                                    cardViewHolder.cbDeliveryAddress.setChecked(false);
                                float total = calculateTotal(address, fuelTank1.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                fuelTank1.setTotal(total);
                                Log.i("Total-->>", "" + total);
                                setGrandTotal(address);
                                if (address.getFuelTypesArrayList().size() >= 1) {
                                    isHide = true;
                                    showFuelViewByExpand(cardViewHolder, selectedPosition, address);
                                }
                                // Totals are re-sent only when the relevant display is non-empty
                                // and not "0.0": the quantity for amount mode, the cost otherwise.
                                if (fuelTank1.getReadingValue().equalsIgnoreCase("amount")) {
                                    if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                            address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvQuantity.getText().toString()) &&
                                            !tvQuantity.getText().toString().equalsIgnoreCase("0.0")) {
                                        CalculateTotal calculateTotal = getCalculationTotal(address);
                                        DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                                    }
                                } else {
                                    if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                            address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString()) &&
                                            !tvEstimatedCost.getText().toString().equalsIgnoreCase("0.0")) {
                                        CalculateTotal calculateTotal = getCalculationTotal(address);
                                        DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                                    }
                                }
                            }
                        });


                    }
                    // In EZ_LINK mode the quantity entry stays visible for every option except
                    // tank reading.
                    if (Utility.EZ_LINK) {

                        if (!rbTankReading.isChecked()) {
                            llEtNo.setVisibility(View.VISIBLE);
                            llNoGallons.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Flips the toggle, so the next call with no change in between collapses the row.
            isHide = false;
        }
        else {
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.dwable_down));
            cardViewHolder.llTankFuel.removeAllViews();
            address.setSelected(true);
            // Collapsing records the total for the tank at selectedPosition. That index must be
            // valid in this address's tank list.
            FuelTank fuelTank = address.getFuelTypesArrayList().get(selectedPosition);
            float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, selectedPosition);
            fuelTank.setTotal(total);
            Log.i("Total-->>", "" + total);
            setGrandTotal(address);
            // Restores the toggle, so the next call expands the row again.
            isHide = true;
            cardViewHolder.tvSelectFuel.setVisibility(View.GONE);
        }


    }
}
