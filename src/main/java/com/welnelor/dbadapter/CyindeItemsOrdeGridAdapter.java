/*
 * Supplies grid cells for a list of PropaneCylinder items, each showing the tank size, a price
 * label, a tint taken from the item's color code and a quantity counter with minus and plus
 * controls. Every counter change is written into the PropaneCylinder object, mirrored in the
 * static Utility.QUANTITY total and passed to DeliveryFrag.getInstance().setQuantity along with
 * the adapter's pos and address. getView also passes on any existing positive quantity each time a
 * cell is built. The plus control can first ask for confirmation in a dialog showing the
 * cylinder's image, and setQty is the shared increment step.
 */
package com.welnelor.dbadapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Division;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class CyindeItemsOrdeGridAdapter extends BaseAdapter {

    private int selectedPosition = 0;
    private boolean isHide = true, isSelected = false;
    private boolean isClick;
    private ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
    private CylinderAdapter.GetQuantity getQuantity;
    private Context context;

    private HashMap<Integer, Float> hasTotal = new HashMap<>();
    private float total;
    private int quantity = 0;

    private String fuelPriceSelection;


    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private PropaneCylinderDao propaneCylinderDao;


    /**
     * Held by reference; the counters change quantity on these same objects in place.
     */
    ArrayList<PropaneCylinder> propaneCylinderArrayList;
    /**
     * Passed through unchanged to DeliveryFrag with the address; the adapter itself does not
     * interpret it.
     */
    private int pos;
    private Address address;

    private DivisionDao divisionDao;
    private DivisionSettingDao divisionSettingDao;

    private Division division;

    private String invoice_title;


    /**
     * This constructor also initializes Fresco and resolves invoice_title through the division
     * DAOs; address must be non-null here, because the division lookup reads it outside the null
     * check above.
     */
    public CyindeItemsOrdeGridAdapter(Context context, Address address, int pos, ArrayList<PropaneCylinder> propaneCylinderArrayList, boolean flag, CylinderAdapter.GetQuantity getQuantity) {
        this.isClick = true;
        this.context = context;
        this.propaneCylinderArrayList = propaneCylinderArrayList;
        this.pos = pos;
        this.address = address;

        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();

        Fresco.initialize(context);
        if (address != null && address.getId() > 0) {
            tankCylinderArrayList = address.getTankCylinderArrayList();
        }

        propaneCylinderDao = new PropaneCylinderDao(context);

        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_","");

        divisionDao = new DivisionDao(context);
        divisionSettingDao = new DivisionSettingDao(context);
        division = divisionDao.getDivisionDetailsByDivisionId(address.getDivisionId());

        // invoice_title stays null unless both the division and its "invoice_title" setting are
        // found.
        if (division != null && divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title") != null) {

            invoice_title = divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title").getGetDropDownValue();

        }
    }

    /**
     * This constructor skips Fresco and the division lookup, takes isClick from the caller and
     * reads invoice_title from the "invoice_title_" preference, which defaults to empty.
     */
    public CyindeItemsOrdeGridAdapter(Context context, Address address, int pos, ArrayList<PropaneCylinder> propaneCylinderArrayList, boolean flag, boolean isClick) {
        this.context = context;
        this.propaneCylinderArrayList = propaneCylinderArrayList;
        this.pos = pos;
        this.address = address;
        this.isClick = isClick;

        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();

        if (address != null && address.getId() > 0) {
            tankCylinderArrayList = address.getTankCylinderArrayList();
        }

        propaneCylinderDao = new PropaneCylinderDao(context);

        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_","");
        invoice_title = sPerfs.getString("invoice_title_","");

    }


    @Override
    public int getCount() {
        return propaneCylinderArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return propaneCylinderArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Together with areAllItemsEnabled, this makes the host treat cells as non-selectable; the
     * minus and plus views still receive clicks through their own listeners.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call and the passed-in view is discarded, so nothing
        // from an earlier cell carries over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.tank_cylinder_orde, null);

        final TextView tvPrice = view.findViewById(R.id.tv_tank_price);
        final TextView tvDesc = view.findViewById(R.id.tv_tank_desc);
        final TextView tvMinus = view.findViewById(R.id.tv_minus);
        final TextView tvCountValue = view.findViewById(R.id.tv_count_value);
        final ImageView ivRemove = view.findViewById(R.id.iv_remove_cylinder);
        final TextView tvPlus = view.findViewById(R.id.tv_plus);
        final TextView tvTankSize = view.findViewById(R.id.tv_tank_size);

        LinearLayout llMainCylinder = view.findViewById(R.id.ll_main_cylinder_drawable);


        final PropaneCylinder propaneCylinder = propaneCylinderArrayList.get(position);
        // This value is not used further; it stays null when the address has no tank at this
        // position.
        TankCylinder tankCylinder = (address != null && address.getTankCylinderArrayList() != null
                && position < address.getTankCylinderArrayList().size())
                ? (TankCylinder) address.getTankCylinderArrayList().get(position) : null;
        // Stays 0 when the item has no color code, which gives a fully transparent tint.
        int defaultcolor = 0;


        if (propaneCylinder.getColorCode() != null) {

            String colorCode = "";
            // Only codes containing "#" are read; any other code leaves colorCode empty and falls
            // back to the fixed hex constant. For "#FF0000", the value 16711680 minus 16777216
            // gives -65536, which is 0xFFFF0000. An eight-digit code such as "#80FF0000" exceeds
            // the int range and throws.
            if (propaneCylinder.getColorCode().contains("#")) {
                colorCode = propaneCylinder.getColorCode().replace("#", "");
            }
            defaultcolor = !TextUtils.isEmpty(colorCode) ? Integer.parseInt(colorCode, 16) : Integer.parseInt(String.valueOf(314079), 16);

            // make the RGB value fully opaque
            int mainColor = defaultcolor - 16777216;
            defaultcolor = mainColor;
        }

        llMainCylinder.setBackgroundTintList(ColorStateList.valueOf(defaultcolor));

        tvTankSize.setText(propaneCylinder.getTankSize());
        // A tank size of exactly "20" gets the " BBQ " prefix.
        tvPrice.setText((propaneCylinder.getTankSize().equalsIgnoreCase("20") ? " BBQ " : "") + "Tank Exch.");
        // The price must be numeric text, because it is parsed as a float here.
        tvDesc.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(propaneCylinder.getPrice())));


        ivRemove.setVisibility(View.GONE);

        String quantity = propaneCylinder.getQuantity();
        Log.e("push_message", " and quantity is : " + propaneCylinder.getQuantity() + "" + " and position is : " + position);

        // This runs on every getView, so each redraw passes the stored positive quantity on to
        // DeliveryFrag again.
        if(!TextUtils.isEmpty(quantity) && Float.parseFloat(quantity) > 0 ) {
            DeliveryFrag.getInstance().setQuantity(quantity, propaneCylinder.getId(), pos, address);
        }


        // The count is shown as a whole number ("2.0" becomes "2", empty becomes "0"), because the
        // minus and plus handlers parse this text back as an int.
        tvCountValue.setText(!TextUtils.isEmpty(quantity) ? String.format("%.0f", Float.parseFloat(quantity)) : "" + 0);
        // The tag holds this position's cylinder object so the listener can read it back.
        tvMinus.setTag(propaneCylinderArrayList.get(position));
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count comes from the displayed text, not from the model.
                int count = Integer.parseInt(String.valueOf(tvCountValue.getText().toString()));

                if (count > 0) {
                    count--;

                    // This keeps the shared total from going below zero.
                    if (Utility.QUANTITY > 0) {
                        Utility.QUANTITY--;
                    }

                    PropaneCylinder cylinder = (PropaneCylinder) tvMinus.getTag();
                    tvCountValue.setText(String.valueOf(count));

                    if (address != null && address.getId() > 0) {

                        cylinder.setQuantity(String.valueOf(count));
                    } else {
                        cylinder.setQuantity(String.valueOf(count));
                    }
                    // The new count is passed on so DeliveryFrag receives every decrement.
                    DeliveryFrag.getInstance().setQuantity(String.valueOf(count), cylinder.getId(), pos, address);
                }
            }
        });


        tvPlus.setTag(propaneCylinderArrayList.get(position));
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final PropaneCylinder propaneCylinder = (PropaneCylinder) tvPlus.getTag();

                // The dialog appears only on the first add (quantity "" or "0") when the avatar
                // URL is not the text "null"; later adds increment directly. getQuantity must be
                // non-null here.
                if (!propaneCylinder.getQuantity().equals("") && !propaneCylinder.getQuantity().equals("0")) {

                    setQty(tvCountValue, propaneCylinder);

                } else if(!propaneCylinder.getAvatarUrl().equalsIgnoreCase("null")) {

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be cancelled, so it closes only through one of its
                    // buttons; only the right button increments.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_size);

                    Button btnLeft = (Button) dialog.findViewById(R.id.btn_dialog_left);
                    Button btnRight = (Button) dialog.findViewById(R.id.btn_dialog_right);
                    ImageView ivCylinder = dialog.findViewById(R.id.iv_cylinder);

                    if (!TextUtils.isEmpty(propaneCylinder.getAvatarUrl()) && propaneCylinder.getAvatarUrl() != null) {
                        Picasso.get().load(propaneCylinder.getAvatarUrl()).placeholder(R.drawable.placeholder_for_cylinder).fit().into(ivCylinder);
                    }

                    btnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                        }
                    });

                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            setQty(tvCountValue, propaneCylinder);

                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    setQty(tvCountValue, propaneCylinder);
                }
            }
        });


        return view;
    }

    /**
     * setQty reads the displayed count, adds one, bumps Utility.QUANTITY, stores the count on the
     * model and passes it to DeliveryFrag. For example, a displayed "2" becomes "3". There is no
     * upper bound.
     */
    private void setQty(TextView tvCountValue, PropaneCylinder propaneCylinder) {

        int count = Integer.parseInt(String.valueOf(tvCountValue.getText().toString()));
        count++;

        Utility.QUANTITY++;
        Log.e("tanksize", "==>tanksize==>" + propaneCylinder.getTankSize());

        tvCountValue.setText(String.valueOf(count));
        if (address != null && address.getId() > 0) {
            propaneCylinder.setQuantity(String.valueOf(count));
        } else {
            propaneCylinder.setQuantity(String.valueOf(count));
        }
        DeliveryFrag.getInstance().setQuantity(String.valueOf(count), propaneCylinder.getId(), pos, address);
    }
}
