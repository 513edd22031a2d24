package com.welnelor.dbadapter;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.CalculateTotal;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements HomeActivity.GallonSeleted {
    private Division division;
    private final Context context;
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    private final ArrayList<FuelTypes> FfuelTypes;
    public String gallonLiter;
    private ArrayAdapter<String> adapter;

    private ArrayList<String> gauageList;
    private ArrayList<String> radioBtnOptionsList;
    private String minGallonDiv;

    private void addValueInFuelType() {
        // The placeholder takes position 0, so fuel type i sits at position i + 1. Each call
        // appends the names again without clearing the list.
        fuelTypes.add(0, "Select Fuel Type");
        for (int i = 0; i < FfuelTypes.size(); i++) {
            fuelTypes.add(FfuelTypes.get(i).getName());

        }
    }

    /**
     * The grand total is the sum of each tank's total. With no tanks it stays at 0.
     */
    private void setGrandTotal(Address address) {
        float total = 0.0f;
        for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
            total = total + address.getFuelTypesArrayList().get(i).getTotal();
            Log.i("Grand total==>", total + "");
        }
        address.setTotal(total);
    }

    public String setQuantityCost(FuelTank curFuelTankObj, String cost, String tankType, String minVal, String maxVal, TextView etCost) {
        String total = "";
        if (!TextUtils.isEmpty(cost) && cost != null && !TextUtils.isEmpty(tankType) && tankType != null) {
            // This strips every non-digit, including the decimal point. "$1,250" becomes 1250, and
            // "12.5" becomes 125. minVal is passed on without stripping.
            cost = cost.replaceAll("\\D+", "");
            maxVal = maxVal.replaceAll("\\D+", "");
            // An empty string after stripping is passed as 0. Without a tank, the reading type is
            // given as "tank_reading".
            total = getEachQuantity(tankType, minVal, !TextUtils.isEmpty(cost) ? Float.parseFloat(cost) : 0.0f, !TextUtils.isEmpty(maxVal) ? Float.parseFloat(maxVal) : 0.0f, (curFuelTankObj != null) ? curFuelTankObj.getReadingValue() : "tank_reading");
            Log.e("checkVal", "=setQuantityCost =>" + total);
        }
        return total;
    }


    private CalculateTotal getCalculationTotal(Address address) {

        Customer customer = new CustomerDao(context).getCustomer();
        ArrayList<String> gallonReadingType = new ArrayList<>();
        ArrayList<String> remainingFuel = new ArrayList<>();
        ArrayList<Integer> fuelTankId = new ArrayList<>();
        ArrayList<Integer> fuelTypeId = new ArrayList<>();


        if (address != null && address.getFuelTypesArrayList().size() > 0) {
            // For EZ link, when the first tank's size is "unknown", only that tank is sent. Every
            // other tank on the address is left out of the request.
            if (Utility.EZ_LINK && address.getFuelTypesArrayList().get(0).getTankSize().equalsIgnoreCase("unknown")) {
                FuelTank curTank = address.getFuelTypesArrayList().get(0);// only the first tank is used for EZ link

                if (curTank != null) {
                    // The request uses "fill up" with a space for this reading type. Every other
                    // reading value is passed as stored.
                    if (curTank.getReadingValue().equalsIgnoreCase("fill_up"))
                        gallonReadingType.add("fill up");
                    else
                        gallonReadingType.add(curTank.getReadingValue());
                    // The four lists are filled together for each tank, so index i in each list
                    // refers to the same tank. Null tanks are skipped in all four.
                    remainingFuel.add(curTank.getTankGauge());
                    fuelTankId.add(curTank.getId());
                    fuelTypeId.add(curTank.getFuelTypeId());
                }
            } else {


                for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
                    FuelTank curTank = address.getFuelTypesArrayList().get(i);
                    if (curTank != null) {
                        if (curTank.getReadingValue().equalsIgnoreCase("fill_up"))
                            gallonReadingType.add("fill up");
                        else
                            gallonReadingType.add(curTank.getReadingValue());

                        remainingFuel.add(curTank.getTankGauge());

                        fuelTankId.add(curTank.getId());
                        fuelTypeId.add(curTank.getFuelTypeId());
                    }
                }
            }
        }

        CalculateTotal calculateTotal = new CalculateTotal();
        calculateTotal.setCustomerId(customer != null ? customer.getId() : 0);
        calculateTotal.setCompanyId(Constants.COMPANY_ID);
        // The address and division are both dereferenced here, so division must already be set
        // before this is called.
        calculateTotal.setDeliveryAddressId(address.getId());
        calculateTotal.setDivisionId(division.getId());
        calculateTotal.setReferenceType("FuelTank");
        calculateTotal.setGallonReadingType(gallonReadingType);
        calculateTotal.setRemainingFuel(remainingFuel);

        calculateTotal.setFuelTankId(fuelTankId);
        calculateTotal.setFuelTypeId(fuelTypeId);
        calculateTotal.setZipCodes(address.getZip());
        return calculateTotal;
    }

    private float getTankFuelPriceValue(FuelTypes fuelTypes, String tankVol, String VolNVal, String fuelPrice) {
        float total = 0;
        String price = "";
        ArrayList<TankFuelPrice> tankFuelPrices = new TankFuelPriceDao(context).getTankFuelPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0, division.getId());
        if (tankFuelPrices != null && tankFuelPrices.size() > 0) {
            boolean flag = false;
            for (TankFuelPrice tankFuelPrice : tankFuelPrices) {

                // A price row's tank size is a comma-separated list. tankVol must equal one entry,
                // ignoring case. The first row that matches supplies the price.
                String[] tankSizes = tankFuelPrice.getTankSize().split(",");
                for (String tankSize : tankSizes) {
                    if (tankSize.equalsIgnoreCase(tankVol)) {
                        flag = true;
                        Log.i("tank_price##>", tankFuelPrice.getPrice());
                        price = calculateDifferentialPrice(tankFuelPrice.getPrice(), fuelTypes.getId());
                        // This multiplies quantity by unit price to get a cost. For example, 100 ×
                        // "2.5" gives 250.0. An empty VolNVal counts as 0.
                        total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(price));
                        break;
                    }
                }

                // This leaves the outer loop too, so a later row cannot overwrite the price from
                // the first match.
                if (flag) {
                    break;

                }

            }
            if (flag) {
                return total;


            } else {


                // When no row lists this tank size, the caller's fuelPrice is used instead. It
                // still goes through the differential adjustment.
                String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(porices));
            }


        } else {

            // With no size-specific rows for this fuel type and division, the default fuelPrice is
            // the only price source.
            String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
            total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(porices));
        }
        return total;

    }
    private float getTankFuelPriceValueForAmount(FuelTypes fuelTypes, String tankVol, String VolNVal, String fuelPrice) {
        float total = 0;
        String price = "";
        ArrayList<TankFuelPrice> tankFuelPrices = new TankFuelPriceDao(context).getTankFuelPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0, division.getId());
        if (tankFuelPrices != null && tankFuelPrices.size() > 0) {
            boolean flag = false;
            for (TankFuelPrice tankFuelPrice : tankFuelPrices) {

                String[] tankSizes = tankFuelPrice.getTankSize().split(",");
                for (String tankSize : tankSizes) {
                    if (tankSize.equalsIgnoreCase(tankVol)) {
                        flag = true;
                        price = calculateDifferentialPrice(tankFuelPrice.getPrice(), fuelTypes.getId());


                        // Dividing the entered amount by the unit price gives a quantity, not a
                        // cost. For example, 50 / 2.5 = 20. A zero price gives Infinity, and an
                        // empty VolNVal makes parseFloat throw.
                        total = (Float.parseFloat((VolNVal))/Float.parseFloat(price));
                        break;
                    }
                }


            }
            if (flag) {
                return total;


            } else {


                String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                total = (Float.parseFloat((VolNVal))/Float.parseFloat(porices));
            }


        } else {

            String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
            total = (Float.parseFloat((VolNVal))/Float.parseFloat(porices));
        }
        return total;

    }

    private void getOrderOption(RadioButton byFillUp, RadioButton byGallon, RadioButton byTankReading, RadioButton byAmont) {
        // Each button is reset to the theme text colour and the regular background before the
        // selected style is applied.
        byFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byGallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byGallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byAmont.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byAmont.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        // All four options are cleared and given the regular style first, so at most one ends up
        // highlighted.
        byGallon.setChecked(false);
        byFillUp.setChecked(false);
        byTankReading.setChecked(false);
        byAmont.setChecked(false);
        if (radioBtnOptionsList!=null &&radioBtnOptionsList.size()>0){
            // Only the first configured option is pre-selected. Its label must match one of the
            // four strings, ignoring case, or nothing is checked.
            if (radioBtnOptionsList.get(0).equalsIgnoreCase("Fill Up")) {
                byFillUp.setTextColor(context.getResources().getColor(R.color.white));
                byFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byFillUp.setChecked(true);

            } else if (radioBtnOptionsList.get(0).equalsIgnoreCase("No. of Gallons")) {
                byGallon.setTextColor(context.getResources().getColor(R.color.white));
                byGallon.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byGallon.setChecked(true);

            } else if (radioBtnOptionsList.get(0).equalsIgnoreCase("Tank Reading")) {
                byTankReading.setTextColor(context.getResources().getColor(R.color.white));
                byTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byTankReading.setChecked(true);

            }

            else if (radioBtnOptionsList.get(0).equalsIgnoreCase("Amount")) {
                byAmont.setTextColor(context.getResources().getColor(R.color.white));
                byAmont.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byAmont.setChecked(true);

            }
        }


    }

    private void setMinGallonText(TextView tvMinGallon, int minGallon, RadioButton firstOption, RadioButton secondOption, VehicleSize vehicleSize) {
        // the division's minimum is used when it is set and not zero
        boolean hasDivisionMin = minGallonDiv != null && !minGallonDiv.equalsIgnoreCase("") && !minGallonDiv.equalsIgnoreCase("0");
        // The division minimum replaces minGallon in the text when it is non-empty and not "0".
        // minGallon must still be above 0 for the text to show.
        if (minGallon > 0 && (firstOption.isChecked() || secondOption.isChecked())) {
            tvMinGallon.setVisibility(View.VISIBLE);
            if (hasDivisionMin) {
                tvMinGallon.setText("(Min value is " + minGallonDiv + ")");
            } else {
                tvMinGallon.setText("(Min value is " + minGallon + ")");
            }
        } else if (minGallon > 0 && vehicleSize != null) {
            tvMinGallon.setVisibility(View.VISIBLE);
            if (hasDivisionMin) {
                tvMinGallon.setText("(Min value is " + minGallonDiv + ")");
            } else {
                tvMinGallon.setText("(Min value is " + minGallon + ")");
            }
        } else {
            // A minGallon of 0 or less hides the label, whatever the division minimum is.
            tvMinGallon.setVisibility(View.GONE);
        }
    }

    private float getoutOfFuelFee(JSONObject outOfFuelObj, FuelTank fuelTank, boolean isOutOfFuel) {
        float fee = 0.0f;
        if (outOfFuelObj != null && outOfFuelObj.length() > 0) {
            Iterator<String> keys = outOfFuelObj.keys();
            // The loop count is bounded by the key count, and keys.next() advances once per pass.
            // Keys are expected to be numeric ids. A key that fails to parse is skipped through
            // the catch.
            for (int i = 0; i < outOfFuelObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = outOfFuelObj.getString(key);
                    // The flag is cleared for every key checked. It is set to isOutOfFuel only
                    // when a key matches this tank's fuel type, so with no match the tank ends up
                    // not out of fuel.
                    fuelTank.setOutOfFuel(false);
                    // keys are fuel type ids
                    if (Integer.parseInt(key) == fuelTank.getFuelTypeId()) {
                        fuelTank.setOutOfFuel(isOutOfFuel);
                        // The matching value is read as a number. With no matching key the fee
                        // stays 0.0.
                        fee = Float.parseFloat(value);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("feeAdditive", "" + fee);
        return fee;
    }

    private String getOutOfFuelMsg(JSONObject outOfFuelObj, FuelTank fuelTank, boolean isOutOfFuel) {
        // When no key matches, the string "0.0f" is returned rather than a message.
        String msg = "0.0f";
        if (outOfFuelObj != null && outOfFuelObj.length() > 0) {
            Iterator<String> keys = outOfFuelObj.keys();
            for (int i = 0; i < outOfFuelObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = outOfFuelObj.getString(key);
                    fuelTank.setOutOfFuel(false);
                    // keys are fuel type ids
                    if (Integer.parseInt(key) == fuelTank.getFuelTypeId()) {
                        fuelTank.setOutOfFuel(isOutOfFuel);
                        msg = value;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("outOfFuelMsg", "" + msg);
        return msg;
    }

    /**
     * A tank that is not in the address list also returns 0, which looks the same as the first
     * position.
     */
    private int getIndexPos(FuelTank fuelTank, Address address){
           int pos=0;
           for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
               if (fuelTank.getId() == address.getFuelTypesArrayList().get(i).getId() ){
                   pos=i;
                   break;
               }
           }
            return pos;
       }

    private void showAlertDialog(EditText etGallons, Float maxValue, TextView tvEstimatedCost) {
        // The maximum shown is rounded to the nearest whole number. For example, 120.6 is shown as
        // 121.
        int maxOrder = Math.round(maxValue.floatValue());
        String gallonMsg = "Gallons can not exceed tank capacity. Maximum order for this tank is " + maxOrder;
        String literMsg = "Liters can not exceed tank capacity. Maximum order for this tank is " + maxOrder;
        // gallonLiter must be non-null here. Only "Liters", in any case, picks the liter wording.
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            new AlertDialog.Builder(context).setMessage(literMsg).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                // Pressing OK clears both the typed quantity and the estimate, so an over-capacity
                // value is not kept.
                etGallons.getText().clear();
                tvEstimatedCost.setText("");
                dialog.dismiss();
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            new AlertDialog.Builder(context).setMessage(gallonMsg).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                etGallons.getText().clear();
                tvEstimatedCost.setText("");
                dialog.dismiss();
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    // shown only while DeliveryFrag is the first fragment of HomeActivity
    private void showAlertDialogForLessValue(EditText etGallons, String minValue, String msgStart, String msgEnd) {
        if (HomeActivity.getInstance() != null
                && HomeActivity.getInstance().getSupportFragmentManager().getFragments().size() > 0
                && HomeActivity.getInstance().getSupportFragmentManager().getFragments().get(0) instanceof DeliveryFrag) {
            new AlertDialog.Builder(context).setMessage(msgStart + " " + minValue + " " + msgEnd).setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        etGallons.getText().clear();
                        dialog.dismiss();
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    private String setFuelEstimated(String price, String quantity) {
        // Empty inputs count as zero. For example, "2.5" and "100" give "250.0", and a non-numeric
        // input throws.
        return String.valueOf(Float.parseFloat(TextUtils.isEmpty(price) ? "0.0" : price)
                * Float.parseFloat(TextUtils.isEmpty(quantity) ? "0" : quantity));
    }

    private void setAdapter(AppCompatAutoCompleteTextView etGauge) {
        gauageList = new ArrayList<>();
        gauageList.add("100");
        gauageList.add("150");
        gauageList.add("200");
        gauageList.add("250");
        gauageList.add("300");
        gauageList.add("350");
        adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, gauageList);
        // With a threshold of 1, suggestions appear after one typed character.
        etGauge.setThreshold(1);
        etGauge.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setAdapterWithEmptyList(AppCompatAutoCompleteTextView etGauge) {
        // This reuses the list built by setAdapter. If that has not run yet, gauageList is null.
        gauageList.clear();
        adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, gauageList);
        etGauge.setThreshold(1);
        etGauge.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private float calculateTotal(Address address, String orderType, LinearLayout lvView, int pos) {
        float total = 0.0f;
        // A position with no child view contributes 0 to the total.
        View child = lvView.getChildAt(pos);
        if (child != null) {
            TextView tvEstimatedCost = child.findViewById(R.id.tv_estimated_cost);
            AppCompatAutoCompleteTextView etGallons = child.findViewById(R.id.et_gallons);
            String value;
            // In amount mode the typed field already holds the money value. The other modes read
            // the estimated cost label instead.
            if (orderType.equals("amount")) {
                value = replace$Sign(etGallons.getText().toString());
            } else {
                value = replace$Sign(Utils.checkEmptyValue(tvEstimatedCost.getText().toString()));
            }
            // After the dollar sign is removed, an empty value counts as 0.0. Other non-numeric
            // text throws.
            total = total + Float.parseFloat(!TextUtils.isEmpty(value) ? value : "0.0");
        }
        return total;
    }
}
