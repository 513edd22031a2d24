/*
 * Binds the views of the fragment_service_type_dialog layout to typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * checks each of the eleven required ids in turn and builds an instance only when all are present;
 * otherwise it throws and no binding exists. The fields and the NestedScrollView root are final,
 * fixed for the binding's lifetime, and getRoot hands the root to whatever displays the dialog.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentServiceTypeDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final AppCompatImageView ivDeliverySpinArrow;

  @NonNull
  public final LinearLayout llFuelAssistanceAddon;

  @NonNull
  public final AppCompatSpinner spPaymentType;

  @NonNull
  public final AppCompatEditText tvAddonAssistance;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvServiceContent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private FragmentServiceTypeDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPurchase, @NonNull AppCompatImageView ivDeliverySpinArrow,
      @NonNull LinearLayout llFuelAssistanceAddon, @NonNull AppCompatSpinner spPaymentType,
      @NonNull AppCompatEditText tvAddonAssistance, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvPaymentType, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvServiceContent) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ivDeliverySpinArrow = ivDeliverySpinArrow;
    this.llFuelAssistanceAddon = llFuelAssistanceAddon;
    this.spPaymentType = spPaymentType;
    this.tvAddonAssistance = tvAddonAssistance;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvHeading = tvHeading;
    this.tvPaymentType = tvPaymentType;
    this.tvPrice = tvPrice;
    this.tvServiceContent = tvServiceContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view is created detached, and its layout params
    // come only from the layout's own root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build matching layout params
    // without adding the view; with true it would return the parent instead, and bind would then
    // search the wrong root.
    View root = inflater.inflate(R.layout.fragment_service_type_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceTypeDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error can name it.
    int id;
    // Each step stores its id before looking the view up under rootView and leaves the block on
    // null, so the first missing view in this order is reported; if btn_purchase is found but
    // iv_delivery_spin_arrow is not, id ends as R.id.iv_delivery_spin_arrow.
    missingId: {
      id = R.id.btn_purchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_delivery_spin_arrow;
      AppCompatImageView ivDeliverySpinArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverySpinArrow == null) {
        break missingId;
      }

      id = R.id.ll_fuel_assistance_addon;
      LinearLayout llFuelAssistanceAddon = ViewBindings.findChildViewById(rootView, id);
      if (llFuelAssistanceAddon == null) {
        break missingId;
      }

      id = R.id.sp_payment_type;
      AppCompatSpinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_addon_assistance;
      AppCompatEditText tvAddonAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonAssistance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      AppCompatTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      AppCompatTextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentServiceTypeDialogBinding((NestedScrollView) rootView, btnPurchase,
          ivDeliverySpinArrow, llFuelAssistanceAddon, spPaymentType, tvAddonAssistance, tvBalance,
          tvCancel, tvHeading, tvPaymentType, tvPrice, tvServiceContent);
    }
    // Converts the numeric id into its full resource name, in package:id/entry form, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
