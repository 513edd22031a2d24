/*
 * Holds typed references to the views of the activity_preview_order_payment_invoice layout, so
 * callers reach each one without doing their own id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands a root it already has
 * straight to bind. bind looks up every required id under that root in a fixed sequence and builds
 * the object only once all lookups have succeeded, so each public field of a returned instance
 * refers to an actual view. If any id is absent, it throws a NullPointerException that names that
 * id's resource instead of returning a half-filled object.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Final, with only a private constructor, so bind is the single place an instance is created.
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete type.
 */
public final class ActivityPreviewOrderPaymentInvoiceBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind fills it by casting the view it received, and
   * that cast comes only after all child lookups, so a root of another class passes every lookup
   * and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final AppCompatImageView ivArrowPreview;

  /**
   * Declared as LinearLayout, and bind assigns its lookup to a LinearLayout local. The element
   * with id iv_expand_billing must therefore be a LinearLayout or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ivExpandBilling;

  @NonNull
  public final LinearLayout layoutBalancedue;

  @NonNull
  public final LinearLayout linearCost;

  @NonNull
  public final LinearLayout llBillingAddressView;

  @NonNull
  public final LinearLayout llBillingViewPreview;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llColorType;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llCompassPreview;

  @NonNull
  public final LinearLayout llCostPayment;

  @NonNull
  public final LinearLayout llCounty;

  @NonNull
  public final LinearLayout llCouonCode;

  @NonNull
  public final LinearLayout llCreaditCardFee;

  @NonNull
  public final LinearLayout llDeliveryDay;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDeliveryTax;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEzlink;

  @NonNull
  public final LinearLayout llFillingLoc;

  @NonNull
  public final LinearLayout llFuelAssistance;

  @NonNull
  public final LinearLayout llFuelAssistanceBalance;

  @NonNull
  public final LinearLayout llFuelFromAddress;

  @NonNull
  public final LinearLayout llNearest;

  @NonNull
  public final LinearLayout llOrderInvoice;

  @NonNull
  public final LinearLayout llOtherFee;

  @NonNull
  public final LinearLayout llOtherLocation;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llSelectTankLocation;

  @NonNull
  public final LinearLayout llSideRoad;

  @NonNull
  public final LinearLayout llSpecialDiscount;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTaxes;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Must be a ScrollView or subclass for the same reason. A HorizontalScrollView would not match,
   * since it does not extend ScrollView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvApplyCoupon;

  @NonNull
  public final TextView tvBalanceDue;

  @NonNull
  public final TextView tvCityTax;

  @NonNull
  public final TextView tvColorNotes;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvCountyTax;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCreditCardFee;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryDateLabel;

  @NonNull
  public final TextView tvDeliveryDay;

  /**
   * Bound to tv_delivery_day1, an id separate from tv_delivery_day. Both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvDeliveryDay1;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEzlinkTax;

  @NonNull
  public final TextView tvFillLocation;

  @NonNull
  public final TextView tvFillLocationNotes;

  @NonNull
  public final TextView tvFuelAssistance;

  @NonNull
  public final TextView tvFuelAssistanceBalance;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInvoiceNote;

  @NonNull
  public final TextView tvNearestRoad;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOtherFillLocation;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPipeInfo;

  @NonNull
  public final TextView tvPreviewAddress;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvSalesTax;

  @NonNull
  public final TextView tvSelectFillLocation;

  @NonNull
  public final TextView tvSideRoad;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvSpecialDiscountType;

  @NonNull
  public final TextView tvStateTax;

  @NonNull
  public final TextView tvStateText;

  @NonNull
  public final TextView tvStreetAddressBilling;

  @NonNull
  public final TextView tvTankType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalTax;

  /**
   * Typed as plain View, so bind accepts an element of any class under v_fuel_assistance. Callers
   * get View methods such as setVisibility without needing a cast.
   */
  @NonNull
  public final View vFuelAssistance;

  @NonNull
  public final View vFuelAssistanceBalance;

  @NonNull
  public final View vRemainingBalance;

  @NonNull
  public final View viewDeliveryFee;

  /**
   * Takes the root and every child in one fixed order, and that order must match the argument list
   * in bind. Most parameters share the types TextView or LinearLayout, so swapping two of them
   * still compiles and quietly ties each field to the other's view.
   */
  private ActivityPreviewOrderPaymentInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull TextView companyName,
      @NonNull AppCompatImageView ivArrowPreview, @NonNull LinearLayout ivExpandBilling,
      @NonNull LinearLayout layoutBalancedue, @NonNull LinearLayout linearCost,
      @NonNull LinearLayout llBillingAddressView, @NonNull LinearLayout llBillingViewPreview,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llColorType,
      @NonNull LinearLayout llCompanyName, @NonNull LinearLayout llCompassPreview,
      @NonNull LinearLayout llCostPayment, @NonNull LinearLayout llCounty,
      @NonNull LinearLayout llCouonCode, @NonNull LinearLayout llCreaditCardFee,
      @NonNull LinearLayout llDeliveryDay, @NonNull LinearLayout llDeliveryFee,
      @NonNull LinearLayout llDeliveryTax, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llEzlink, @NonNull LinearLayout llFillingLoc,
      @NonNull LinearLayout llFuelAssistance, @NonNull LinearLayout llFuelAssistanceBalance,
      @NonNull LinearLayout llFuelFromAddress, @NonNull LinearLayout llNearest,
      @NonNull LinearLayout llOrderInvoice, @NonNull LinearLayout llOtherFee,
      @NonNull LinearLayout llOtherLocation, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llSales, @NonNull LinearLayout llSelectTankLocation,
      @NonNull LinearLayout llSideRoad, @NonNull LinearLayout llSpecialDiscount,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTaxes, @NonNull LinearLayout llTotal,
      @NonNull ProgressBar progressCircular, @NonNull ScrollView scroll,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvApplyCoupon,
      @NonNull TextView tvBalanceDue, @NonNull TextView tvCityTax, @NonNull TextView tvColorNotes,
      @NonNull TextView tvCostName, @NonNull TextView tvCountyTax, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCreditCardFee, @NonNull TextView tvDateLabel,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryDateLabel,
      @NonNull TextView tvDeliveryDay, @NonNull TextView tvDeliveryDay1,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountType,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvEzlinkTax,
      @NonNull TextView tvFillLocation, @NonNull TextView tvFillLocationNotes,
      @NonNull TextView tvFuelAssistance, @NonNull TextView tvFuelAssistanceBalance,
      @NonNull TextView tvFullName, @NonNull TextView tvInvoiceNote,
      @NonNull TextView tvNearestRoad, @NonNull TextView tvNotes,
      @NonNull TextView tvOtherFillLocation, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPhone, @NonNull TextView tvPipeInfo, @NonNull TextView tvPreviewAddress,
      @NonNull TextView tvRemainingBalance, @NonNull TextView tvSalesTax,
      @NonNull TextView tvSelectFillLocation, @NonNull TextView tvSideRoad,
      @NonNull TextView tvSpecialDiscount, @NonNull TextView tvSpecialDiscountType,
      @NonNull TextView tvStateTax, @NonNull TextView tvStateText,
      @NonNull TextView tvStreetAddressBilling, @NonNull TextView tvTankType,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCost,
      @NonNull TextView tvTotalTax, @NonNull View vFuelAssistance,
      @NonNull View vFuelAssistanceBalance, @NonNull View vRemainingBalance,
      @NonNull View viewDeliveryFee) {
    // Plain assignments with no checks, because bind, the sole caller, has already rejected any
    // null lookup before getting here.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.companyName = companyName;
    this.ivArrowPreview = ivArrowPreview;
    this.ivExpandBilling = ivExpandBilling;
    this.layoutBalancedue = layoutBalancedue;
    this.linearCost = linearCost;
    this.llBillingAddressView = llBillingAddressView;
    this.llBillingViewPreview = llBillingViewPreview;
    this.llCity = llCity;
    this.llColorType = llColorType;
    this.llCompanyName = llCompanyName;
    this.llCompassPreview = llCompassPreview;
    this.llCostPayment = llCostPayment;
    this.llCounty = llCounty;
    this.llCouonCode = llCouonCode;
    this.llCreaditCardFee = llCreaditCardFee;
    this.llDeliveryDay = llDeliveryDay;
    this.llDeliveryFee = llDeliveryFee;
    this.llDeliveryTax = llDeliveryTax;
    this.llDiscount = llDiscount;
    this.llEzlink = llEzlink;
    this.llFillingLoc = llFillingLoc;
    this.llFuelAssistance = llFuelAssistance;
    this.llFuelAssistanceBalance = llFuelAssistanceBalance;
    this.llFuelFromAddress = llFuelFromAddress;
    this.llNearest = llNearest;
    this.llOrderInvoice = llOrderInvoice;
    this.llOtherFee = llOtherFee;
    this.llOtherLocation = llOtherLocation;
    this.llPayment = llPayment;
    this.llSales = llSales;
    this.llSelectTankLocation = llSelectTankLocation;
    this.llSideRoad = llSideRoad;
    this.llSpecialDiscount = llSpecialDiscount;
    this.llState = llState;
    this.llTaxes = llTaxes;
    this.llTotal = llTotal;
    this.progressCircular = progressCircular;
    this.scroll = scroll;
    this.tvAccountNumber = tvAccountNumber;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvBalanceDue = tvBalanceDue;
    this.tvCityTax = tvCityTax;
    this.tvColorNotes = tvColorNotes;
    this.tvCostName = tvCostName;
    this.tvCountyTax = tvCountyTax;
    this.tvCouponCode = tvCouponCode;
    this.tvCreditCardFee = tvCreditCardFee;
    this.tvDateLabel = tvDateLabel;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryDateLabel = tvDeliveryDateLabel;
    this.tvDeliveryDay = tvDeliveryDay;
    this.tvDeliveryDay1 = tvDeliveryDay1;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvDiscountType = tvDiscountType;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEzlinkTax = tvEzlinkTax;
    this.tvFillLocation = tvFillLocation;
    this.tvFillLocationNotes = tvFillLocationNotes;
    this.tvFuelAssistance = tvFuelAssistance;
    this.tvFuelAssistanceBalance = tvFuelAssistanceBalance;
    this.tvFullName = tvFullName;
    this.tvInvoiceNote = tvInvoiceNote;
    this.tvNearestRoad = tvNearestRoad;
    this.tvNotes = tvNotes;
    this.tvOtherFillLocation = tvOtherFillLocation;
    this.tvPaymentType = tvPaymentType;
    this.tvPhone = tvPhone;
    this.tvPipeInfo = tvPipeInfo;
    this.tvPreviewAddress = tvPreviewAddress;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvSalesTax = tvSalesTax;
    this.tvSelectFillLocation = tvSelectFillLocation;
    this.tvSideRoad = tvSideRoad;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvSpecialDiscountType = tvSpecialDiscountType;
    this.tvStateTax = tvStateTax;
    this.tvStateText = tvStateText;
    this.tvStreetAddressBilling = tvStreetAddressBilling;
    this.tvTankType = tvTankType;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalTax = tvTotalTax;
    this.vFuelAssistance = vFuelAssistance;
    this.vFuelAssistanceBalance = vFuelAssistanceBalance;
    this.vRemainingBalance = vRemainingBalance;
    this.viewDeliveryFee = viewDeliveryFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received and cast, so it is the very view under which every
    // public field was found.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent, the inflater has no container from
   * which to build layout params, so the root's layout_* attributes are not turned into params at
   * this point.
   */
  @NonNull
  public static ActivityPreviewOrderPaymentInvoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // attachToParent must stay false here. Passing true with this null parent would reach
    // parent.addView and throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the addView
   * call dereferences it. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityPreviewOrderPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than parent. Passing parent still lets it
    // build layout params for that root. Example: inflate(i, container, true) inflates detached
    // here and adds the root at the next step.
    View root = inflater.inflate(R.layout.activity_preview_order_payment_invoice, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the root is already a
    // child of parent when bind throws.
    if (attachToParent) {
      // addView without explicit params keeps the params the inflater already set on root from
      // parent, so the layout's layout_* attributes still apply after attaching.
      parent.addView(root);
    }
    // bind receives the freshly inflated root itself, so its lookups and final cast run on that
    // exact view.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a RelativeLayout containing every id
   * below. Lookups run in the order written, and the first absent id ends the search. Example: if
   * ll_city and tv_title are both missing, the exception names ll_city, since its lookup comes
   * first and tv_title is never tried.
   */
  @NonNull
  public static ActivityPreviewOrderPaymentInvoiceBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id for the error.
    int id;
    // A labeled block, not a loop. Each break jumps past the block to the error code, while
    // success returns from inside it, so the code after the block runs only on failure. The label
    // shares its name with the later String local, which Java allows because labels have their own
    // namespace.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id that just failed and
      // never a stale earlier one.
      id = R.id.btn_pay;
      // findChildViewById is generic in its return type, so the assignment's target type acts as
      // the cast. A view of the wrong class throws ClassCastException on this line rather than
      // yielding a null that would reach the error path.
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      // A null result here sends control past the block with id still equal to R.id.btn_pay.
      if (btnPay == null) {
        break missingId;
      }

      // Looked up as a TextView, so any TextView subclass in the layout satisfies it. The same
      // holds for every TextView lookup further down.
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.iv_arrow_preview;
      AppCompatImageView ivArrowPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPreview == null) {
        break missingId;
      }

      id = R.id.iv_expand_billing;
      LinearLayout ivExpandBilling = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandBilling == null) {
        break missingId;
      }

      id = R.id.layout_Balancedue;
      LinearLayout layoutBalancedue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalancedue == null) {
        break missingId;
      }

      id = R.id.linear_cost;
      LinearLayout linearCost = ViewBindings.findChildViewById(rootView, id);
      if (linearCost == null) {
        break missingId;
      }

      // The lookup sequence mirrors the field declarations. Only argument order in the final
      // constructor call decides correctness; the lookup order itself affects nothing but which id
      // gets reported when several are missing.
      id = R.id.ll_billing_address_view;
      LinearLayout llBillingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddressView == null) {
        break missingId;
      }

      id = R.id.ll_billing_view_preview;
      LinearLayout llBillingViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (llBillingViewPreview == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_color_type;
      LinearLayout llColorType = ViewBindings.findChildViewById(rootView, id);
      if (llColorType == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_compass_preview;
      LinearLayout llCompassPreview = ViewBindings.findChildViewById(rootView, id);
      if (llCompassPreview == null) {
        break missingId;
      }

      id = R.id.ll_cost_payment;
      LinearLayout llCostPayment = ViewBindings.findChildViewById(rootView, id);
      if (llCostPayment == null) {
        break missingId;
      }

      id = R.id.ll_county;
      LinearLayout llCounty = ViewBindings.findChildViewById(rootView, id);
      if (llCounty == null) {
        break missingId;
      }

      id = R.id.ll_couon_code;
      LinearLayout llCouonCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouonCode == null) {
        break missingId;
      }

      id = R.id.ll_creadit_card_fee;
      LinearLayout llCreaditCardFee = ViewBindings.findChildViewById(rootView, id);
      if (llCreaditCardFee == null) {
        break missingId;
      }

      id = R.id.ll_DeliveryDay;
      LinearLayout llDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDay == null) {
        break missingId;
      }

      id = R.id.ll_delivery_fee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_delivery_tax;
      LinearLayout llDeliveryTax = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTax == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_ezlink;
      LinearLayout llEzlink = ViewBindings.findChildViewById(rootView, id);
      if (llEzlink == null) {
        break missingId;
      }

      id = R.id.ll_filling_loc;
      LinearLayout llFillingLoc = ViewBindings.findChildViewById(rootView, id);
      if (llFillingLoc == null) {
        break missingId;
      }

      id = R.id.ll_fuel_assistance;
      LinearLayout llFuelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (llFuelAssistance == null) {
        break missingId;
      }

      id = R.id.ll_fuel_assistance_balance;
      LinearLayout llFuelAssistanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (llFuelAssistanceBalance == null) {
        break missingId;
      }

      id = R.id.ll_fuel_from_address;
      LinearLayout llFuelFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (llFuelFromAddress == null) {
        break missingId;
      }

      id = R.id.ll_nearest;
      LinearLayout llNearest = ViewBindings.findChildViewById(rootView, id);
      if (llNearest == null) {
        break missingId;
      }

      id = R.id.ll_order_invoice;
      LinearLayout llOrderInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInvoice == null) {
        break missingId;
      }

      id = R.id.ll_other_fee;
      LinearLayout llOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (llOtherFee == null) {
        break missingId;
      }

      id = R.id.ll_other_location;
      LinearLayout llOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLocation == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_select_tank_location;
      LinearLayout llSelectTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTankLocation == null) {
        break missingId;
      }

      id = R.id.ll_side_road;
      LinearLayout llSideRoad = ViewBindings.findChildViewById(rootView, id);
      if (llSideRoad == null) {
        break missingId;
      }

      id = R.id.ll_special_discount;
      LinearLayout llSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_taxes;
      LinearLayout llTaxes = ViewBindings.findChildViewById(rootView, id);
      if (llTaxes == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // Must be a ProgressBar or subclass. Another class under this id fails with
      // ClassCastException here, not with the missing-view exception.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // First TextView lookup. A missing TextView from here on is reported only if every earlier
      // id, including all the LinearLayouts above, was found.
      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_apply_coupon;
      TextView tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_balance_due;
      TextView tvBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDue == null) {
        break missingId;
      }

      id = R.id.tv_city_tax;
      TextView tvCityTax = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTax == null) {
        break missingId;
      }

      id = R.id.tv_color_notes;
      TextView tvColorNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvColorNotes == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tv_county_tax;
      TextView tvCountyTax = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyTax == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_fee;
      TextView tvCreditCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardFee == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date_label;
      TextView tvDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_day;
      TextView tvDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDay == null) {
        break missingId;
      }

      id = R.id.tv_delivery_day1;
      TextView tvDeliveryDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDay1 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_type;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_ezlink_tax;
      TextView tvEzlinkTax = ViewBindings.findChildViewById(rootView, id);
      if (tvEzlinkTax == null) {
        break missingId;
      }

      id = R.id.tv_fill_location;
      TextView tvFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLocation == null) {
        break missingId;
      }

      id = R.id.tv_fill_location_notes;
      TextView tvFillLocationNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvFillLocationNotes == null) {
        break missingId;
      }

      id = R.id.tv_fuel_assistance;
      TextView tvFuelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAssistance == null) {
        break missingId;
      }

      id = R.id.tv_fuel_assistance_balance;
      TextView tvFuelAssistanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAssistanceBalance == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_note;
      TextView tvInvoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNote == null) {
        break missingId;
      }

      id = R.id.tv_nearestRoad;
      TextView tvNearestRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestRoad == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_other_fill_location;
      TextView tvOtherFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFillLocation == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pipe_info;
      TextView tvPipeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeInfo == null) {
        break missingId;
      }

      id = R.id.tv_preview_address;
      TextView tvPreviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAddress == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax;
      TextView tvSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTax == null) {
        break missingId;
      }

      id = R.id.tv_select_fill_location;
      TextView tvSelectFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFillLocation == null) {
        break missingId;
      }

      id = R.id.tv_side_road;
      TextView tvSideRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvSideRoad == null) {
        break missingId;
      }

      id = R.id.tv_special_discount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_type;
      TextView tvSpecialDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountType == null) {
        break missingId;
      }

      id = R.id.tv_state_tax;
      TextView tvStateTax = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTax == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.tv_Street_address_billing;
      TextView tvStreetAddressBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetAddressBilling == null) {
        break missingId;
      }

      id = R.id.tv_tank_type;
      TextView tvTankType = ViewBindings.findChildViewById(rootView, id);
      if (tvTankType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_total_tax;
      TextView tvTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTax == null) {
        break missingId;
      }

      // Plain View target, so this lookup and the next three accept an element of any class under
      // their ids. Only a missing id can fail them.
      id = R.id.v_fuel_assistance;
      View vFuelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (vFuelAssistance == null) {
        break missingId;
      }

      id = R.id.v_fuel_assistance_balance;
      View vFuelAssistanceBalance = ViewBindings.findChildViewById(rootView, id);
      if (vFuelAssistanceBalance == null) {
        break missingId;
      }

      id = R.id.v_remaining_balance;
      View vRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (vRemainingBalance == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means every required id was found and every local
      // above holds a non-null view.
      id = R.id.view_delivery_fee;
      View viewDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryFee == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups. The arguments follow the constructor's
      // parameter order exactly, and that order alone keeps each TextView and LinearLayout tied to
      // its intended field.
      return new ActivityPreviewOrderPaymentInvoiceBinding((RelativeLayout) rootView, btnPay,
          companyName, ivArrowPreview, ivExpandBilling, layoutBalancedue, linearCost,
          llBillingAddressView, llBillingViewPreview, llCity, llColorType, llCompanyName,
          llCompassPreview, llCostPayment, llCounty, llCouonCode, llCreaditCardFee, llDeliveryDay,
          llDeliveryFee, llDeliveryTax, llDiscount, llEzlink, llFillingLoc, llFuelAssistance,
          llFuelAssistanceBalance, llFuelFromAddress, llNearest, llOrderInvoice, llOtherFee,
          llOtherLocation, llPayment, llSales, llSelectTankLocation, llSideRoad, llSpecialDiscount,
          llState, llTaxes, llTotal, progressCircular, scroll, tvAccountNumber, tvApplyCoupon,
          tvBalanceDue, tvCityTax, tvColorNotes, tvCostName, tvCountyTax, tvCouponCode,
          tvCreditCardFee, tvDateLabel, tvDeliveryAddress, tvDeliveryDateLabel, tvDeliveryDay,
          tvDeliveryDay1, tvDeliveryFee, tvDiscount, tvDiscountType, tvEmailAddress, tvEzlinkTax,
          tvFillLocation, tvFillLocationNotes, tvFuelAssistance, tvFuelAssistanceBalance,
          tvFullName, tvInvoiceNote, tvNearestRoad, tvNotes, tvOtherFillLocation, tvPaymentType,
          tvPhone, tvPipeInfo, tvPreviewAddress, tvRemainingBalance, tvSalesTax,
          tvSelectFillLocation, tvSideRoad, tvSpecialDiscount, tvSpecialDiscountType, tvStateTax,
          tvStateText, tvStreetAddressBilling, tvTankType, tvTitle, tvTotalAmount, tvTotalCost,
          tvTotalTax, vFuelAssistance, vFuelAssistanceBalance, vRemainingBalance, viewDeliveryFee);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so a missing btn_pay is reported by its id/btn_pay entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    // The message carries the resource name built on the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
