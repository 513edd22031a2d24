/*
 * Holds typed references to the views of the R.layout.delivery tree, so callers can reach each one
 * as a field instead of searching by id. inflate builds the tree from that layout, optionally adds
 * it to a parent, and passes it to bind; bind can also be called on a tree that already exists.
 * bind looks up each id in a fixed order under the root and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. The result does not change afterwards: every field is final and set once, and
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * has passed bind's lookup of all required ids.
 */
public final class DeliveryBinding implements ViewBinding {
  /**
   * Top of the inflated tree, stored as LinearLayout because bind casts the root to that type; a
   * root of another ViewGroup class throws ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddNew and btnGetDelivery are AppCompatButton while calculateTotal is a plain Button; each
   * declared type must match the class the layout creates for that id, or bind fails with a cast
   * error.
   */
  @NonNull
  public final AppCompatButton btnAddNew;

  @NonNull
  public final AppCompatButton btnGetDelivery;

  @NonNull
  public final Button calculateTotal;

  /**
   * The four CheckBox fields are looked up by camel-case ids such as R.id.chBillingDetails, while
   * most other ids use underscores; a rename in the layout must be matched by the id named in
   * bind.
   */
  @NonNull
  public final CheckBox chBillingDetails;

  @NonNull
  public final CheckBox chCommercialOrder;

  @NonNull
  public final CheckBox chFillPrevious;

  @NonNull
  public final CheckBox chFillTank;

  /**
   * Most text inputs are typed as plain EditText, so only the EditText API is reachable through
   * them; etCompName and etDeliveryZip are declared with narrower classes and require those
   * classes in the layout.
   */
  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCheckNote;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etColorNote;

  /**
   * Typed as the Material TextInputEditText; it is a different view from etCompanyName, which is a
   * plain EditText bound to R.id.et_company_name.
   */
  @NonNull
  public final TextInputEditText etCompName;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompassName;

  @NonNull
  public final EditText etCompassPhone;

  @NonNull
  public final EditText etCrossNote;

  /**
   * etDeliveryAddress, etDeliveryCity, etDeliveryState and etDeliveryZip are separate views from
   * etAddress, etCity, etState and etZip, each with its own id, so reading one group gives no
   * access to the other's text.
   */
  @NonNull
  public final EditText etDeliveryAddress;

  @NonNull
  public final EditText etDeliveryCity;

  @NonNull
  public final EditText etDeliveryNote;

  @NonNull
  public final EditText etDeliveryNoteCompass;

  @NonNull
  public final EditText etDeliveryState;

  /**
   * An AppCompatAutoCompleteTextView, so it can be given an adapter of suggestions; it is bound to
   * R.id.et_delivery_zip and is separate from the plain EditText etZip.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etDeliveryZip;

  @NonNull
  public final EditText etEmail;

  /**
   * Bound to R.id.et_location; this EditText is a different view from the container llLocation,
   * which is bound to R.id.ll_location.
   */
  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPipeInfo;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final TextView fuelDeliveryNotesLevel;

  /**
   * A TextInputLayout is a container that wraps a text field and can show hint and error text;
   * which field it wraps is decided by the layout, not by this class.
   */
  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * ivDeliverySpinArrow is an ImageView and ivHouseLocation an AppCompatImageView, but the ten
   * fields ivOne to ivTen are AppCompatButtons despite the iv prefix, so they accept text and
   * click listeners like any button.
   */
  @NonNull
  public final ImageView ivDeliverySpinArrow;

  /**
   * The ten numbered buttons are declared alphabetically, not numerically, and bind checks them in
   * that same order, so ivEight is checked before ivTwo.
   */
  @NonNull
  public final AppCompatButton ivEight;

  @NonNull
  public final AppCompatButton ivFive;

  @NonNull
  public final AppCompatButton ivFour;

  @NonNull
  public final AppCompatImageView ivHouseLocation;

  @NonNull
  public final AppCompatButton ivNine;

  @NonNull
  public final AppCompatButton ivOne;

  @NonNull
  public final AppCompatButton ivSeven;

  @NonNull
  public final AppCompatButton ivSix;

  @NonNull
  public final AppCompatButton ivTen;

  @NonNull
  public final AppCompatButton ivThree;

  @NonNull
  public final AppCompatButton ivTwo;

