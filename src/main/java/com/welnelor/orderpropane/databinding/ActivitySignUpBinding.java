/*
 * Holds typed references to the views of the activity_sign_up layout, so callers reach them as
 * fields instead of calling findViewById. Control enters through either inflate overload, which
 * inflates R.layout.activity_sign_up and hands the root to bind; bind can also be called on a view
 * tree that is already inflated. bind looks up each required id beneath the root in a fixed order
 * and throws a NullPointerException naming the first id that has no matching view. When every
 * lookup succeeds, the private constructor stores the root and each found view in final fields, so
 * a binding never changes after it is built.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; a fresh inflate or bind is needed to get references into a new
 * view tree.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as the public llMain field,
   * because bind takes both from the one rootView argument.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The NonNull marks on this and the other view fields hold because bind returns a binding only
   * after every lookup has found a view; any miss throws before the constructor runs.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final AppCompatCheckBox cbSameAsDelivery;

  @NonNull
  public final EditText csCompanyName;

  @NonNull
  public final EditText csEtConfirmpassword;

  @NonNull
  public final EditText csEtCustomerCode;

  @NonNull
  public final EditText csEtEmail;

  @NonNull
  public final EditText csEtName;

  @NonNull
  public final EditText csEtPassword;

  @NonNull
  public final EditText csEtSignupAlternativePhone;

  @NonNull
  public final EditText csEtSignupCity;

  @NonNull
  public final EditText csEtSignupLocation;

  @NonNull
  public final EditText csEtSignupPhone;

  @NonNull
  public final EditText csEtSignupState;

  @NonNull
  public final EditText csEtSignupStreet;

  @NonNull
  public final EditText csEtSignupZip;

  @NonNull
  public final AppCompatTextView csTvCustomerCode;

  @NonNull
  public final TextView csTvSign;

  @NonNull
  public final TextView emailStar;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSignupStreet;

  /**
   * Despite the et prefix shared with the EditText fields, this is typed as
   * AppCompatAutoCompleteTextView, so the layout must declare a view of that type or a subclass
   * under this id.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etSignupZip;

  @NonNull
  public final RadioButton existingCust;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutExistingCust;

  @NonNull
  public final LinearLayout layoutNewCust;

  @NonNull
  public final LinearLayout layoutSignupMessage;

  @NonNull
  public final LinearLayoutCompat llCustomerType;

  @NonNull
  public final LinearLayout llDoYouHaveFuel;

  @NonNull
  public final LinearLayoutCompat llEmailAddress;

  @NonNull
  public final LinearLayoutCompat llFuelOrdering;

  @NonNull
  public final LinearLayoutCompat llLoyaltyProgram;

  /**
   * Holds the root view itself, the same instance as rootView and getRoot(), not a separate child
   * found by id.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final LinearLayout llSelectNoOfTank;

  @NonNull
  public final LinearLayout llSignupMainAddress;

  @NonNull
  public final LinearLayout llSignupTank;

  @NonNull
  public final LinearLayout llSignupTankFuel;

  @NonNull
  public final RadioButton newCust;

  @NonNull
  public final AppCompatTextView orderFuelAdditive;

  @NonNull
  public final ProgressBar pbSingupLoder;

  @NonNull
  public final RadioGroup radiogrp;

  @NonNull
  public final RadioButton rbFuelNo;

  @NonNull
  public final RadioButton rbFuelYes;

  @NonNull
  public final RadioGroup rgHaveFuel;

  @NonNull
  public final RelativeLayout rlAddressType;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCounty;

  @NonNull
  public final RelativeLayout rlSignupNoOfTanks;

  @NonNull
  public final RelativeLayout rlSignupTankList;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RelativeLayout rlUserType;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; the caller must attach
   * them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvSignupCylinderList;

  @NonNull
  public final AppCompatTextView signupMessage;

  @NonNull
  public final AppCompatSpinner spSignupAddressType;

  /**
   * Although it carries the sp prefix used by the spinner fields, this is an
   * AppCompatAutoCompleteTextView, so its value is read as text rather than through Spinner
   * selection calls.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spSignupCity;

  @NonNull
  public final AppCompatSpinner spSignupCountry;

  /**
   * Declared as a plain Spinner, unlike the other sp fields, which are AppCompatSpinner; only
   * Spinner methods are available on this reference without a cast.
   */
  @NonNull
  public final Spinner spSignupNoOfTanks;

  @NonNull
  public final AppCompatSpinner spSignupState;

  @NonNull
  public final AppCompatSpinner spSignupTankList;

  @NonNull
  public final AppCompatSpinner spUserType;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvOrTwo;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final AppCompatTextView tvUserType;

  /**
   * Only bind calls this, and it passes the views positionally in the same order as the fields.
   * Many neighbouring parameters share a type, such as the run of EditTexts, so swapping two
   * arguments still compiles but leaves fields pointing at the wrong views. Adding a view means
   * changing the field, this parameter list, the assignment, the lookup in bind and the
   * constructor call together, in matching order.
   */
  private ActivitySignUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSignup,
      @NonNull AppCompatCheckBox cbSameAsDelivery, @NonNull EditText csCompanyName,
      @NonNull EditText csEtConfirmpassword, @NonNull EditText csEtCustomerCode,
      @NonNull EditText csEtEmail, @NonNull EditText csEtName, @NonNull EditText csEtPassword,
      @NonNull EditText csEtSignupAlternativePhone, @NonNull EditText csEtSignupCity,
      @NonNull EditText csEtSignupLocation, @NonNull EditText csEtSignupPhone,
      @NonNull EditText csEtSignupState, @NonNull EditText csEtSignupStreet,
      @NonNull EditText csEtSignupZip, @NonNull AppCompatTextView csTvCustomerCode,
      @NonNull TextView csTvSign, @NonNull TextView emailStar, @NonNull EditText etCustomerCode,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull EditText etSignupStreet,
      @NonNull AppCompatAutoCompleteTextView etSignupZip, @NonNull RadioButton existingCust,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutExistingCust,
      @NonNull LinearLayout layoutNewCust, @NonNull LinearLayout layoutSignupMessage,
      @NonNull LinearLayoutCompat llCustomerType, @NonNull LinearLayout llDoYouHaveFuel,
      @NonNull LinearLayoutCompat llEmailAddress, @NonNull LinearLayoutCompat llFuelOrdering,
      @NonNull LinearLayoutCompat llLoyaltyProgram, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llPhoneNumber, @NonNull LinearLayout llSelectNoOfTank,
      @NonNull LinearLayout llSignupMainAddress, @NonNull LinearLayout llSignupTank,
      @NonNull LinearLayout llSignupTankFuel, @NonNull RadioButton newCust,
      @NonNull AppCompatTextView orderFuelAdditive, @NonNull ProgressBar pbSingupLoder,
      @NonNull RadioGroup radiogrp, @NonNull RadioButton rbFuelNo, @NonNull RadioButton rbFuelYes,
      @NonNull RadioGroup rgHaveFuel, @NonNull RelativeLayout rlAddressType,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlCounty,
      @NonNull RelativeLayout rlSignupNoOfTanks, @NonNull RelativeLayout rlSignupTankList,
      @NonNull RelativeLayout rlState, @NonNull RelativeLayout rlUserType,
      @NonNull RecyclerView rvSignupCylinderList, @NonNull AppCompatTextView signupMessage,
      @NonNull AppCompatSpinner spSignupAddressType,
      @NonNull AppCompatAutoCompleteTextView spSignupCity,
      @NonNull AppCompatSpinner spSignupCountry, @NonNull Spinner spSignupNoOfTanks,
      @NonNull AppCompatSpinner spSignupState, @NonNull AppCompatSpinner spSignupTankList,
      @NonNull AppCompatSpinner spUserType, @NonNull AppCompatTextView tvOr,
      @NonNull AppCompatTextView tvOrTwo, @NonNull TextView tvStar,
      @NonNull AppCompatTextView tvUserType) {
    // The root is stored here and again as llMain below, so both accessors return the same
    // LinearLayoutCompat.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSignup = btnSignup;
    this.cbSameAsDelivery = cbSameAsDelivery;
    this.csCompanyName = csCompanyName;
    this.csEtConfirmpassword = csEtConfirmpassword;
    this.csEtCustomerCode = csEtCustomerCode;
    this.csEtEmail = csEtEmail;
    this.csEtName = csEtName;
    this.csEtPassword = csEtPassword;
    this.csEtSignupAlternativePhone = csEtSignupAlternativePhone;
    this.csEtSignupCity = csEtSignupCity;
    this.csEtSignupLocation = csEtSignupLocation;
    this.csEtSignupPhone = csEtSignupPhone;
    this.csEtSignupState = csEtSignupState;
    this.csEtSignupStreet = csEtSignupStreet;
    this.csEtSignupZip = csEtSignupZip;
    this.csTvCustomerCode = csTvCustomerCode;
    this.csTvSign = csTvSign;
    this.emailStar = emailStar;
    this.etCustomerCode = etCustomerCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etSignupStreet = etSignupStreet;
    this.etSignupZip = etSignupZip;
    this.existingCust = existingCust;
    this.ivLogo = ivLogo;
    this.layoutExistingCust = layoutExistingCust;
    this.layoutNewCust = layoutNewCust;
    this.layoutSignupMessage = layoutSignupMessage;
    this.llCustomerType = llCustomerType;
    this.llDoYouHaveFuel = llDoYouHaveFuel;
    this.llEmailAddress = llEmailAddress;
    this.llFuelOrdering = llFuelOrdering;
    this.llLoyaltyProgram = llLoyaltyProgram;
    this.llMain = llMain;
    this.llPhoneNumber = llPhoneNumber;
    this.llSelectNoOfTank = llSelectNoOfTank;
    this.llSignupMainAddress = llSignupMainAddress;
    this.llSignupTank = llSignupTank;
    this.llSignupTankFuel = llSignupTankFuel;
    this.newCust = newCust;
    this.orderFuelAdditive = orderFuelAdditive;
    this.pbSingupLoder = pbSingupLoder;
    this.radiogrp = radiogrp;
    this.rbFuelNo = rbFuelNo;
    this.rbFuelYes = rbFuelYes;
    this.rgHaveFuel = rgHaveFuel;
    this.rlAddressType = rlAddressType;
    this.rlCity = rlCity;
    this.rlCounty = rlCounty;
    this.rlSignupNoOfTanks = rlSignupNoOfTanks;
    this.rlSignupTankList = rlSignupTankList;
    this.rlState = rlState;
    this.rlUserType = rlUserType;
    this.rvSignupCylinderList = rvSignupCylinderList;
    this.signupMessage = signupMessage;
    this.spSignupAddressType = spSignupAddressType;
    this.spSignupCity = spSignupCity;
    this.spSignupCountry = spSignupCountry;
    this.spSignupNoOfTanks = spSignupNoOfTanks;
    this.spSignupState = spSignupState;
    this.spSignupTankList = spSignupTankList;
    this.spUserType = spUserType;
    this.tvOr = tvOr;
    this.tvOrTwo = tvOrTwo;
    this.tvStar = tvStar;
    this.tvUserType = tvUserType;
  }

  /**
   * Returns the narrower LinearLayoutCompat type in place of the View that ViewBinding declares,
   * so callers get layout-specific methods without a cast; this is the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the layout root's layout_ attributes into LayoutParams, so the root's size comes from whatever
   * container it is later added to.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams of the parent's type for the root.
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the new root when it attaches itself, and bind
    // needs the new root. The view is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every id lookup on the fresh view, so a layout lacking any required view fails here
    // with an exception instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has one way out on success, the return at its end. Every failed lookup
    // breaks out to the code after the block, where id still holds the id that was just tried,
    // which is how the error names the missing view.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView but does not match rootView
      // itself, so the root is never looked up by id; llMain takes it by a cast further down.
      // Lookups run in this order and stop at the first miss, so one failure reports only one id
      // even if several are absent.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cb_same_as_delivery;
      AppCompatCheckBox cbSameAsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbSameAsDelivery == null) {
        break missingId;
      }

      // Example of a failure: if the layout had no view with cs_et_name, the four lookups from
      // here through cs_et_email succeed, id is set to R.id.cs_et_name, findChildViewById returns
      // null and control breaks out. The message then ends with that id's full resource name.
      id = R.id.cs_company_name;
      EditText csCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (csCompanyName == null) {
        break missingId;
      }

      id = R.id.cs_et_confirmpassword;
      EditText csEtConfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (csEtConfirmpassword == null) {
        break missingId;
      }

      id = R.id.cs_et_customer_code;
      EditText csEtCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (csEtCustomerCode == null) {
        break missingId;
      }

      id = R.id.cs_et_email;
      EditText csEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (csEtEmail == null) {
        break missingId;
      }

      id = R.id.cs_et_name;
      EditText csEtName = ViewBindings.findChildViewById(rootView, id);
      if (csEtName == null) {
        break missingId;
      }

      id = R.id.cs_et_password;
      EditText csEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (csEtPassword == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_alternative_phone;
      EditText csEtSignupAlternativePhone = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupAlternativePhone == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_city;
      EditText csEtSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupCity == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_location;
      EditText csEtSignupLocation = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupLocation == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must use this exact spelling with the
      // capital P; the same holds for et_signup_Street, sp_signup_TankList and
      // ll__signup_main_address below.
      id = R.id.cs_et_signup_Phone;
      EditText csEtSignupPhone = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupPhone == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_state;
      EditText csEtSignupState = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupState == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_street;
      EditText csEtSignupStreet = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupStreet == null) {
        break missingId;
      }

      id = R.id.cs_et_signup_zip;
      EditText csEtSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (csEtSignupZip == null) {
        break missingId;
      }

      id = R.id.cs_tv_customer_code;
      AppCompatTextView csTvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (csTvCustomerCode == null) {
        break missingId;
      }

      id = R.id.cs_tv_sign;
      TextView csTvSign = ViewBindings.findChildViewById(rootView, id);
      if (csTvSign == null) {
        break missingId;
      }

      id = R.id.emailStar;
      TextView emailStar = ViewBindings.findChildViewById(rootView, id);
      if (emailStar == null) {
        break missingId;
      }

      id = R.id.et_customer_code;
      EditText etCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_signup_Street;
      EditText etSignupStreet = ViewBindings.findChildViewById(rootView, id);
      if (etSignupStreet == null) {
        break missingId;
      }

      id = R.id.et_signup_zip;
      // The result is assigned straight to an AppCompatAutoCompleteTextView variable; if the
      // layout puts a different view type under this id, the assignment fails with
      // ClassCastException instead of the missing-view exception.
      AppCompatAutoCompleteTextView etSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (etSignupZip == null) {
        break missingId;
      }

      id = R.id.existing_cust;
      RadioButton existingCust = ViewBindings.findChildViewById(rootView, id);
      if (existingCust == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_existing_cust;
      LinearLayout layoutExistingCust = ViewBindings.findChildViewById(rootView, id);
      if (layoutExistingCust == null) {
        break missingId;
      }

      id = R.id.layout_new_cust;
      LinearLayout layoutNewCust = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCust == null) {
        break missingId;
      }

      id = R.id.layout_signup_message;
      LinearLayout layoutSignupMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupMessage == null) {
        break missingId;
      }

      id = R.id.llCustomerType;
      LinearLayoutCompat llCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerType == null) {
        break missingId;
      }

      id = R.id.ll_do_you_have_fuel;
      LinearLayout llDoYouHaveFuel = ViewBindings.findChildViewById(rootView, id);
      if (llDoYouHaveFuel == null) {
        break missingId;
      }

      id = R.id.ll_email_address;
      LinearLayoutCompat llEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAddress == null) {
        break missingId;
      }

      id = R.id.llFuelOrdering;
      LinearLayoutCompat llFuelOrdering = ViewBindings.findChildViewById(rootView, id);
      if (llFuelOrdering == null) {
        break missingId;
      }

      id = R.id.llLoyaltyProgram;
      LinearLayoutCompat llLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyProgram == null) {
        break missingId;
      }

      // Takes the root by cast with no null check, since rootView is a required argument. If the
      // root is not a LinearLayoutCompat this throws ClassCastException, but only after every
      // lookup above has succeeded.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.ll_phone_number;
      LinearLayoutCompat llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_select_no_of_tank;
      LinearLayout llSelectNoOfTank = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNoOfTank == null) {
        break missingId;
      }

      id = R.id.ll__signup_main_address;
      LinearLayout llSignupMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSignupMainAddress == null) {
        break missingId;
      }

      id = R.id.ll_signup_tank;
      LinearLayout llSignupTank = ViewBindings.findChildViewById(rootView, id);
      if (llSignupTank == null) {
        break missingId;
      }

      id = R.id.ll_signup_tank_fuel;
      LinearLayout llSignupTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (llSignupTankFuel == null) {
        break missingId;
      }

      id = R.id.new_cust;
      RadioButton newCust = ViewBindings.findChildViewById(rootView, id);
      if (newCust == null) {
        break missingId;
      }

      id = R.id.order_fuel_additive;
      AppCompatTextView orderFuelAdditive = ViewBindings.findChildViewById(rootView, id);
      if (orderFuelAdditive == null) {
        break missingId;
      }

      id = R.id.pb_singup_loder;
      ProgressBar pbSingupLoder = ViewBindings.findChildViewById(rootView, id);
      if (pbSingupLoder == null) {
        break missingId;
      }

      id = R.id.radiogrp;
      RadioGroup radiogrp = ViewBindings.findChildViewById(rootView, id);
      if (radiogrp == null) {
        break missingId;
      }

      id = R.id.rb_fuel_no;
      RadioButton rbFuelNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelNo == null) {
        break missingId;
      }

      id = R.id.rb_fuel_yes;
      RadioButton rbFuelYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelYes == null) {
        break missingId;
      }

      id = R.id.rg_have_fuel;
      RadioGroup rgHaveFuel = ViewBindings.findChildViewById(rootView, id);
      if (rgHaveFuel == null) {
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
      RelativeLayout rlCounty = ViewBindings.findChildViewById(rootView, id);
      if (rlCounty == null) {
        break missingId;
      }

      id = R.id.rl_signup_no_of_tanks;
      RelativeLayout rlSignupNoOfTanks = ViewBindings.findChildViewById(rootView, id);
      if (rlSignupNoOfTanks == null) {
        break missingId;
      }

      id = R.id.rl_signup_tank_list;
      RelativeLayout rlSignupTankList = ViewBindings.findChildViewById(rootView, id);
      if (rlSignupTankList == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_user_type;
      RelativeLayout rlUserType = ViewBindings.findChildViewById(rootView, id);
      if (rlUserType == null) {
        break missingId;
      }

      id = R.id.rv_signup_cylinder_list;
      RecyclerView rvSignupCylinderList = ViewBindings.findChildViewById(rootView, id);
      if (rvSignupCylinderList == null) {
        break missingId;
      }

      id = R.id.signup_message;
      AppCompatTextView signupMessage = ViewBindings.findChildViewById(rootView, id);
      if (signupMessage == null) {
        break missingId;
      }

      id = R.id.sp_signup_address_type;
      AppCompatSpinner spSignupAddressType = ViewBindings.findChildViewById(rootView, id);
      if (spSignupAddressType == null) {
        break missingId;
      }

      id = R.id.sp_signup_city;
      // Like etSignupZip, this id must name an AppCompatAutoCompleteTextView in the layout even
      // though the field name begins with sp.
      AppCompatAutoCompleteTextView spSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (spSignupCity == null) {
        break missingId;
      }

      id = R.id.sp_signup_country;
      AppCompatSpinner spSignupCountry = ViewBindings.findChildViewById(rootView, id);
      if (spSignupCountry == null) {
        break missingId;
      }

      id = R.id.sp_signup_no_of_tanks;
      // Typed as Spinner, so a plain Spinner or any subclass, including AppCompatSpinner,
      // satisfies this lookup.
      Spinner spSignupNoOfTanks = ViewBindings.findChildViewById(rootView, id);
      if (spSignupNoOfTanks == null) {
        break missingId;
      }

      id = R.id.sp_signup_state;
      AppCompatSpinner spSignupState = ViewBindings.findChildViewById(rootView, id);
      if (spSignupState == null) {
        break missingId;
      }

      id = R.id.sp_signup_TankList;
      AppCompatSpinner spSignupTankList = ViewBindings.findChildViewById(rootView, id);
      if (spSignupTankList == null) {
        break missingId;
      }

      id = R.id.sp_user_type;
      AppCompatSpinner spUserType = ViewBindings.findChildViewById(rootView, id);
      if (spUserType == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_or_two;
      AppCompatTextView tvOrTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrTwo == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      AppCompatTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null views. rootView is cast again here
      // for the root parameter, giving the same object that llMain already holds.
      return new ActivitySignUpBinding((LinearLayoutCompat) rootView, btnCancel, btnSignup,
          cbSameAsDelivery, csCompanyName, csEtConfirmpassword, csEtCustomerCode, csEtEmail,
          csEtName, csEtPassword, csEtSignupAlternativePhone, csEtSignupCity, csEtSignupLocation,
          csEtSignupPhone, csEtSignupState, csEtSignupStreet, csEtSignupZip, csTvCustomerCode,
          csTvSign, emailStar, etCustomerCode, etEmail, etPhone, etSignupStreet, etSignupZip,
          existingCust, ivLogo, layoutExistingCust, layoutNewCust, layoutSignupMessage,
          llCustomerType, llDoYouHaveFuel, llEmailAddress, llFuelOrdering, llLoyaltyProgram, llMain,
          llPhoneNumber, llSelectNoOfTank, llSignupMainAddress, llSignupTank, llSignupTankFuel,
          newCust, orderFuelAdditive, pbSingupLoder, radiogrp, rbFuelNo, rbFuelYes, rgHaveFuel,
          rlAddressType, rlCity, rlCounty, rlSignupNoOfTanks, rlSignupTankList, rlState, rlUserType,
          rvSignupCylinderList, signupMessage, spSignupAddressType, spSignupCity, spSignupCountry,
          spSignupNoOfTanks, spSignupState, spSignupTankList, spUserType, tvOr, tvOrTwo, tvStar,
          tvUserType);
    }
    // getResourceName gives the full package:type/entry name, so for the example above the message
    // would read "Missing required view with ID: com.welnelor.orderpropane:id/cs_et_name", naming
    // the exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException from bind, and
    // through it from both inflate overloads, with no binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
