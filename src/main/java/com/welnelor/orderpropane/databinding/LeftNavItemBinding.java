/*
 * Holds direct references to the views of the left_nav_item layout, so callers reach each row and
 * label without doing their own lookups. Callers get an instance from one of the two inflate
 * methods, which build the view tree from R.layout.left_nav_item and pass its root to bind, or
 * they call bind on a tree they already have. bind finds all 32 required children and throws a
 * NullPointerException naming the first one that is absent. Only after every lookup succeeds does
 * it call the private constructor, so every public field of a returned instance is set. The root
 * itself must be a LinearLayout.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot; every field is final, so the references never change after construction.
 */
public final class LeftNavItemBinding implements ViewBinding {
  /**
   * The layout's own top-level view, the same object that bind received; it is private and exposed
   * only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CustomerofferTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llCouponList;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llCustomerAgreement;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGetQuotes;

  /**
   * Declared as a plain View rather than a layout class, so callers get only View's own methods on
   * it unless they cast.
   */
  @NonNull
  public final View llGetQuotesView;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoyaltyProgram;

  @NonNull
  public final LinearLayout llMakeAPayment;

  @NonNull
  public final LinearLayout llOrderDelivery;

  @NonNull
  public final LinearLayout llPreviousDelivery;

  @NonNull
  public final LinearLayout llPreviousQuotes;

