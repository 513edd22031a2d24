/*
 * Binds a list of addresses to a RecyclerView in one of two modes chosen at construction: a
 * customer-profile list where tapping a row highlights it and reports its id to
 * CustomerProfileFrag, or a delivery list where each row has a checkbox and an expandable grid of
 * propane cylinders. In delivery mode, binding, checkbox changes and the expand arrow all set the
 * shared isHide flag and then call showFuelViewByExpand. That method either expands the row or
 * collapses it. Expanding loads the row's cylinders through getPropaneCylinders, sorts them by
 * numeric tank size and installs a grid adapter. Collapsing hides the grid, unchecks and deselects
 * the address, and may clear the cylinder quantities held by DeliveryFrag.
 */
package com.welnelor.dbadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.CustomerProfileFrag;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Division;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.CustomGridView;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.GetCheckedState;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

public class CylinderAddressAdapter extends RecyclerView.Adapter<CylinderAddressAdapter.CylinderAddressViewHolder> implements HomeActivity.GallonSeleted, CylinderAdapter.GetQuantity {
    private Context context;
    private boolean isCustProfile;
    private boolean isNewAddress;
    /**
     * Row drawn with the light-blue highlight in profile mode; showFuelViewByExpand also
     * overwrites it with the row it last handled.
     */
    private int selectedPosition = 0;
    public static boolean isCylinderFuelUpdateDialogShow;
    /**
     * Shared by every row: when true, the next showFuelViewByExpand call expands; when false, it
     * collapses, so each caller sets it right before calling.
     */
    private boolean isHide = true;
    private boolean isSelected = false;
    private int quantity;
    private float total;
    private HashMap<Integer, Float> hasTotal = new HashMap();
    private boolean isUpdateFuel = false;
    JSONObject zoneObj = null;
    private CyindeItemsOrdeGridAdapter cylinderAdapter;
    private ArrayList<PropaneCylinder> propaneCylinderArrayList;
    private ArrayList<Address> addressList;
    private GetCheckedState getCheckedState;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private DivisionDao divisionDao;
    private String fuelPriceSelection;
    private DivisionSettingDao divisionSettingDao;
    private Division division;
    private String invoice_title;

