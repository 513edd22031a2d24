/*
 * Binds one row per propane cylinder into a RecyclerView, each showing the tank size and exchange
 * price with a quantity counter and a remove icon. When an address with a tank list is given, the
 * rows follow that list and each tank is matched to its cylinder by id; otherwise the rows follow
 * the cylinder list. Plus and minus taps write the new count back into whichever list backs the
 * rows and, in delivery mode, also pass it to DeliveryFrag. Removing a row deletes its object from
 * that list, tells the host through GetQuantity when an address is used, and rebinds every row.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class CylinderAdapter extends RecyclerView.Adapter<CylinderAdapter.CylinderViewHolder>
        implements HomeActivity.GallonSeleted {
    private final Context context;
    private float total;

    ArrayList<PropaneCylinder> propaneCylinderArrayList;
    private boolean isCustProfile;
    private boolean isDelivery;
    private int selectedPosition = 0;
    private GetQuantity getQuantity;
    private boolean isHide = true;
    private boolean isSelected = false;
    /**
     * Index supplied by the caller; it is never changed here and is passed on unchanged as the
     * third argument of DeliveryFrag.setQuantity.
     */
    private int pos;
    private Address address;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    /**
     * Starts empty, so without a saved address (null, or id of 0 or less) the sort below runs on
     * an empty list.
     */
    private ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
    private PropaneCylinderDao propaneCylinderDao;
    private String fuelPriceSelection;
    private String invoice_title;

    private HashMap<Integer, Float> hasTotal = new HashMap<>();

    public CylinderAdapter(Context context, Address address, int pos, ArrayList<PropaneCylinder> propaneCylinderArrayList,
                           boolean isCustProfile, boolean isDelivery, GetQuantity getQuantity) {
        this.context = context;
        this.propaneCylinderArrayList = propaneCylinderArrayList;
        this.isCustProfile = isCustProfile;
        this.isDelivery = isDelivery;
        this.getQuantity = getQuantity;
        this.pos = pos;
        this.address = address;
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();

        if (address != null && address.getId() > 0) {
            tankCylinderArrayList = address.getTankCylinderArrayList();
        }

        // Orders the tanks by the natural order of their getTankSize values, smallest first.
        Collections.sort(tankCylinderArrayList, new Comparator<TankCylinder>() {
            @Override
            public int compare(TankCylinder o1, TankCylinder o2) {
                return o1.getTankSize().compareTo(o2.getTankSize());
            }
        });

        propaneCylinderDao = new PropaneCylinderDao(context);

        // Both settings fall back to an empty string when the key was never saved.
        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_", "");
        invoice_title = sPerfs.getString("invoice_title_", "");

        Log.d("fuelPriceSelection===>",fuelPriceSelection);
    }

    @NonNull
    @Override
    public CylinderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tank_cylinder, parent, false);
        return new CylinderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CylinderViewHolder cardViewHolder, int position) {
        // Resolves the cylinder behind this row, by id through the address's tank list when there
        // is one.
        PropaneCylinder propaneCylinder = findCylinder(position);


        cardViewHolder.tvTankPrice.setText(propaneCylinder.getTankSize() + " Pound Tank Exchange " + "($" + propaneCylinder.getPrice() + ")");

        // Delivery mode shows black text and hides the remove icon; otherwise the text is white
        // and the row can be removed.
        if (isDelivery) {
            cardViewHolder.tvTankPrice.setTextColor(context.getResources().getColor(R.color.black));
            cardViewHolder.ivRemove.setVisibility(View.GONE);
        } else {
            cardViewHolder.tvTankPrice.setTextColor(context.getResources().getColor(R.color.white));
            cardViewHolder.ivRemove.setVisibility(View.VISIBLE);
        }


        // Quantity saved on the address for this cylinder type, if any
        String count = "";

        if (address != null) {

            // Every matching tank is checked, so if two tanks share a cylinder id the later one's
            // quantity wins.
            for (int i = 0; i < address.getTankCylinderArrayList().size(); i++) {
                if (address.getTankCylinderArrayList().get(i).getPropaneCylinderId() == propaneCylinder.getId())
                    count = address.getTankCylinderArrayList().get(i).getQuantity();
            }
        }
        // The stored quantity is a decimal string, shown as a whole number, e.g. "2.0" becomes
        // "2"; no match leaves the count empty and shows "0".
        String quantity = (!TextUtils.isEmpty(count)) ? String.format("%.0f", Float.parseFloat(count)) : "0";
        cardViewHolder.tvCountValue.setText(quantity);


        cardViewHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(cardViewHolder.tvCountValue.getText().toString());
                // The counter is read back from the TextView, so the displayed value is the source
                // of truth and never drops below zero.
                if (count > 0) {
                    count--;
                    cardViewHolder.tvCountValue.setText("" + count);
                    // The binding position is read at tap time, because the position captured at
                    // bind time goes stale after a removal. With an address the rows, and the
                    // count shown, come from its tank list, so the quantity goes there. Otherwise
                    // it goes on the cylinder list.
                    if (address != null) {
                        address.getTankCylinderArrayList().get(cardViewHolder.getBindingAdapterPosition()).setQuantity("" + count);
                    } else
                        propaneCylinderArrayList.get(cardViewHolder.getBindingAdapterPosition()).setQuantity("" + count);

                    if (isDelivery)
                        DeliveryFrag.getInstance().setQuantity("" + count, cardViewHolder.getBindingAdapterPosition(), pos, address);
                }
            }
        });

        cardViewHolder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(cardViewHolder.tvCountValue.getText().toString());
                // Has no upper limit; the new count is stored and forwarded exactly as the minus
                // button does.
                count++;
                cardViewHolder.tvCountValue.setText("" + count);
                if (address != null) {
                    address.getTankCylinderArrayList().get(cardViewHolder.getBindingAdapterPosition()).setQuantity("" + count);
                } else
                    propaneCylinderArrayList.get(cardViewHolder.getBindingAdapterPosition()).setQuantity("" + count);

                if (isDelivery)
                    DeliveryFrag.getInstance().setQuantity("" + count, cardViewHolder.getBindingAdapterPosition(), pos, address);
            }
        });

        // The tag holds the row's object itself, so the remove handler deletes that object from
        // the list instead of relying on a position that may have moved.
        if (address != null)
            cardViewHolder.ivRemove.setTag(address.getTankCylinderArrayList().get(position));
        else
            cardViewHolder.ivRemove.setTag(propaneCylinderArrayList.get(position));


        cardViewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (address != null) {
                    TankCylinder tankCylinder = (TankCylinder) view.getTag();
                    // Removal from the list goes by the tagged object; the position sent to the
                    // host is read before notifyDataSetChanged runs.
                    address.getTankCylinderArrayList().remove(tankCylinder);
                    getQuantity.getRemove(true, cardViewHolder.getBindingAdapterPosition(), tankCylinder.getId());
                } else {
                    PropaneCylinder propaneCylinder = (PropaneCylinder) view.getTag();
                    propaneCylinderArrayList.remove(propaneCylinder);
                }
                // Rebinds all rows, so positions, tags and counts are refreshed after the list
                // shrinks.
                notifyDataSetChanged();
            }
        });

    }


    /**
     * Falls back to the cylinder at the same position when no address list exists or no cylinder
     * id matches the tank. For example, a tank pointing at cylinder id 7 returns the cylinder
     * whose id is 7, wherever it sits in the list.
     */
    private PropaneCylinder findCylinder(int position) {
        if (address == null || address.getTankCylinderArrayList() == null)
            return propaneCylinderArrayList.get(position);
        TankCylinder tankCylinder = address.getTankCylinderArrayList().get(position);
        for (PropaneCylinder cylinder : propaneCylinderArrayList) {
            if (cylinder.getId() == tankCylinder.getPropaneCylinderId())
                return cylinder;
        }
        return propaneCylinderArrayList.get(position);
    }

    /**
     * Sets the address's selected flag and rebinds all rows.
     */
    private void setSelectedValue(Address address, boolean selected) {
        address.setSelected(selected);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Uses the same source choice as findCylinder, so the row count matches the list that the
        // bind and tap handlers index into.
        if (address != null && address.getTankCylinderArrayList() != null)
            return address.getTankCylinderArrayList().size();
        else
            return propaneCylinderArrayList.size();
    }

    @Override
    public void onSelectedGallons(String price, int position) {

    }

    /**
     * Host callback; getRemove is called when a tank row is removed from an address, with true,
     * the row's position and the tank's id.
     */
    public interface GetQuantity {
        void getQuanityValue(String s, int position, int pos);

        void getRemove(boolean isRemove, int pos, int id);
    }

    /**
     * Looks up the row's five views once, when the holder is created, so binding does not search
     * the layout again.
     */
    class CylinderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTankPrice,tvMinus,tvCountValue,tvPlus;
        ImageView ivRemove;

        public CylinderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTankPrice = itemView.findViewById(R.id.tv_tank_price);
            tvMinus = itemView.findViewById(R.id.tv_minus);
            tvCountValue = itemView.findViewById(R.id.tv_count_value);
            ivRemove = itemView.findViewById(R.id.iv_remove_cylinder);
            tvPlus = itemView.findViewById(R.id.tv_plus);
        }
    }
}
