/*
 * Binds the fragment_customer_profile layout to 29 typed, non-null view fields under a
 * RelativeLayout root. These include buttons, text views, linear layouts, a ScrollView and a
 * RecyclerView. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and hand the result to bind. bind searches the required IDs one at a time in a
 * fixed order. It either returns a fully populated instance or throws on the first ID it cannot
 * find, so no instance has an empty field. Every field is final and set once in the private
 * constructor.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentCustomerProfileBinding implements ViewBinding {
  /**
   * Kept private, unlike the view fields, and exposed only through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDlt;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final AppCompatButton btnOrder;

  /**
   * Declared as a TextView, while the other button fields are AppCompatButton. bind looks this ID
   * up as a TextView, so any TextView subclass, a Button included, satisfies it.
   */
  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final LinearLayout llCylinderHeading;

  @NonNull
  public final LinearLayout llCylinders;

  @NonNull
  public final LinearLayout llFuelAssistanceCompany;

  @NonNull
  public final LinearLayout llFuelTankMain;

  @NonNull
  public final LinearLayout llTankFuel;

  @NonNull
  public final LinearLayout llTankHeader;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tankSizeQty;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvCustEmail;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCylinderFuelHeading;

  @NonNull
  public final TextView tvCylinderHeading;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvFuelAssisBalance;

  @NonNull
  public final TextView tvPhoneNo;

  /**
   * Typed as AppCompatTextView, stricter than the plain TextView fields around it. The view under
   * tv_set_fuel_assis_company must be an AppCompatTextView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSetFuelAssisCompany;

  @NonNull
  public final TextView tvSubaccount;

  @NonNull
  public final TextView tvTabNew;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the 29 views by position: fifteen TextView, six LinearLayout and five AppCompatButton
   * parameters, plus one each of the remaining types. A reordering not mirrored in the call at the
   * end of bind still compiles but swaps views between fields.
   */
  private FragmentCustomerProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDlt, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatButton btnNew,
      @NonNull AppCompatButton btnOrder, @NonNull TextView btnResetPassword,
      @NonNull LinearLayout llCylinderHeading, @NonNull LinearLayout llCylinders,
      @NonNull LinearLayout llFuelAssistanceCompany, @NonNull LinearLayout llFuelTankMain,
      @NonNull LinearLayout llTankFuel, @NonNull LinearLayout llTankHeader, @NonNull TextView qty,
      @NonNull RecyclerView rvAddressList, @NonNull ScrollView scroll,
      @NonNull TextView tankSizeQty, @NonNull TextView tvAccount,
      @NonNull TextView tvBillingAddress, @NonNull TextView tvCustEmail,
      @NonNull TextView tvCustName, @NonNull TextView tvCylinderFuelHeading,
      @NonNull TextView tvCylinderHeading, @NonNull TextView tvDelivery,
      @NonNull TextView tvFuelAssisBalance, @NonNull TextView tvPhoneNo,
      @NonNull AppCompatTextView tvSetFuelAssisCompany, @NonNull TextView tvSubaccount,
      @NonNull TextView tvTabNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDlt = btnDlt;
    this.btnEdit = btnEdit;
    this.btnHome = btnHome;
    this.btnNew = btnNew;
    this.btnOrder = btnOrder;
    this.btnResetPassword = btnResetPassword;
    this.llCylinderHeading = llCylinderHeading;
    this.llCylinders = llCylinders;
    this.llFuelAssistanceCompany = llFuelAssistanceCompany;
    this.llFuelTankMain = llFuelTankMain;
    this.llTankFuel = llTankFuel;
    this.llTankHeader = llTankHeader;
    this.qty = qty;
    this.rvAddressList = rvAddressList;
    this.scroll = scroll;
    this.tankSizeQty = tankSizeQty;
    this.tvAccount = tvAccount;
    this.tvBillingAddress = tvBillingAddress;
    this.tvCustEmail = tvCustEmail;
    this.tvCustName = tvCustName;
    this.tvCylinderFuelHeading = tvCylinderFuelHeading;
    this.tvCylinderHeading = tvCylinderHeading;
    this.tvDelivery = tvDelivery;
    this.tvFuelAssisBalance = tvFuelAssisBalance;
    this.tvPhoneNo = tvPhoneNo;
    this.tvSetFuelAssisCompany = tvSetFuelAssisCompany;
    this.tvSubaccount = tvSubaccount;
    this.tvTabNew = tvTabNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind was given, cast to RelativeLayout. The ScrollView and every other
    // bound view sit beneath it, not in its place.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's root rather than the parent. The
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_customer_profile, parent, false);
    // attachToParent true requires a non-null parent, since this branch calls parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-declaration order, and id is overwritten before each one, so at a break
    // it names the first missing view in that order. If both tv_cust_email and tv_title were
    // absent, the error names only tv_cust_email, because the search stops there.
    missingId: {
      id = R.id.btn_dlt;
      // findChildViewById returns the view typed as the variable it is assigned to. A view of the
      // wrong class under any of these IDs therefore raises ClassCastException at its assignment,
      // not the missing-view exception.
      AppCompatButton btnDlt = ViewBindings.findChildViewById(rootView, id);
      if (btnDlt == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_new;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_order;
      AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.ll_cylinder_heading;
      LinearLayout llCylinderHeading = ViewBindings.findChildViewById(rootView, id);
      if (llCylinderHeading == null) {
        break missingId;
      }

      id = R.id.ll_cylinders;
      LinearLayout llCylinders = ViewBindings.findChildViewById(rootView, id);
      if (llCylinders == null) {
        break missingId;
      }

      id = R.id.ll_fuel_assistance_company;
      LinearLayout llFuelAssistanceCompany = ViewBindings.findChildViewById(rootView, id);
      if (llFuelAssistanceCompany == null) {
        break missingId;
      }

      id = R.id.ll_fuel_tank_main;
      LinearLayout llFuelTankMain = ViewBindings.findChildViewById(rootView, id);
      if (llFuelTankMain == null) {
        break missingId;
      }

      id = R.id.ll_tank_fuel;
      LinearLayout llTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (llTankFuel == null) {
        break missingId;
      }

      id = R.id.ll_tank_header;
      LinearLayout llTankHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTankHeader == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tank_size_qty;
      TextView tankSizeQty = ViewBindings.findChildViewById(rootView, id);
      if (tankSizeQty == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_cust_email;
      TextView tvCustEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustEmail == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cylinder_fuel_heading;
      TextView tvCylinderFuelHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCylinderFuelHeading == null) {
        break missingId;
      }

      id = R.id.tv_cylinder_heading;
      TextView tvCylinderHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCylinderHeading == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_fuel_assis_balance;
      TextView tvFuelAssisBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAssisBalance == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_set_fuel_assis_company;
      AppCompatTextView tvSetFuelAssisCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFuelAssisCompany == null) {
        break missingId;
      }

      id = R.id.tv_subaccount;
      TextView tvSubaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubaccount == null) {
        break missingId;
      }

      id = R.id.tv_tab_new;
      TextView tvTabNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have found a view. The root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new FragmentCustomerProfileBinding((RelativeLayout) rootView, btnDlt, btnEdit, btnHome,
          btnNew, btnOrder, btnResetPassword, llCylinderHeading, llCylinders,
          llFuelAssistanceCompany, llFuelTankMain, llTankFuel, llTankHeader, qty, rvAddressList,
          scroll, tankSizeQty, tvAccount, tvBillingAddress, tvCustEmail, tvCustName,
          tvCylinderFuelHeading, tvCylinderHeading, tvDelivery, tvFuelAssisBalance, tvPhoneNo,
          tvSetFuelAssisCompany, tvSubaccount, tvTabNew, tvTitle);
    }
    // getResourceName turns the stored numeric ID into its full resource name, so the message
    // reads like "Missing required view with ID: com.welnelor.orderpropane:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, so handlers catching IllegalStateException will not see it.
    // It also escapes both inflate overloads, since they call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