    /**
     * The division and invoice title are read from the first address only, so addressList must
     * hold at least one element or get(0) throws.
     */
    public CylinderAddressAdapter(Context context, ArrayList<Address> addressList, boolean isCustProfile, boolean isNewAddress, GetCheckedState getCheckedState) {
        this.context = context;
        this.addressList = addressList;
        this.isCustProfile = isCustProfile;
        this.isNewAddress = isNewAddress;
        this.getCheckedState = getCheckedState;
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        divisionDao = new DivisionDao(context);
        divisionSettingDao = new DivisionSettingDao(context);
        // Falls back to an empty string when the preference has never been stored.
        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_", "");
        division = divisionDao.getDivisionDetailsByDivisionId(addressList.get(0).getDivisionId());
        if (division != null)
            if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title") != null) {
                invoice_title = divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title").getGetDropDownValue();
            }
        Log.d("fuelPriceSelection===>", fuelPriceSelection);
    }

    /**
     * Gallon selection from HomeActivity is accepted but ignored by this adapter.
     */
    @Override
    public void onSelectedGallons(String selectedGallon, int position) {
    }

    /**
     * Only the views of the active mode are looked up, so the other mode's fields stay null and
     * each bind path must touch only its own views.
     */
    class CylinderAddressViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelectFuel;
        ImageView ivExpand;
        CustomGridView rvCylinderList;
        TextView tvAddress, tvSubAccount;
        LinearLayout llAddress;
        LinearLayout llCheckAddress;
        LinearLayout llAddressChangeColor;
        View vvView;
        CheckBox cbDeliveryAddress;

        public CylinderAddressViewHolder(@NonNull View itemView) {
            super(itemView);
            vvView = itemView.findViewById(R.id.vv_view);
            if (isCustProfile) {
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvSubAccount = itemView.findViewById(R.id.tv_subaccount);
                llAddress = itemView.findViewById(R.id.ll_address);
                llCheckAddress = itemView.findViewById(R.id.ll_check_box_address);
                llAddressChangeColor = itemView.findViewById(R.id.ll_address_change_color);
            } else {

                cbDeliveryAddress = itemView.findViewById(R.id.cb_select_address);
                ivExpand = itemView.findViewById(R.id.iv_expand);
                tvSelectFuel = itemView.findViewById(R.id.tv_select_fuel);
                rvCylinderList = itemView.findViewById(R.id.gd_cylinder_list);
                rvCylinderList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * viewType is ignored; the layout depends only on isCustProfile, matching the views the holder
     * looks up.
     */
    @NonNull
    @Override
    public CylinderAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (isCustProfile) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cylinder_tank_item, parent, false);
        }
        return new CylinderAddressViewHolder(view);
    }


    /**
     * Profile rows only get text, highlight and a click handler; delivery rows also reset
     * quantities, restore checkbox state and may expand the cylinder grid.
     */
    @Override
    public void onBindViewHolder(@NonNull CylinderAddressViewHolder cardViewHolder, int position) {

        Address address = addressList.get(position);
        if (isCustProfile) {
            cardViewHolder.tvAddress.setText(Utils.getAddress(address, context));
            cardViewHolder.tvSubAccount.setText(" " + address.getSubAccountNo());
            if (selectedPosition == position) {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            } else {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The tag carries the bound address so the click handler reads the row's current
            // address rather than a captured one.
            cardViewHolder.llAddress.setTag(addressList.get(position));
            cardViewHolder.llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Address addressObj = (Address) v.getTag();
                    // Uses the holder's current adapter position instead of the position captured
                    // at bind time, which can be stale after the list shifts.
                    selectedPosition = cardViewHolder.getBindingAdapterPosition();
                    CustomerProfileFrag.getInstance().getAddressId(addressObj.getId(), cardViewHolder.getBindingAdapterPosition(), true);
                    // Rebinding every row clears the highlight from the previously selected row.
                    notifyDataSetChanged();
                }
            });
        } else {
            cardViewHolder.cbDeliveryAddress.setText(Utils.getAddress(address, context));
            SharedPrefDelivery sharedPrefDelivery = new SharedPrefDelivery(context);
            // The loop calls size() directly, so in delivery mode each address needs a non-null
            // cylinder list here. Unless the address comes from a previous order, every cylinder
            // quantity is reset to "0" on each bind.
            for (int i = 0; i < address.getTankCylinderArrayList().size(); i++) {
                if (!address.getIsPrevious()) {
                    address.getTankCylinderArrayList().get(i).setQuantity("0");
                }
            }
            // Selected addresses are re-expanded on bind: isHide is set to true so
            // showFuelViewByExpand takes its expand path.
            if (address.isSelected()) {
                isHide = address.isSelected();
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.white));
                showFuelViewByExpand(cardViewHolder, position, address);
            } else {
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            }
            // The old listener, possibly from a recycled row, is removed first so the setChecked
            // calls below do not fire clickAddress.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            // The first row is special. If the stored dialog value is "yes", its checkbox mirrors
            // the address's selection. Otherwise it is forced checked and expanded, and
            // DeliveryFrag is told the same-as-billing state is true.
            if (position == 0) {
                if (sharedPrefDelivery.getDiaogValue().equalsIgnoreCase("yes")) {
                    isHide = address.isSelected();
                    cardViewHolder.cbDeliveryAddress.setChecked(address.isSelected());
                    showFuelViewByExpand(cardViewHolder, position, address);
                    setSelectedValue(address, address.isSelected());
                    DeliveryFrag.getInstance().setInDeliveryDetails(sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK(), false, false);
                } else {
                    isHide = true;
                    cardViewHolder.cbDeliveryAddress.setChecked(isHide);
                    showFuelViewByExpand(cardViewHolder, position, address);
                    setSelectedValue(address, address.isSelected());
                    DeliveryFrag.getInstance().setInDeliveryDetails(true, false, false);
                }
            } else {
                cardViewHolder.cbDeliveryAddress.setChecked(address.isSelected());
            }
            // Reattached only after the checkbox state is settled, so only user taps reach
            // clickAddress.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, position, address));
            cardViewHolder.ivExpand.setTag(position);
            cardViewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow's drawable tells the row's state. While it shows the down arrow,
                    // the row is collapsed and a tap expands it, unless the address has no
                    // cylinders, in which case a dialog appears instead. Any other drawable means
                    // expanded, and a tap collapses it.
                    if (cardViewHolder.ivExpand.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.dwable_down).getConstantState()) {
                        isHide = true;
                        if (!(address.getTankCylinderArrayList() == null || address.getTankCylinderArrayList().size() <= 0)) {
                            showFuelViewByExpand(cardViewHolder, cardViewHolder.getBindingAdapterPosition(), address);
                        } else {
                            showAlertDialogForNoFuel();
                        }
                    } else {
                        isHide = false;
                        showFuelViewByExpand(cardViewHolder, cardViewHolder.getBindingAdapterPosition(), address);
                    }
                }
            });
        }
    }

    /**
     * The dialog cannot be cancelled; its only button dismisses it and sends the user to
     * DeliveryFrag's profile screen to add fuel.
     */
    private void showAlertDialogForNoFuel() {
        new AlertDialog.Builder(context).setMessage(R.string.add_fuel).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                DeliveryFrag.getInstance().openProfile();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Captures the holder, position and address at bind time, so a new instance is attached on
     * every bind and after every programmatic checkbox change.
     */
    class clickAddress implements CompoundButton.OnCheckedChangeListener {
        CylinderAddressViewHolder cardViewHolder;
        int position;
        Address address;

        clickAddress(CylinderAddressViewHolder cardViewHolder, int position, Address address) {
            this.cardViewHolder = cardViewHolder;
            this.position = position;
            this.address = address;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only addresses with cylinders can be selected. Otherwise the update-address dialog
            // is shown and no selection state changes.
            if (!(address.getTankCylinderArrayList() == null || address.getTankCylinderArrayList().size() <= 0)) {
                // Checking sets isHide true so showFuelViewByExpand expands, and unchecking sets
                // it false so it collapses.
                isHide = isChecked;
                address.setSelected(isHide);
                DeliveryFrag.getInstance().setInDeliveryDetails(isHide, false, false);
                showFuelViewByExpand(cardViewHolder, position, address);
                setSelectedValue(address, isChecked);
                // Reports the whole address list, not just this row, so the receiver sees every
                // address's selected flag.
                getCheckedState.onGettingCheckedState(addressList);
                // On uncheck, every cylinder's quantity is cleared in DeliveryFrag, even when the
                // collapse path skipped clearing because the form came from a previous order.
                if (!isChecked) {
                    for (PropaneCylinder propaneCylinder : getPropaneCylinders(address)) {
                        DeliveryFrag.getInstance().setQuantity("", propaneCylinder.getId(), position, address);
                    }
                }
            } else {
                Utils.showAlertDialogForUpdatingAddres(context, context.getString(R.string.update_cylinder), address.getId());
            }

        }
    }

    /**
     * Depends on isHide being set by the caller, and flips it after acting: false after an expand
     * with a non-null cylinder list, true after a collapse.
     */
    private void showFuelViewByExpand(CylinderAddressViewHolder cardViewHolder, int position, Address address) {
        selectedPosition = position;
        SharedPrefDelivery sharedPrefDelivery = new SharedPrefDelivery(context);
        if (isHide) {
            address.setSelected(isHide);
            // Detaching, setting and reattaching keeps the programmatic check from re-entering
            // clickAddress and calling this method recursively.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            cardViewHolder.cbDeliveryAddress.setChecked(isHide);
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, position, address));
            cardViewHolder.rvCylinderList.setVisibility(View.VISIBLE);
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.drwable_up));
            ArrayList<TankCylinder> tankCylinders = address.getTankCylinderArrayList();
            OrderDeliveryDao orderDeliveryDao = new OrderDeliveryDao(context);
            orderDeliveryDao.getRecentOrderDelivery();
            // The shared field is replaced with a fresh list on every expand, so it always holds
            // the cylinders of the last expanded row.
            propaneCylinderArrayList = getPropaneCylinders(address);
            // For saved addresses (id > 0), unless the form is being filled from a previous order,
            // each cylinder's quantity in the delivery form is cleared on expand.
            if (address.getId() > 0) {
                if (!sharedPrefDelivery.getIsPreviousFormForAddress() ) {
                    for (PropaneCylinder propaneCylinder : propaneCylinderArrayList) {
                        DeliveryFrag.getInstance().setQuantity("",  propaneCylinder.getId(), position, address);
                    }
                }
            }
            // With a null cylinder list no grid adapter is installed and isHide stays true.
            if (tankCylinders != null) {
                // Sort cylinders by the numeric part of their tank size
                Collections.sort(propaneCylinderArrayList, new Comparator<PropaneCylinder>() {
                    @Override
                    public int compare(PropaneCylinder lhs, PropaneCylinder rhs) {

                        // Strips everything but digits and dots from each tank size and compares
                        // the results as doubles, using "0" when Utils.getValidText rejects the
                        // stripped text. For example, "20 lb" versus "100 lb" compares 20.0 with
                        // 100.0, so 20 lb sorts first, although a string sort would put it after
                        // 100 lb.
                        return Double.valueOf(Utils.getValidText(lhs.getTankSize().replaceAll("[^\\d.]", "")) ? lhs.getTankSize().replaceAll("[^\\d.]", "") : "0").compareTo(Double.valueOf(Utils.getValidText(rhs.getTankSize().replaceAll("[^\\d.]", "")) ? rhs.getTankSize().replaceAll("[^\\d.]", "") : "0"));
                    }
                });
                // This adapter is passed as the GetQuantity callback, but its getQuanityValue and
                // getRemove bodies are empty in this class.
                CyindeItemsOrdeGridAdapter cylinderAdapter = new CyindeItemsOrdeGridAdapter(context, address, position, propaneCylinderArrayList, false, this);
                cardViewHolder.rvCylinderList.setAdapter(cylinderAdapter);
                // Resetting here means the next call collapses unless the caller sets isHide to
                // true first, which every caller in this class does.
                isHide = false;
            }

        } else {
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.dwable_down));
            cardViewHolder.rvCylinderList.setVisibility(View.GONE);
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            // isHide is false on this path, so the checkbox is unchecked without firing
            // clickAddress.
            cardViewHolder.cbDeliveryAddress.setChecked(isHide);
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, position, address));
            setSelectedValue(address, isHide );
            // Quantities entered in DeliveryFrag are kept when the form was filled from a previous
            // order and cleared otherwise.
            if (!sharedPrefDelivery.getIsPreviousFormForAddress()) {
                for (PropaneCylinder propaneCylinder : getPropaneCylinders(address)) {
                    DeliveryFrag.getInstance().setQuantity("",  propaneCylinder.getId(), position, address);
                }
            }
            // Prepares the next call to expand, matching the down arrow just shown.
            isHide = true;
            cardViewHolder.tvSelectFuel.setVisibility(View.GONE);
        }

    }

    private void setSelectedValue(Address address, boolean selectedValue) {
        address.setSelected(selectedValue);
    }

    /**
     * Builds a new list on each call by looking up every tank's propane id through
     * PropaneCylinderDao. Each tank's quantity is copied onto the cylinder it matches. Tanks with
     * no matching cylinder are skipped, and a null tank list yields an empty list.
     */
    private ArrayList<PropaneCylinder> getPropaneCylinders(Address address) {
        ArrayList<PropaneCylinder> cylinders = new ArrayList<>();
        ArrayList<TankCylinder> tankCylinders = address.getTankCylinderArrayList();
        if (tankCylinders != null) {
            PropaneCylinderDao propaneCylinderDao = new PropaneCylinderDao(context);
            for (TankCylinder tankCylinder : tankCylinders) {
                PropaneCylinder propaneCylinder = propaneCylinderDao.getCylinderByPropaneId(tankCylinder.getPropaneCylinderId());
                if (propaneCylinder != null) {
                    propaneCylinder.setQuantity(tankCylinder.getQuantity());
                    cylinders.add(propaneCylinder);
                }
            }
        }
        return cylinders;
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Quantity changes from the cylinder grid are accepted but not acted on here.
     */
    @Override
    public void getQuanityValue(String quantity, int position, int cylinderId) {
    }

    /**
     * Removal events from the cylinder grid are likewise ignored.
     */
    @Override
    public void getRemove(boolean isRemove, int position, int cylinderId) {

    }

}