  /**
   * The ll-prefixed fields are LinearLayouts except llTankFill (ConstraintLayout) and llView
   * (TextView); changing the visibility of one of these containers also shows or hides every view
   * nested inside it.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressLocation;

  @NonNull
  public final LinearLayout llCheckNote;

  @NonNull
  public final LinearLayout llColorNotes;

  @NonNull
  public final LinearLayout llCompName;

  @NonNull
  public final LinearLayout llCompass;

  @NonNull
  public final LinearLayout llCouponApply;

  @NonNull
  public final LinearLayout llCrossRoad;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llFillLocation;

  @NonNull
  public final LinearLayout llFuelAssistanceAddon;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Found by its own id, R.id.ll_main, so it is a separate view from rootView; the root returned
   * by getRoot is never looked up by id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNewCustomer;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llNotes;

  /**
   * llOtherTankLocation and llSelectTankLocation are LinearLayouts with their own ids;
   * rlViewTankLocation is a RelativeLayout and spTankLocation a Spinner, and bind finds all four
   * separately.
   */
  @NonNull
  public final LinearLayout llOtherTankLocation;

  @NonNull
  public final LinearLayout llSelectTankLocation;

  @NonNull
  public final LinearLayout llSideNote;

  /**
   * A ConstraintLayout despite the ll prefix, so code that reads its layout params or adds
   * children to it must follow ConstraintLayout rules, not LinearLayout ones.
   */
  @NonNull
  public final ConstraintLayout llTankFill;

  @NonNull
  public final LinearLayout llTotalCost;

  @NonNull
  public final LinearLayout llTotalQty;

  /**
   * A TextView, not a layout, despite the ll prefix: setText is available on it, addView is not.
   */
  @NonNull
  public final TextView llView;

  /**
   * Found by R.id.nested_view, so this NestedScrollView is a view inside the tree, not the root
   * itself.
   */
  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final AppCompatTextView orderTodayDelivery;

  /**
   * The four RadioButtons are bound as fields separate from the RadioGroups rgFuelCylinder and
   * rgTodayDelivery; whether each button sits inside a group is set by the layout, not checked
   * here.
   */
  @NonNull
  public final RadioButton rbCylinder;

  @NonNull
  public final RadioButton rbFuelTank;

  @NonNull
  public final RadioButton rbTodayDeliveryNo;

  @NonNull
  public final RadioButton rbTodayDeliveryYes;

  /**
   * A RadioGroup reports its checked child through getCheckedRadioButtonId, which returns -1 when
   * nothing is checked, so comparisons against R.id.rb_ ids need to handle that value.
   */
  @NonNull
  public final RadioGroup rgFuelCylinder;

  @NonNull
  public final RadioGroup rgTodayDelivery;

  /**
   * The rl-prefixed fields are RelativeLayouts except rlTodayDelivery, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout rlDeliveryDay;

  @NonNull
  public final RelativeLayout rlFillLocationNote;

  @NonNull
  public final RelativeLayout rlSideNote;

  @NonNull
  public final ConstraintLayout rlTodayDelivery;

  @NonNull
  public final RelativeLayout rlViewTankLocation;

  @NonNull
  public final RelativeLayout rlViewYesNo;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it; this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvAddressListDelivery;

  /**
   * A RelativeLayout despite the rv prefix, bound to R.id.rv_delivery_date; it is distinct from
   * llDeliveryDate (R.id.llDelivery_date) and from tvDeliveryDate.
   */
  @NonNull
  public final RelativeLayout rvDeliveryDate;

  /**
   * There are thirteen Spinner fields; a Spinner shows no entries until an adapter is set, and
   * getSelectedItemPosition returns AdapterView.INVALID_POSITION, which is -1, when nothing is
   * selected.
   */
  @NonNull
  public final Spinner spCurrentFuel;

  /**
   * spDeliveryDay and spDeliveryDays use different ids, R.id.sp_delivery_day and
   * R.id.sp_delivery_days; since both are Spinners, swapping them in bind would compile and bind
   * each field to the other widget without any error.
   */
  @NonNull
  public final Spinner spDeliveryDay;

  @NonNull
  public final Spinner spDeliveryDays;

  @NonNull
  public final Spinner spFillLocation;

  @NonNull
  public final Spinner spFillLocationNote;

  @NonNull
  public final Spinner spFuelType;

