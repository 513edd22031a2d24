/*
 * Binds the get_quotaion layout, a LinearLayout root holding 27 required views: edit texts, two
 * auto-complete fields, three spinners, a radio group, two radio buttons, a check box, a
 * RecyclerView, nested LinearLayouts, a TextInputLayout, a button and two text views. inflate
 * builds the view tree and hands it to bind. bind fetches every child by id in a fixed order and
 * either returns a holder with all references or throws on the first one it cannot find. The
 * holder stores references only; values, listeners and adapters are left to the caller.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputLayout;

public final class GetQuotaionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same view that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chFillPrevious;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  /**
   * Typed as AppCompatAutoCompleteTextView, like etZip. If the view with id et_gallons is not of
   * that class or a subclass, bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etGallons;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etState;

  @NonNull
  public final AppCompatAutoCompleteTextView etZip;

  /**
   * A Material TextInputLayout. bind only requires it to exist under the root and does not reach
   * into the field it wraps.
   */
  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final LinearLayout llMainQuote;

  @NonNull
  public final LinearLayout llTankSizeReading;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout ltNofGallons;

  @NonNull
  public final LinearLayout ltTankGauage;

  /**
   * The holder sets no layout manager or adapter on this RecyclerView, so it shows nothing until
   * the caller supplies them.
   */
  @NonNull
  public final RecyclerView lvGallons;

  /**
   * noOfGallons, tankGaugeReading and radioGrp are bound independently. Whether the two buttons
   * sit inside that group is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton noOfGallons;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final Spinner spCurrentFuel;

  @NonNull
  public final Spinner spFuelType;

  @NonNull
  public final Spinner spTankSize;

  @NonNull
  public final RadioButton tankGaugeReading;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives references that bind has already checked for null. Argument order must match the
   * field list. Many parameters share a type (eight EditTexts, three Spinners, five LinearLayouts
   * besides the root), so a swapped pair would still compile and bind the wrong widgets.
   */
  private GetQuotaionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox chFillPrevious, @NonNull EditText etAccountNumber,
      @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull AppCompatAutoCompleteTextView etGallons, @NonNull EditText etName,
      @NonNull EditText etNote, @NonNull EditText etPhone, @NonNull EditText etState,
      @NonNull AppCompatAutoCompleteTextView etZip, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull LinearLayout llMainQuote, @NonNull LinearLayout llTankSizeReading,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout ltNofGallons,
      @NonNull LinearLayout ltTankGauage, @NonNull RecyclerView lvGallons,
      @NonNull RadioButton noOfGallons, @NonNull RadioGroup radioGrp,
      @NonNull Spinner spCurrentFuel, @NonNull Spinner spFuelType, @NonNull Spinner spTankSize,
      @NonNull RadioButton tankGaugeReading, @NonNull TextView total,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chFillPrevious = chFillPrevious;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etGallons = etGallons;
    this.etName = etName;
    this.etNote = etNote;
    this.etPhone = etPhone;
    this.etState = etState;
    this.etZip = etZip;
    this.inputLayoutPassword = inputLayoutPassword;
    this.llMainQuote = llMainQuote;
    this.llTankSizeReading = llTankSizeReading;
    this.llTotal = llTotal;
    this.ltNofGallons = ltNofGallons;
    this.ltTankGauage = ltTankGauage;
    this.lvGallons = lvGallons;
    this.noOfGallons = noOfGallons;
    this.radioGrp = radioGrp;
    this.spCurrentFuel = spCurrentFuel;
    this.spFuelType = spFuelType;
    this.spTankSize = spTankSize;
    this.tankGaugeReading = tankGaugeReading;
    this.total = total;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetQuotaionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetQuotaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent false, so it returns the layout root itself
    // rather than parent, and bind relies on that to cast it to LinearLayout. Attaching is done by
    // hand below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.get_quotaion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetQuotaionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root would not be found.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, and that order alone decides
      // which missing id is reported.
      id = R.id.chFillPrevious;
      CheckBox chFillPrevious = ViewBindings.findChildViewById(rootView, id);
      if (chFillPrevious == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_gallons;
      AppCompatAutoCompleteTextView etGallons = ViewBindings.findChildViewById(rootView, id);
      if (etGallons == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip;
      AppCompatAutoCompleteTextView etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      // Each failed check leaves id pointing at the view just tried. For example, if
      // input_layout_password is missing, the twelve earlier lookups have succeeded and the
      // message names input_layout_password, whatever else is missing after it.
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.ll_main_quote;
      LinearLayout llMainQuote = ViewBindings.findChildViewById(rootView, id);
      if (llMainQuote == null) {
        break missingId;
      }

      id = R.id.ll_tank_size_reading;
      LinearLayout llTankSizeReading = ViewBindings.findChildViewById(rootView, id);
      if (llTankSizeReading == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.lt_nof_gallons;
      LinearLayout ltNofGallons = ViewBindings.findChildViewById(rootView, id);
      if (ltNofGallons == null) {
        break missingId;
      }

      id = R.id.lt_tank_gauage;
      LinearLayout ltTankGauage = ViewBindings.findChildViewById(rootView, id);
      if (ltTankGauage == null) {
        break missingId;
      }

      id = R.id.lv_gallons;
      RecyclerView lvGallons = ViewBindings.findChildViewById(rootView, id);
      if (lvGallons == null) {
        break missingId;
      }

      id = R.id.no_of_gallons;
      RadioButton noOfGallons = ViewBindings.findChildViewById(rootView, id);
      if (noOfGallons == null) {
        break missingId;
      }

      id = R.id.radio_grp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.sp_current_fuel;
      Spinner spCurrentFuel = ViewBindings.findChildViewById(rootView, id);
      if (spCurrentFuel == null) {
        break missingId;
      }

      id = R.id.sp_fuel_type;
      Spinner spFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spFuelType == null) {
        break missingId;
      }

      id = R.id.sp_tank_size;
      Spinner spTankSize = ViewBindings.findChildViewById(rootView, id);
      if (spTankSize == null) {
        break missingId;
      }

      id = R.id.tank_gauge_reading;
      RadioButton tankGaugeReading = ViewBindings.findChildViewById(rootView, id);
      if (tankGaugeReading == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only after all 27 lookups succeed. The root cast here throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new GetQuotaionBinding((LinearLayout) rootView, btnSave, chFillPrevious, etAccountNumber,
          etAddress, etCity, etEmail, etGallons, etName, etNote, etPhone, etState, etZip,
          inputLayoutPassword, llMainQuote, llTankSizeReading, llTotal, ltNofGallons, ltTankGauage,
          lvGallons, noOfGallons, radioGrp, spCurrentFuel, spFuelType, spTankSize, tankGaugeReading,
          total, tvTitle);
    }
    // getResourceName turns the int id into the package-qualified resource name used in the
    // message. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
