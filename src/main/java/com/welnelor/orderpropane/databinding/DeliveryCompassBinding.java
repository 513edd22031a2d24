/*
 * Connects the delivery_compass layout, a LinearLayout root holding the order-entry inputs: two
 * CheckBoxes, four EditTexts, a RelativeLayout and four Spinners. Both inflate overloads pass the
 * new tree to bind. bind checks each of the eleven ids in field order and hands the found views to
 * the constructor, which only stores them. The whole binding either succeeds with every field
 * non-null or throws, so callers never see a partly filled instance. getRoot returns the root for
 * the caller to place.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DeliveryCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chCommercialOrder;

  @NonNull
  public final CheckBox chFillTank;

  @NonNull
  public final EditText etCompassName;

  @NonNull
  public final EditText etCompassPhone;

  @NonNull
  public final EditText etDeliveryNote;

  @NonNull
  public final EditText etPipeInfo;

  @NonNull
  public final RelativeLayout rlDeliveryDay;

  @NonNull
  public final Spinner spDeliveryDay;

  @NonNull
  public final Spinner spFillLocation;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final Spinner spTankType;

  private DeliveryCompassBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chCommercialOrder, @NonNull CheckBox chFillTank,
      @NonNull EditText etCompassName, @NonNull EditText etCompassPhone,
      @NonNull EditText etDeliveryNote, @NonNull EditText etPipeInfo,
      @NonNull RelativeLayout rlDeliveryDay, @NonNull Spinner spDeliveryDay,
      @NonNull Spinner spFillLocation, @NonNull Spinner spPaymentType,
      @NonNull Spinner spTankType) {
    this.rootView = rootView;
    this.chCommercialOrder = chCommercialOrder;
    this.chFillTank = chFillTank;
    this.etCompassName = etCompassName;
    this.etCompassPhone = etCompassPhone;
    this.etDeliveryNote = etDeliveryNote;
    this.etPipeInfo = etPipeInfo;
    this.rlDeliveryDay = rlDeliveryDay;
    this.spDeliveryDay = spDeliveryDay;
    this.spFillLocation = spFillLocation;
    this.spPaymentType = spPaymentType;
    this.spTankType = spTankType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A true attachToParent adds the view by hand and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.delivery_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCompassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves the failing id in place. If only
    // sp_payment_type is missing, the first nine checks pass and the message names
    // sp_payment_type.
    missingId: {
      // The R.id names here mix camelCase and snake_case. Each must match the layout's android:id
      // exactly, or the lookup returns null and binding fails.
      id = R.id.chCommercialOrder;
      CheckBox chCommercialOrder = ViewBindings.findChildViewById(rootView, id);
      if (chCommercialOrder == null) {
        break missingId;
      }

      id = R.id.chFillTank;
      CheckBox chFillTank = ViewBindings.findChildViewById(rootView, id);
      if (chFillTank == null) {
        break missingId;
      }

      id = R.id.et_compass_name;
      EditText etCompassName = ViewBindings.findChildViewById(rootView, id);
      if (etCompassName == null) {
        break missingId;
      }

      id = R.id.et_compass_phone;
      EditText etCompassPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompassPhone == null) {
        break missingId;
      }

      id = R.id.et_delivery_note;
      EditText etDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNote == null) {
        break missingId;
      }

      id = R.id.et_pipe_info;
      EditText etPipeInfo = ViewBindings.findChildViewById(rootView, id);
      if (etPipeInfo == null) {
        break missingId;
      }

      id = R.id.rl_delivery_day;
      // rlDeliveryDay and spDeliveryDay are found independently anywhere beneath the root. Binding
      // requires both to exist but does not depend on how they are nested.
      RelativeLayout rlDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryDay == null) {
        break missingId;
      }

      id = R.id.sp_delivery_day;
      Spinner spDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryDay == null) {
        break missingId;
      }

      id = R.id.sp_fill_location;
      Spinner spFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (spFillLocation == null) {
        break missingId;
      }

      id = R.id.sp_payment_type;
      Spinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.sp_tank_type;
      Spinner spTankType = ViewBindings.findChildViewById(rootView, id);
      if (spTankType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Another root type throws ClassCastException after all
      // eleven children were found.
      return new DeliveryCompassBinding((LinearLayout) rootView, chCommercialOrder, chFillTank,
          etCompassName, etCompassPhone, etDeliveryNote, etPipeInfo, rlDeliveryDay, spDeliveryDay,
          spFillLocation, spPaymentType, spTankType);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