  @NonNull
  public final Spinner spNewCustomer;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final Spinner spPaymentTypeCompass;

  @NonNull
  public final Spinner spSideNote;

  @NonNull
  public final Spinner spTankLocation;

  @NonNull
  public final Spinner spTankSize;

  @NonNull
  public final Spinner spTankType;

  /**
   * An AppCompatEditText despite the tv prefix, so its text is editable and getText returns an
   * Editable.
   */
  @NonNull
  public final AppCompatEditText tvAddonAssistance;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvCashNote, tvCheckNote and etCheckNote are three different views: the first two are TextViews
   * and etCheckNote is an EditText, each with its own id.
   */
  @NonNull
  public final TextView tvCashNote;

  @NonNull
  public final TextView tvCheckNote;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateLabel;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvDiscountApply;

  @NonNull
  public final TextView tvGal;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTodayDelivery and orderTodayDelivery are both AppCompatTextView, bound to
   * R.id.tv_today_delivery and R.id.order_today_delivery respectively.
   */
  @NonNull
  public final AppCompatTextView tvTodayDelivery;

  @NonNull
  public final TextView tvTotalAmountGallons;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalText;

  /**
   * Takes one argument per field in declaration order and only assigns them, with no checks; the
   * non-null guarantee comes from bind, which calls it only after every lookup succeeded. Many
   * neighboring parameters share a type, so a swapped pair compiles silently. When a view is
   * added, the parameter list, the assignments and the call in bind must all keep the same order.
   */
  private DeliveryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddNew,
      @NonNull AppCompatButton btnGetDelivery, @NonNull Button calculateTotal,
      @NonNull CheckBox chBillingDetails, @NonNull CheckBox chCommercialOrder,
      @NonNull CheckBox chFillPrevious, @NonNull CheckBox chFillTank,
      @NonNull EditText etAccountNumber, @NonNull EditText etAddress, @NonNull EditText etCheckNote,
      @NonNull EditText etCity, @NonNull EditText etColorNote,
      @NonNull TextInputEditText etCompName, @NonNull EditText etCompanyName,
      @NonNull EditText etCompassName, @NonNull EditText etCompassPhone,
      @NonNull EditText etCrossNote, @NonNull EditText etDeliveryAddress,
      @NonNull EditText etDeliveryCity, @NonNull EditText etDeliveryNote,
      @NonNull EditText etDeliveryNoteCompass, @NonNull EditText etDeliveryState,
      @NonNull AppCompatAutoCompleteTextView etDeliveryZip, @NonNull EditText etEmail,
      @NonNull EditText etLocation, @NonNull EditText etPipeInfo, @NonNull EditText etState,
      @NonNull EditText etZip, @NonNull TextView fuelDeliveryNotesLevel,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull ImageView ivDeliverySpinArrow,
      @NonNull AppCompatButton ivEight, @NonNull AppCompatButton ivFive,
      @NonNull AppCompatButton ivFour, @NonNull AppCompatImageView ivHouseLocation,
      @NonNull AppCompatButton ivNine, @NonNull AppCompatButton ivOne,
      @NonNull AppCompatButton ivSeven, @NonNull AppCompatButton ivSix,
      @NonNull AppCompatButton ivTen, @NonNull AppCompatButton ivThree,
      @NonNull AppCompatButton ivTwo, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressLocation, @NonNull LinearLayout llCheckNote,
      @NonNull LinearLayout llColorNotes, @NonNull LinearLayout llCompName,
      @NonNull LinearLayout llCompass, @NonNull LinearLayout llCouponApply,
      @NonNull LinearLayout llCrossRoad, @NonNull LinearLayout llDeliveryAddress,
      @NonNull LinearLayout llDeliveryDate, @NonNull LinearLayout llFillLocation,
      @NonNull LinearLayout llFuelAssistanceAddon, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNewCustomer,
      @NonNull LinearLayout llNoAddress, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llOtherTankLocation, @NonNull LinearLayout llSelectTankLocation,
      @NonNull LinearLayout llSideNote, @NonNull ConstraintLayout llTankFill,
      @NonNull LinearLayout llTotalCost, @NonNull LinearLayout llTotalQty,
      @NonNull TextView llView, @NonNull NestedScrollView nestedView,
      @NonNull AppCompatTextView orderTodayDelivery, @NonNull RadioButton rbCylinder,
      @NonNull RadioButton rbFuelTank, @NonNull RadioButton rbTodayDeliveryNo,
      @NonNull RadioButton rbTodayDeliveryYes, @NonNull RadioGroup rgFuelCylinder,
      @NonNull RadioGroup rgTodayDelivery, @NonNull RelativeLayout rlDeliveryDay,
      @NonNull RelativeLayout rlFillLocationNote, @NonNull RelativeLayout rlSideNote,
      @NonNull ConstraintLayout rlTodayDelivery, @NonNull RelativeLayout rlViewTankLocation,
      @NonNull RelativeLayout rlViewYesNo, @NonNull RecyclerView rvAddressListDelivery,
      @NonNull RelativeLayout rvDeliveryDate, @NonNull Spinner spCurrentFuel,
      @NonNull Spinner spDeliveryDay, @NonNull Spinner spDeliveryDays,
      @NonNull Spinner spFillLocation, @NonNull Spinner spFillLocationNote,
      @NonNull Spinner spFuelType, @NonNull Spinner spNewCustomer,
      @NonNull Spinner spPaymentType, @NonNull Spinner spPaymentTypeCompass,
      @NonNull Spinner spSideNote, @NonNull Spinner spTankLocation, @NonNull Spinner spTankSize,
      @NonNull Spinner spTankType, @NonNull AppCompatEditText tvAddonAssistance,
      @NonNull TextView tvBalance, @NonNull TextView tvCashNote, @NonNull TextView tvCheckNote,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateLabel,
      @NonNull TextView tvDeliveryLabel, @NonNull TextView tvDiscountApply, @NonNull TextView tvGal,
      @NonNull TextView tvPriceDes, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTodayDelivery, @NonNull TextView tvTotalAmountGallons,
      @NonNull TextView tvTotalCost, @NonNull TextView tvTotalQty, @NonNull TextView tvTotalText) {
    // Each field is final, so these assignments are the only place any field is set; their order
    // mirrors the parameter list.
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnGetDelivery = btnGetDelivery;
    this.calculateTotal = calculateTotal;
    this.chBillingDetails = chBillingDetails;
    this.chCommercialOrder = chCommercialOrder;
    this.chFillPrevious = chFillPrevious;
    this.chFillTank = chFillTank;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etCheckNote = etCheckNote;
    this.etCity = etCity;
    this.etColorNote = etColorNote;
    this.etCompName = etCompName;
    this.etCompanyName = etCompanyName;
    this.etCompassName = etCompassName;
    this.etCompassPhone = etCompassPhone;
    this.etCrossNote = etCrossNote;
    this.etDeliveryAddress = etDeliveryAddress;
    this.etDeliveryCity = etDeliveryCity;
    this.etDeliveryNote = etDeliveryNote;
    this.etDeliveryNoteCompass = etDeliveryNoteCompass;
    this.etDeliveryState = etDeliveryState;
    this.etDeliveryZip = etDeliveryZip;
    this.etEmail = etEmail;
    this.etLocation = etLocation;
    this.etPipeInfo = etPipeInfo;
    this.etState = etState;
    this.etZip = etZip;
    this.fuelDeliveryNotesLevel = fuelDeliveryNotesLevel;
    this.inputLayoutPassword = inputLayoutPassword;
    this.ivDeliverySpinArrow = ivDeliverySpinArrow;
    this.ivEight = ivEight;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHouseLocation = ivHouseLocation;
    this.ivNine = ivNine;
    this.ivOne = ivOne;
    this.ivSeven = ivSeven;
    this.ivSix = ivSix;
    this.ivTen = ivTen;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llAddress = llAddress;
    this.llAddressLocation = llAddressLocation;
    this.llCheckNote = llCheckNote;
    this.llColorNotes = llColorNotes;
    this.llCompName = llCompName;
    this.llCompass = llCompass;
    this.llCouponApply = llCouponApply;
    this.llCrossRoad = llCrossRoad;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llDeliveryDate = llDeliveryDate;
    this.llFillLocation = llFillLocation;
    this.llFuelAssistanceAddon = llFuelAssistanceAddon;
    this.llLocation = llLocation;
    this.llMain = llMain;
    this.llNewCustomer = llNewCustomer;
    this.llNoAddress = llNoAddress;
    this.llNotes = llNotes;
    this.llOtherTankLocation = llOtherTankLocation;
    this.llSelectTankLocation = llSelectTankLocation;
    this.llSideNote = llSideNote;
    this.llTankFill = llTankFill;
    this.llTotalCost = llTotalCost;
    this.llTotalQty = llTotalQty;
    this.llView = llView;
    this.nestedView = nestedView;
    this.orderTodayDelivery = orderTodayDelivery;
    this.rbCylinder = rbCylinder;
    this.rbFuelTank = rbFuelTank;
    this.rbTodayDeliveryNo = rbTodayDeliveryNo;
    this.rbTodayDeliveryYes = rbTodayDeliveryYes;
    this.rgFuelCylinder = rgFuelCylinder;
    this.rgTodayDelivery = rgTodayDelivery;
    this.rlDeliveryDay = rlDeliveryDay;
    this.rlFillLocationNote = rlFillLocationNote;
    this.rlSideNote = rlSideNote;
    this.rlTodayDelivery = rlTodayDelivery;
    this.rlViewTankLocation = rlViewTankLocation;
    this.rlViewYesNo = rlViewYesNo;
    this.rvAddressListDelivery = rvAddressListDelivery;
    this.rvDeliveryDate = rvDeliveryDate;
    this.spCurrentFuel = spCurrentFuel;
    this.spDeliveryDay = spDeliveryDay;
    this.spDeliveryDays = spDeliveryDays;
    this.spFillLocation = spFillLocation;
    this.spFillLocationNote = spFillLocationNote;
    this.spFuelType = spFuelType;
    this.spNewCustomer = spNewCustomer;
    this.spPaymentType = spPaymentType;
    this.spPaymentTypeCompass = spPaymentTypeCompass;
    this.spSideNote = spSideNote;
    this.spTankLocation = spTankLocation;
    this.spTankSize = spTankSize;
    this.spTankType = spTankType;
    this.tvAddonAssistance = tvAddonAssistance;
    this.tvBalance = tvBalance;
    this.tvCashNote = tvCashNote;
    this.tvCheckNote = tvCheckNote;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateLabel = tvDeliveryDateLabel;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDiscountApply = tvDiscountApply;
    this.tvGal = tvGal;
    this.tvPriceDes = tvPriceDes;
    this.tvTitle = tvTitle;
    this.tvTodayDelivery = tvTodayDelivery;
    this.tvTotalAmountGallons = tvTotalAmountGallons;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalText = tvTotalText;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, narrowed to LinearLayout, for
   * example for use with Activity.setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no layout params from a parent; the caller must place getRoot()
   * into a hierarchy itself.
   */
  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only combination in which the
    // three-argument version never touches a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent, while still returning the inflated root rather than the parent; with a
    // null parent, no such params are made.
    View root = inflater.inflate(R.layout.delivery, parent, false);
    // Attaching here instead of inside inflate keeps the return value as the new root; addView
    // with no index appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to the same views that are now
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any tree built from R.layout.delivery, freshly inflated or already on screen, without
   * inflating or changing anything. It throws NullPointerException when a required id is absent,
   * and ClassCastException when a view, or the root, has another class than declared.
   */
  @NonNull
  public static DeliveryBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names exactly the absent
    // view; it is declared outside the block so the error path after the block can read it.
    int id;
    // The labeled block lets every failed check jump to the single error path with one break;
    // control cannot fall out of the block normally, because it ends in a return. The label and
    // the later local variable share a name legally, since Java keeps labels in a separate
    // namespace.
    missingId: {
      // Lookups run in field declaration order, which is alphabetical; the first null ends the
      // search, so a layout lacking several ids reports only the earliest one in this order.
      id = R.id.btn_add_new;
      // findChildViewById searches the views inside rootView for the id and returns null when none
      // has it; the result is cast to the variable's type at this assignment, so a view of another
      // class throws ClassCastException here instead of yielding null.
      AppCompatButton btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_get_delivery;
      AppCompatButton btnGetDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDelivery == null) {
        break missingId;
      }

      id = R.id.calculate_total;
      Button calculateTotal = ViewBindings.findChildViewById(rootView, id);
      if (calculateTotal == null) {
        break missingId;
      }

      id = R.id.chBillingDetails;
      CheckBox chBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (chBillingDetails == null) {
        break missingId;
      }

      id = R.id.chCommercialOrder;
      CheckBox chCommercialOrder = ViewBindings.findChildViewById(rootView, id);
      if (chCommercialOrder == null) {
        break missingId;
      }

      id = R.id.chFillPrevious;
      CheckBox chFillPrevious = ViewBindings.findChildViewById(rootView, id);
      if (chFillPrevious == null) {
        break missingId;
      }

      id = R.id.chFillTank;
      CheckBox chFillTank = ViewBindings.findChildViewById(rootView, id);
      if (chFillTank == null) {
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

      id = R.id.et_check_note;
      EditText etCheckNote = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNote == null) {
        break missingId;
      }

      // Example: if the layout has every id through et_check_note but lacks R.id.et_city, the ten
      // earlier lookups succeed, id becomes R.id.et_city, the check below breaks, and the
      // exception message names the et_city resource.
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

      // A plain EditText at R.id.et_comp_name would throw ClassCastException on this line rather
      // than taking the missing-id path, because the variable is a TextInputEditText.
      id = R.id.et_comp_name;
      TextInputEditText etCompName = ViewBindings.findChildViewById(rootView, id);
      if (etCompName == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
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

      id = R.id.et_cross_note;
      EditText etCrossNote = ViewBindings.findChildViewById(rootView, id);
      if (etCrossNote == null) {
        break missingId;
      }

      id = R.id.et_delivery_address;
      EditText etDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.et_delivery_city;
      EditText etDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryCity == null) {
        break missingId;
      }

      id = R.id.et_delivery_note;
      EditText etDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNote == null) {
        break missingId;
      }

      id = R.id.et_delivery_note_compass;
      EditText etDeliveryNoteCompass = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNoteCompass == null) {
        break missingId;
      }

      id = R.id.et_delivery_state;
      EditText etDeliveryState = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryState == null) {
        break missingId;
      }

      // The view at R.id.et_delivery_zip must be an AppCompatAutoCompleteTextView or a subclass of
      // it for this assignment to succeed.
      id = R.id.et_delivery_zip;
      AppCompatAutoCompleteTextView etDeliveryZip = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryZip == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_pipe_info;
      EditText etPipeInfo = ViewBindings.findChildViewById(rootView, id);
      if (etPipeInfo == null) {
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

      id = R.id.fuel_delivery_notes_level;
      TextView fuelDeliveryNotesLevel = ViewBindings.findChildViewById(rootView, id);
      if (fuelDeliveryNotesLevel == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.iv_delivery_spin_arrow;
      ImageView ivDeliverySpinArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverySpinArrow == null) {
        break missingId;
      }

      // Alphabetical field order checks the numbered buttons as eight, five, four, then
      // ivHouseLocation, then nine, one, seven, six, ten, three, two.
      id = R.id.iv_eight;
      AppCompatButton ivEight = ViewBindings.findChildViewById(rootView, id);
      if (ivEight == null) {
        break missingId;
      }

      id = R.id.iv_five;
      AppCompatButton ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      AppCompatButton ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_house_location;
      AppCompatImageView ivHouseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseLocation == null) {
        break missingId;
      }

      id = R.id.iv_nine;
      AppCompatButton ivNine = ViewBindings.findChildViewById(rootView, id);
      if (ivNine == null) {
        break missingId;
      }

      id = R.id.iv_one;
      AppCompatButton ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_seven;
      AppCompatButton ivSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivSeven == null) {
        break missingId;
      }

      id = R.id.iv_six;
      AppCompatButton ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_ten;
      AppCompatButton ivTen = ViewBindings.findChildViewById(rootView, id);
      if (ivTen == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatButton ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      AppCompatButton ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_location;
      LinearLayout llAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLocation == null) {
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

      id = R.id.ll_comp_name;
      LinearLayout llCompName = ViewBindings.findChildViewById(rootView, id);
      if (llCompName == null) {
        break missingId;
      }

      id = R.id.ll_compass;
      LinearLayout llCompass = ViewBindings.findChildViewById(rootView, id);
      if (llCompass == null) {
        break missingId;
      }

      id = R.id.ll_coupon_apply;
      LinearLayout llCouponApply = ViewBindings.findChildViewById(rootView, id);
      if (llCouponApply == null) {
        break missingId;
      }

      id = R.id.ll_cross_road;
      LinearLayout llCrossRoad = ViewBindings.findChildViewById(rootView, id);
      if (llCrossRoad == null) {
        break missingId;
      }

      id = R.id.ll_delivery_address;
      LinearLayout llDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      // This id is spelled R.id.llDelivery_date, mixing camel case with an underscore; the field
      // llDeliveryDate maps to exactly this spelling.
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

      id = R.id.ll_fuel_assistance_addon;
      LinearLayout llFuelAssistanceAddon = ViewBindings.findChildViewById(rootView, id);
      if (llFuelAssistanceAddon == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_new_customer;
      LinearLayout llNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llNewCustomer == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_other_tank_location;
      LinearLayout llOtherTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTankLocation == null) {
        break missingId;
      }

      id = R.id.ll_select_tank_location;
      LinearLayout llSelectTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTankLocation == null) {
        break missingId;
      }

      id = R.id.ll_side_note;
      LinearLayout llSideNote = ViewBindings.findChildViewById(rootView, id);
      if (llSideNote == null) {
        break missingId;
      }

      // The view at R.id.ll_tank_fill must be a ConstraintLayout even though the id begins with
      // ll.
      id = R.id.ll_tank_fill;
      ConstraintLayout llTankFill = ViewBindings.findChildViewById(rootView, id);
      if (llTankFill == null) {
        break missingId;
      }

      id = R.id.ll_total_cost;
      LinearLayout llTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCost == null) {
        break missingId;
      }

      id = R.id.ll_total_qty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      // R.id.ll_view must be a TextView or subclass; a LinearLayout at that id would throw
      // ClassCastException on this line.
      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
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

      id = R.id.rb_cylinder;
      RadioButton rbCylinder = ViewBindings.findChildViewById(rootView, id);
      if (rbCylinder == null) {
        break missingId;
      }

      id = R.id.rb_fuel_tank;
      RadioButton rbFuelTank = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelTank == null) {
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

      id = R.id.rg_fuel_cylinder;
      RadioGroup rgFuelCylinder = ViewBindings.findChildViewById(rootView, id);
      if (rgFuelCylinder == null) {
        break missingId;
      }

      // The group is found independently of rbTodayDeliveryNo and rbTodayDeliveryYes; bind does
      // not check that those buttons are its children.
      id = R.id.rg_today_delivery;
      RadioGroup rgTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rgTodayDelivery == null) {
        break missingId;
      }

      id = R.id.rl_delivery_day;
      RelativeLayout rlDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryDay == null) {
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

      // R.id.rl_today_delivery must be a ConstraintLayout, unlike the other rl ids, which are
      // looked up as RelativeLayouts.
      id = R.id.rl_today_delivery;
      ConstraintLayout rlTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayDelivery == null) {
        break missingId;
      }

      id = R.id.rl_view_tank_location;
      RelativeLayout rlViewTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlViewTankLocation == null) {
        break missingId;
      }

      id = R.id.rl_view_yes_no;
      RelativeLayout rlViewYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rlViewYesNo == null) {
        break missingId;
      }

      // Only found here, not configured; adapter and layout manager setup happen outside this
      // class.
      id = R.id.rv_address_list_delivery;
      RecyclerView rvAddressListDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressListDelivery == null) {
        break missingId;
      }

      // R.id.rv_delivery_date is looked up as a RelativeLayout, so a RecyclerView at that id would
      // fail the cast on this line.
      id = R.id.rv_delivery_date;
      RelativeLayout rvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryDate == null) {
        break missingId;
      }

      // The thirteen Spinner lookups run alphabetically, from spCurrentFuel to spTankType.
      id = R.id.sp_current_fuel;
      Spinner spCurrentFuel = ViewBindings.findChildViewById(rootView, id);
      if (spCurrentFuel == null) {
        break missingId;
      }

      id = R.id.sp_delivery_day;
      Spinner spDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryDay == null) {
        break missingId;
      }

      id = R.id.sp_delivery_days;
      Spinner spDeliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryDays == null) {
        break missingId;
      }

      id = R.id.sp_fill_location;
      Spinner spFillLocation = ViewBindings.findChildViewById(rootView, id);
      if (spFillLocation == null) {
        break missingId;
      }

      id = R.id.sp_fill_location_note;
      Spinner spFillLocationNote = ViewBindings.findChildViewById(rootView, id);
      if (spFillLocationNote == null) {
        break missingId;
      }

      id = R.id.sp_fuel_type;
      Spinner spFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spFuelType == null) {
        break missingId;
      }

      id = R.id.sp_new_customer;
      Spinner spNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spNewCustomer == null) {
        break missingId;
      }

      id = R.id.sp_payment_type;
      Spinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.sp_payment_type_compass;
      Spinner spPaymentTypeCompass = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentTypeCompass == null) {
        break missingId;
      }

      id = R.id.sp_side_note;
      Spinner spSideNote = ViewBindings.findChildViewById(rootView, id);
      if (spSideNote == null) {
        break missingId;
      }

      id = R.id.sp_tank_location;
      Spinner spTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (spTankLocation == null) {
        break missingId;
      }

      id = R.id.sp_tank_size;
      Spinner spTankSize = ViewBindings.findChildViewById(rootView, id);
      if (spTankSize == null) {
        break missingId;
      }

      id = R.id.sp_tank_type;
      Spinner spTankType = ViewBindings.findChildViewById(rootView, id);
      if (spTankType == null) {
        break missingId;
      }

      // R.id.tv_addon_assistance is looked up as an AppCompatEditText, so a plain TextView at that
      // id would throw ClassCastException here.
      id = R.id.tv_addon_assistance;
      AppCompatEditText tvAddonAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonAssistance == null) {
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

      id = R.id.tv_delivery_date_label;
      TextView tvDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_label;
      TextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_apply;
      TextView tvDiscountApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountApply == null) {
        break missingId;
      }

      id = R.id.tv_gal;
      TextView tvGal = ViewBindings.findChildViewById(rootView, id);
      if (tvGal == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      TextView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_delivery;
      AppCompatTextView tvTodayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDelivery == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_gallons;
      TextView tvTotalAmountGallons = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountGallons == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found with a view of its
      // declared class.
      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root that holds every id but is another
      // ViewGroup throws ClassCastException at this point. The argument order must match the
      // constructor's parameter order exactly.
      return new DeliveryBinding((LinearLayout) rootView, btnAddNew, btnGetDelivery,
          calculateTotal, chBillingDetails, chCommercialOrder, chFillPrevious, chFillTank,
          etAccountNumber, etAddress, etCheckNote, etCity, etColorNote, etCompName, etCompanyName,
          etCompassName, etCompassPhone, etCrossNote, etDeliveryAddress, etDeliveryCity,
          etDeliveryNote, etDeliveryNoteCompass, etDeliveryState, etDeliveryZip, etEmail,
          etLocation, etPipeInfo, etState, etZip, fuelDeliveryNotesLevel, inputLayoutPassword,
          ivDeliverySpinArrow, ivEight, ivFive, ivFour, ivHouseLocation, ivNine, ivOne, ivSeven,
          ivSix, ivTen, ivThree, ivTwo, llAddress, llAddressLocation, llCheckNote, llColorNotes,
          llCompName, llCompass, llCouponApply, llCrossRoad, llDeliveryAddress, llDeliveryDate,
          llFillLocation, llFuelAssistanceAddon, llLocation, llMain, llNewCustomer, llNoAddress,
          llNotes, llOtherTankLocation, llSelectTankLocation, llSideNote, llTankFill, llTotalCost,
          llTotalQty, llView, nestedView, orderTodayDelivery, rbCylinder, rbFuelTank,
          rbTodayDeliveryNo, rbTodayDeliveryYes, rgFuelCylinder, rgTodayDelivery, rlDeliveryDay,
          rlFillLocationNote, rlSideNote, rlTodayDelivery, rlViewTankLocation, rlViewYesNo,
          rvAddressListDelivery, rvDeliveryDate, spCurrentFuel, spDeliveryDay, spDeliveryDays,
          spFillLocation, spFillLocationNote, spFuelType, spNewCustomer, spPaymentType,
          spPaymentTypeCompass, spSideNote, spTankLocation, spTankSize, spTankType,
          tvAddonAssistance, tvBalance, tvCashNote, tvCheckNote, tvDeliveryDate,
          tvDeliveryDateLabel, tvDeliveryLabel, tvDiscountApply, tvGal, tvPriceDes, tvTitle,
          tvTodayDelivery, tvTotalAmountGallons, tvTotalCost, tvTotalQty, tvTotalText);
    }
    // Reached only through a break, so id is the first absent id; getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/et_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field; the message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
