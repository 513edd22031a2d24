/*
 * Gives typed access to every id-bearing view of the add_new_address screen: its buttons, text
 * inputs, spinners, the cylinder RecyclerView, a progress bar and the grouping layouts, plus a
 * nested binding for the included header. Both inflate overloads lead into bind. bind looks up
 * each required view in a fixed order, then either builds the instance in one constructor call or
 * stops at the first absent view and throws. The object holds only final references, so it
 * reflects the view tree as it stood at bind time and must be rebuilt if that tree is inflated
 * again.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Holds one final, non-null reference for each view that bind finds. Nothing here reads or changes
 * view state, so all behaviour lives in the code that uses these fields.
 */
public final class AddNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final EditText etSubaccount;

  /**
   * An autocomplete field like spCity, while etStreet and etSubaccount are plain EditTexts.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etZip;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Not a raw view but the binding of the included header, so the header's children are reached
   * through llHeader rather than through this class.
   */
  @NonNull
  public final MainHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llMainAddress;

  @NonNull
  public final LinearLayout llTank;

  @NonNull
  public final LinearLayout llTankFuel;

  /**
   * Declared as a TextView despite its prefix, because the type follows the view found under
   * ll_view, not the name.
   */
  @NonNull
  public final TextView llView;

  @NonNull
  public final ProgressBar pbLoder;

  @NonNull
  public final RelativeLayout rlAddressType;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * A LinearLayout, unlike its RelativeLayout siblings with the same prefix, so code that sets
   * layout parameters on it must use LinearLayout's.
   */
  @NonNull
  public final LinearLayout rlCounty;

  @NonNull
  public final RelativeLayout rlNoOfTanks;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RelativeLayout rlTankList;

  @NonNull
  public final RecyclerView rvCylinderList;

  @NonNull
  public final AppCompatSpinner spAddressType;

  /**
   * An autocomplete text field rather than a spinner, so its value is read as text, not as a
   * selected position.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spCity;

  @NonNull
  public final AppCompatSpinner spCounty;

  /**
   * The only plain framework Spinner here; every other spinner field is an AppCompatSpinner.
   */
  @NonNull
  public final Spinner spNoOfTanks;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatSpinner spTankList;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZip;

  @NonNull
  public final TextView txtNumberOfTanks;

  @NonNull
  public final TextView txtSelectAddressType;

  @NonNull
  public final TextView txtSelectCounty;

  @NonNull
  public final TextView txtSelectState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The parameters follow the order of the field declarations.
   */
  private AddNewAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull EditText etStreet, @NonNull EditText etSubaccount,
      @NonNull AppCompatAutoCompleteTextView etZip, @NonNull ImageView ivCancel,
      @NonNull MainHeaderBinding llHeader, @NonNull LinearLayout llMainAddress,
      @NonNull LinearLayout llTank, @NonNull LinearLayout llTankFuel, @NonNull TextView llView,
      @NonNull ProgressBar pbLoder, @NonNull RelativeLayout rlAddressType,
      @NonNull RelativeLayout rlCity, @NonNull LinearLayout rlCounty,
      @NonNull RelativeLayout rlNoOfTanks, @NonNull RelativeLayout rlState,
      @NonNull RelativeLayout rlTankList, @NonNull RecyclerView rvCylinderList,
      @NonNull AppCompatSpinner spAddressType, @NonNull AppCompatAutoCompleteTextView spCity,
      @NonNull AppCompatSpinner spCounty, @NonNull Spinner spNoOfTanks,
      @NonNull AppCompatSpinner spState, @NonNull AppCompatSpinner spTankList,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvZip,
      @NonNull TextView txtNumberOfTanks, @NonNull TextView txtSelectAddressType,
      @NonNull TextView txtSelectCounty, @NonNull TextView txtSelectState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etStreet = etStreet;
    this.etSubaccount = etSubaccount;
    this.etZip = etZip;
    this.ivCancel = ivCancel;
    this.llHeader = llHeader;
    this.llMainAddress = llMainAddress;
    this.llTank = llTank;
    this.llTankFuel = llTankFuel;
    this.llView = llView;
    this.pbLoder = pbLoder;
    this.rlAddressType = rlAddressType;
    this.rlCity = rlCity;
    this.rlCounty = rlCounty;
    this.rlNoOfTanks = rlNoOfTanks;
    this.rlState = rlState;
    this.rlTankList = rlTankList;
    this.rvCylinderList = rvCylinderList;
    this.spAddressType = spAddressType;
    this.spCity = spCity;
    this.spCounty = spCounty;
    this.spNoOfTanks = spNoOfTanks;
    this.spState = spState;
    this.spTankList = spTankList;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvZip = tvZip;
    this.txtNumberOfTanks = txtNumberOfTanks;
    this.txtSelectAddressType = txtSelectAddressType;
    this.txtSelectCounty = txtSelectCounty;
    this.txtSelectState = txtSelectState;
  }

  /**
   * Returns the RelativeLayout root itself, the view to hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only borrows the parent's layout parameters.
    // When attaching is requested, addView below does it, and then bind runs on the same root.
    View root = inflater.inflate(R.layout.add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree of this layout inflated elsewhere. The root must be a RelativeLayout, or
   * the final cast fails.
   */
  @NonNull
  public static AddNewAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a check fails, id still names that view and
      // the message below reports it. Checks run in field order, so only the first absent view is
      // reported even if several are missing.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_Street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_subaccount;
      EditText etSubaccount = ViewBindings.findChildViewById(rootView, id);
      if (etSubaccount == null) {
        break missingId;
      }

      id = R.id.et_zip;
      AppCompatAutoCompleteTextView etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Looked up as a plain View because only its root is needed here; the header's own children
      // are resolved by MainHeaderBinding.bind on the next line.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates straight out, and in that case the views after
      // the header are never checked.
      MainHeaderBinding binding_llHeader = MainHeaderBinding.bind(llHeader);

      id = R.id.ll_main_address;
      LinearLayout llMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMainAddress == null) {
        break missingId;
      }

      id = R.id.ll_tank;
      LinearLayout llTank = ViewBindings.findChildViewById(rootView, id);
      if (llTank == null) {
        break missingId;
      }

      id = R.id.ll_tank_fuel;
      LinearLayout llTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (llTankFuel == null) {
        break missingId;
      }

      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.pb_loder;
      ProgressBar pbLoder = ViewBindings.findChildViewById(rootView, id);
      if (pbLoder == null) {
        break missingId;
      }

      id = R.id.rl_address_type;
      RelativeLayout rlAddressType = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressType == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_county;
      LinearLayout rlCounty = ViewBindings.findChildViewById(rootView, id);
      if (rlCounty == null) {
        break missingId;
      }

      id = R.id.rl_no_of_tanks;
      RelativeLayout rlNoOfTanks = ViewBindings.findChildViewById(rootView, id);
      if (rlNoOfTanks == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_tank_list;
      RelativeLayout rlTankList = ViewBindings.findChildViewById(rootView, id);
      if (rlTankList == null) {
        break missingId;
      }

      id = R.id.rv_cylinder_list;
      RecyclerView rvCylinderList = ViewBindings.findChildViewById(rootView, id);
      if (rvCylinderList == null) {
        break missingId;
      }

      id = R.id.sp_address_type;
      AppCompatSpinner spAddressType = ViewBindings.findChildViewById(rootView, id);
      if (spAddressType == null) {
        break missingId;
      }

      id = R.id.sp_city;
      AppCompatAutoCompleteTextView spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_county;
      AppCompatSpinner spCounty = ViewBindings.findChildViewById(rootView, id);
      if (spCounty == null) {
        break missingId;
      }

      id = R.id.sp_no_of_tanks;
      Spinner spNoOfTanks = ViewBindings.findChildViewById(rootView, id);
      if (spNoOfTanks == null) {
        break missingId;
      }

      id = R.id.sp_state;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours, and must match the layout's id
      // exactly.
      id = R.id.spTankList;
      AppCompatSpinner spTankList = ViewBindings.findChildViewById(rootView, id);
      if (spTankList == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      id = R.id.txt_numberOfTanks;
      TextView txtNumberOfTanks = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfTanks == null) {
        break missingId;
      }

      id = R.id.txt_selectAddressType;
      TextView txtSelectAddressType = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAddressType == null) {
        break missingId;
      }

      id = R.id.txt_selectCounty;
      TextView txtSelectCounty = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCounty == null) {
        break missingId;
      }

      id = R.id.txt_selectState;
      TextView txtSelectState = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectState == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The root is cast to RelativeLayout, and the
      // header is passed as its binding, not as the raw view.
      return new AddNewAddressBinding((RelativeLayout) rootView, btnCancel, btnSave, etStreet,
          etSubaccount, etZip, ivCancel, binding_llHeader, llMainAddress, llTank, llTankFuel,
          llView, pbLoder, rlAddressType, rlCity, rlCounty, rlNoOfTanks, rlState, rlTankList,
          rvCylinderList, spAddressType, spCity, spCounty, spNoOfTanks, spState, spTankList, tvState,
          tvTitle, tvZip, txtNumberOfTanks, txtSelectAddressType, txtSelectCounty, txtSelectState);
    }
    // Turns the stored id into its full resource name. For example, if rv_cylinder_list were
    // absent while every earlier view was found, the message would end in a name of the form
    // package:id/rv_cylinder_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
