package com.welnelor.dbadapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.ClearSubTotalInDelivery;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Recycler adapter for per-tank order rows; each row offers four mutually exclusive order modes
 * (tank reading, fill up, gallons or liters, dollar amount), and the handlers below keep the
 * checked state, button styling, section visibility and the tank's reading value in step.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements HomeActivity.GallonSeleted {

    private final String invoice_title;
    private final Context context;
    private final ClearSubTotalInDelivery clearSubTotalInDelivery;
    public String gallonLiter;
    private String outFuelMsg;
    private SharedPreferences sPerfs;
    private JSONObject outOfFuelFee;
    private final ArrayList<String> tankGaugeReadings = new ArrayList<String>();
    private JSONObject outOfFuelMsg;
    int minValue;
    private String gallonTankSizeReduction;

    /**
     * Toggles between the reading and fill-up buttons of one group; the FuelTank is read from the
     * group's tag, so the tag must be set before any check change fires.
     */
    private void onRadioGroupChecked(RadioGroup group, RadioButton reading, TextView outOfFuel, RadioButton fillUp, RadioGroup tankReadingReading, int checkedId) {
        FuelTank fuelTankChecked = (FuelTank) group.getTag();
        // Compares by reference against the reading button; any other checked id, including a
        // missing one, falls to the fill-up branch.
        if (((RadioButton) tankReadingReading.findViewById(checkedId)) == reading) {
            // The fee lookup runs on both branches with a flag, so leaving the reading option also
            // clears any fee applied for it.
            getoutOfFuelFee(outOfFuelFee, fuelTankChecked, true);
            String out_of_fuel_message = getOutOfFuelMsg(outOfFuelMsg, fuelTankChecked, true);
            outFuelMsg = out_of_fuel_message;
            // The out-of-fuel label is shown only when a non-empty message exists for this tank;
            // otherwise it is hidden rather than left with stale text.
            if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                outOfFuel.setVisibility(View.VISIBLE);
                outOfFuel.setText(outFuelMsg);
            } else {
                outOfFuel.setVisibility(View.GONE);
            }
            reading.setTextColor(context.getResources().getColor(R.color.white));
            reading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
            fillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
            fillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        } else {
            getoutOfFuelFee(outOfFuelFee, fuelTankChecked, false);
            outOfFuel.setVisibility(View.GONE);
            reading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
            reading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
            fillUp.setTextColor(context.getResources().getColor(R.color.white));
            fillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        }
    }

    /**
     * Switches a row to tank-reading mode: it clears entered quantity and subtotal, marks the
     * tank's reading value as "tank_reading", and preselects a gauge value.
     */
    private void onTankReadingSelected(AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons,
                                       RadioButton tankReadingReading, RadioButton fill, RadioButton gallon, RadioButton amount,
                                       TextView tvQuntity, Spinner spinnerTankReading, LinearLayout estimateReadingLL,
                                       TextView tvAverage, TextView tvEach, FuelTypes fuelType, LinearLayout ll_gallons, LinearLayout ll_readings,
                                       LinearLayout ll_dollar_amount, LinearLayout ll_quantity, TextView tvMinVal,
                                       VehicleSize vehicle_size, View itemView) {
        btnGoneVisible();
        quantity.getText().clear();
        tvSubtotal.setText("$0.0");
        gallons.setText("0.0");
        tankReadingReading.setChecked(true);
        fill.setChecked(false);
        gallon.setChecked(false);
        amount.setChecked(false);
        // The reading button is disabled once chosen, so tapping it again does not re-run this
        // reset.
        tankReadingReading.setEnabled(false);
        String readingValue = "tank_reading";
        FuelTank fuelTankChecked1 = (FuelTank) tankReadingReading.getTag();
        // The reading value is stored on the tank before any quantity is computed, because later
        // calculations branch on it.
        fuelTankChecked1.setReadingValue(readingValue);


        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tankReadingReading.setTextColor(context.getResources().getColor(R.color.white));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tvQuntity.setText(context.getResources().getString(R.string.reading));
        // Starts from the first gauge entry, then moves to the "70%" entry if the list has one; if
        // several match, the last match wins.
        spinnerTankReading.setSelection(0);
        for (int i = 0; i < tankGaugeReadings.size(); i++) {
            if (tankGaugeReadings.get(i).equalsIgnoreCase("70%")) {
                spinnerTankReading.setSelection(i);
            }
        }
        // For this package the estimate layout is hidden and quantity and gauge are taken from the
        // digits of the average text; for example "$1,250.00" becomes "125000", and text with no
        // digits becomes "".
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(context.getString(R.string.compass_package))) {
            estimateReadingLL.setVisibility(View.GONE);
            String subtotalQty = tvAverage.getText().toString();
            subtotalQty = subtotalQty.replaceAll("\\D+", "");
            String loggedQty = TextUtils.isEmpty(subtotalQty) ? "0" : subtotalQty;
            Log.e("checkVal", "=rgReading 2=>" + (loggedQty.contains("$") ? loggedQty.replace("$", "") : loggedQty));
            fuelTankChecked1.setQuantity("" + subtotalQty);

            fuelTankChecked1.setTankGauge("" + subtotalQty);
        } else {
            estimateReadingLL.setVisibility(View.VISIBLE);
            Log.e("checkVal", "=setQuantityCost called 3=>");
            // This result is ignored; setQuantityCost is called again below when a subtotal
            // listener exists, so it can run twice per selection.
            setQuantityCost(fuelTankChecked1,
                    spinnerTankReading.getSelectedItem().toString(),
                    tvEach.getText().toString(),
                    fuelType.getItemCode(),
                    tvAverage.getText().toString(),
                    gallons);
        }

        ll_gallons.setVisibility(View.GONE);
        ll_readings.setVisibility(View.VISIBLE);
        ll_dollar_amount.setVisibility(View.GONE);
        // EstimateGallon invoices hide the quantity field and keep only the readings section.
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_quantity.setVisibility(View.GONE);
            ll_readings.setVisibility(View.VISIBLE);
        } else{
            ll_quantity.setVisibility(View.VISIBLE);
        }
         setMinGallonText(tvMinVal, minValue, gallon, amount, vehicle_size);
        if (clearSubTotalInDelivery != null) {


            // Only EstimateGallon invoices pass the computed cost to the subtotal; all other
            // titles reset it to zero, and an invalid cost is sent as "0.00".
            String cost = setQuantityCost(fuelTankChecked1, spinnerTankReading.getSelectedItem().toString(), tvEach.getText().toString(), fuelType.getItemCode(), tvAverage.getText().toString(), gallons);
            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                clearSubTotalInDelivery.clearSubTotal(Utils.getValidText(cost) ? cost : "0.00");
                tvSubtotal.setText("$" + cost);
            } else {
                clearSubTotalInDelivery.clearSubTotal("0.00");
                tvSubtotal.setText("$0.0");
            }
            btnGoneVisible();
        }
    }

    /**
     * Switches a row to fill-up mode: it fills the quantity from the average, locks the quantity
     * field, and shows the tank's fillable size.
     */
    private void onFillUpSelected(AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons
            , RadioButton fill
            , RadioButton tankReadingReading
            , RadioButton gallon, RadioButton amount, LinearLayout ll_gallons
            , LinearLayout ll_liters, LinearLayout ll_readings, LinearLayout ll_fill_up
            , TextView gallonLiterTv, TextView tvAverage, FuelTypes fuelType,
                                     LinearLayout ll_quantity, LinearLayout ll_by_amount, LinearLayout ll_tank_capacity
            , TextView tvMinVal, VehicleSize vehicle_size, TextView tvFullTankSize, View itemView) {
        btnGoneVisible();
        // Unlike the other modes, the subtotal is set to empty here and the gallons label gets a
        // "$0.0" text.
        quantity.getText().clear();
        tvSubtotal.setText("");
        gallons.setText("$0.0");
        String fillUpValue = "fill_up";
        fill.setChecked(true);
        tankReadingReading.setChecked(false);
        gallon.setChecked(false);
        amount.setChecked(false);
        amount.setEnabled(true);
        FuelTank fuelTank1 = (FuelTank) fill.getTag();
        fuelTank1.setReadingValue(fillUpValue);
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_gallons.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            ll_gallons.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }

        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.VISIBLE);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }
        String subtotalQty = tvAverage.getText().toString();
        // Every non-digit is stripped, decimal point included, so "12.5" is parsed as 125.
        subtotalQty = subtotalQty.replaceAll("\\D+", "");
        float val = Float.parseFloat(Utils.getValidText(subtotalQty) ? subtotalQty : "0.0");
        String gallonQuantity = "";

        if (fuelType != null && fuelTank1 != null) {
            gallonQuantity = getEachQuantity(fuelTank1.getFuelTypeName(), fuelType.getItemCode(), val, val, fuelTank1.getReadingValue());
        }
        // Only the part before the first dot is shown; an empty quantity stays empty.
        quantity.setText(gallonQuantity.split("\\.")[0]);
        ll_quantity.setVisibility(View.VISIBLE);
        // The computed fill-up quantity cannot be edited in this mode.
        quantity.setFocusable(false);
        fill.setTextColor(context.getResources().getColor(R.color.white));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tankReadingReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_gallons.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            ll_gallons.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }
        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.VISIBLE);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }


        ll_by_amount.setVisibility(View.GONE);
        ll_tank_capacity.setVisibility(View.VISIBLE);
        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);
        float f = 0;
        // With an empty tank size the fillable size is 0; otherwise digits and dots are kept, so
        // "500 gal" gives 500, and a size with none of these gives 0.
        if (TextUtils.isEmpty(fuelTank1.getTankSize()) || TextUtils.isEmpty(fuelTank1.getTankSize())) {
            f = 0;
        } else {
            String strSize = !TextUtils.isEmpty(fuelTank1.getTankSize().replaceAll("[^\\d.]", "")) ? fuelTank1.getTankSize().replaceAll("[^\\d.]", "") : "0";
            f = Float.parseFloat(strSize);
        }
        // A configured reduction is subtracted from the raw size before the propane limit is
        // applied; for example 500 minus 20 gives 480.
        if (Utils.getValidText(gallonTankSizeReduction)) {
            f = f - Float.parseFloat(gallonTankSizeReduction);
        }
        // Propane tanks are filled to 80% of their capacity
        if (fuelTank1.getFuelTypeName().toLowerCase().contains("propane") || fuelType.getItemCode().toLowerCase().contains("propane")) {
            // For example a 480 tank yields 384; either the tank's fuel name or the item code
            // containing "propane" is enough to apply this.
            f = Float.parseFloat(String.valueOf(f * 80 / 100));
        }
        tvFullTankSize.setText("" + f);
        // The gauge is stored only for a positive size, so zero or a size made negative by the
        // reduction leaves the previous gauge in place.
        if (f > 0) {
            fuelTank1.setTankGauge(String.valueOf(f));
        }
        if (clearSubTotalInDelivery != null) {
            // This reads the invoice title from preferences rather than the field, and for
            // EstimateGallon the fillable size itself is sent as the subtotal.
            if (sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                clearSubTotalInDelivery.clearSubTotal(String.valueOf(f));
            } else {
                clearSubTotalInDelivery.clearSubTotal("0.00");
            }
            btnGoneVisible();
        }
    }

    /**
     * Switches a row to quantity-by-volume mode; the reading value is "liter" or "gallon"
     * according to gallonLiter, and keyboard focus moves to the quantity field.
     */
    private void onGallonSelected(AppCompatAutoCompleteTextView quantity, RadioButton gallon, RadioButton tankReadingReading
            , RadioButton fill, RadioButton amount, TextView tvSubtotal, TextView gallons
            , LinearLayout ll_gallons, LinearLayout ll_readings, LinearLayout ll_fill_up
            , LinearLayout ll_dollar_amount, LinearLayout ll_tank_capacity, LinearLayout
                                        ll_quantity, LinearLayout estimateReadingLL, LinearLayout ll_liters, TextView tvMinVal
            , VehicleSize vehicle_size, TextView gallonLiterTv, View itemView) {
        btnGoneVisible();
        quantity.getText().clear();
        gallon.setChecked(true);
        tankReadingReading.setChecked(false);
        fill.setChecked(false);
        amount.setChecked(false);
        // Amount is re-enabled here; elsewhere it is only disabled implicitly by other flows.
        amount.setEnabled(true);
        String readingValue;
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            readingValue = "liter";
        } else {
            readingValue = "gallon";
        }
        FuelTank fuelTankChecked = (FuelTank) gallon.getTag();
        fuelTankChecked.setReadingValue(readingValue);
        tvSubtotal.setText("$0.0");
        gallons.setText("0");
        ll_gallons.setVisibility(View.VISIBLE);
        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.GONE);
        ll_dollar_amount.setVisibility(View.VISIBLE);
        quantity.setCursorVisible(true);
        quantity.setSelection(quantity.getText().length());
        ll_tank_capacity.setVisibility(View.GONE);
        ll_quantity.setVisibility(View.VISIBLE);
        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        gallon.setTextColor(context.getResources().getColor(R.color.white));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        tankReadingReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            estimateReadingLL.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            estimateReadingLL.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }


        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }
        // Suggestions are attached to the field before focus is requested, so the dropdown has
        // data when the keyboard opens.
        setAdapter(quantity);
        quantity.setCursorVisible(true);
        // Focus and the soft keyboard are requested only if the field is not already focused,
        // which avoids reopening the keyboard on a repeated selection.
        if (!quantity.hasFocus()) {
            quantity.requestFocus();
            quantity.setFocusableInTouchMode(true);
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(quantity, InputMethodManager.SHOW_IMPLICIT);
        }
        if (clearSubTotalInDelivery != null) {
            clearSubTotalInDelivery.clearSubTotal("0");
            btnGoneVisible();
        }
    }

    /**
     * Switches a row to dollar-amount mode; the reading value becomes "amount" and the input's
     * suggestions are replaced by an empty list.
     */
    private void onAmountSelected(AppCompatAutoCompleteTextView tvEach, RadioButton tvGallon, RadioButton amount, RadioButton gallon
            , RadioButton fill, TextView tvSubtotal, TextView gallons, TextView higoh
            , LinearLayout ll_readings, LinearLayout ll_fill_up, LinearLayout ll_dollar_amount
            , LinearLayout ll_gallons, TextView gallonLiterTv, LinearLayout
                                     ll_tank_capacity, LinearLayout ll_quantity, TextView tvMinVal, VehicleSize vehicle_size
            , LinearLayout estimateReadingLL, LinearLayout ll_liters, View itemView) {
        btnGoneVisible();
        tvEach.getText().clear();

        // tvGallon and gallon are separate buttons here; both are unchecked and restyled, and only
        // tvGallon is re-enabled.
        tvGallon.setChecked(false);
        tvGallon.setEnabled(true);
        amount.setChecked(true);
        gallon.setChecked(false);
        fill.setChecked(false);
        tvSubtotal.setText("$0.0");
        gallons.setText("0.0");
        higoh.setText("");

        // The readings section stays visible in amount mode, while the fill-up section is hidden.
        ll_readings.setVisibility(View.VISIBLE);
        ll_fill_up.setVisibility(View.GONE);
        Log.e("checkVal", "=rgReadings1 set to 0=>");
        tvGallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tvGallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        amount.setTextColor(context.getResources().getColor(R.color.white));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));


        // The tank is read from the amount button's tag, so that tag must hold the same FuelTank
        // as the row's other buttons.
        FuelTank fuelTankChecked = (FuelTank) amount.getTag();
        fuelTankChecked.setReadingValue("amount");


        ll_dollar_amount.setVisibility(View.VISIBLE);
        ll_gallons.setVisibility(View.GONE);
        tvEach.setSelection(tvEach.getText().length());
        gallonLiterTv.setText(context.getResources().getString(R.string.dollar_amount));
        ll_tank_capacity.setVisibility(View.GONE);
        ll_quantity.setVisibility(View.VISIBLE);
        setAdapterWithEmptyList(tvEach);
        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);

        tvEach.setCursorVisible(true);
        if (!tvEach.hasFocus()) {
            tvEach.requestFocus();
            tvEach.setFocusableInTouchMode(true);
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tvEach, InputMethodManager.SHOW_IMPLICIT);
        }

        // Unlike the gallon mode, the estimate layout is shown here for every invoice title.
        estimateReadingLL.setVisibility(View.VISIBLE);
        ll_liters.setVisibility(View.GONE);
        if (clearSubTotalInDelivery != null) {
            clearSubTotalInDelivery.clearSubTotal("0");
            btnGoneVisible();
        }
    }


}
