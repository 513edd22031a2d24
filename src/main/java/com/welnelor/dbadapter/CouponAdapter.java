/*
 * Binds a list of Coupon records into RecyclerView rows, turning each coupon's raw string fields
 * into a code, an expiry line, a description, a discount label and optional requirement lines. The
 * constructor captures the order context (payment, fuel type ids, gallons and whether the list was
 * opened from an order) and reads the gallon_liter preference once. onBindViewHolder uses that
 * context to choose the action button's label and visibility. A click then goes either to a claim
 * call on the hosting CouponFrag or, for the "use" label, through btnUseFunctionality. That method
 * checks payment, minimum gallons and fuel types, then asks the fragment to apply the discount or
 * shows the dialog from Utils.showAlertDialogForPayment.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.CouponDialog;
import com.welnelor.Activity.CouponFrag;
import com.welnelor.Model.Coupon;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private ArrayList<Coupon> couponArrayList;
    private Context context;
    private Fragment couponFragment;
    private RadioButton lastCheckedRB = null;
    /**
     * sdf3 parses the stored validTill text in yyyy-MM-dd form and sdf re-renders the parsed date
     * as MM-dd-yyyy for display.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
    private CouponDialog couponDialog;


    /**
     * Read once in the constructor; only the value "Liters" (any case) switches the per-unit and
     * minimum labels to liters, and any other value, including the empty default, keeps gallons.
     */
    public String gallonLiter;
    private String orderPayment;
    private ArrayList<String> fuel;
    private String tankType;
    /**
     * For unclaimed coupons this chooses between the "use" button shown during an order and the
     * disabled "claimed" style shown elsewhere.
     */
    private boolean isFromOrder;
    private String divisionId;
    /**
     * Kept as text and parsed only inside btnUseFunctionality, where a value that
     * Utils.getValidText rejects counts as 0 gallons.
     */
    private String orderGallons;
    private float orderGall;

    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;

    /**
     * The list and the fuel list are stored as given; fuel is later tested with contains against
     * the coupon's comma-split id strings, so its entries must use the same text form.
     */
    public CouponAdapter(Context context, ArrayList<Coupon> couponArrayList, Fragment couponFragment, String orderPayment, ArrayList<String> fuel, String tankType, boolean isFromOrder, String divisionId, String orderGallons) {
        this.context = context;
        this.couponArrayList = couponArrayList;
        this.couponFragment = couponFragment;
        this.orderPayment = orderPayment;
        this.fuel = fuel;
        this.tankType = tankType;
        this.isFromOrder = isFromOrder;
        this.divisionId = divisionId;
        this.orderGallons = orderGallons;
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();

        gallonLiter = sPerfs.getString("gallon_liter", "");
    }

    @Override
    public CouponAdapter.CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list, parent, false);
        return new CouponAdapter.CouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponAdapter.CouponViewHolder couponViewHolder, int position) {
        // Final so the click listener created below can capture this row's coupon.
        final Coupon coupon = couponArrayList.get(position);

        couponViewHolder.tvCouponCode.setText(coupon.getCouponCode());

        // The literal text "null" marks a coupon without expiry, and getValidTill must return
        // non-null text here.
        if (!coupon.getValidTill().equalsIgnoreCase("null")) {
            try {
                Date date = sdf3.parse(coupon.getValidTill());
                String outputText = sdf.format(date);
                couponViewHolder.tvDate.setText(outputText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            couponViewHolder.tvTitleValid.setVisibility(View.GONE);
            couponViewHolder.tvDate.setText("No Expiration");
        }

        String descValue = coupon.getDescription() + ".";
        String maxRedemptionLimit = "";
        String maxAmount = "";


        // The limit must be integer text, since "null" or a blank would throw here; for example
        // "5" gives " First 5 user/s only." and 0 adds nothing.
        int redemptionLimit = Integer.parseInt(coupon.getRedemptionLimit());
        if (redemptionLimit > 0) {
            maxRedemptionLimit = " First " + coupon.getRedemptionLimit() + " user/s only.";
        }

        // A "null" cap becomes "0" and is then dropped; the cap must be integer text, so "25"
        // becomes "Capped at $25", while a decimal such as "10.5" would throw.
        if (!coupon.getMaxAmount().equalsIgnoreCase("null")) {
            maxAmount = coupon.getMaxAmount();
        } else {
            maxAmount = "0";
        }
        int cappedAmount = Integer.parseInt(maxAmount);

        if (cappedAmount > 0) {
            maxAmount = "Capped at $" + Integer.parseInt(maxAmount);
        } else {
            maxAmount = "";
        }

        // With description "Save", limit 5 and cap 25, an "amount" coupon reads "Save.  First 5
        // user/s only." (two spaces, because the limit text starts with one), and any other type
        // reads "Save. First 5 user/s only. Capped at $25".
        String amountDescription = descValue + " " + maxRedemptionLimit;
        String chkbxString = descValue + maxRedemptionLimit + " " + maxAmount;
        String divisionName = coupon.getDivisionName();
        couponViewHolder.tvDescription.setText(coupon.getType().equalsIgnoreCase("amount")

                ? amountDescription
                : chkbxString);

        // There are three label forms: "amount" gives "$<discount> OFF", "amount_per_gallon" gives
        // the discount through Utils.convert2DecimalPlace plus a per-unit label, and every other
        // type is treated as a percentage.
        String couponType = "";
        couponViewHolder.tvPerGallon.setVisibility(View.GONE);
        if (coupon.getType().equalsIgnoreCase("amount")) {
            couponType = "$" + coupon.getDiscount() + " OFF";

        } else if (coupon.getType().equalsIgnoreCase("amount_per_gallon")) {


            couponType = "$" + Utils.convert2DecimalPlace(Float.parseFloat(coupon.getDiscount())) + " OFF ";

            couponViewHolder.tvPerGallon.setVisibility(View.VISIBLE);
            couponViewHolder.tvPerGallon.setText(R.string.per_gallon);

            if (gallonLiter.equalsIgnoreCase("Liters")) {
                couponViewHolder.tvPerGallon.setText(R.string.per_liter);
            }
        } else {
            couponType = coupon.getDiscount() + "% OFF ";
        }

        // The per-gallon label is hidden first and only made visible in that branch.
        couponViewHolder.tvDiscount.setText("" + couponType);

        // Each requirement stays empty when the coupon field is null or the text "null", so later
        // length checks treat both cases as absent.
        String couponPayment = "";
        String couponFuelTypeIds = "";
        String couponMinGallon = "";


        if (coupon.getPayment() != null && !coupon.getPayment().equalsIgnoreCase("null")) {
            couponPayment = coupon.getPayment();
        }

        if (coupon.getFuelTypeIds() != null && !coupon.getFuelTypeIds().equalsIgnoreCase("null")) {
            couponFuelTypeIds = coupon.getFuelTypeIds();
        }

        if (coupon.getMinGallon() != null && !coupon.getMinGallon().equalsIgnoreCase("null")) {
            couponMinGallon = coupon.getMinGallon();
        }

        // The requirement block shows if any requirement is present; a minimum gallon counts only
        // when above zero, so a coupon whose only requirement is "0" keeps the block hidden, and a
        // non-numeric minimum would throw.
        if (couponPayment.length() > 0 || couponFuelTypeIds.length() > 0
                || (couponMinGallon.length() > 0 && Float.parseFloat(couponMinGallon) > 0)) {
            couponViewHolder.llAmountPerGallon.setVisibility(View.VISIBLE);

        } else {
            couponViewHolder.llAmountPerGallon.setVisibility(View.GONE);
        }


        // All four requirement lines are hidden before the checks below, so a recycled row shows
        // only the lines that this coupon sets.
        couponViewHolder.tvPayment.setVisibility(View.GONE);
        couponViewHolder.tvFuelType.setVisibility(View.GONE);
        couponViewHolder.tvMinGallon.setVisibility(View.GONE);
        couponViewHolder.tvDivisionType.setVisibility(View.GONE);
        if (couponPayment.length() > 0) {

            couponViewHolder.tvPayment.setVisibility(View.VISIBLE);
            couponViewHolder.tvPayment.setText("" + context.getString(R.string.payment_type) + " " + Utils.cashToCod(context, couponPayment, "", ""));
        }

        if (couponFuelTypeIds.length() > 0) {

            couponViewHolder.tvFuelType.setVisibility(View.VISIBLE);
            couponViewHolder.tvFuelType.setText("" + context.getString(R.string.fuel_typ) + " " + coupon.getFuelType());
        }


        // The minimum line is shown only for amount_per_gallon coupons; in liters mode only the
        // wording changes and the number is shown as stored.
        if (coupon.getType().equalsIgnoreCase("amount_per_gallon")) {

            if (couponMinGallon.length() > 0) {
                couponViewHolder.tvMinGallon.setVisibility(View.VISIBLE);
                couponViewHolder.tvMinGallon.setText("" + context.getString(R.string.min_gallon) + " " + couponMinGallon + " gallons");

                if (gallonLiter.equalsIgnoreCase("Liters")) {
                    couponViewHolder.tvMinGallon.setText("" + context.getString(R.string.min_liter) + " " + couponMinGallon + " liters");
                }
            }

        }

        // getDivisionName must return non-null text, because its length is read directly.
        if(divisionName.length() > 0){

            couponViewHolder.tvDivisionType.setVisibility(View.VISIBLE);
            couponViewHolder.tvDivisionType.setText("" + context.getString(R.string.division_type) + " " + coupon.getDivisionName());
        }

        // The button is reset to the colors, background and size captured when the holder was
        // built, because the unclaimed, non-order branch below restyles it.
        couponViewHolder.btnUse.setVisibility(View.GONE);
        couponViewHolder.btnUse.setEnabled(true);
        couponViewHolder.btnUse.setTextColor(couponViewHolder.btnUseTextColors);
        couponViewHolder.btnUse.setBackground(couponViewHolder.btnUseBackground);
        couponViewHolder.btnUse.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponViewHolder.btnUseTextSize);
        // A claimed coupon shows the claim label; an unclaimed one shows "use" during an order
        // (visible only while Utility.USED_COUPON is true) and otherwise the disabled claimed
        // label.
        if (coupon.isClaimed()) {
            couponViewHolder.btnUse.setVisibility(View.VISIBLE);
            couponViewHolder.btnUse.setText(context.getString(R.string.claim));

        } else {
            if (isFromOrder) {

                couponViewHolder.btnUse.setText(context.getString(R.string.use));

                if (Utility.USED_COUPON) {
                    couponViewHolder.btnUse.setVisibility(View.VISIBLE);
                } else {
                    couponViewHolder.btnUse.setVisibility(View.GONE);
                }

            } else {

                couponViewHolder.btnUse.setVisibility(View.VISIBLE);
                couponViewHolder.btnUse.setText(context.getString(R.string.claimed));
                couponViewHolder.btnUse.setTextColor(context.getColor(R.color.app_theme_main));
                couponViewHolder.btnUse.setBackground(context.getDrawable(R.drawable.claimed_btn_bg));
                couponViewHolder.btnUse.setEnabled(false);
                // The disabled "claimed" styling is set on this holder and is undone at the start
                // of each bind.
                couponViewHolder.btnUse.setTextSize(17);

            }
        }

        // Copied into a final local so the anonymous listener can capture it.
        final String finalCouponMinGallon = couponMinGallon;
        couponViewHolder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by comparing the button's current text with the "use"
                // string, so the label set during bind decides the path; any other label calls
                // getClaimed, which requires the hosting fragment to be a CouponFrag.
                if (couponViewHolder.btnUse.getText().toString().equalsIgnoreCase(context.getString(R.string.use))) {

                    btnUseFunctionality(coupon, finalCouponMinGallon);
                } else {
                    ((CouponFrag) couponFragment).getClaimed(coupon);
                }
            }
        });

    }

    /**
     * Checks run in a fixed order: payment mismatch first, then, only for reference type "Fuel",
     * the minimum gallons and then fuel types; every other reference type goes straight to
     * getDiscount.
     */
    private void btnUseFunctionality(Coupon coupon, String finalCouponMinGallon) {

        boolean isValid = true;


        // True when the coupon carries a fuel type name; the fuel-id loop below runs only when
        // this is set and the id list is non-empty.
        boolean haveIfNoFuel = !TextUtils.isEmpty(coupon.getFuelType());

        // getFuelTypeIds must be non-null here; an empty string splits into a single empty id.
        String[] fuelIDArrayF = coupon.getFuelTypeIds().split(",");

        // The order payment passes through Utils.codToCash before it is compared with the coupon's
        // payment text.
        String orderPayment = Utils.codToCash(context, this.orderPayment, false);
        float orderGallons = 0f;
        float couponMinGallon = 0f;

        // When the order gallons fail Utils.getValidText they stay 0, so any positive coupon
        // minimum fails the check below.
        if (Utils.getValidText(this.orderGallons)) {
            orderGallons = Float.parseFloat(this.orderGallons);
        }

        if (!TextUtils.isEmpty(finalCouponMinGallon)) {
            couponMinGallon = Float.parseFloat(finalCouponMinGallon);
        }

        int constFuelLength = fuel.size();

        int CME_length = fuelIDArrayF.length;

        // The loop runs up to the larger size, but the index guard skips any index beyond the
        // coupon's ids, so only coupon ids are tested against the order's fuel list.
        int maxFuelIDs = Math.max(constFuelLength, CME_length);

        // This is a substring test: a coupon payment text "A,B" accepts an order payment "B"; if
        // either side is empty the coupon passes this check.
        if (!TextUtils.isEmpty(orderPayment) && !TextUtils.isEmpty(coupon.getPayment())
                && !coupon.getPayment().contains(orderPayment)) {

            Utils.showAlertDialogForPayment(context, coupon);

        } else if (coupon.getReferenceType().equalsIgnoreCase("Fuel")) {
            // With a minimum of 100 and an order of 80, isValid becomes false and the dialog
            // shows, and neither branch below runs.
            if (couponMinGallon > 0 && orderGallons < couponMinGallon) {
                isValid = false;

                Utils.showAlertDialogForPayment(context, coupon);
            }

            // With coupon ids "2,5" and order fuel ["5"], index 0 misses and index 1 matches, so
            // getDiscount runs and the method returns early.
            if (isValid && haveIfNoFuel && !TextUtils.isEmpty(coupon.getFuelTypeIds())) {
                // the coupon applies as soon as one of its fuel types is in the order
                for (int i = 0; i < maxFuelIDs; i++) {
                    if (i <= CME_length - 1 && fuel.contains(fuelIDArrayF[i])) {
                        ((CouponFrag) couponFragment).getDiscount(coupon);
                        return;
                    }
                }
                // Reached only when none of the coupon's fuel ids is in the order.
                Utils.showAlertDialogForPayment(context, coupon);
            } else if (isValid) {
                // A Fuel coupon with no fuel-type restriction also ends at the dialog here, not at
                // getDiscount.
                Utils.showAlertDialogForPayment(context, coupon);
            }
        } else {

            ((CouponFrag) couponFragment).getDiscount(coupon);

        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows whatever the caller puts in it;
        // changes still need a notify call to redraw.
        return couponArrayList.size();
    }

    /**
     * Caches the row's views and the button's original text colors, background and text size,
     * which each bind restores before restyling.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponCode, tvDate,
                tvDescription, tvDiscount,tvTitleValid;
        TextView tvPayment;
        TextView tvMinGallon;
        TextView tvFuelType, tvDivisionType;

        TextView tvPerGallon;

        LinearLayout llCoupon, llAmountPerGallon;
        Button btnUse;
        ColorStateList btnUseTextColors;
        Drawable btnUseBackground;
        float btnUseTextSize;

        public CouponViewHolder(View itemView) {
            super(itemView);

            tvCouponCode = (TextView) itemView.findViewById(R.id.tv_coupon_code);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
            llCoupon = (LinearLayout) itemView.findViewById(R.id.llCoupon);
            btnUse = (Button) itemView.findViewById(R.id.btn_use);
            // Captured once before any bind changes the button, so these hold the layout's own
            // styling.
            btnUseTextColors = btnUse.getTextColors();
            btnUseBackground = btnUse.getBackground();
            btnUseTextSize = btnUse.getTextSize();
            tvTitleValid = (TextView) itemView.findViewById(R.id.title_valid);
            llAmountPerGallon = (LinearLayout) itemView.findViewById(R.id.ll_amount_per_gallon);
            tvPayment = (TextView) itemView.findViewById(R.id.req_payment);
            tvMinGallon = (TextView) itemView.findViewById(R.id.min_gal);
            tvFuelType = (TextView) itemView.findViewById(R.id.tv_fuel_type);
            tvPerGallon = (TextView) itemView.findViewById(R.id.tv_per_gallon);
            tvDivisionType = (TextView) itemView.findViewById(R.id.tv_division_type);

        }
    }
}