  /**
   * Also typed as a plain View, so any View subclass carrying this ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View llPreviousQuotesView;

  @NonNull
  public final LinearLayout llSeePrice;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llVisitUs;

  @NonNull
  public final TextView tvBuildVersion;

  @NonNull
  public final TextView tvCustomerAgreement;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLoyaltyProgram;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisitUs;

  /**
   * A plain View like the two other View-typed fields; bind requires it just as strictly as the
   * rows.
   */
  @NonNull
  public final View viewMakePayment;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument unchanged and
   * checks nothing itself, relying on bind to have rejected every null.
   */
  private LeftNavItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CustomerofferTitle, @NonNull ImageView imageView3,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llCouponList,
      @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llCustomerAgreement,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llGetQuotes, @NonNull View llGetQuotesView,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llLoyaltyProgram, @NonNull LinearLayout llMakeAPayment,
      @NonNull LinearLayout llOrderDelivery, @NonNull LinearLayout llPreviousDelivery,
      @NonNull LinearLayout llPreviousQuotes, @NonNull View llPreviousQuotesView,
      @NonNull LinearLayout llSeePrice, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSignOut, @NonNull LinearLayout llVisitUs,
      @NonNull TextView tvBuildVersion, @NonNull TextView tvCustomerAgreement,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvHistory,
      @NonNull TextView tvLoyaltyProgram, @NonNull TextView tvSignOut,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName, @NonNull TextView tvVisitUs,
      @NonNull View viewMakePayment) {
    this.rootView = rootView;
    this.CustomerofferTitle = CustomerofferTitle;
    this.imageView3 = imageView3;
    this.llContactUs = llContactUs;
    this.llCouponList = llCouponList;
    this.llCreditCard = llCreditCard;
    this.llCustomerAgreement = llCustomerAgreement;
    this.llDeleteAccount = llDeleteAccount;
    this.llFeedback = llFeedback;
    this.llGetQuotes = llGetQuotes;
    this.llGetQuotesView = llGetQuotesView;
    this.llHome = llHome;
    this.llLogin = llLogin;
    this.llLoyaltyProgram = llLoyaltyProgram;
    this.llMakeAPayment = llMakeAPayment;
    this.llOrderDelivery = llOrderDelivery;
    this.llPreviousDelivery = llPreviousDelivery;
    this.llPreviousQuotes = llPreviousQuotes;
    this.llPreviousQuotesView = llPreviousQuotesView;
    this.llSeePrice = llSeePrice;
    this.llShare = llShare;
    this.llSignOut = llSignOut;
    this.llVisitUs = llVisitUs;
    this.tvBuildVersion = tvBuildVersion;
    this.tvCustomerAgreement = tvCustomerAgreement;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvHistory = tvHistory;
    this.tvLoyaltyProgram = tvLoyaltyProgram;
    this.tvSignOut = tvSignOut;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvVisitUs = tvVisitUs;
    this.viewMakePayment = viewMakePayment;
  }

  /**
   * Returns the exact view that was passed to bind, which is also the view that inflate may have
   * added to its parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no LayoutParams are built from the layout_
   * attributes on the root element; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LeftNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static LeftNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate would return parent
    // instead of the new layout's root, and bind would then search the wrong tree. Passing parent
    // still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.left_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches left_nav_item, such as one inflated elsewhere. The root
   * must be a LinearLayout, or the cast at the end throws ClassCastException, and that cast runs
   * only after all 32 lookups succeed.
   */
  @NonNull
  public static LeftNavItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failure: each break skips the return and lands on
    // the throw, with id still holding the resource that was not found.
    missingId: {
      // Lookups run in this fixed order, and the order decides which name is reported: if both
      // ll_home and tv_user_name were absent, id would stop at R.id.ll_home and only that name
      // would appear in the message.
      id = R.id.Customeroffer_title;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of being reported as missing.
      TextView CustomerofferTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomerofferTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      LinearLayout llCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.ll_credit_card;
      LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.ll_customer_agreement;
      LinearLayout llCustomerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAgreement == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_get_quotes;
      LinearLayout llGetQuotes = ViewBindings.findChildViewById(rootView, id);
      if (llGetQuotes == null) {
        break missingId;
      }

      id = R.id.ll_get_quotes_view;
      View llGetQuotesView = ViewBindings.findChildViewById(rootView, id);
      if (llGetQuotesView == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_program;
      LinearLayout llLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.ll_make_a_payment;
      LinearLayout llMakeAPayment = ViewBindings.findChildViewById(rootView, id);
      if (llMakeAPayment == null) {
        break missingId;
      }

      id = R.id.ll_order_delivery;
      LinearLayout llOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDelivery == null) {
        break missingId;
      }

      id = R.id.ll_previous_delivery;
      LinearLayout llPreviousDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousDelivery == null) {
        break missingId;
      }

      id = R.id.ll_previous_quotes;
      LinearLayout llPreviousQuotes = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousQuotes == null) {
        break missingId;
      }

      id = R.id.ll_previous_quotes_view;
      View llPreviousQuotesView = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousQuotesView == null) {
        break missingId;
      }

      id = R.id.ll_see_price;
      LinearLayout llSeePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSeePrice == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_sign_out;
      LinearLayout llSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.ll_visit_us;
      LinearLayout llVisitUs = ViewBindings.findChildViewById(rootView, id);
      if (llVisitUs == null) {
        break missingId;
      }

      id = R.id.tv_build_version;
      TextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      id = R.id.tv_customer_agreement;
      TextView tvCustomerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_program;
      TextView tvLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_visit_us;
      TextView tvVisitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitUs == null) {
        break missingId;
      }

      id = R.id.view_make_payment;
      View viewMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (viewMakePayment == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views; the cast of rootView to
      // LinearLayout is the only type check made on the root.
      return new LeftNavItemBinding((LinearLayout) rootView, CustomerofferTitle, imageView3,
          llContactUs, llCouponList, llCreditCard, llCustomerAgreement, llDeleteAccount,
          llFeedback, llGetQuotes, llGetQuotesView, llHome, llLogin, llLoyaltyProgram,
          llMakeAPayment, llOrderDelivery, llPreviousDelivery, llPreviousQuotes,
          llPreviousQuotesView, llSeePrice, llShare, llSignOut, llVisitUs, tvBuildVersion,
          tvCustomerAgreement, tvDeleteAccount, tvHistory, tvLoyaltyProgram, tvSignOut,
          tvUserEmail, tvUserName, tvVisitUs, viewMakePayment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
