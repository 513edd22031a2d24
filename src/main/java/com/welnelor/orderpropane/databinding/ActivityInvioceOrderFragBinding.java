/*
 * Binds the invoice layout to typed fields in one pass: inflate builds the view tree from
 * activity_invioce_order_frag and hands its root to bind, which looks up each required id under
 * that root and then either builds an instance holding all of them or throws. A caller can either
 * inflate a fresh tree or bind a tree that is already inflated, and both paths end in bind, so the
 * same checks apply to each. Every field is final and is set once by the private constructor, so a
 * binding never changes which views it points to, and getRoot returns the scroll view that
 * contains them all.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Holds one typed reference per required view of activity_invioce_order_frag, the invoice of a
 * placed order. Field names follow the layout ids converted to camel case, with their spelling kept
 * as it is, for example ll_couon_code becomes llCouonCode.
 */
public final class ActivityInvioceOrderFragBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; it is the
   * very object bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The fields are declared in the same order as the constructor parameters and the lookups in
   * bind, so adding a view means adding it in the matching place in all three, because the
   * constructor takes them by position.
   */
  @NonNull
  public final TextView actualDelivery;

  /**
   * Typed as AppCompatButton, so the view under btn_pay_hare must be that class or a subclass; a
   * view of another class there makes the lookup in bind throw ClassCastException instead of
   * reporting an absent id.
   */
  @NonNull
  public final AppCompatButton btnPayHare;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView deliveryRequest;

  /**
   * The only image view in this class; as with the button, its class must match or bind throws at
   * the assignment.
   */
  @NonNull
  public final AppCompatImageView ivArrowInvoice;

  /**
   * Typed as LinearLayout and found under iv_expand_billing_invoice, so code that uses it gets
   * layout methods, not image methods.
   */
  @NonNull
  public final LinearLayout ivExpandBillingInvoice;

  /**
   * Comes from layout_Balancedue: the capital B after the underscore stays a capital and the rest
   * of the word keeps its case, which gives layoutBalancedue.
   */
  @NonNull
  public final LinearLayout layoutBalancedue;

  @NonNull
  public final LinearLayout llBillingViewInvoice;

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
  public final LinearLayout llDeliveryCompleted;

  @NonNull
  public final LinearLayout llDeliveryDay;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEzLink;

  @NonNull
  public final LinearLayout llFillingLocation;

  @NonNull
  public final LinearLayout llFuelAssistance;

  @NonNull
  public final LinearLayout llFuelAssistanceBalance;

  @NonNull
  public final LinearLayout llFuelFromAddress;

  @NonNull
  public final LinearLayout llNearestRoad;

  @NonNull
  public final LinearLayout llOrderInvoice;

  @NonNull
  public final LinearLayout llOtherFee;

  @NonNull
  public final LinearLayout llOtherLocation;

  @NonNull
  public final LinearLayout llPayHere;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llSelectLocation;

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

  /**
   * Every tv_ field from here on is a TextView, and all of them are required, so a layout that
   * lacks even one of these ids, such as tv_account_number, cannot be bound with this class.
   */
  @NonNull
  public final TextView tvAccountNumber;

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
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateLabel;

  @NonNull
  public final TextView tvDeliveryDay;

  /**
   * Comes from tv_delivery_day1, an id separate from tv_delivery_day; the digit is kept, so
   * tvDeliveryDay and tvDeliveryDay1 refer to two different views.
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
  public final TextView tvEzLinkTax;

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

  /**
   * The txt_ ids keep the txt prefix, so txtDeliveryDate (from txt_deliveryDate) and
   * tvDeliveryDate (from tv_delivery_date) are two distinct views.
   */
  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtGallonsDelivered;

  @NonNull
  public final TextView txtGallonsRequested;

  /**
   * Typed as plain View, the widest type, so any widget under v_fuel_assistance satisfies the
   * lookup and only View methods are available on it.
   */
  @NonNull
  public final View vFuelAssistance;

  @NonNull
  public final View vFuelAssistanceBalance;

  private ActivityInvioceOrderFragBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actualDelivery, @NonNull AppCompatButton btnPayHare,
      @NonNull TextView companyName, @NonNull TextView deliveryRequest,
      @NonNull AppCompatImageView ivArrowInvoice, @NonNull LinearLayout ivExpandBillingInvoice,
      @NonNull LinearLayout layoutBalancedue, @NonNull LinearLayout llBillingViewInvoice,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llColorType,
      @NonNull LinearLayout llCompanyName, @NonNull LinearLayout llCompassPreview,
      @NonNull LinearLayout llCostPayment, @NonNull LinearLayout llCounty,
      @NonNull LinearLayout llCouonCode, @NonNull LinearLayout llCreaditCardFee,
      @NonNull LinearLayout llDeliveryCompleted, @NonNull LinearLayout llDeliveryDay,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llEzLink, @NonNull LinearLayout llFillingLocation,
      @NonNull LinearLayout llFuelAssistance, @NonNull LinearLayout llFuelAssistanceBalance,
      @NonNull LinearLayout llFuelFromAddress, @NonNull LinearLayout llNearestRoad,
      @NonNull LinearLayout llOrderInvoice, @NonNull LinearLayout llOtherFee,
      @NonNull LinearLayout llOtherLocation, @NonNull LinearLayout llPayHere,
      @NonNull LinearLayout llSales, @NonNull LinearLayout llSelectLocation,
      @NonNull LinearLayout llSideRoad, @NonNull LinearLayout llSpecialDiscount,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTaxes, @NonNull LinearLayout llTotal,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBalanceDue,
      @NonNull TextView tvCityTax, @NonNull TextView tvColorNotes, @NonNull TextView tvCostName,
      @NonNull TextView tvCountyTax, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCreditCardFee, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateLabel,
      @NonNull TextView tvDeliveryDay, @NonNull TextView tvDeliveryDay1,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountType, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEzLinkTax, @NonNull TextView tvFillLocationNotes,
      @NonNull TextView tvFuelAssistance, @NonNull TextView tvFuelAssistanceBalance,
      @NonNull TextView tvFullName, @NonNull TextView tvInvoiceNote,
      @NonNull TextView tvNearestRoad, @NonNull TextView tvNotes,
      @NonNull TextView tvOtherFillLocation, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPhone, @NonNull TextView tvPipeInfo, @NonNull TextView tvPreviewAddress,
      @NonNull TextView tvSalesTax, @NonNull TextView tvSelectFillLocation,
      @NonNull TextView tvSideRoad, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvSpecialDiscountType, @NonNull TextView tvStateTax,
      @NonNull TextView tvStateText, @NonNull TextView tvStreetAddressBilling,
      @NonNull TextView tvTankType, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalCost, @NonNull TextView txtDeliveryDate,
      @NonNull TextView txtGallonsDelivered, @NonNull TextView txtGallonsRequested,
      @NonNull View vFuelAssistance, @NonNull View vFuelAssistanceBalance) {
    // Each assignment stores a reference, while the views stay part of the tree under rootView, so
    // removing a view from that tree leaves its field pointing at a detached view.
    this.rootView = rootView;
    this.actualDelivery = actualDelivery;
    this.btnPayHare = btnPayHare;
    this.companyName = companyName;
    this.deliveryRequest = deliveryRequest;
    this.ivArrowInvoice = ivArrowInvoice;
    this.ivExpandBillingInvoice = ivExpandBillingInvoice;
    this.layoutBalancedue = layoutBalancedue;
    this.llBillingViewInvoice = llBillingViewInvoice;
    this.llCity = llCity;
    this.llColorType = llColorType;
    this.llCompanyName = llCompanyName;
    this.llCompassPreview = llCompassPreview;
    this.llCostPayment = llCostPayment;
    this.llCounty = llCounty;
    this.llCouonCode = llCouonCode;
    this.llCreaditCardFee = llCreaditCardFee;
    this.llDeliveryCompleted = llDeliveryCompleted;
    this.llDeliveryDay = llDeliveryDay;
    this.llDeliveryFee = llDeliveryFee;
    this.llDiscount = llDiscount;
    this.llEzLink = llEzLink;
    this.llFillingLocation = llFillingLocation;
    this.llFuelAssistance = llFuelAssistance;
    this.llFuelAssistanceBalance = llFuelAssistanceBalance;
    this.llFuelFromAddress = llFuelFromAddress;
    this.llNearestRoad = llNearestRoad;
    this.llOrderInvoice = llOrderInvoice;
    this.llOtherFee = llOtherFee;
    this.llOtherLocation = llOtherLocation;
    this.llPayHere = llPayHere;
    this.llSales = llSales;
    this.llSelectLocation = llSelectLocation;
    this.llSideRoad = llSideRoad;
    this.llSpecialDiscount = llSpecialDiscount;
    this.llState = llState;
    this.llTaxes = llTaxes;
    this.llTotal = llTotal;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalanceDue = tvBalanceDue;
    this.tvCityTax = tvCityTax;
    this.tvColorNotes = tvColorNotes;
    this.tvCostName = tvCostName;
    this.tvCountyTax = tvCountyTax;
    this.tvCouponCode = tvCouponCode;
    this.tvCreditCardFee = tvCreditCardFee;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateLabel = tvDeliveryDateLabel;
    this.tvDeliveryDay = tvDeliveryDay;
    this.tvDeliveryDay1 = tvDeliveryDay1;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvDiscountType = tvDiscountType;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEzLinkTax = tvEzLinkTax;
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
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtGallonsDelivered = txtGallonsDelivered;
    this.txtGallonsRequested = txtGallonsRequested;
    this.vFuelAssistance = vFuelAssistance;
    this.vFuelAssistanceBalance = vFuelAssistanceBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so a caller
    // needs no cast to use scroll methods.
    return rootView;
  }

  @NonNull
  public static ActivityInvioceOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the three-argument overload never reaches
    // parent.addView, so this shortcut cannot throw there; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityInvioceOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller wants the view attached, so the
    // result is the layout's own root rather than parent; a non-null parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_invioce_order_frag, parent, false);
    // Attaching is done by hand afterwards, so bind receives root and not parent, which would be
    // what an attaching inflate returns.
    if (attachToParent) {
      // Adds root as the last child of parent, keeping the layout params set during inflation.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; rootView must be the NestedScrollView at the top of
   * activity_invioce_order_frag, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityInvioceOrderFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every lookup that finds nothing breaks out of it and skips the return, so the
    // code after the block runs only on failure; id is declared outside the block so that it still
    // holds the id that failed.
    missingId: {
      // Each step stores the resource id in id before looking it up, and that order is what lets
      // the error message name the exact id that failed.
      id = R.id.actualDelivery;
      // The return type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      TextView actualDelivery = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id; the break abandons every later lookup,
      // so only the first absent id is ever reported.
      if (actualDelivery == null) {
        break missingId;
      }

      // The lookups follow the field order, which is alphabetical by field name, so a layout that
      // lacks several ids fails on whichever of them comes first in that order.
      id = R.id.btn_pay_hare;
      AppCompatButton btnPayHare = ViewBindings.findChildViewById(rootView, id);
      if (btnPayHare == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.deliveryRequest;
      TextView deliveryRequest = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRequest == null) {
        break missingId;
      }

      id = R.id.iv_arrow_invoice;
      // The view under iv_arrow_invoice must be an AppCompatImageView or a subclass for this
      // assignment to succeed.
      AppCompatImageView ivArrowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInvoice == null) {
        break missingId;
      }

      id = R.id.iv_expand_billing_invoice;
      // The view under iv_expand_billing_invoice must be a LinearLayout or a subclass; an image
      // view here would throw ClassCastException.
      LinearLayout ivExpandBillingInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandBillingInvoice == null) {
        break missingId;
      }

      id = R.id.layout_Balancedue;
      LinearLayout layoutBalancedue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalancedue == null) {
        break missingId;
      }

      id = R.id.ll_billing_view_invoice;
      LinearLayout llBillingViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llBillingViewInvoice == null) {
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

      id = R.id.ll_delivery_completed;
      LinearLayout llDeliveryCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryCompleted == null) {
        break missingId;
      }

      // ll_DeliveryDay keeps its capitals through the name conversion, and resource ids are
      // case-sensitive, so the layout must spell the id with exactly this case for
      // R.id.ll_DeliveryDay to exist.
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

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // ll_ezLink and, further on, tv_ezLink_tax keep their capital L in llEzLink and tvEzLinkTax;
      // only the letter right after an underscore is raised, and the others keep their case.
      id = R.id.ll_ezLink;
      LinearLayout llEzLink = ViewBindings.findChildViewById(rootView, id);
      if (llEzLink == null) {
        break missingId;
      }

      id = R.id.ll_filling_location;
      LinearLayout llFillingLocation = ViewBindings.findChildViewById(rootView, id);
      if (llFillingLocation == null) {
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

      id = R.id.ll_nearest_road;
      LinearLayout llNearestRoad = ViewBindings.findChildViewById(rootView, id);
      if (llNearestRoad == null) {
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

      id = R.id.ll_pay_here;
      LinearLayout llPayHere = ViewBindings.findChildViewById(rootView, id);
      if (llPayHere == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_select_location;
      LinearLayout llSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocation == null) {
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

      // From here the lookups move on to the TextView ids, and each one still breaks out at the
      // first gap.
      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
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

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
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

      id = R.id.tv_ezLink_tax;
      TextView tvEzLinkTax = ViewBindings.findChildViewById(rootView, id);
      if (tvEzLinkTax == null) {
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

      // tv_nearestRoad and ll_nearest_road are spelled differently, yet both become NearestRoad
      // after conversion, so the two fields share a stem even though their ids differ.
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

      id = R.id.tv_sales_tax;
      TextView tvSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTax == null) {
        break missingId;
      }

      // An id with capitalised words, such as tv_Select_fill_location, gives the same field name a
      // lowercase id would; renaming it in the layout alone would leave this R.id reference
      // without a matching resource, so the build would fail.
      id = R.id.tv_Select_fill_location;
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

      // Comes from txt_deliveryDate, where the capital D inside the word is kept, giving
      // txtDeliveryDate.
      id = R.id.txt_deliveryDate;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_gallons_delivered;
      TextView txtGallonsDelivered = ViewBindings.findChildViewById(rootView, id);
      if (txtGallonsDelivered == null) {
        break missingId;
      }

      id = R.id.txt_gallons_requested;
      TextView txtGallonsRequested = ViewBindings.findChildViewById(rootView, id);
      if (txtGallonsRequested == null) {
        break missingId;
      }

      // Looked up as plain View, so only presence is checked for this id and the next one; no
      // class mismatch can fail here.
      id = R.id.v_fuel_assistance;
      View vFuelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (vFuelAssistance == null) {
        break missingId;
      }

      id = R.id.v_fuel_assistance_balance;
      View vFuelAssistanceBalance = ViewBindings.findChildViewById(rootView, id);
      // Getting past this last check means every lookup succeeded, and only then does the return
      // below run.
      if (vFuelAssistanceBalance == null) {
        break missingId;
      }

      // The arguments are passed by position, so their order must match the constructor parameters
      // exactly; two neighbouring views of the same type swapped here would still compile but
      // would bind the wrong views.
      return new ActivityInvioceOrderFragBinding((NestedScrollView) rootView, actualDelivery,
          btnPayHare, companyName, deliveryRequest, ivArrowInvoice, ivExpandBillingInvoice,
          layoutBalancedue, llBillingViewInvoice, llCity, llColorType, llCompanyName,
          llCompassPreview, llCostPayment, llCounty, llCouonCode, llCreaditCardFee,
          llDeliveryCompleted, llDeliveryDay, llDeliveryFee, llDiscount, llEzLink,
          llFillingLocation, llFuelAssistance, llFuelAssistanceBalance, llFuelFromAddress,
          llNearestRoad, llOrderInvoice, llOtherFee, llOtherLocation, llPayHere, llSales,
          llSelectLocation, llSideRoad, llSpecialDiscount, llState, llTaxes, llTotal,
          tvAccountNumber, tvBalanceDue, tvCityTax, tvColorNotes, tvCostName, tvCountyTax,
          tvCouponCode, tvCreditCardFee, tvDeliveryAddress, tvDeliveryDate, tvDeliveryDateLabel,
          tvDeliveryDay, tvDeliveryDay1, tvDeliveryFee, tvDiscount, tvDiscountType, tvEmailAddress,
          tvEzLinkTax, tvFillLocationNotes, tvFuelAssistance, tvFuelAssistanceBalance, tvFullName,
          tvInvoiceNote, tvNearestRoad, tvNotes, tvOtherFillLocation, tvPaymentType, tvPhone,
          tvPipeInfo, tvPreviewAddress, tvSalesTax, tvSelectFillLocation, tvSideRoad,
          tvSpecialDiscount, tvSpecialDiscountType, tvStateTax, tvStateText, tvStreetAddressBilling,
          tvTankType, tvTitle, tvTotalAmount, tvTotalCost, txtDeliveryDate, txtGallonsDelivered,
          txtGallonsRequested, vFuelAssistance, vFuelAssistanceBalance);
    }
    // Reached only through a break; id holds the last id tried, and getResourceName turns it into
    // a name of the form package:id/entry, ending for example in id/tv_phone when tv_phone was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller that catches only other
    // exception types lets it pass; no binding is built with only some of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
