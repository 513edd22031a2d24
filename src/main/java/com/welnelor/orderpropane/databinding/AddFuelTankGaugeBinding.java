/*
 * Wraps the inflated tank-gauge order layout and holds a typed reference to each of its named
 * child views: edit fields, radio buttons and groups, a spinner, several layouts and many
 * TextViews. Callers go through one of the inflate overloads, which each end in bind, or call bind
 * directly on a view that is already inflated. bind looks up every required child by id in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Once built, every field is final and
 * non-null, so callers can use any field without null checks.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every reference is set once in the private constructor, which only bind calls, so an instance
 * exists only after every required view has been found under the root.
 */
public final class AddFuelTankGaugeBinding implements ViewBinding {
  /**
   * The same object is also stored in llGallonRequest, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etGallons;

  @NonNull
  public final AppCompatAutoCompleteTextView etReading;

  @NonNull
  public final ImageView ivRemoveTankFuel;

  /**
   * Typed as TextView, so it offers only TextView methods even though the other image view in this
   * class is an ImageView.
   */
  @NonNull
  public final TextView ivStar;

  @NonNull
  public final LinearLayout llAmountValue;

  @NonNull
  public final LinearLayout llEstimateCost;

  @NonNull
  public final LinearLayout llEtNo;

  @NonNull
  public final LinearLayoutCompat llEtReading;

  @NonNull
  public final LinearLayout llFillUp;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llGallonRequest;

  @NonNull
  public final LinearLayout llGallons;

  @NonNull
  public final LinearLayout llGallonsView;

  @NonNull
  public final LinearLayout llNoGallons;

  @NonNull
  public final LinearLayoutCompat llOutOfFuel;

  @NonNull
  public final LinearLayoutCompat llReadingPer;

  @NonNull
  public final LinearLayout llTankReadings;

  @NonNull
  public final AppCompatTextView orderFuelAdditive;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbFillUp;

  @NonNull
  public final RadioButton rbFuelAdditiveNo;

  @NonNull
  public final RadioButton rbFuelAdditiveYes;

  @NonNull
  public final RadioButton rbNoGauge;

  @NonNull
  public final RadioButton rbOutOfFuelNo;

  @NonNull
  public final RadioButton rbOutOfFuelYes;

  @NonNull
  public final RadioButton rbTankReading;

  @NonNull
  public final RadioGroup rgFuelAdditive;

  @NonNull
  public final RadioGroup rgOutOfFuel;

  /**
   * Typed as FlexboxLayout rather than RadioGroup, so RadioGroup methods such as check or
   * getCheckedRadioButtonId cannot be called through this field.
   */
  @NonNull
  public final FlexboxLayout rgReadings;

  @NonNull
  public final ConstraintLayout rlFuelAdditive;

  @NonNull
  public final LinearLayout rlTankGauge;

  @NonNull
  public final Spinner spTankGauge;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvEstimateCostTitle;

  @NonNull
  public final TextView tvEstimateGallonsTitle;

  @NonNull
  public final TextView tvEstimatedCost;

  @NonNull
  public final AppCompatTextView tvFuelAdditivePrice;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final AppCompatTextView tvOutOfFuel;

  @NonNull
  public final AppCompatTextView tvOutOfFuelMessage;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStarAmount;

  @NonNull
  public final TextView tvStarReading;

  @NonNull
  public final TextView tvTankFuel;

  @NonNull
  public final TextView tvTankSize;

  @NonNull
  public final TextView tvTextGallons;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView txtFillUp;

