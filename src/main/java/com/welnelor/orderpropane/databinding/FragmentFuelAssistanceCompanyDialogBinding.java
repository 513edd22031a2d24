/*
 * Holds typed references to the children of the fragment_fuel_assistance_company_dialog layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up seven children by id in a fixed order and throws on the first one that is missing,
 * naming its id; otherwise it builds the binding through the private constructor. The root is also
 * exposed as rlMain.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentFuelAssistanceCompanyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, not EditText, and bind casts the found view to that type.
   */
  @NonNull
  public final AppCompatTextView etEmailLogin;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rdFuelAssiNes;

  @NonNull
  public final RadioButton rdFuelAssiYes;

  @NonNull
  public final RadioGroup rgFireRating;

  /**
   * The same object as rootView; bind takes it from the root, not by id lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Spinner spinnerFuelAssistanceCompany;

  @NonNull
  public final AppCompatTextView tvOr;

  /**
   * Called only from bind, once every lookup has found a view.
   */
  private FragmentFuelAssistanceCompanyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView etEmailLogin, @NonNull LinearLayout llMain,
      @NonNull RadioButton rdFuelAssiNes, @NonNull RadioButton rdFuelAssiYes,
      @NonNull RadioGroup rgFireRating, @NonNull RelativeLayout rlMain,
      @NonNull Spinner spinnerFuelAssistanceCompany, @NonNull AppCompatTextView tvOr) {
    this.rootView = rootView;
    this.etEmailLogin = etEmailLogin;
    this.llMain = llMain;
    this.rdFuelAssiNes = rdFuelAssiNes;
    this.rdFuelAssiYes = rdFuelAssiYes;
    this.rgFireRating = rgFireRating;
    this.rlMain = rlMain;
    this.spinnerFuelAssistanceCompany = spinnerFuelAssistanceCompany;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelAssistanceCompanyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelAssistanceCompanyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the root is added below, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fuel_assistance_company_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelAssistanceCompanyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.et_email_login;
      AppCompatTextView etEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLogin == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rd_fuel_assi_nes;
      RadioButton rdFuelAssiNes = ViewBindings.findChildViewById(rootView, id);
      if (rdFuelAssiNes == null) {
        break missingId;
      }

      id = R.id.rd_fuel_assi_yes;
      RadioButton rdFuelAssiYes = ViewBindings.findChildViewById(rootView, id);
      if (rdFuelAssiYes == null) {
        break missingId;
      }

      // The constant keeps its mixed-case spelling, rg_fire_Rating, which differs from the field
      // name; the lookup must use exactly this constant.
      id = R.id.rg_fire_Rating;
      RadioGroup rgFireRating = ViewBindings.findChildViewById(rootView, id);
      if (rgFireRating == null) {
        break missingId;
      }

      // Cast instead of looked up, so this step never breaks out; a root of another class throws
      // ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.spinner_fuel_assistance_company;
      Spinner spinnerFuelAssistanceCompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelAssistanceCompany == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentFuelAssistanceCompanyDialogBinding((RelativeLayout) rootView, etEmailLogin,
          llMain, rdFuelAssiNes, rdFuelAssiYes, rgFireRating, rlMain, spinnerFuelAssistanceCompany,
          tvOr);
    }
    // getResourceName turns the failing id into its full resource name for the exception message;
    // for example, a missing tv_or is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
