/*
 * Wraps one fuel_multiple_tanks_item view and exposes its check box, radio button and root
 * LinearLayout as typed fields. Both inflate overloads pass the new view to bind. bind looks up
 * each required child by id, then either builds the holder or throws, naming the first id it could
 * not find.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FuelMultipleTanksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFuelTank;

  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final RadioButton rbFuelTank;

  private FuelMultipleTanksItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFuelTank, @NonNull LinearLayout llFuel,
      @NonNull RadioButton rbFuelTank) {
    this.rootView = rootView;
    this.cbFuelTank = cbFuelTank;
    this.llFuel = llFuel;
    this.rbFuelTank = rbFuelTank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelMultipleTanksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelMultipleTanksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout root
    // rather than the parent. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fuel_multiple_tanks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelMultipleTanksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_fuel_tank;
      CheckBox cbFuelTank = ViewBindings.findChildViewById(rootView, id);
      if (cbFuelTank == null) {
        break missingId;
      }

      // llFuel is the root itself, not a child, so llFuel and getRoot() return the same object.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llFuel = (LinearLayout) rootView;

      id = R.id.rb_fuel_tank;
      RadioButton rbFuelTank = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelTank == null) {
        break missingId;
      }

      return new FuelMultipleTanksItemBinding((LinearLayout) rootView, cbFuelTank, llFuel,
          rbFuelTank);
    }
    // getResourceName turns the int id into a readable name for the message. For example, a
    // missing radio button gives a name ending in id/rb_fuel_tank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