  /**
   * Typed as plain View, so a child of any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view2;

  /**
   * Takes one argument per field, in field order, and only stores them. All checks happen in bind
   * before this is called.
   */
  private AddFuelTankGaugeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etGallons,
      @NonNull AppCompatAutoCompleteTextView etReading, @NonNull ImageView ivRemoveTankFuel,
      @NonNull TextView ivStar, @NonNull LinearLayout llAmountValue,
      @NonNull LinearLayout llEstimateCost, @NonNull LinearLayout llEtNo,
      @NonNull LinearLayoutCompat llEtReading, @NonNull LinearLayout llFillUp,
      @NonNull LinearLayout llGallonRequest, @NonNull LinearLayout llGallons,
      @NonNull LinearLayout llGallonsView, @NonNull LinearLayout llNoGallons,
      @NonNull LinearLayoutCompat llOutOfFuel, @NonNull LinearLayoutCompat llReadingPer,
      @NonNull LinearLayout llTankReadings, @NonNull AppCompatTextView orderFuelAdditive,
      @NonNull RadioButton rbAmount, @NonNull RadioButton rbFillUp,
      @NonNull RadioButton rbFuelAdditiveNo, @NonNull RadioButton rbFuelAdditiveYes,
      @NonNull RadioButton rbNoGauge, @NonNull RadioButton rbOutOfFuelNo,
      @NonNull RadioButton rbOutOfFuelYes, @NonNull RadioButton rbTankReading,
      @NonNull RadioGroup rgFuelAdditive, @NonNull RadioGroup rgOutOfFuel,
      @NonNull FlexboxLayout rgReadings, @NonNull ConstraintLayout rlFuelAdditive,
      @NonNull LinearLayout rlTankGauge, @NonNull Spinner spTankGauge,
      @NonNull TextView tvAmountValue, @NonNull TextView tvEstimateCostTitle,
      @NonNull TextView tvEstimateGallonsTitle, @NonNull TextView tvEstimatedCost,
      @NonNull AppCompatTextView tvFuelAdditivePrice, @NonNull TextView tvMinValue,
      @NonNull AppCompatTextView tvOutOfFuel, @NonNull AppCompatTextView tvOutOfFuelMessage,
      @NonNull TextView tvQuantity, @NonNull AppCompatTextView tvQuestion, @NonNull TextView tvStar,
      @NonNull TextView tvStarAmount, @NonNull TextView tvStarReading, @NonNull TextView tvTankFuel,
      @NonNull TextView tvTankSize, @NonNull TextView tvTextGallons, @NonNull TextView tvValue,
      @NonNull TextView txtFillUp, @NonNull View view2) {
    this.rootView = rootView;
    this.etGallons = etGallons;
    this.etReading = etReading;
    this.ivRemoveTankFuel = ivRemoveTankFuel;
    this.ivStar = ivStar;
    this.llAmountValue = llAmountValue;
    this.llEstimateCost = llEstimateCost;
    this.llEtNo = llEtNo;
    this.llEtReading = llEtReading;
    this.llFillUp = llFillUp;
    this.llGallonRequest = llGallonRequest;
    this.llGallons = llGallons;
    this.llGallonsView = llGallonsView;
    this.llNoGallons = llNoGallons;
    this.llOutOfFuel = llOutOfFuel;
    this.llReadingPer = llReadingPer;
    this.llTankReadings = llTankReadings;
    this.orderFuelAdditive = orderFuelAdditive;
    this.rbAmount = rbAmount;
    this.rbFillUp = rbFillUp;
    this.rbFuelAdditiveNo = rbFuelAdditiveNo;
    this.rbFuelAdditiveYes = rbFuelAdditiveYes;
    this.rbNoGauge = rbNoGauge;
    this.rbOutOfFuelNo = rbOutOfFuelNo;
    this.rbOutOfFuelYes = rbOutOfFuelYes;
    this.rbTankReading = rbTankReading;
    this.rgFuelAdditive = rgFuelAdditive;
    this.rgOutOfFuel = rgOutOfFuel;
    this.rgReadings = rgReadings;
    this.rlFuelAdditive = rlFuelAdditive;
    this.rlTankGauge = rlTankGauge;
    this.spTankGauge = spTankGauge;
    this.tvAmountValue = tvAmountValue;
    this.tvEstimateCostTitle = tvEstimateCostTitle;
    this.tvEstimateGallonsTitle = tvEstimateGallonsTitle;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvFuelAdditivePrice = tvFuelAdditivePrice;
    this.tvMinValue = tvMinValue;
    this.tvOutOfFuel = tvOutOfFuel;
    this.tvOutOfFuelMessage = tvOutOfFuelMessage;
    this.tvQuantity = tvQuantity;
    this.tvQuestion = tvQuestion;
    this.tvStar = tvStar;
    this.tvStarAmount = tvStarAmount;
    this.tvStarReading = tvStarReading;
    this.tvTankFuel = tvTankFuel;
    this.tvTankSize = tvTankSize;
    this.tvTextGallons = tvTextGallons;
    this.tvValue = tvValue;
    this.txtFillUp = txtFillUp;
    this.view2 = view2;
  }

  /**
   * Returns the layout's top view, which is the same object held in llGallonRequest.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the root element are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static AddFuelTankGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only to build layout params during inflation. Attaching happens
   * as a separate step below.
   */
  @NonNull
  public static AddFuelTankGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root and not the parent. bind needs that root, because it casts it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.add_fuel_tank_gauge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout: it is cast to that type both for
   * llGallonRequest and for the constructor, and a different root type throws ClassCastException.
   * Lookups run in field order and stop at the first missing view, so only one missing id is ever
   * reported per call.
   */
  @NonNull
  public static AddFuelTankGaugeBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. Once a lookup fails, this is the id the error
    // message reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor call at its end,
    // and falls through to the exception code after it.
    missingId: {
      id = R.id.et_gallons;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // is found. Its result is cast to the local's declared type, so a view with the right id but
      // the wrong class fails with ClassCastException here rather than the missing-view exception.
      AppCompatAutoCompleteTextView etGallons = ViewBindings.findChildViewById(rootView, id);
      if (etGallons == null) {
        break missingId;
      }

      id = R.id.et_reading;
      AppCompatAutoCompleteTextView etReading = ViewBindings.findChildViewById(rootView, id);
      if (etReading == null) {
        break missingId;
      }

      id = R.id.iv_remove_tank_fuel;
      ImageView ivRemoveTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveTankFuel == null) {
        break missingId;
      }

      id = R.id.iv_star;
      // The view with this id must be a TextView or a subclass of it, because the result is stored
      // in a TextView local.
      TextView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_amountValue;
      LinearLayout llAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (llAmountValue == null) {
        break missingId;
      }

      id = R.id.ll_estimate_cost;
      LinearLayout llEstimateCost = ViewBindings.findChildViewById(rootView, id);
      if (llEstimateCost == null) {
        break missingId;
      }

      id = R.id.ll_et_no;
      LinearLayout llEtNo = ViewBindings.findChildViewById(rootView, id);
      if (llEtNo == null) {
        break missingId;
      }

      id = R.id.ll_et_reading;
      LinearLayoutCompat llEtReading = ViewBindings.findChildViewById(rootView, id);
      if (llEtReading == null) {
        break missingId;
      }

      id = R.id.ll_fillUp;
      LinearLayout llFillUp = ViewBindings.findChildViewById(rootView, id);
      if (llFillUp == null) {
        break missingId;
      }

      // Unlike the other entries, this one has no lookup or null check and does not change id. The
      // root is reused as is, so it cannot trigger the missing-view error.
      LinearLayout llGallonRequest = (LinearLayout) rootView;

      // Lookups resume after the root entry. If this id is absent, the reported name is
      // ll_gallons, because the previous step did not change id.
      id = R.id.ll_gallons;
      LinearLayout llGallons = ViewBindings.findChildViewById(rootView, id);
      if (llGallons == null) {
        break missingId;
      }

      id = R.id.ll_gallons_view;
      LinearLayout llGallonsView = ViewBindings.findChildViewById(rootView, id);
      if (llGallonsView == null) {
        break missingId;
      }

      id = R.id.ll_no_gallons;
      LinearLayout llNoGallons = ViewBindings.findChildViewById(rootView, id);
      if (llNoGallons == null) {
        break missingId;
      }

      id = R.id.ll_out_of_fuel;
      LinearLayoutCompat llOutOfFuel = ViewBindings.findChildViewById(rootView, id);
      if (llOutOfFuel == null) {
        break missingId;
      }

      id = R.id.ll_reading_per;
      LinearLayoutCompat llReadingPer = ViewBindings.findChildViewById(rootView, id);
      if (llReadingPer == null) {
        break missingId;
      }

      id = R.id.ll_tank_readings;
      LinearLayout llTankReadings = ViewBindings.findChildViewById(rootView, id);
      if (llTankReadings == null) {
        break missingId;
      }

      id = R.id.order_fuel_additive;
      AppCompatTextView orderFuelAdditive = ViewBindings.findChildViewById(rootView, id);
      if (orderFuelAdditive == null) {
        break missingId;
      }

      id = R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rb_fill_up;
      RadioButton rbFillUp = ViewBindings.findChildViewById(rootView, id);
      if (rbFillUp == null) {
        break missingId;
      }

      id = R.id.rb_fuel_additive_no;
      RadioButton rbFuelAdditiveNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelAdditiveNo == null) {
        break missingId;
      }

      id = R.id.rb_fuel_additive_yes;
      RadioButton rbFuelAdditiveYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelAdditiveYes == null) {
        break missingId;
      }

      id = R.id.rb_no_gauge;
      RadioButton rbNoGauge = ViewBindings.findChildViewById(rootView, id);
      if (rbNoGauge == null) {
        break missingId;
      }

      id = R.id.rb_out_of_fuel_no;
      RadioButton rbOutOfFuelNo = ViewBindings.findChildViewById(rootView, id);
      if (rbOutOfFuelNo == null) {
        break missingId;
      }

      id = R.id.rb_out_of_fuel_yes;
      RadioButton rbOutOfFuelYes = ViewBindings.findChildViewById(rootView, id);
      if (rbOutOfFuelYes == null) {
        break missingId;
      }

      id = R.id.rb_tank_reading;
      RadioButton rbTankReading = ViewBindings.findChildViewById(rootView, id);
      if (rbTankReading == null) {
        break missingId;
      }

      id = R.id.rg_fuel_additive;
      RadioGroup rgFuelAdditive = ViewBindings.findChildViewById(rootView, id);
      if (rgFuelAdditive == null) {
        break missingId;
      }

      id = R.id.rg_out_of_fuel;
      RadioGroup rgOutOfFuel = ViewBindings.findChildViewById(rootView, id);
      if (rgOutOfFuel == null) {
        break missingId;
      }

      id = R.id.rg_readings;
      // The view found for this id must be a FlexboxLayout. A RadioGroup with the same id would
      // fail the cast.
      FlexboxLayout rgReadings = ViewBindings.findChildViewById(rootView, id);
      if (rgReadings == null) {
        break missingId;
      }

      id = R.id.rl_fuel_additive;
      ConstraintLayout rlFuelAdditive = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelAdditive == null) {
        break missingId;
      }

      id = R.id.rl_tank_gauge;
      LinearLayout rlTankGauge = ViewBindings.findChildViewById(rootView, id);
      if (rlTankGauge == null) {
        break missingId;
      }

      id = R.id.sp_tank_gauge;
      // The view must be a Spinner or a subclass of it, since the lookup result is cast to that
      // type.
      Spinner spTankGauge = ViewBindings.findChildViewById(rootView, id);
      if (spTankGauge == null) {
        break missingId;
      }

      id = R.id.tv_amountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_estimate_cost_title;
      TextView tvEstimateCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimate_gallons_title;
      TextView tvEstimateGallonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateGallonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimated_cost;
      TextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tv_fuel_additive_price;
      AppCompatTextView tvFuelAdditivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAdditivePrice == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_out_of_fuel;
      AppCompatTextView tvOutOfFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfFuel == null) {
        break missingId;
      }

      id = R.id.tv_out_of_fuel_message;
      AppCompatTextView tvOutOfFuelMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfFuelMessage == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_Question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_Star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_Star_amount;
      TextView tvStarAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarAmount == null) {
        break missingId;
      }

      id = R.id.tv_Star_reading;
      TextView tvStarReading = ViewBindings.findChildViewById(rootView, id);
      if (tvStarReading == null) {
        break missingId;
      }

      id = R.id.tv_tank_fuel;
      TextView tvTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvTankFuel == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      id = R.id.tv_text_gallons;
      TextView tvTextGallons = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGallons == null) {
        break missingId;
      }

      id = R.id.tv_Value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.txt_fillUp;
      TextView txtFillUp = ViewBindings.findChildViewById(rootView, id);
      if (txtFillUp == null) {
        break missingId;
      }

      id = R.id.view2;
      // The final lookup. Reaching the constructor below means every earlier lookup succeeded.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Swapping two
      // arguments of the same type, such as two TextViews, would still compile but would bind the
      // wrong views to the fields.
      return new AddFuelTankGaugeBinding((LinearLayout) rootView, etGallons, etReading,
          ivRemoveTankFuel, ivStar, llAmountValue, llEstimateCost, llEtNo, llEtReading, llFillUp,
          llGallonRequest, llGallons, llGallonsView, llNoGallons, llOutOfFuel, llReadingPer,
          llTankReadings, orderFuelAdditive, rbAmount, rbFillUp, rbFuelAdditiveNo, rbFuelAdditiveYes,
          rbNoGauge, rbOutOfFuelNo, rbOutOfFuelYes, rbTankReading, rgFuelAdditive, rgOutOfFuel,
          rgReadings, rlFuelAdditive, rlTankGauge, spTankGauge, tvAmountValue, tvEstimateCostTitle,
          tvEstimateGallonsTitle, tvEstimatedCost, tvFuelAdditivePrice, tvMinValue, tvOutOfFuel,
          tvOutOfFuelMessage, tvQuantity, tvQuestion, tvStar, tvStarAmount, tvStarReading, tvTankFuel,
          tvTankSize, tvTextGallons, tvValue, txtFillUp, view2);
    }
    // Reached only through a break, so id names the first lookup in sequence that returned null.
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, which the caller of
    // inflate or bind receives directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
