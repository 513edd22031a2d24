/*
 * Holds typed references to the views of the product_detail_delivery layout, so callers can reach
 * each control without looking it up themselves. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind looks up every required child by id in a fixed
 * order and passes them all to the private constructor. The references are found once and kept in
 * final fields, so a binding stays tied to the one tree it was built from. If any required child
 * is absent, bind throws a NullPointerException naming the first missing id and returns no partly
 * filled binding.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is final and set once, so working with a new view tree means calling bind
 * again and using the new object.
 */
public final class ProductDetailDeliveryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. The caller attaches that
   * root to a window or container, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardDelivery;

  @NonNull
  public final CheckBox chBillingDetails;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final EditText etCheckNote;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etColorNote;

  @NonNull
  public final EditText etCrossNote;

  @NonNull
  public final EditText etDeliveryNote;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView ivDeliverySpinArrow;

  @NonNull
  public final LinearLayout llCheckNote;

  @NonNull
  public final LinearLayout llColorNotes;

  @NonNull
  public final LinearLayout llCrossRoad;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llFillLocation;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSideNote;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalCost;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final AppCompatTextView orderTodayDelivery;

  @NonNull
  public final RadioButton rbTodayDeliveryNo;

  @NonNull
  public final RadioButton rbTodayDeliveryYes;

  @NonNull
  public final RadioGroup rgTodayDelivery;

  @NonNull
  public final RelativeLayout rlFillLocationNote;

  @NonNull
  public final RelativeLayout rlSideNote;

  /**
   * Typed as ConstraintLayout even though its name starts with rl, so code that assigns it to a
   * RelativeLayout variable will not compile. The lookup in bind uses the same ConstraintLayout
   * type.
   */
  @NonNull
  public final ConstraintLayout rlTodayDelivery;

  @NonNull
  public final RelativeLayout rvDeliveryDate;

  @NonNull
  public final RelativeLayout rvPaymentType;

  @NonNull
  public final Spinner spDeliveryDays;

  @NonNull
  public final Spinner spFillLocationNote;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final Spinner spSideNote;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCashNote;

  @NonNull
  public final TextView tvCheckNote;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final AppCompatTextView tvTodayDelivery;

  /**
   * Only stores the references and performs no lookup or checks. Every argument must already be a
   * non-null view from the same tree, which bind guarantees by throwing before it gets here.
   */
  private ProductDetailDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardDelivery,
      @NonNull CheckBox chBillingDetails, @NonNull AppCompatEditText etAddress,
      @NonNull EditText etCheckNote, @NonNull EditText etCity, @NonNull EditText etColorNote,
      @NonNull EditText etCrossNote, @NonNull EditText etDeliveryNote, @NonNull EditText etState,
      @NonNull EditText etZip, @NonNull ImageView ivDeliverySpinArrow,
      @NonNull LinearLayout llCheckNote, @NonNull LinearLayout llColorNotes,
      @NonNull LinearLayout llCrossRoad, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llFillLocation, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSideNote, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalCost, @NonNull NestedScrollView nestedView,
      @NonNull AppCompatTextView orderTodayDelivery, @NonNull RadioButton rbTodayDeliveryNo,
      @NonNull RadioButton rbTodayDeliveryYes, @NonNull RadioGroup rgTodayDelivery,
      @NonNull RelativeLayout rlFillLocationNote, @NonNull RelativeLayout rlSideNote,
      @NonNull ConstraintLayout rlTodayDelivery, @NonNull RelativeLayout rvDeliveryDate,
      @NonNull RelativeLayout rvPaymentType, @NonNull Spinner spDeliveryDays,
      @NonNull Spinner spFillLocationNote, @NonNull Spinner spPaymentType,
      @NonNull Spinner spSideNote, @NonNull TextView tvBalance, @NonNull TextView tvCashNote,
      @NonNull TextView tvCheckNote, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryLabel, @NonNull TextView tvQty, @NonNull TextView tvSubtotal,
      @NonNull AppCompatTextView tvTodayDelivery) {
    // Assignment order does not matter, since no field is read during construction. Parameter
    // order does matter, because bind passes the views by position. Runs of same-typed parameters,
    // such as the seven EditText ones, would accept a swapped argument without a compile error.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardDelivery = cardDelivery;
    this.chBillingDetails = chBillingDetails;
    this.etAddress = etAddress;
    this.etCheckNote = etCheckNote;
    this.etCity = etCity;
    this.etColorNote = etColorNote;
    this.etCrossNote = etCrossNote;
    this.etDeliveryNote = etDeliveryNote;
    this.etState = etState;
    this.etZip = etZip;
    this.ivDeliverySpinArrow = ivDeliverySpinArrow;
    this.llCheckNote = llCheckNote;
    this.llColorNotes = llColorNotes;
    this.llCrossRoad = llCrossRoad;
    this.llDeliveryDate = llDeliveryDate;
    this.llFillLocation = llFillLocation;
    this.llProgress = llProgress;
    this.llSideNote = llSideNote;
    this.llTotal = llTotal;
    this.llTotalCost = llTotalCost;
    this.nestedView = nestedView;
    this.orderTodayDelivery = orderTodayDelivery;
    this.rbTodayDeliveryNo = rbTodayDeliveryNo;
    this.rbTodayDeliveryYes = rbTodayDeliveryYes;
    this.rgTodayDelivery = rgTodayDelivery;
    this.rlFillLocationNote = rlFillLocationNote;
    this.rlSideNote = rlSideNote;
    this.rlTodayDelivery = rlTodayDelivery;
    this.rvDeliveryDate = rvDeliveryDate;
    this.rvPaymentType = rvPaymentType;
    this.spDeliveryDays = spDeliveryDays;
    this.spFillLocationNote = spFillLocationNote;
    this.spPaymentType = spPaymentType;
    this.spSideNote = spSideNote;
    this.tvBalance = tvBalance;
    this.tvCashNote = tvCashNote;
    this.tvCheckNote = tvCheckNote;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvQty = tvQty;
    this.tvSubtotal = tvSubtotal;
    this.tvTodayDelivery = tvTodayDelivery;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout root's layout_ attributes that need
   * a parent's LayoutParams are therefore not applied, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ProductDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the layout's root. attachToParent
   * decides whether the root is then added to it.
   */
  @NonNull
  public static ProductDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. With true, it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.product_detail_delivery, parent, false);
    // Attaching is done by hand after inflation so the returned root is still the layout's own.
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. It must be a RelativeLayout whose descendants
   * include every id looked up below, or this method throws.
   */
  @NonNull
  public static ProductDetailDeliveryBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that failed.
    int id;
    // Labelled block: every failed lookup breaks out to the error code after the block. Only the
    // return at its end leaves the method normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so later ids are never
      // checked and only the first missing one is reported.
      id = R.id.btn_continue;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException before reaching the null check.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_delivery;
      CardView cardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardDelivery == null) {
        break missingId;
      }

      id = R.id.chBillingDetails;
      CheckBox chBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (chBillingDetails == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_check_note;
      EditText etCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNote == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_color_note;
      EditText etColorNote = ViewBindings.findChildViewById(rootView, id);
      if (etColorNote == null) {
        break missingId;
      }

      id = R.id.et_cross_note;
      EditText etCrossNote = ViewBindings.findChildViewById(rootView, id);
      if (etCrossNote == null) {
        break missingId;
      }

      id = R.id.et_delivery_note;
      EditText etDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNote == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.iv_delivery_spin_arrow;
      ImageView ivDeliverySpinArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverySpinArrow == null) {
        break missingId;
      }

      id = R.id.ll_check_note;
      LinearLayout llCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (llCheckNote == null) {
        break missingId;
      }

      id = R.id.ll_color_notes;
      LinearLayout llColorNotes = ViewBindings.findChildViewById(rootView, id);
      if (llColorNotes == null) {
        break missingId;
      }

      id = R.id.ll_cross_road;
      LinearLayout llCrossRoad = ViewBindings.findChildViewById(rootView, id);
      if (llCrossRoad == null) {
        break missingId;
      }

      id = R.id.llDelivery_date;
      LinearLayout llDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.ll_fill_location;
      LinearLayout llFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (llFillLocation == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_side_note;
      LinearLayout llSideNote = ViewBindings.findChildViewById(rootView, id);
      if (llSideNote == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_total_cost;
      LinearLayout llTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCost == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.order_today_delivery;
      AppCompatTextView orderTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderTodayDelivery == null) {
        break missingId;
      }

      id = R.id.rb_today_delivery_no;
      RadioButton rbTodayDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTodayDeliveryNo == null) {
        break missingId;
      }

      id = R.id.rb_today_delivery_yes;
      RadioButton rbTodayDeliveryYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTodayDeliveryYes == null) {
        break missingId;
      }

      // The radio group and its two buttons are looked up independently. Nothing here checks that
      // rb_today_delivery_yes and rb_today_delivery_no sit inside rg_today_delivery.
      id = R.id.rg_today_delivery;
      RadioGroup rgTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rgTodayDelivery == null) {
        break missingId;
      }

      id = R.id.rl_fill_location_note;
      RelativeLayout rlFillLocationNote = ViewBindings.findChildViewById(rootView, id);
      if (rlFillLocationNote == null) {
        break missingId;
      }

      id = R.id.rl_side_note;
      RelativeLayout rlSideNote = ViewBindings.findChildViewById(rootView, id);
      if (rlSideNote == null) {
        break missingId;
      }

      // The view under rl_today_delivery must be a ConstraintLayout. A view of another class under
      // this id fails the cast on this line.
      id = R.id.rl_today_delivery;
      ConstraintLayout rlTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayDelivery == null) {
        break missingId;
      }

      id = R.id.rv_delivery_date;
      RelativeLayout rvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.rv_payment_type;
      RelativeLayout rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.id.sp_delivery_days;
      Spinner spDeliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryDays == null) {
        break missingId;
      }

      id = R.id.sp_fill_location_note;
      Spinner spFillLocationNote = ViewBindings.findChildViewById(rootView, id);
      if (spFillLocationNote == null) {
        break missingId;
      }

      id = R.id.sp_payment_type;
      Spinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.sp_side_note;
      Spinner spSideNote = ViewBindings.findChildViewById(rootView, id);
      if (spSideNote == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cash_note;
      TextView tvCashNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNote == null) {
        break missingId;
      }

      id = R.id.tv_check_note;
      TextView tvCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNote == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_label;
      TextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // Last required view. Getting past this check means all 43 children were found.
      id = R.id.tv_today_delivery;
      AppCompatTextView tvTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDelivery == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. It runs only after every child
      // lookup has succeeded, so a wrong root type surfaces as ClassCastException, not as the
      // missing-id error.
      return new ProductDetailDeliveryBinding((RelativeLayout) rootView, btnContinue, cardDelivery,
          chBillingDetails, etAddress, etCheckNote, etCity, etColorNote, etCrossNote, etDeliveryNote,
          etState, etZip, ivDeliverySpinArrow, llCheckNote, llColorNotes, llCrossRoad,
          llDeliveryDate, llFillLocation, llProgress, llSideNote, llTotal, llTotalCost, nestedView,
          orderTodayDelivery, rbTodayDeliveryNo, rbTodayDeliveryYes, rgTodayDelivery,
          rlFillLocationNote, rlSideNote, rlTodayDelivery, rvDeliveryDate, rvPaymentType,
          spDeliveryDays, spFillLocationNote, spPaymentType, spSideNote, tvBalance, tvCashNote,
          tvCheckNote, tvDeliveryDate, tvDeliveryLabel, tvQty, tvSubtotal, tvTodayDelivery);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, a
    // layout without tv_qty gives a name ending in id/tv_qty, because id was left at R.id.tv_qty
    // when the loop broke.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException carrying that name, so callers either get a
    // complete binding or an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
