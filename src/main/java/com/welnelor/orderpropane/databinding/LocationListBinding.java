/*
 * Binds the five required children of the location_list layout, whose root is a
 * LinearLayoutCompat: a LinearLayoutCompat, two AppCompatTextViews, an AppCompatEditText and a
 * plain View. Callers get an instance through inflate, which builds the layout and passes its root
 * to bind, or through bind on an existing tree. bind throws a NullPointerException naming the
 * first absent ID, so a returned instance always has every field set.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class LocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llSeeOtherLocation;

  @NonNull
  public final AppCompatTextView tvOtherAddress;

  @NonNull
  public final AppCompatTextView tvOtherCompanyName;

  /**
   * Typed as AppCompatEditText, unlike the two AppCompatTextView fields above, so callers can use
   * its editing methods; the layout must hold that class under this ID or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvOtherPhone;

  /**
   * A plain View, so any View subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewOther;

  private LocationListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSeeOtherLocation, @NonNull AppCompatTextView tvOtherAddress,
      @NonNull AppCompatTextView tvOtherCompanyName, @NonNull AppCompatEditText tvOtherPhone,
      @NonNull View viewOther) {
    this.rootView = rootView;
    this.llSeeOtherLocation = llSeeOtherLocation;
    this.tvOtherAddress = tvOtherAddress;
    this.tvOtherCompanyName = tvOtherCompanyName;
    this.tvOtherPhone = tvOtherPhone;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no LayoutParams from its layout_ attributes until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow this order, so if tv_other_address and view_other were both absent, id
      // would stop at tv_other_address and only that name would be reported.
      id = R.id.ll_see_other_location;
      LinearLayoutCompat llSeeOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSeeOtherLocation == null) {
        break missingId;
      }

      id = R.id.tv_other_address;
      AppCompatTextView tvOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddress == null) {
        break missingId;
      }

      id = R.id.tv_other_company_name;
      AppCompatTextView tvOtherCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_other_phone;
      AppCompatEditText tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all five children are found; a root of any
      // other type throws ClassCastException here.
      return new LocationListBinding((LinearLayoutCompat) rootView, llSeeOtherLocation,
          tvOtherAddress, tvOtherCompanyName, tvOtherPhone, viewOther);
    }
    // getResourceName gives the full package:type/entry name of the ID still held in id, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
