/*
 * Runs a full-screen dialog for creating or editing a delivery address with its fuel tank rows or
 * propane cylinders, which it sends to the server as a multipart request. onCreateView reads
 * preferences and calls initView, which requests vehicle sizes and state/county data. That reply
 * reaches onAddressReceived, which calls setData to load stored data, build the tank rows and
 * attach listeners. Each zip change looks up the division, refills the tank size and fuel type
 * lists and rebuilds the rows through inflateLayout, which first snapshots the current choices
 * into preTempFuel. Saving runs checkValidation, then apiCall, whose background thread builds the
 * body in UploadTankSpotterImage and hands the reply to onReceived.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CountyStateDataDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTankDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Company;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.NumberTanks;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.GpsTrackerClass;
import com.welnelor.Utils.IDownloadAttachment;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ICountyAddressServerRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.AddressAdapter;
import com.welnelor.dbadapter.CylinderAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.AddNewAddressBinding;
import com.welnelor.server.DownloadAttachment;
import com.welnelor.server.GetAddressType;
import com.welnelor.server.GetStateCounty;
import com.welnelor.server.GetVehicleSize;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the callback for its own requests: onReceived takes save and address-type
 * replies, onAddressReceived takes the state/county data, onDownloadAttachment takes the
 * downloaded tank images, and getQuanityValue and getRemove take the cylinder list's changes.
 */
@SuppressWarnings("ALL")
public class AddNewAddressDialogFragment extends DialogFragment implements View.OnClickListener, IServerRequest, CylinderAdapter.GetQuantity, ICountyAddressServerRequest, IDownloadAttachment {

    /**
     * Static, so every instance shares it. While it is true, the zip watcher skips the division
     * lookup that would otherwise run once the entered zip is 5 to 7 characters long.
     */
    public static boolean isExitZip = false;
    /**
     * Request code for the camera capture launched from a tank row; onActivityResult uses it to
     * tell the photo result apart from the crop result.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1888;
    /**
     * NumberTanks of the row currently being built. The row loops take it from numberTanks by
     * index and store it as a tag on that row's spinners, whose listeners write selections back
     * into it. It is null until numberTanks has entries, and the listeners then skip the write.
     */
    private NumberTanks numberTank;
    private Division division;
    private Company company;
    private SharedPreferences.Editor sEdit;
    private SharedPreferences sPerfs;
    private String theme;
    private IServerRequest iServerRequest;
    private Context context;
    private AddNewAddressBinding addNewAddressBinding;
    private OnDialogBtnClicked onDialogBtnClicked;
    /**
     * Per-row selection holders, one for each entry of the No_Tanks_Delivery array.
     * setAddressDetail creates them only when a stored address exists, and row index i uses entry
     * i.
     */
    private ArrayList<NumberTanks> numberTanks = new ArrayList<>();
    /**
     * preTempFuel is a snapshot of the tank rows. setAddressDetail seeds it with the stored tanks,
     * and getPreviousTankFuelValues rebuilds it before each row rebuild. Each entry's isPrevious
     * flag ends as 1 when a row at its index was restored from it, or as 2 when no row remains for
     * it. deleteTempFuel holds stored tanks removed with a row's trash button.
     */
    private ArrayList<FuelTank> preTempFuel = new ArrayList<>(), deleteTempFuel = new ArrayList<>();
    /**
     * Stored tanks of the address being edited, filled once in setData. Index i lines up with tank
     * row i, which is how rows find their saved id, image and fuel type.
     */
    private final ArrayList<FuelTank> fuelInfoDelivery = new ArrayList<>();
    /**
     * getQuanityValue and getRemove change entries here by position and by id; both return without
     * change while this list is empty.
     */
    private final ArrayList<TankCylinder> finalTempTankCylinderDelivery = new ArrayList<>();
    /**
     * Cylinder tanks of the stored address, taken only when editing. apiCall chooses between
     * resending these and sending every known cylinder by whether this list is empty.
     */
    private ArrayList<TankCylinder> tankCylinderDelivery = new ArrayList<>();
    ArrayAdapter<String> tankAdapter, countyAdapter, stateAdapter, ownerAdapter, tankSizeAdapter, fuelAdapter, cityAdapter;
    /**
     * Fuel type records from the local table. Outside tank_size_fuel_price mode, a served zip
     * replaces them with the division's fuel types, and addValueInFuelType turns them into the
     * fuelTypes and fuelTypesId lists.
     */
    private ArrayList<FuelTypes> FfuelTypes = new ArrayList<>();
    /**
     * Kept parallel to fuelTypes: entry i is the id, as a string, of the fuel type shown at
     * position i, and the "Select Fuel Type" prompt maps to "0". Listeners turn a spinner position
     * into an id through this list, so both lists are changed together.
     */
    private final ArrayList<String> fuelTypesId = new ArrayList<>();
    /**
     * Ownership choices read from preferences by addTankOwnedArrayElements. Row builders copy this
     * list without "Unknown" when ownership is mandatory, and use this same list otherwise.
     */
    private ArrayList<String> ownerShip = new ArrayList<>();
    /**
     * Tank size choices for the zip's division. They are the division's PROPANE_TANK_SIZE dropdown
     * values plus one "name (size)" entry per vehicle size, ordered by sortTankSize with the tank
     * size prompt first.
     */
    private final ArrayList<String> tankSizes = new ArrayList<>();
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    /**
     * County choices for the selected state. The state listener and setStateCountyCityItems
     * replace this list and insert the county prompt only when there is more than one county.
     */
    private ArrayList<String> countyList = new ArrayList<>();
    /**
     * City choices for the selected county, or for the whole state in Liters mode. The city
     * field's watcher filters this list into filtterCityList as the user types.
     */
    private ArrayList<String> cityList = new ArrayList<>();
    private ArrayList<String> filtterCityList = new ArrayList<>();
    /**
     * Address type names from the address type reply; setAddressTypeAdaters sorts them before they
     * are shown.
     */
    private final ArrayList<String> addressTypeList = new ArrayList<>();
    /**
     * Number of tank rows to build. It starts at 1, is reset from the count spinner by
     * inflateLayout and from the stored tank count by setAddressDetail, and is clamped by
     * updateTankNumbers.
     */
    private int noOfTank = 1;
    private String title;
    private Address address;
    private Customer customer = null;
    /**
     * A value greater than zero means a stored address is being edited. That switches to a PUT on
     * the address id, the update button text, the edit_tank row layout, locked fields, and the id
     * and _destroy parts. Zero or less means a new address sent with POST.
     */
    private int addressId;
    /**
     * Reset by each apiCall and placed under fuel_tanks_attributes by getJsonRequestAddress.
     */
    private JSONObject mainObject = new JSONObject();
    private final JSONObject cylinderObj = new JSONObject();
    private AddressDao addressDao;
    private FuelTankDao fuelTankDao;
    private ArrayList<PropaneCylinder> propaneCylinderArrayList = new ArrayList<>();
    PropaneCylinder propaneCylinder;
    private final ArrayList<VehicleSize> vehicleSizes = new ArrayList<>();
    private VehicleSizeDao vehicleSizeDao;
    /**
     * Delivery zip codes of every division, filled in setData only when zip_enabled is "true".
     * setAddressDetail keeps a stored zip only when it appears here, and the zip watcher suggests
     * matches from this list.
     */
    private final ArrayList<String> deliveryZipArrayList = new ArrayList<>();
    /**
     * Suggestions for the zip field, rebuilt on each zip change from the deliveryZipArrayList
     * entries that contain the typed text.
     */
    private final ArrayList<String> filtterZipList = new ArrayList<>();
    private DivisionDao divisionDao;
    private DivisionSettingDao divisionSettingDao;
    /**
     * fuelCylinder receives the tank or cylinder mode after a successful save. zip_enabled is the
     * "zip_enabled_" preference; only the exact string "true" turns on zip suggestions, the
     * division lookup by zip and checkZipCode on save. Any other value makes the save check the
     * city instead.
     */
    public String fuelCylinder = "", zip_enabled = "";
    /**
     * Set only by the second constructor; after a save, onReceived calls onDialogBtnClicked only
     * when this is true.
     */
    private boolean isFromDelivery = false;
    /**
     * Last GPS reading taken by a row's location dialog. The row's text views and its NumberTanks
     * get copies, and the save reads the coordinates back from the text views.
     */
    double latitude;
    double longitude;
    /**
     * File the camera is asked to write to. It is set just before the capture is launched and
     * decoded in onActivityResult.
     */
    File filePath;
    /**
     * Row index of the last photo tap. loadAndDisplayCroppedImage shows the cropped image in the
     * row at this index and files it in imageFuels under this index.
     */
    private int pos = 0;
    /**
     * The "gallon_liter" preference. "Liters" hides the county, uses postal code labels with a
     * 7-character limit and loads cities by state. "Gallons" limits the zip to 5 characters and
     * requires and sends a county.
     */
    public String gallonLiter;
    private FuelTypes fuelType;
    private FuelTypeDao fuelTypeDao;
    private CountyStateDataDao countyStateDataDao;
    private DownloadAttachment downloadAttachment;
    /**
     * Created fresh by each apiCall, and by UploadTankSpotterImage only when none exists yet. setJsonFuelAttribureObject and
     * getCylinderTankRequest add parts to whatever instance is current, so the entity must exist
     * before they run.
     */
    MultipartEntity multiPartEntity = null;
    /**
     * Image records per tank row. Each has the row index as its id string and either a local photo
     * file or the removal flag set by showAlertDialogForRemoveImage. Several records may share a
     * row, and setJsonFuelAttribureObject reads all of them.
     */
    ArrayList<FuelTank> imageFuels = new ArrayList<>();
    /**
     * The "fuel_price_enabled_" preference. When it equals "tank_size_fuel_price", each row's
     * sp_fuel_type spinner holds tank sizes and its sp_tank_size spinner holds fuel types, both
     * taken from the division's TankFuelPrice entries. Every method that reads these spinners
     * branches on this value.
     */
    private String fuelPriceSelection = "";
    /**
     * Division id found for the current zip, or 0 until a served zip is entered; it is used for
     * the TankFuelPrice and fuel type lookups.
     */
    private int divisionId = 0;
    /**
     * Tank sizes in tank_size_fuel_price mode: the comma-separated sizes of every TankFuelPrice
     * entry of the division, with duplicates removed and ordered by sortTankFuelSize.
     */
    ArrayList<String> tempTankSizes = new ArrayList<>();
    /**
     * Becomes true once the user touches the zip field. The suggestion dropdown opens only after
     * that, not when code sets the zip while restoring an address.
     */
    private boolean onTouchZip = false;
    /**
     * tankCylinderId is the stored cylinder tank id that apiCall finds for the cylinder being
     * sent. ownershipMandatory is the "ownership_status" preference; "true" removes "Unknown" from
     * every row's ownership choices.
     */
    String tankCylinderId, ownershipMandatory = "";
    /**
     * Mode passed by the caller. "CylinderTank" shows the cylinder list instead of tank rows,
     * "FuelTank" shows tank rows and validates them, and setData turns "both" into "FuelTank".
     */
    public String fuelTankCylinder;

    /**
     * Leaves every field at its default, so context, the DAOs, title and fuelTankCylinder stay
     * null.
     */
    public AddNewAddressDialogFragment() {

    }

    /**
     * Receives each file downloaded for the stored tanks submitted in setAddressDetail and sets it
     * on the stored tank whose getId() value is == to the downloaded tank's. An empty, null or
     * "null" path leaves the tank unchanged. setJsonFuelAttribureObject later uploads this file
     * when the row has no new photo.
     */
    @Override
    public void onDownloadAttachment(FuelTank fuelTank, String filePath) {
        for (FuelTank fuel : fuelInfoDelivery) {
            if (fuel.getId() == fuelTank.getId() && !TextUtils.isEmpty(filePath) && filePath != null && !filePath.equalsIgnoreCase("null")) {
                fuel.setUrl(new File(filePath));
            }
        }
    }

    /**
     * The "zip_code_message" preference, shown by checkZipCode when no division serves the entered
     * zip.
     */
    public String zipCodeMessage;

    /**
     * Main constructor. The toString argument is kept as openFromOrder, and onReceived sets
     * AddressAdapter.isFuelUpdateDialogShow only when it is "openDialog". This constructor also
     * sets Utility.isAreadyShow, which the other constructor does not.
     */
    public AddNewAddressDialogFragment(Context context, IAddNewAddressDialog iAddNewAddressDialog, String title,
                                       int addressId, String toString, String propaneSelection, Address address,
                                       OnDialogBtnClicked onDialogBtnClicked) {
        this.context = context;
        this.title = title;
        this.address = address;
        this.addressId = addressId;
        // The fragment is its own request callback, so the save reply in apiCall is routed back to
        // onReceived.
        iServerRequest = this;
        this.fuelTankCylinder = propaneSelection;
        this.openFromOrder = toString;
        // Only these two DAOs are created here; the others are created in initView and setData
        // once the view exists.
        fuelTankDao = new FuelTankDao(context);
        vehicleSizeDao = new VehicleSizeDao(context);
        this.onDialogBtnClicked = onDialogBtnClicked;
        Utility.isAreadyShow = true;
    }

    /**
     * Value of the constructors' toString argument, compared with "openDialog" after a save.
     */
    private String openFromOrder;

    /**
     * Same as the main constructor plus isFromDelivery, which lets onReceived call
     * onDialogBtnClicked. Utility.isAreadyShow is not set here.
     */
    public AddNewAddressDialogFragment(Context context, IAddNewAddressDialog iAddNewAddressDialog, String title,
                                       int addressId, String toString, String propaneSelection, Address address,
                                       OnDialogBtnClicked onDialogBtnClicked, boolean isFromDelivery) {
        this.context = context;
        this.title = title;
        this.address = address;
        this.addressId = addressId;
        iServerRequest = this;
        this.fuelTankCylinder = propaneSelection;
        this.openFromOrder = toString;
        fuelTankDao = new FuelTankDao(context);
        vehicleSizeDao = new VehicleSizeDao(context);
        this.onDialogBtnClicked = onDialogBtnClicked;
        this.isFromDelivery = isFromDelivery;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the view binding and asks the host Activity for fine location when it is not
     * granted. The request code is 101, so the permission result goes to that Activity. It then
     * loads the company and preferences, and initView wires the form. context is cast to Activity
     * and FragmentActivity across the class, so it has to be one.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addNewAddressBinding = AddNewAddressBinding.inflate(inflater, container, false);
        View view = addNewAddressBinding.getRoot();
        try {
            int fineLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            if (fineLoc != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        company = new CompanyDao(context).getCompanyDetails();
        // Back presses and taps outside do not close the dialog; only its own buttons and header
        // call dismiss.
        setCancelable(false);
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        ownershipMandatory = sPerfs.getString("ownership_status", "");
        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_", "");
        theme = sPerfs.getString("theme", "");
        initView();
        return view;
    }

    /**
     * Stretches the dialog window to the full screen and clears its background, so only the
     * layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Styles the header by the "theme" preference: "third" and "second" give a white toolbar with
     * dark icons, and anything else gives a black one. It also attaches the header and placeholder
     * clicks, loads the ownership choices and starts the network loads. The form itself is filled
     * later, when the state/county reply calls onAddressReceived and then setData.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        downloadAttachment = new DownloadAttachment(getActivity(), this);
        checkNotificationCount();
        if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
            addNewAddressBinding.llHeader.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            addNewAddressBinding.llView.setVisibility(View.VISIBLE);
            addNewAddressBinding.llHeader.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_blue)));
            addNewAddressBinding.llHeader.ivNotification.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_blue)));
        } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("second")) {
            addNewAddressBinding.llHeader.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            addNewAddressBinding.llView.setVisibility(View.VISIBLE);
            addNewAddressBinding.llHeader.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
            addNewAddressBinding.llHeader.ivNotification.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
        } else {
            addNewAddressBinding.llHeader.toolbar.setBackgroundColor(getResources().getColor(R.color.black));
            addNewAddressBinding.llView.setVisibility(View.GONE);
            addNewAddressBinding.llHeader.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            addNewAddressBinding.llHeader.ivNotification.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        }
        addNewAddressBinding.llHeader.ivBack.setVisibility(View.VISIBLE);
        addNewAddressBinding.llHeader.ivLogo.setVisibility(View.VISIBLE);
        addNewAddressBinding.llHeader.ivMenu.setVisibility(View.GONE);
        addNewAddressBinding.llHeader.ivNotification.setVisibility(View.VISIBLE);
        // The logo returns to HomeFrag; commitNow replaces the container synchronously before the
        // dialog is dismissed.
        addNewAddressBinding.llHeader.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new HomeFrag();
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction().replace(R.id.container, fragment).commitNow();
                dismiss();
            }
        });
        // Build-specific layout: when this string resource equals the compared package name, the
        // toolbar gets a fixed 200 px height and the logo is drawn at 1.5 times scale.
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.vesbachoilandpropane_package))) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 200);
            addNewAddressBinding.llHeader.toolbar.setLayoutParams(params);
            addNewAddressBinding.llHeader.ivLogo.setScaleX(1.5f);
            addNewAddressBinding.llHeader.ivLogo.setScaleY(1.5f);
        }

        // Same kind of build check; here it swaps the logo for drawer_header_logo.
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.unionoilcompanypackage))) {
            addNewAddressBinding.llHeader.ivLogo.setImageDrawable(context.getDrawable(R.drawable.drawer_header_logo));
        }
        // Dismisses first, then clears the host's back stack and opens NotificationsFrag.
        addNewAddressBinding.llHeader.rlNotification.setOnClickListener(v -> {
            dismiss();
            Fragment fragment1 = new NotificationsFrag(getFragmentManager());
            Utils.clearBackStackFragment(((FragmentActivity) context).getSupportFragmentManager());
            Utils.navigateFrag(((FragmentActivity) (getActivity())), fragment1);
            checkNotificationCount();
        });
        addNewAddressBinding.llHeader.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each placeholder text hides itself and shows its spinner in its place. The address type,
        // state and county placeholders also open the dropdown straight away.
        addNewAddressBinding.txtSelectAddressType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddressBinding.txtSelectAddressType.setVisibility(View.GONE);
                addNewAddressBinding.spAddressType.setVisibility(View.VISIBLE);
                addNewAddressBinding.spAddressType.performClick();
            }
        });
        addNewAddressBinding.txtSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddressBinding.txtSelectState.setVisibility(View.GONE);
                addNewAddressBinding.spState.setVisibility(View.VISIBLE);
                // The listeners are attached here as well, because in edit mode
                // setStateCountyCityItems leaves both spinners without them.
                addNewAddressBinding.spState.setOnItemSelectedListener(stateListener);
                addNewAddressBinding.spCounty.setOnItemSelectedListener(countyListener);
                addNewAddressBinding.spState.performClick();
            }
        });
        addNewAddressBinding.txtSelectCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddressBinding.txtSelectCounty.setVisibility(View.GONE);
                addNewAddressBinding.spCounty.setVisibility(View.VISIBLE);
                addNewAddressBinding.spCounty.performClick();
            }
        });
        // Only swaps the views; rlNoOfTanks opens the count dropdown through onClick.
        addNewAddressBinding.txtNumberOfTanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewAddressBinding.txtNumberOfTanks.setVisibility(View.GONE);
                addNewAddressBinding.spNoOfTanks.setVisibility(View.VISIBLE);

            }
        });

        // Ownership choices must be loaded before setData builds rows, since every row's ownership
        // spinner is filled from them.
        addTankOwnedArrayElements();
        InternetConnection connection = new InternetConnection(getContext());
        addNewAddressBinding.pbLoder.setVisibility(View.VISIBLE);
        divisionSettingDao = new DivisionSettingDao(context);
        divisionDao = new DivisionDao(context);
        // Online, vehicle sizes are requested, and the state/county request reports back to
        // onAddressReceived, which runs setData. Offline, only the alert is shown, so setData does
        // not run from here and the loader stays visible.
        if (connection.isConnectingToInternet()) {
            addNewAddressBinding.pbLoder.setVisibility(View.VISIBLE);
            new GetVehicleSize(context, false).GetVehicleApi();
            new GetStateCounty(context, this).getStateCountyApi();
        } else {
            Utils.showAlertDialogForInternet(getContext());
        }
        // Selection listeners are reattached on touch, so selections made by code while restoring
        // a stored address run no listener. Both listeners clear the city and zip.
        addNewAddressBinding.spState.setOnTouchListener((view1, motionEvent) -> {
            addNewAddressBinding.spState.setOnItemSelectedListener(stateListener);
            return false;
        });
        addNewAddressBinding.spCounty.setOnTouchListener((view1, motionEvent) -> {
            addNewAddressBinding.spCounty.setOnItemSelectedListener(countyListener);
            return false;
        });
    }

    /**
     * Shows the unread badge with the count from NotificationDao when the count is above zero, and
     * hides it otherwise; the count is queried again for each use.
     */
    private void checkNotificationCount() {
        if (new NotificationDao(getActivity()).getUnReadNotificationCount() > 0) {
            addNewAddressBinding.llHeader.ivCount.setVisibility(View.VISIBLE);
            addNewAddressBinding.llHeader.llCount.setVisibility(View.VISIBLE);
            addNewAddressBinding.llHeader.tvCount.setText("");
            System.out.println("count===>" + new NotificationDao(getActivity()).getUnReadNotificationCount());
            addNewAddressBinding.llHeader.tvCount.setText("" + new NotificationDao(getActivity()).getUnReadNotificationCount());
        } else {
            addNewAddressBinding.llHeader.ivCount.setVisibility(View.GONE);
            addNewAddressBinding.llHeader.llCount.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form once the state/county data is stored, and the order matters. Preferences come
     * first because setAddressDetail reads gallonLiter. The delivery zips and fuelInfoDelivery
     * must exist before setAddressDetail decides whether to keep the stored zip and builds the
     * stored rows. The zip and count listeners are attached before setAddressDetail, so setting
     * the stored zip runs the division lookup.
     */
    private void setData() {
        vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        gallonLiter = sPerfs.getString("gallon_liter", "");
        zipCodeMessage = sPerfs.getString("zip_code_message", "");
        zip_enabled = sPerfs.getString("zip_enabled_", "");
        // Liters switches the zip field to a postal code of at most 7 characters and hides the
        // county. Gallons caps the zip at 5 characters, and any other value leaves the field
        // unlimited.
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            addNewAddressBinding.rlCounty.setVisibility(View.GONE);
            addNewAddressBinding.tvState.setText(R.string.select_state_ltr_case);
            addNewAddressBinding.tvZip.setText(R.string.select_zipCode);
            addNewAddressBinding.etZip.setHint(R.string.enter_postal_code);
            InputFilter[] PostalFilterArray = new InputFilter[1];
            PostalFilterArray[0] = new InputFilter.LengthFilter(7);
            addNewAddressBinding.etZip.setFilters(PostalFilterArray);
        } else if (gallonLiter.equalsIgnoreCase("Gallons")) {
            InputFilter[] ZipFilterArray = new InputFilter[1];
            ZipFilterArray[0] = new InputFilter.LengthFilter(5);
            addNewAddressBinding.etZip.setFilters(ZipFilterArray);
        }
        // "both" is handled as fuel tanks from here on.
        if (fuelTankCylinder.equalsIgnoreCase("both")) {
            fuelTankCylinder = "FuelTank";
        }
        Log.e("zip_enabled", "zip_enabled=====" + zip_enabled);
        addNewAddressBinding.tvTitle.setText(title);
        // Button text follows the mode: update for a stored address (addressId > 0), save
        // otherwise.
        addNewAddressBinding.btnSave.setText(addressId > 0 ? context.getResources().getString(R.string.update_address) : context.getResources().getString(R.string.save_address));
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
        addressDao = new AddressDao(context);
        countyStateDataDao = new CountyStateDataDao(context);
        // setTintDarkDrawable only rewraps the background; no tint is applied.
        setTintDarkDrawable(addNewAddressBinding.btnSave);
        setTintDarkDrawable(addNewAddressBinding.btnCancel);
        // Each division's delivery locations are joined with a comma before the split.
        // Example: "85001,85002" and "85003" become "85001,85002,85003,", and split drops the
        // trailing empty token.
        if (zip_enabled.equals("true")) {
            // Cleared first, so running setData again does not add every zip twice.
            if (deliveryZipArrayList != null && deliveryZipArrayList.size() > 0) {
                deliveryZipArrayList.clear();
            }
            ArrayList<Division> divisionArrayList = divisionDao.getDivisionDetails();
            StringBuilder deliveryZipCode = new StringBuilder();
            for (Division division : divisionArrayList) {
                deliveryZipCode.append(division.getDeliveryLocations()).append(",");
            }
            String[] zipCodeList = deliveryZipCode.toString().split(",");
            for (String zipCode : zipCodeList) {
                if (zipCode.contains(",")) {
                    zipCode.replace(",", "");
                }
                deliveryZipArrayList.add(zipCode);
            }
        }
        // Starts from every stored fuel type; a served zip later narrows these to the division's
        // types.
        fuelTypeDao = new FuelTypeDao(getContext());
        FfuelTypes = fuelTypeDao.getFuelTypes();
        addNewAddressBinding.pbLoder.setVisibility(View.VISIBLE);
        // The address type reply reaches the "address_type" branch of onReceived, which fills
        // addressTypeList and the spinner.
        new GetAddressType(context, this).getAddressTypeApi();
        propaneCylinderArrayList = new PropaneCylinderDao(context).getPropaneCylinder();

        // Replaces the address passed to the constructor with the stored copy for addressId.
        address = addressDao.getAddressFromId(addressId);
        // Only a stored address has its filled fields locked.
        if (addressId > 0 && address != null) {
            setEnableFields(addressId, address);
        }
        if (address != null) {
            // Stored tanks feed the row restore and the saved ids; nothing is added when no stored
            // address is found.
            fuelInfoDelivery.addAll(address.getFuelTypesArrayList());
            if (addressId > 0) {
                tankCylinderDelivery = address.getTankCylinderArrayList();
            }
        }
        ArrayAdapter<String> fuelTypesAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, fuelTypes);
        fuelTypesAdapter.setDropDownViewResource(R.layout.spinner_item);
        ArrayAdapter<String> ownerShipAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ownerShip);
        ownerShipAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Cylinder mode hides the tank section and lists every known cylinder.
        if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
            addNewAddressBinding.llTankFuel.setVisibility(View.GONE);
            setAdapter1();
        } else {
            addNewAddressBinding.llTankFuel.setVisibility(View.VISIBLE);
        }
        // The count spinner needs its adapter before setAddressDetail selects the stored tank
        // count.
        setAdaters();
        // The container is cleared first, so child index positionTank below is the row just added.
        addNewAddressBinding.llTank.removeAllViews();

        // Flag pass over the snapshot. Every entry is reset to 0, entries restored into a row
        // become 1, and the pass after the rows turns the rest into 2, which
        // UploadTankSpotterImage sends with _destroy "1". Example: 3 snapshot entries and 2 rows
        // leave entry 2 flagged 2.
        for (FuelTank preFuel : preTempFuel) {
            preFuel.setIsPrevious(0);
        }


        // Builds noOfTank rows, which is 1 on the first pass. numberTanks is still empty then,
        // because setAddressDetail fills it later in this method.
        for (int positionTank = 0; positionTank < noOfTank; positionTank++) {
            if (numberTanks.size() > 0) {
                numberTank = numberTanks.get(positionTank);
            }
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Stored addresses use the edit_tank row layout and new ones use add_tank_fuel; each
            // layout has to contain every id looked up below.
            View view = addressId > 0 ? inflater.inflate(R.layout.edit_tank, null, false) : inflater.inflate(R.layout.add_tank_fuel, null, false);
            addNewAddressBinding.llTank.addView(view);
            LinearLayout llMainLayout = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_main_layout);
            LinearLayout llTankFuelPriceLayout = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_tank_fuel_price_layout);
            RelativeLayout rlFuelType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.rl_fuel_type);
            Spinner spnnerFuelType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_fuel_type);
            TextView txtTankType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_type_header);
            TextView txtTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_tank_size_header);
            TextView txtTankOwnerShip = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_ownership_header);
            RelativeLayout rlTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.rl_tank_size);
            Spinner spnTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_tank_size);
            Spinner spFuelOwnerShip = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_fuel_tank_ownership);
            LinearLayout llMainLocation = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_MainLocation);
            TextView txtLat = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.txt_lat);
            TextView txtLong = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.txt_long);
            AppCompatImageView ivTakePhoto = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.iv_take_photo);
            ConstraintLayout flImg = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.fl_img);
            ImageView crossImg = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.img_cross);
            Button btnCaptureLongLat = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.btn_captureLongLat);

            try {
                txtTankType.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
                txtTankSize.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
                txtTankOwnerShip.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
            } catch (Exception e) {
            }
            // In tank_size_fuel_price mode, the sp_tank_size spinner shows fuelTypes and the
            // sp_fuel_type spinner shows tempTankSizes; otherwise each spinner shows its own list.
            // An adapter is set only when its list has entries.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {

                llTankFuelPriceLayout.setVisibility(View.VISIBLE);
                llMainLayout.setVisibility(View.GONE);

                if (fuelTypes.size() > 0) {
                    tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, fuelTypes);
                    tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTankSize.setAdapter(tankSizeAdapter);
                }
                if (tempTankSizes.size() > 0) {
                    fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tempTankSizes);
                    fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnnerFuelType.setAdapter(fuelAdapter);
                }
            } else {
                llTankFuelPriceLayout.setVisibility(View.GONE);
                llMainLayout.setVisibility(View.VISIBLE);
                if (tankSizes.size() > 0) {
                    tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tankSizes);
                    tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTankSize.setAdapter(tankSizeAdapter);
                }
                if (fuelTypes.size() > 0) {
                    fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, fuelTypes);
                    fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnnerFuelType.setAdapter(fuelAdapter);
                }
            }
            // When ownership is mandatory, rows get a copy without "Unknown"; otherwise the
            // adapter is built on ownerShip itself.
            ArrayList<String> tempOwnerShipArray = new ArrayList<>();
            if (Utils.getValidText(ownershipMandatory) && ownershipMandatory.equalsIgnoreCase("true") && ownerShip.size() > 0) {
                for (int ownerShipiIndex = 0; ownerShipiIndex < ownerShip.size(); ownerShipiIndex++) {
                    if (!ownerShip.get(ownerShipiIndex).equalsIgnoreCase("Unknown")) {
                        tempOwnerShipArray.add(ownerShip.get(ownerShipiIndex));
                    }
                }
            } else {
                tempOwnerShipArray = ownerShip;
            }
            ownerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tempOwnerShipArray);
            ownerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spFuelOwnerShip.setAdapter(ownerAdapter);
            // A single choice is left selected and its spinner is disabled.
            if (fuelTypes.size() == 1) {
                spnnerFuelType.setEnabled(false);
            }
            if (ownerShip.size() == 1) {
                spFuelOwnerShip.setEnabled(false);
            }
            // Each row's spinners carry the row's NumberTanks as a tag, and their listeners write
            // the selection into it; with a null tag nothing is written.
            spFuelOwnerShip.setTag(numberTank);
            spFuelOwnerShip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String selected = spFuelOwnerShip.getSelectedItem().toString();
                    if (spFuelOwnerShip.getTag() != null) {
                        NumberTanks numberTank = (NumberTanks) spFuelOwnerShip.getTag();
                        numberTank.setTankSize(selected);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Opens a confirm dialog, and Proceed reads the position from GpsTrackerClass. When no
            // location is available, the settings alert is shown and the dialog stays open.
            // Otherwise the row's text views and its NumberTanks get the coordinates.
            btnCaptureLongLat.setOnClickListener(v -> {
                FuelTank tagData = (FuelTank) btnCaptureLongLat.getTag();
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_demo);
                dialog.show();
                Button btnLater = dialog.findViewById(R.id.btn_Later);
                Button btnProceed = dialog.findViewById(R.id.btn_proceed);
                btnLater.setOnClickListener(v14 -> {
                    dialog.dismiss();
                });
                btnProceed.setTag(numberTank);
                btnProceed.setOnClickListener(v13 -> {
                    // The old coordinates are cleared before a new reading is taken.
                    txtLat.setText("");
                    txtLong.setText("");

                    GpsTrackerClass gtc = new GpsTrackerClass(context);
                    if (gtc.canGetLocation()) {
                        latitude = gtc.getLatitude();
                        longitude = gtc.getLongitude();
                        llMainLocation.setVisibility(View.VISIBLE);
                        txtLat.setVisibility(View.VISIBLE);
                        txtLong.setVisibility(View.VISIBLE);
                        if (((NumberTanks) btnProceed.getTag()) != null) {
                            NumberTanks numberTank = (NumberTanks) btnProceed.getTag();
                            numberTank.setTankLatitude(latitude);
                            numberTank.setTankLongitude(longitude);
                        }
                        txtLat.setText(String.valueOf(latitude));
                        txtLong.setText(String.valueOf(longitude));
                        dialog.dismiss();
                        Toast.makeText(context, "Location saved successfully", Toast.LENGTH_LONG).show();
                    } else {
                        gtc.showSettingsAlert(context);
                    }

                });
            });

            ivTakePhoto.setTag(positionTank);
            // Requires the camera permission; without it the settings dialog opens. The expected
            // photo file is recorded in imageFuels for the row before the camera starts, either by
            // updating the row's records or by adding one.
            ivTakePhoto.setOnClickListener(view15 -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    pos = (int) ivTakePhoto.getTag();
                    filePath = Utils.setImagetPath(intent, context);
                    final int positionFuel = pos;
                    boolean isImageAdded = false;
                    for (int i = 0; i < imageFuels.size(); i++) {
                        FuelTank fuelTank = imageFuels.get(i);
                        if (fuelTank != null && Integer.parseInt(fuelTank.getId()) == positionFuel) {
                            fuelTank.setId(positionFuel + "");
                            fuelTank.setImageRemove(false);
                            fuelTank.setUrl(filePath);
                            isImageAdded = true;
                        }
                    }
                    if (!isImageAdded) {
                        FuelTank fuelTank = new FuelTank();
                        fuelTank.setId(positionFuel + "");
                        fuelTank.setUrl(filePath);
                        imageFuels.add(fuelTank);
                    }
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    Utils.showSettingsDialog(context);
                }

            });
            crossImg.setTag(positionTank);
            // Asks before removing the row's photo; showAlertDialogForRemoveImage records the
            // removal.
            crossImg.setOnClickListener(v12 -> {
                int imageRemovePos = (int) crossImg.getTag();
                showAlertDialogForRemoveImage(getActivity(), imageRemovePos, imageFuels, ivTakePhoto, flImg);
            });
            // The surrounding layouts open their spinners, so the whole field area is tappable.
            rlTankSize.setOnClickListener(v1 -> {
                spnTankSize.performClick();
            });
            rlFuelType.setOnClickListener(v12 -> {
                spnnerFuelType.performClick();
            });
            txtLat.setTag(numberTank);
            txtLong.setTag(numberTank);
            ivTakePhoto.setTag(numberTank);
            // Price mode: choosing a tank size looks up the division by the current zip (0 when
            // none) and rewrites fuelTypes with the prompt first and the fuel types sold for that
            // size. The row's sp_tank_size spinner gets a copy, so later clears of fuelTypes do
            // not empty that adapter.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                spnnerFuelType.setTag(numberTank);
                spnnerFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        String fuelType = spnnerFuelType.getSelectedItem().toString();
                        DivisionDao divisionDao = new DivisionDao(context);
                        Division division = divisionDao.getDivisionDetailsByZipCode(addNewAddressBinding.etZip.getText().toString());
                        TankFuelPriceDao tankFuelPriceDao = new TankFuelPriceDao(context);
                        ArrayList<TankFuelPrice> list = tankFuelPriceDao.getfuelTypeByTankSize(fuelType, division != null ? division.getId() : 0);
                        if (list != null && list.size() > 0) {
                            fuelTypes.clear();
                            fuelTypes.add(0, "Select Fuel Type");
                            for (int j = 0; j < list.size(); j++) {
                                fuelTypes.add(list.get(j).getName().toString());
                            }
                            ArrayList<String> tempArray = new ArrayList<>();
                            tempArray.addAll(fuelTypes);
                            tankSizeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, tempArray);
                            spnTankSize.setAdapter(tankSizeAdapter);
                        }
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setTankSize(fuelType);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                spnTankSize.setTag(numberTank);
                spnTankSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // A position of -1 (no selection) reads the prompt's "0". The position
                        // indexes fuelTypesId, which has to match the spinner's list.
                        int fuelTypeId = Integer.parseInt(fuelTypesId.get(position == -1 ? 0 : position));
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setFuelTypes(fuelTypeId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                spnnerFuelType.setTag(numberTank);
                spnnerFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        int fuelTypeId = Integer.parseInt(fuelTypesId.get(position == -1 ? 0 : position));
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setFuelTypes(fuelTypeId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                spnTankSize.setTag(numberTank);
                spnTankSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        String fuelType = spnTankSize.getSelectedItem().toString();
                        if (spnTankSize.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnTankSize.getTag();
                            numberTank.setTankSize(fuelType);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            // Touching a spinner hides the keyboard opened by the street field; returning false
            // lets the spinner still open.
            spnnerFuelType.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
                return false;
            });
            spnTankSize.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
                return false;
            });
            spFuelOwnerShip.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
                return false;
            });
            // Restores the row from its NumberTanks: the fuel type id is turned into a name to
            // find its position, and the tank size is found by its text.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                if (numberTank != null && numberTank.getFuelTypes() > 0) {
                    fuelType = fuelTypeDao.getFuelTypes(numberTank.getFuelTypes());
                    spnTankSize.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
                if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankSize())) {
                    spnnerFuelType.setSelection(tankSizes.indexOf(numberTank.getTankSize()));
                }
            } else {
                if (numberTank != null && numberTank.getFuelTypes() > 0) {
                    fuelType = fuelTypeDao.getFuelTypes(numberTank.getFuelTypes());
                    spnnerFuelType.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
                if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankSize())) {
                    spnTankSize.setSelection(tankSizes.indexOf(numberTank.getTankSize()));
                }
            }
            if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankOwnership())) {
                spFuelOwnerShip.setSelection(ownerShip.indexOf(numberTank.getTankOwnership()));
            }
            if (numberTank != null && !TextUtils.isEmpty(String.valueOf(numberTank.getTankLatitude()))
                    && !TextUtils.isEmpty(String.valueOf(numberTank.getTankLongitude()))) {
                llMainLocation.setVisibility(View.VISIBLE);
                txtLat.setText(String.valueOf(numberTank.getTankLatitude()));
                txtLong.setText(String.valueOf(numberTank.getTankLongitude()));
            }
            // A snapshot entry for this index overrides the NumberTanks values and is flagged 1,
            // so it is kept on save.
            if (preTempFuel.size() > 0 && preTempFuel.size() >= positionTank + 1) {
                preTempFuel.get(positionTank).setIsPrevious(1);
                if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                    spnnerFuelType.setSelection(tempTankSizes.indexOf(preTempFuel.get(positionTank).getTankSize()));
                    spnTankSize.setSelection(fuelTypes.indexOf(preTempFuel.get(positionTank).getFuelTypeName()));
                } else {
                    spnTankSize.setSelection(tankSizes.indexOf(preTempFuel.get(positionTank).getTankSize()));
                    spnnerFuelType.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
                spFuelOwnerShip.setSelection(ownerShip.indexOf(preTempFuel.get(positionTank).getTankOwnedBy()));
                llMainLocation.setVisibility(View.VISIBLE);
                txtLat.setText(preTempFuel.get(positionTank).getLatitude() + " ");
                txtLong.setText(preTempFuel.get(positionTank).getLongitude() + " ");
            }
        }
        for (FuelTank preFuel : preTempFuel) {
            if (preFuel.getIsPrevious() != 1) {
                preFuel.setIsPrevious(2); //for_delete
            }
        }

        // An empty city clears tankSizes. Leaving the field with a county selected runs checkCity,
        // which alerts when the city is not served. The city watcher below replaces this listener
        // after the first edit.
        addNewAddressBinding.spCity.setOnFocusChangeListener((v, hasFocus) -> {
            if (addNewAddressBinding.spCity.getText().length() == 0) {
                tankSizes.clear();
            }
            if (!hasFocus) {
                if (addNewAddressBinding.spCounty.getSelectedItem() != null) {
                    checkCity(addNewAddressBinding.spCounty.getSelectedItem().toString());
                }
            }
        });
        // Any city edit clears the zip, which runs the zip watcher and rebuilds the rows. When
        // restoring, the city therefore has to be set before the zip, as setAddressDetail does.
        addNewAddressBinding.spCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addNewAddressBinding.etZip.getText().clear();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Marks the first touch so the suggestion dropdown may open from then on.
        addNewAddressBinding.etZip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchZip = true;
                return false;
            }
        });
        // onTextChanged rebuilds the suggestions, and afterTextChanged does the division lookup
        // and rebuilds the rows, so each keystroke ends in inflateLayout.
        addNewAddressBinding.etZip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filtterZipList.clear();
                ArrayList<String> tempArrayList = new ArrayList<>();
                if (zip_enabled != null && zip_enabled.equals("true")) {
                    if (deliveryZipArrayList != null) {
                        // In Gallons mode, entries that are empty or hold anything other than
                        // ASCII letters and digits are removed from deliveryZipArrayList itself.
                        // The i-- keeps the entry that moves into slot i from being skipped; for
                        // example, " 85002", produced by a division list written as "85001,
                        // 85002", is dropped. The rest are matched by contains, so typing "850"
                        // suggests "85001" and "85010".
                        if (gallonLiter.equalsIgnoreCase("Gallons")) {
                            for (int i = 0; i < deliveryZipArrayList.size(); i++) {
                                if (isStringOnlyAlphabet(deliveryZipArrayList.get(i)) == false) {
                                    deliveryZipArrayList.remove(i);
                                    i--;
                                } else {
                                    tempArrayList.add(deliveryZipArrayList.get(i));
                                }
                            }
                            for (int i = 0; i < tempArrayList.size(); i++) {
                                if (tempArrayList.get(i).contains(s.toString())) {
                                    filtterZipList.add(tempArrayList.get(i));
                                }
                            }
                        } else {
                            // Liters mode keeps every entry and matches by contains.
                            for (int i = 0; i < deliveryZipArrayList.size(); i++) {
                                if (deliveryZipArrayList.get(i).contains(s.toString())) {
                                    filtterZipList.add(deliveryZipArrayList.get(i));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // tempTankSizes is cleared on every change, and an empty zip also clears the tank
                // sizes and fuel types, which leaves the rows without choices.
                tempTankSizes.clear();
                if (s.length() == 0) {
                    tankSizes.clear();
                    fuelTypes.clear();
                }
                if (zip_enabled.equals("true")) {
                    // A threshold of 10 keeps the field's own filtering from opening the list. The
                    // dropdown is opened here by code, and only after the user has touched the
                    // field.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>
                            (context, android.R.layout.select_dialog_item, filtterZipList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    addNewAddressBinding.etZip.setThreshold(10);
                    addNewAddressBinding.etZip.setAdapter(adapter);
                    if (onTouchZip && s.length() > 0) {
                        addNewAddressBinding.etZip.showDropDown();
                    }
                    // The lookup runs for zips of 5 to 7 characters while isExitZip is false and
                    // no zip alert is open. checkZipCode opens that alert for an unserved zip, so
                    // repeated keystrokes do not stack alerts.
                    if (s.length() >= 5 && s.length() <= 7 && !isExitZip && !isZipShowing) {
                        if (checkZipCode()) {
                            division = divisionDao.getDivisionDetailsByZipCode(s.toString());
                            if (division != null && division.getId() > 0) {
                                divisionId = division.getId();
                                // The division's tank size setting, for example "500,120,1000", is
                                // split on commas and passed to sortTankSize, which adds the
                                // vehicle sizes and orders the list. The local String
                                // tempTankSizes shadows the field only inside this block. The
                                // adapter made here is replaced when inflateLayout rebuilds the
                                // rows.
                                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.PROPANE_TANK_SIZE) != null) {
                                    String tempTankSizes = "";
                                    tempTankSizes = divisionSettingDao.getDivisionCompanySettings(division.getId(),
                                            Utility.PROPANE_TANK_SIZE).getGetDropDownValue();
                                    String[] tankSizesArr = tempTankSizes.split(",");
                                    if (tankSizesArr.length > 0) {
                                        tankSizes.clear();
                                    }
                                    Collections.addAll(tankSizes, tankSizesArr);
                                    sortTankSize(tankSizes);
                                    tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tankSizes);
                                }
                                // Price mode: fuelTypes and fuelTypesId are rebuilt together from
                                // the division's TankFuelPrice entries, with the prompt at index 0
                                // mapped to "0". Each entry's comma-separated sizes are collected
                                // into tempTankSizes, deduplicated and sorted. Example: entries
                                // "100,250" and "250,500" give the tank size prompt, 100, 250 and
                                // 500.
                                if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                                    fuelTypes.clear();
                                    fuelTypesId.clear();
                                    tempTankSizes.clear();
                                    fuelTypesId.add(0, "0");
                                    fuelTypes.add(0, "Select Fuel Type");

                                    ArrayList<TankFuelPrice> list = new TankFuelPriceDao(context)
                                            .getFuelTypesByDivisionId(divisionId);
                                    for (int i = 0; i < list.size(); i++) {
                                        fuelTypes.add(list.get(i).getName());
                                        fuelTypesId.add(String.valueOf(list.get(i).getFuelTypeId()));
                                        String tankSize = list.get(i).getTankSize().toString();
                                        String[] tankSizeArray = tankSize.split(",");
                                        for (int j = 0; j < tankSizeArray.length; j++) {
                                            tempTankSizes.add(tankSizeArray[j].toString());
                                        }
                                    }
                                    tempTankSizes = Utils.removeDuplicateItem(tempTankSizes);
                                    sortTankFuelSize(tempTankSizes);
                                } else {
                                    // Otherwise the division's own fuel types replace FfuelTypes
                                    // and are copied into the parallel lists.
                                    FfuelTypes.clear();
                                    FfuelTypes.addAll(fuelTypeDao.getFuelTypesByDivisionId(division.getId()));
                                    addValueInFuelType();
                                }
                            }
                        }
                    }
                }
                // Every zip change resets the count spinner to its first entry and rebuilds the
                // rows from the snapshot.
                addNewAddressBinding.spNoOfTanks.setSelection(0);
                inflateLayout();

            }
        });


        // onClick opens the count spinner when this layout is tapped.
        addNewAddressBinding.rlNoOfTanks.setOnClickListener(this);
        // A new count rebuilds the rows. inflateLayout snapshots the current rows first, so their
        // choices carry over to the rows that remain.
        addNewAddressBinding.spNoOfTanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                inflateLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        addNewAddressBinding.spNoOfTanks.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
            return false;
        });
        addNewAddressBinding.ivCancel.setOnClickListener(this);
        addNewAddressBinding.btnCancel.setOnClickListener(this);
        addNewAddressBinding.btnSave.setOnClickListener(this);
        // Runs after the zip and count listeners are attached. Setting the stored zip fires the
        // zip watcher, which loads the division's lists before setAddressDetail draws the stored
        // tank rows.
        setAddressDetail();

        // Second city watcher: it filters cityList by case-insensitive contains. It shows the
        // matches, every city when the text is empty, or an empty list when nothing matches. A
        // threshold of 500 keeps the field's own filtering from opening a list, so only the list
        // set here is shown.
        addNewAddressBinding.spCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filtterCityList.clear();
                for (int i = 0; i < cityList.size(); i++) {
                    if (Utils.getValidText(s.toString())) {
                        if (cityList.get(i).toLowerCase().contains(s.toString().toLowerCase())) {
                            filtterCityList.add(cityList.get(i));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, !filtterCityList.isEmpty()
                        ? filtterCityList : s.toString().isEmpty() ? cityList : new ArrayList<>());
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                addNewAddressBinding.spCity.setThreshold(500);
                addNewAddressBinding.spCity.setAdapter(cityAdapter);
                addNewAddressBinding.spCity.showDropDown();

                // Replaces the earlier focus listener. From then on, focus changes only reset
                // tankSizes and reopen the list when the city is empty; they do not run checkCity.
                addNewAddressBinding.spCity.setOnFocusChangeListener((v, hasFocus) -> {
                    if (addNewAddressBinding.spCity.getText().length() == 0) {
                        tankSizes.clear();
                        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, !filtterCityList.isEmpty()
                                ? filtterCityList : s.toString().isEmpty() ? cityList : new ArrayList<>());
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        addNewAddressBinding.spCity.setAdapter(cityAdapter);
                        addNewAddressBinding.spCity.showDropDown();
                    }

                });
            }
        });
    }

    /**
     * True only for a non-null, non-empty string made entirely of ASCII letters and digits:
     * "K1A0B1" passes, while "K1A 0B1" and "" do not.
     */
    public static boolean isStringOnlyAlphabet(String str) {
        return ((str != null)
                && (!str.equals(""))
                && (str.matches("^[a-zA-Z0-9]*$")));
    }

    /**
     * Reads a coordinate from a text view: surrounding spaces are trimmed and empty text gives 0,
     * so "33.45 " gives 33.45. Any other non-numeric text throws NumberFormatException.
     */
    private double parseCoordinate(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
    }

    /**
     * Rebuilds the tank rows for the count spinner's value. It snapshots the current rows into
     * preTempFuel first, then restores each new row from its NumberTanks and from the snapshot
     * entry at the same index, so choices survive count and zip changes.
     */
    private void inflateLayout() {
        getPreviousTankFuelValues();
        // The selected count entry is parsed as an integer, so the No_Tanks_Delivery entries have
        // to be plain numbers.
        noOfTank = Integer.parseInt(addNewAddressBinding.spNoOfTanks.getSelectedItem().toString());
        addNewAddressBinding.llTank.removeAllViews();

        for (FuelTank preFuel : preTempFuel) {
            preFuel.setIsPrevious(0);
        }
        for (int positionTank = 0; positionTank < noOfTank; positionTank++) {
            if (numberTanks.size() > 0) {
                numberTank = numberTanks.get(positionTank);
            }
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = addressId > 0 ? inflater.inflate(R.layout.edit_tank, null, false) : inflater.inflate(R.layout.add_tank_fuel, null, false);
            addNewAddressBinding.llTank.addView(view);
            LinearLayout llMainLayout = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_main_layout);
            TextView tankLabelText = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.no_of_Tank_count);
            AppCompatImageView trash_btn = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.trash_btn);
            LinearLayout llTankFuelPriceLayout = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_tank_fuel_price_layout);
            RelativeLayout rlFuelType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.rl_fuel_type);
            RelativeLayout rlOwnership = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.rl_tank_ownership);
            Spinner spnnerFuelType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_fuel_type);
            Spinner spnOwnerShip = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_fuel_tank_ownership);
            TextView txtOwnerShip = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.txt_tankOwnerShip);
            TextView txtTankType = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_type_header);
            TextView txtTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_tank_size_header);
            TextView txtTankOwnerShip = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.tv_tank_ownership_header);
            RelativeLayout rlTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.rl_tank_size);
            Spinner spnTankSize = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.sp_tank_size);
            Button btnCaptureLocation = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.btn_captureLongLat);
            LinearLayout llMainLocation = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.ll_MainLocation);
            TextView txtLat = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.txt_lat);
            TextView txtLong = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.txt_long);
            AppCompatImageView ivTakePhoto = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.iv_take_photo);
            ConstraintLayout flImg = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.fl_img);
            ImageView crossImg = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.img_cross);
            ImageView imgTankLoc = addNewAddressBinding.llTank.getChildAt(positionTank).findViewById(R.id.img_tankLocation);
            // Rows are labelled from 1, and updateTankNumbers relabels them after a removal.
            tankLabelText.setText("Tank " + (positionTank + 1));
            trash_btn.setTag(positionTank);
            // Copy of the loop index for the photo and image-removal listeners.
            int position2 = positionTank;

            // posT is read when the button is tapped, so it is the row's current index, which
            // matches the remaining saved tanks.
            trash_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // At least one row is kept. The stored tank at the row's position is flagged
                    // 2, moved to deleteTempFuel and dropped from the address's list, so the later
                    // stored tanks in that list shift down. Example: removing the second of three
                    // rows drops stored tank 1, and the third tank becomes index 1.
                    if (addNewAddressBinding.llTank.getChildCount() > 1) {
                        int posT = addNewAddressBinding.llTank.indexOfChild(view);
                        addNewAddressBinding.llTank.removeView(view);
                        updateTankNumbers();
                        if (address != null && posT >= 0 && posT < address.getFuelTypesArrayList().size()) {
                            FuelTank fuelTank = address.getFuelTypesArrayList().get(posT);
                            fuelTank.setIsPrevious(2);
                            deleteTempFuel.add(fuelTank);
                            address.getFuelTypesArrayList().remove(posT);
                        }
                    } else {
                        Toast.makeText(context, "There must be atleast one Tank selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // In price mode, the sp_tank_size spinner gets fuelTypes here even when it is empty,
            // and the sp_fuel_type spinner gets tempTankSizes only when that list has entries.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                llTankFuelPriceLayout.setVisibility(View.VISIBLE);
                llMainLayout.setVisibility(View.GONE);
                tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, fuelTypes);
                tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnTankSize.setAdapter(tankSizeAdapter);
                if (tempTankSizes.size() > 0) {
                    fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tempTankSizes);
                    fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnnerFuelType.setAdapter(fuelAdapter);
                }
            } else {
                llTankFuelPriceLayout.setVisibility(View.GONE);
                llMainLayout.setVisibility(View.VISIBLE);
                if (tankSizes.size() > 0) {
                    tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, tankSizes);
                    tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTankSize.setAdapter(tankSizeAdapter);
                }
                // Outside price mode, the fuel type spinner gets fuelTypes unconditionally, while
                // tank sizes are set only when present.
                fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, fuelTypes);
                fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnnerFuelType.setAdapter(fuelAdapter);
            }
            ArrayList<String> tempOwnerShip = new ArrayList<>();
            if (Utils.getValidText(ownershipMandatory) && ownershipMandatory.equalsIgnoreCase("true") && ownerShip.size() > 0) {
                for (int ownerInde = 0; ownerInde < ownerShip.size(); ownerInde++) {
                    if (!ownerShip.get(ownerInde).equalsIgnoreCase("Unknown")) {
                        tempOwnerShip.add(ownerShip.get(ownerInde));
                    }
                }
            } else {
                tempOwnerShip = ownerShip;
            }
            ownerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tempOwnerShip);
            ownerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnOwnerShip.setAdapter(ownerAdapter);
            // The listener set on the same view further down in this loop replaces this one; that
            // later listener only shows the spinner, without opening it.
            txtOwnerShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtOwnerShip.setVisibility(View.GONE);
                    spnOwnerShip.setVisibility(View.VISIBLE);
                    spnOwnerShip.performClick();
                }
            });
            // Same location capture as in setData: Proceed stores the GPS reading in the row's
            // text views and its NumberTanks, or shows the settings alert when no location is
            // available.
            btnCaptureLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FuelTank tagData = (FuelTank) btnCaptureLocation.getTag();
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_demo);
                    dialog.show();
                    Button btnLater = dialog.findViewById(R.id.btn_Later);
                    Button btnProceed = dialog.findViewById(R.id.btn_proceed);
                    btnLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnProceed.setTag(numberTank);
                    btnProceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            txtLat.setText("");
                            txtLong.setText("");

                            GpsTrackerClass gtc = new GpsTrackerClass(context);

                            if (gtc.canGetLocation()) {
                                latitude = gtc.getLatitude();
                                longitude = gtc.getLongitude();
                                llMainLocation.setVisibility(View.VISIBLE);
                                txtLat.setVisibility(View.VISIBLE);
                                txtLong.setVisibility(View.VISIBLE);
                                if (((NumberTanks) btnProceed.getTag()) != null) {
                                    NumberTanks numberTank = (NumberTanks) btnProceed.getTag();
                                    numberTank.setTankLatitude(latitude);
                                    numberTank.setTankLongitude(longitude);
                                }
                                txtLat.setText(String.valueOf(latitude));
                                txtLong.setText(String.valueOf(longitude));
                                dialog.dismiss();
                                Toast.makeText(context, "Location saved successfully", Toast.LENGTH_LONG).show();
                            } else {
                                gtc.showSettingsAlert(context);
                            }

                        }
                    });
                }
            });

            ivTakePhoto.setTag(position2);
            // With the camera permission, the row index from the tag picks the image slot. Every
            // imageFuels record with that id gets the new file and loses its removal flag, or a
            // new record is added when none exists, and only then does the camera start. Without
            // the permission, the settings dialog opens instead.
            ivTakePhoto.setOnClickListener(view15 -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    pos = (int) ivTakePhoto.getTag();
                    filePath = Utils.setImagetPath(intent, context);
                    final int positionFuel = pos;
                    boolean isImageAdded = false;
                    for (int i = 0; i < imageFuels.size(); i++) {
                        FuelTank fuelTank = imageFuels.get(i);
                        // Record ids are row indexes, so they parse as integers.
                        if (Integer.parseInt(fuelTank.getId()) == positionFuel) {
                            fuelTank.setId(positionFuel + "");
                            fuelTank.setImageRemove(false);
                            fuelTank.setUrl(filePath);
                            isImageAdded = true;
                        }
                    }
                    if (!isImageAdded) {
                        FuelTank fuelTank = new FuelTank();
                        fuelTank.setId(positionFuel + "");
                        fuelTank.setUrl(filePath);
                        imageFuels.add(fuelTank);
                    }
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    Utils.showSettingsDialog(context);
                }
            });

            crossImg.setTag(position2);
            crossImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int imageRemovePos = (int) crossImg.getTag();
                    showAlertDialogForRemoveImage(getActivity(), imageRemovePos, imageFuels, ivTakePhoto, flImg);
                }
            });
            // Tapping a field area opens the matching spinner.
            rlOwnership.setOnClickListener(v -> {
                spnOwnerShip.performClick();
            });
            rlTankSize.setOnClickListener(v1 -> {
                spnTankSize.performClick();
            });
            rlFuelType.setOnClickListener(v12 -> {
                spnnerFuelType.performClick();
            });
            // Both spinners carry this row's NumberTanks for their listeners.
            spnnerFuelType.setTag(numberTank);
            spnTankSize.setTag(numberTank);
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                int finalPositionTank1 = positionTank;
                // Price mode: choosing a size refills fuelTypes with the fuel types sold in that
                // size for divisionId and gives the sp_tank_size spinner a copy. It then reselects
                // the snapshot's fuel type for this row, so a rebuild keeps that choice.
                spnnerFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        String fuelType = spnnerFuelType.getSelectedItem().toString();
                        TankFuelPriceDao tankFuelPriceDao = new TankFuelPriceDao(context);
                        ArrayList<TankFuelPrice> list = tankFuelPriceDao.getfuelTypeByTankSize(fuelType, divisionId);
                        if (list != null && list.size() > 0) {
                            fuelTypes.clear();
                            fuelTypes.add(0, "Select Fuel Type");
                            for (int j = 0; j < list.size(); j++) {
                                fuelTypes.add(list.get(j).getName().toString());
                            }
                            ArrayList<String> tempArray = new ArrayList<>();
                            tempArray.addAll(fuelTypes);
                            tankSizeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, tempArray);
                            spnTankSize.setAdapter(tankSizeAdapter);
                            if (preTempFuel != null && preTempFuel.size() > 0 && preTempFuel.size() >= finalPositionTank1 + 1) {
                                spnTankSize.setSelection(tempArray.indexOf(preTempFuel.get(finalPositionTank1).getFuelTypeName()));
                            }
                        }
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setTankSize(fuelType);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


                // The chosen position is turned into a fuel type id through fuelTypesId and stored
                // in the row's NumberTanks.
                spnTankSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        int fuelTypeId = Integer.parseInt(fuelTypesId.get(position == -1 ? 0 : position));
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setFuelTypes(fuelTypeId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                int finalPositionTank = positionTank;
                spnnerFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // In edit mode a row with no fuel type chosen is set to its saved fuel
                        // type, matching fuelTypesId against the saved fuel type id.
                        if (position <= 0 && preTempFuel != null && preTempFuel.size() > 0 && fuelInfoDelivery.size() >= finalPositionTank + 1) {
                            int savedIndex = fuelTypesId.indexOf(String.valueOf(fuelInfoDelivery.get(finalPositionTank).getFuelTypeId()));
                            if (savedIndex > 0) {
                                spnnerFuelType.setSelection(savedIndex);
                            }
                        }
                        // Outside price mode, the spinner position itself is passed to
                        // setFuelTypes.
                        int fuelTypeId = spnnerFuelType.getSelectedItemPosition();
                        if (spnnerFuelType.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnnerFuelType.getTag();
                            numberTank.setFuelTypes(fuelTypeId);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The chosen tank size text is stored in the row's NumberTanks.
                spnTankSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        String fuelType = spnTankSize.getSelectedItem().toString();
                        if (spnTankSize.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnTankSize.getTag();
                            numberTank.setTankSize(fuelType);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            spnOwnerShip.setTag(numberTank);
            int finalPositionTank = positionTank;
            // Ownership is written to NumberTanks only when a snapshot exists and a stored tank
            // exists at this row.
            spnOwnerShip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String selected = spnOwnerShip.getSelectedItem().toString();
                    if (preTempFuel != null && preTempFuel.size() > 0 && fuelInfoDelivery.size() >= finalPositionTank + 1) {
                        if (spnOwnerShip.getTag() != null) {
                            NumberTanks numberTank = (NumberTanks) spnOwnerShip.getTag();
                            numberTank.setTankOwnership(selected);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            txtOwnerShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtOwnerShip.setVisibility(View.GONE);
                    spnOwnerShip.setVisibility(View.VISIBLE);
                }
            });
            try {
                txtTankType.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
                txtTankSize.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
                txtTankOwnerShip.setTextColor(getContext().getResources().getColor(R.color.navy_blue));
            } catch (Exception e) {
            }
            spnnerFuelType.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
                return false;
            });
            // With no zip entered, this warns that a zip is needed, since tank sizes come from the
            // zip's division, but the spinner still opens.
            spnTankSize.setOnTouchListener((v, event) -> {
                if (addNewAddressBinding.etZip.getText().toString().isEmpty()
                        || addNewAddressBinding.etZip.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Please select zip code first", Toast.LENGTH_SHORT).show();
                }
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addNewAddressBinding.etStreet.getWindowToken(), 0);
                return false;
            });
            // NumberTanks values are restored first; the snapshot entry further down overrides
            // them when present.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankSize())) {
                    spnnerFuelType.setSelection(tempTankSizes.indexOf(numberTank.getTankSize()));
                }
                if (numberTank != null && numberTank.getFuelTypes() > 0) {
                    fuelType = fuelTypeDao.getFuelTypes(numberTank.getFuelTypes());
                    spnTankSize.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
            } else {
                if (numberTank != null && numberTank.getFuelTypes() > 0) {
                    fuelType = fuelTypeDao.getFuelTypes(numberTank.getFuelTypes());
                    spnnerFuelType.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
                if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankSize())) {
                    spnTankSize.setSelection(tankSizes.indexOf(numberTank.getTankSize()));
                }
            }
            if (numberTank != null && !TextUtils.isEmpty(numberTank.getTankOwnership())) {
                spnOwnerShip.setSelection(ownerShip.indexOf(numberTank.getTankOwnership()));
            }
            // Shows the server image held in NumberTanks, scaled to 120 by 80 with a loading
            // placeholder; the text "false" counts as no image.
            if (numberTank != null && numberTank.getImage() != null && !TextUtils.isEmpty(numberTank.getImage())
                    && !numberTank.getImage().equalsIgnoreCase("false")) {
                flImg.setVisibility(View.VISIBLE);
                Picasso.get().load(numberTank.getImage().toString())
                        .resize(120, 80)
                        .placeholder(R.drawable.loading)
                        .into(imgTankLoc);
            }

            // Coordinates are shown only when neither value prints as "0.0", so the 0 left by an
            // absent location stays hidden.
            if (numberTank != null && !TextUtils.isEmpty(String.valueOf(numberTank.getTankLatitude()))
                    && !String.valueOf(numberTank.getTankLatitude()).equalsIgnoreCase("0.0")
                    && !TextUtils.isEmpty(String.valueOf(numberTank.getTankLongitude()))
                    && !String.valueOf(numberTank.getTankLongitude()).equalsIgnoreCase("0.0")) {
                llMainLocation.setVisibility(View.VISIBLE);
                txtLat.setText(String.valueOf(numberTank.getTankLatitude()));
                txtLong.setText(String.valueOf(numberTank.getTankLongitude()));
            }

            // The snapshot entry at this index takes priority over NumberTanks. Its fuel type is
            // looked up by id, and it is flagged 1 so it is kept on save. Its image comes from the
            // server URL when present, or else from the local file collected by
            // getPreviousTankFuelValues.
            if (!preTempFuel.isEmpty() && preTempFuel.size() >= positionTank + 1) {
                FuelTank fuelTanks = preTempFuel.get(positionTank);
                fuelTanks.setIsPrevious(1);
                FuelTypes fuelTypes1 = fuelTypeDao.getFuelTypes(preTempFuel.get(positionTank).getFuelTypeId());
                fuelType = fuelTypes1;
                if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                    spnnerFuelType.setSelection(tempTankSizes.indexOf(preTempFuel.get(positionTank).getTankSize()));
                    spnTankSize.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                } else {
                    spnTankSize.setSelection(tankSizes.indexOf(preTempFuel.get(positionTank).getTankSize()));
                    spnnerFuelType.setSelection(fuelTypes.indexOf(fuelType != null ? fuelType.getName() : ""));
                }
                spnOwnerShip.setSelection(ownerShip.indexOf(preTempFuel.get(positionTank).getTankOwnedBy()));
                llMainLocation.setVisibility(View.VISIBLE);
                txtLat.setText(preTempFuel.get(positionTank).getLatitude() + " ");
                txtLong.setText(preTempFuel.get(positionTank).getLongitude() + "");
                if (fuelTanks.getTankLocationImage() != null && !TextUtils.isEmpty(fuelTanks.getTankLocationImage()) &&
                        !fuelTanks.getTankLocationImage().equalsIgnoreCase("false")) {
                    flImg.setVisibility(View.VISIBLE);
                    Picasso.get().load(fuelTanks.getTankLocationImage())
                            .resize(120, 80)
                            .placeholder(R.drawable.loading)
                            .into(imgTankLoc);

                } else if (fuelTanks.getUrl() != null) {
                    flImg.setVisibility(View.VISIBLE);
                    imgTankLoc.setImageURI(Uri.fromFile(fuelTanks.getUrl()));
                }


            }
        }
        for (FuelTank preFuel : preTempFuel) {
            if (preFuel.getIsPrevious() != 1) {
                preFuel.setIsPrevious(2); //for_delete
            }
        }
    }

    /**
     * Relabels the remaining rows and clamps the count spinner to their number. Example: with the
     * count spinner at position 2 and two rows left, noOfTank is 3, clamped to 2, and the
     * selection becomes 1. A changed selection reaches the count listener, which rebuilds the rows
     * through inflateLayout.
     */
    private void updateTankNumbers() {
        int numberOfTanks = addNewAddressBinding.llTank.getChildCount();
        for (int i = 0; i < numberOfTanks; i++) {
            TextView tankLabelText = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.no_of_Tank_count);
            tankLabelText.setText("Tank " + (i + 1));
        }
        noOfTank = addNewAddressBinding.spNoOfTanks.getSelectedItemPosition() + 1;
        if (noOfTank > numberOfTanks) {
            noOfTank = numberOfTanks;
        }
        addNewAddressBinding.spNoOfTanks.setSelection(noOfTank - 1);
    }

    /**
     * Snapshots every row into a new preTempFuel list. In tank_size_fuel_price mode it reads the
     * swapped spinners, and it resolves the fuel type name to an id within divisionId. Rows within
     * the stored tanks keep the stored id and server image; later rows take the local photo from
     * the imageFuels record at the same list index.
     */
    private void getPreviousTankFuelValues() {
        preTempFuel = new ArrayList<>();
        for (int i = 0; i < addNewAddressBinding.llTank.getChildCount(); i++) {
            Spinner sp_fuel_type = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_type);
            Spinner sp_tank_size = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_tank_size);
            Spinner sp_fuel_tank_ownership = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_tank_ownership);
            TextView txt_lat = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_lat);
            TextView txt_long = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_long);
            TextView txtOwnerShip = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_tankOwnerShip);
            // Ownership spinners are shown in place of their placeholders, so a restored selection
            // is visible.
            txtOwnerShip.setVisibility(View.GONE);
            sp_fuel_tank_ownership.setVisibility(View.VISIBLE);
            FuelTank fuelTank = new FuelTank();
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                fuelTank.setTankSize(sp_fuel_type.getSelectedItem() != null ? sp_fuel_type.getSelectedItem().toString() : "");
                FuelTypes fuelTypes = fuelTypeDao.getFuelTypeIdByDivisionId(sp_tank_size.getSelectedItem() != null ? sp_tank_size.getSelectedItem().toString() : "", divisionId);
                fuelTank.setFuelTypeId(fuelTypes != null ? fuelTypes.getId() : 0);
                fuelTank.setFuelTypeName(fuelTypes != null ? fuelTypes.getName() : "");
            } else {
                fuelTank.setTankSize(sp_tank_size.getSelectedItem() != null ? sp_tank_size.getSelectedItem().toString() : "");
                FuelTypes fuelTypes = fuelTypeDao.getFuelTypeIdByDivisionId(sp_fuel_type.getSelectedItem() != null ? sp_fuel_type.getSelectedItem().toString() : "", divisionId);
                fuelTank.setFuelTypeId(fuelTypes != null ? fuelTypes.getId() : 0);
                fuelTank.setFuelTypeName(fuelTypes != null ? fuelTypes.getName() : "");
            }

            fuelTank.setTankOwnedBy(sp_fuel_tank_ownership.getSelectedItem() != null ? sp_fuel_tank_ownership.getSelectedItem().toString() : "");
            // Padding spaces from earlier restores are trimmed, and empty coordinate fields (no
            // captured location) are read as 0.
            fuelTank.setLatitude(parseCoordinate(txt_lat));
            fuelTank.setLongitude(parseCoordinate(txt_long));
            if (i < fuelInfoDelivery.size()) {
                fuelTank.setId(fuelInfoDelivery.get(i).getId());
                fuelTank.setTankLocationImage(fuelInfoDelivery.get(i).getTankLocationImage());
            } else {
                if(imageFuels.size() > i) {
                    FuelTank imageTank = imageFuels.get(i);
                    if (imageTank != null && imageTank.getUrl() != null) {
                        fuelTank.setUrl(imageTank.getUrl());
                    }
                }
            }
            preTempFuel.add(fuelTank);
        }
    }

    /**
     * Fills the count spinner from the No_Tanks_Delivery array resource.
     */
    private void setAdaters() {
        String[] stringArray = context.getResources().getStringArray(R.array.No_Tanks_Delivery);
        List<String> list_tanks = null;
        list_tanks = Arrays.asList(stringArray);
        tankAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list_tanks);
        tankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addNewAddressBinding.spNoOfTanks.setAdapter(tankAdapter);
    }

    /**
     * Sorts the address types, shows the spinner when the stored address has a type, and selects
     * that type; a type not in the list gives index -1. It runs from setStateCountyCityItems,
     * possibly before the types arrive, and again when the reply fills the list.
     */
    private void setAddressTypeAdaters() {
        Collections.sort(addressTypeList);
        ArrayAdapter<String> tankAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, addressTypeList);
        tankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addNewAddressBinding.spAddressType.setAdapter(tankAdapter);
        if (address != null && address.getAddressType() != null && !TextUtils.isEmpty(address.getAddressType())) {
            addNewAddressBinding.txtSelectAddressType.setVisibility(View.GONE);
            addNewAddressBinding.spAddressType.setVisibility(View.VISIBLE);
        }
        addNewAddressBinding.spAddressType.setSelection(addressTypeList.indexOf(address != null ? address.getAddressType() : ""));

    }

    /**
     * Shows every known cylinder in the cylinder list with quantity "1"; the adapter reports
     * changes back through getQuanityValue and getRemove.
     */
    private void setAdapter1() {
        addNewAddressBinding.rvCylinderList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        for (int i = 0; i < propaneCylinderArrayList.size(); i++) {
            propaneCylinderArrayList.get(i).setQuantity("1");
        }
        CylinderAdapter cylinderAdapter = new CylinderAdapter(context, address, 0, propaneCylinderArrayList, false, false, this);
        addNewAddressBinding.rvCylinderList.setAdapter(cylinderAdapter);
    }

    private void setTintDarkDrawable(Button button) {
        Drawable drawable = button.getBackground();
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        button.setBackground(wrapDrawable);
    }

    /**
     * Adds one tank row's parts to multiPartEntity. In price mode the fuel type id comes from the
     * TankFuelPrice entry for the chosen size and fuel name; otherwise it comes from fuelTypesId
     * at the spinner position. A row whose id is not above 0 adds nothing.
     */
    private void setJsonFuelAttribureObject(Spinner fuelTypeSpinner, Spinner tankSizeSpinner,
                                            Spinner ownershipSpinner, TextView latitudeTextView,
                                            TextView longitudeTextView, int position, boolean isTankImageDelete) {
        String tankSizeStr;
        int fuelId;

        if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
            tankSizeStr = fuelTypeSpinner.getSelectedItem().toString();
            TankFuelPrice tankFuelPrice = new TankFuelPriceDao(context)
                    .getfuelIdByTankSize(tankSizeStr, tankSizeSpinner.getSelectedItem() != null ?
                            tankSizeSpinner.getSelectedItem().toString() : "", divisionId);
            fuelId = tankFuelPrice != null ? tankFuelPrice.getFuelTypeId() : 0;
        } else {
            tankSizeStr = tankSizeSpinner.getSelectedItem().toString();
            // Fallback to default if index is -1
            fuelId = Integer.parseInt(fuelTypesId.get(fuelTypeSpinner.getSelectedItemPosition() == -1 ? 0 : fuelTypeSpinner.getSelectedItemPosition()));
        }

        // Retrieve ownership
        String ownerShipStr = ownershipSpinner.getSelectedItem().toString() != null ? ownershipSpinner.getSelectedItem().toString() : "";

        // Empty coordinate fields (no captured location) are read as 0.
        double lat = parseCoordinate(latitudeTextView);
        double lng = parseCoordinate(longitudeTextView);

        FuelTank fuelTank = new FuelTank();
        // A row past the stored tanks gets a new FuelTank. A row within them updates the stored
        // tank in place, so fuelInfoDelivery holds the values being sent.
        if (position > fuelInfoDelivery.size() - 1) {
            fuelTank.setFuelTypeId(fuelId);
            fuelTank.setTankSize(tankSizeStr);
            fuelTank.setTankOwnedBy(ownerShipStr);
            fuelTank.setFuelTypeName(tankSizeSpinner.getSelectedItem() != null ? tankSizeSpinner.getSelectedItem().toString() : "");
            fuelTank.setLatitude(lat);
            fuelTank.setLongitude(lng);
        } else {
            fuelTank = fuelInfoDelivery.get(position);
            fuelTank.setFuelTypeId(fuelId);
            fuelTank.setTankSize(tankSizeStr);
            fuelTank.setTankOwnedBy(ownerShipStr);
            fuelTank.setLatitude(lat);
            fuelTank.setFuelTypeName(tankSizeSpinner.getSelectedItem() != null ? tankSizeSpinner.getSelectedItem().toString() : "");
            fuelTank.setLongitude(lng);
        }

        try {
            FileBody fileBody = null;
            File tankLocationImageFile = null;
            boolean isImageRemoved = true;
            // The image is chosen from all of this row's imageFuels records. Each record
            // overwrites the file, so the last one decides it, and any record still flagged as
            // removed sends no file; taking a new photo clears those flags. Example: a photo
            // followed by a removal leaves a null file and the flag, so an empty avatar part is
            // sent.
            try {
                // Find the image file if available
                for (FuelTank fuelTank1 : imageFuels) {
                    if (Integer.parseInt(fuelTank1.getId()) == position) {
                        tankLocationImageFile = fuelTank1.getUrl();
                        if (fuelTank1.isImageRemove()) {
                            isImageRemoved = false;
                        }
                    }
                }
                if (isImageRemoved) {
                    // If no new image, use the existing tank location image file
                    if (tankLocationImageFile == null && fuelTank != null && fuelTank.getTankLocationImage() != null) {
                        tankLocationImageFile = fuelTank.getUrl();
                    }
                    // A file is attached only when it exists on disk; otherwise an empty avatar
                    // part is sent.
                    if (tankLocationImageFile != null && tankLocationImageFile.exists()) {
                        fileBody = new FileBody(tankLocationImageFile, "image/jpeg");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The fuel type id sent is the one just set on fuelTank from fuelId.
            String fuelIdStr = "" + (fuelTank != null ? fuelTank.getFuelTypeId() + "" : "0");
            String latitudeStr = String.valueOf(lat);
            String longitudeStr = String.valueOf(lng);
            String fuelTankId = fuelTank != null && fuelTank.getId() != null ? fuelTank.getId() : "0";

            // One tank's parts are added together, and the same keys repeat for each tank, so the
            // parts are grouped per tank by their order.
            if (fuelId > 0) {
                if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_size]", new StringBody(fuelTypeSpinner.getSelectedItem().toString()));
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][fuel_type_id]", new StringBody(fuelIdStr));
                } else {
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_size]", new StringBody(tankSizeSpinner.getSelectedItem().toString()));
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][fuel_type_id]", new StringBody(fuelIdStr));
                }

                multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_owned_by]", new StringBody(ownerShipStr));
                multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][latitude]", new StringBody(latitudeStr));
                multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][longitude]", new StringBody(longitudeStr));

                if (fileBody != null) {
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", fileBody);
                } else {
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", new StringBody(""));
                }

                // The stored tank id and its _destroy flag are sent only when editing and the id
                // parses above 0; UploadTankSpotterImage passes false for isTankImageDelete.
                if (addressId > 0 && !TextUtils.isEmpty(fuelTankId) && Integer.parseInt(fuelTankId) > 0 && fuelTankId != null && !fuelTankId.equalsIgnoreCase("null")) {
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][id]", new StringBody(fuelTankId));
                    multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][_destroy]", new StringBody(isTankImageDelete + ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a path with the same file name inside the app's files directory under
     * Utility.PARENT_FOLDER, creating that one folder level when it does not exist. For
     * "/a/b/photo.jpg" it gives that folder plus "photo.jpg"; no file is created.
     */
    public File getPath(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        Log.i("image==>", fileName);
        File fileExtStorgeDirectory = new File(context.getFilesDir(), Utility.PARENT_FOLDER);
        if (!fileExtStorgeDirectory.exists()) {
            fileExtStorgeDirectory.mkdir();
        }
        return new File(fileExtStorgeDirectory, fileName);
    }

    /**
     * Fills the form from the stored address. Location lists come first, then the text fields,
     * then one edit_tank row per stored tank with its lists, selections, coordinates and image.
     * Each stored tank also goes to preTempFuel and to downloadAttachment. Without a stored
     * address, only the location lists are filled.
     */
    private void setAddressDetail() {
        setStateCountyCityItems();
        if (address != null) {

            numberTanks = new ArrayList<>();
            // One holder per count choice, so any count picked later has a holder at each row
            // index.
            for (int i = 0; i < Arrays.asList(context.getResources().getStringArray(R.array.No_Tanks_Delivery)).size(); i++) {
                NumberTanks numberTank = new NumberTanks();
                numberTanks.add(numberTank);
            }
            System.out.println("notanks==>" + numberTanks.size());
            addNewAddressBinding.etSubaccount.setText(address.getSubAccountNo());
            addNewAddressBinding.etStreet.setText(address.getStreet());
            // The stored zip is kept and locked only when it is a delivery zip. Otherwise the
            // field is cleared and left editable, so a served zip has to be entered. When
            // zip_enabled is not "true" the list is empty, so a stored zip is cleared.
            if (deliveryZipArrayList.contains(address.getZip())) {
                addNewAddressBinding.etZip.setText(address.getZip());
                addNewAddressBinding.etZip.setEnabled(false);
                addNewAddressBinding.etZip.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            } else {
                addNewAddressBinding.etZip.setText("");
                addNewAddressBinding.etZip.setEnabled(true);
                addNewAddressBinding.etZip.setBackgroundDrawable(context.getDrawable(R.drawable.spinner_bottom_border_bg));
            }

            // Selects the count entry equal to the stored tank count, for example "2" for two
            // stored tanks; a count not in the list gives -1.
            addNewAddressBinding.spNoOfTanks.setSelection(Arrays.asList(context.getResources().getStringArray(R.array.No_Tanks_Delivery))
                    .indexOf(fuelInfoDelivery != null ? fuelInfoDelivery.size() + "" : 0));

            // The snapshot holds the stored tank objects themselves, so the flags set on rebuild
            // apply to them.
            preTempFuel = new ArrayList<>();
            addNewAddressBinding.llTank.removeAllViews();
            // One row per stored tank, regardless of noOfTank; edit_tank is used because only
            // stored addresses reach here.
            if (fuelInfoDelivery != null) {
                for (int i = 0; i < fuelInfoDelivery.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.edit_tank, null, false);
                    addNewAddressBinding.llTank.addView(view);
                    RelativeLayout rl_fuel_type = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.rl_fuel_type);
                    Spinner spnnerFuelType = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_type);
                    Button btnCaptureLocation = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.btn_captureLongLat);
                    LinearLayout llMainLocation = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.ll_MainLocation);
                    TextView txtLat = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_lat);
                    TextView txtLong = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_long);
                    RelativeLayout rl_tank_size = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.rl_tank_size);
                    Spinner spnTankSize = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_tank_size);
                    Spinner spnOwnerShip = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_tank_ownership);
                    TextView txtOwnerShip = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_tankOwnerShip);
                    AppCompatImageView ivTakePhoto = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.iv_take_photo);
                    ConstraintLayout flImg = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.fl_img);
                    ImageView crossImg = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.img_cross);
                    ImageView imgTankLoc = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.img_tankLocation);
                    txtOwnerShip.setVisibility(View.GONE);
                    // Adapters follow the same mode swap as in inflateLayout.
                    if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                        fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tempTankSizes);
                        fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnnerFuelType.setAdapter(fuelAdapter);
                        tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, fuelTypes);
                        tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnTankSize.setAdapter(tankSizeAdapter);
                    } else {
                        fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, fuelTypes);
                        fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnnerFuelType.setAdapter(fuelAdapter);
                        tankSizeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tankSizes);
                        tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnTankSize.setAdapter(tankSizeAdapter);
                    }
                    ArrayList<String> tempOwnerShip = new ArrayList<>();
                    if (Utils.getValidText(ownershipMandatory) && ownershipMandatory.equalsIgnoreCase("true") && ownerShip.size() > 0) {
                        for (int ownerInde = 0; ownerInde < ownerShip.size(); ownerInde++) {
                            if (!ownerShip.get(ownerInde).equalsIgnoreCase("Unknown")) {
                                tempOwnerShip.add(ownerShip.get(ownerInde));
                            }
                        }
                    } else {
                        tempOwnerShip = ownerShip;
                    }
                    ownerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tempOwnerShip);
                    ownerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnOwnerShip.setAdapter(ownerAdapter);
                    //SetClick Events
                    rl_tank_size.setOnClickListener(v -> {
                        spnTankSize.performClick();
                    });
                    rl_fuel_type.setOnClickListener(v -> {
                        spnnerFuelType.performClick();
                    });
                    // Stored coordinates are shown for every stored tank.
                    llMainLocation.setVisibility(View.VISIBLE);
                    txtLat.setText("" + fuelInfoDelivery.get(i).getLatitude());
                    txtLong.setText("" + fuelInfoDelivery.get(i).getLongitude());
                    // Downloads the tank's image. onDownloadAttachment attaches the file, which
                    // the save uploads when no new photo is taken.
                    downloadAttachment.submit(fuelInfoDelivery.get(i));
                    if (fuelInfoDelivery.get(i).getTankLocationImage() != null &&
                            !TextUtils.isEmpty(fuelInfoDelivery.get(i).getTankLocationImage()) &&
                            !fuelInfoDelivery.get(i).getTankLocationImage().equalsIgnoreCase("false")) {
                        flImg.setVisibility(View.VISIBLE);
                        Picasso.get().load(fuelInfoDelivery.get(i).getTankLocationImage())
                                .resize(120, 80)
                                .placeholder(R.drawable.loading)
                                .into(imgTankLoc);

                    }

                    fuelType = fuelTypeDao.getFuelTypes(fuelInfoDelivery.get(i).getFuelTypeId());
                    // Price mode restores the size from tempTankSizes and the fuel type by name,
                    // and copies both to the row's NumberTanks when the spinners have a selection.
                    if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                        spnnerFuelType.setSelection(tempTankSizes.indexOf(fuelInfoDelivery.get(i).getTankSize()));
                        spnTankSize.setSelection(fuelTypes.indexOf(fuelInfoDelivery.get(i).getFuelTypeName()));
                        if (spnnerFuelType.getSelectedItem() != null) {
                            numberTanks.get(i).setTankSize(spnnerFuelType.getSelectedItem().toString());
                        }
                        if (spnTankSize.getSelectedItem() != null) {
                            numberTanks.get(i).setFuelTypes(fuelInfoDelivery.get(i).getFuelTypeId());
                        }
                    } else {
                        spnnerFuelType.setSelection(fuelTypes.indexOf(fuelInfoDelivery.get(i).getFuelTypeName()));
                        spnTankSize.setSelection(tankSizes.indexOf(fuelInfoDelivery.get(i).getTankSize()));
                        // Outside price mode, every holder up to the stored tank count gets its
                        // stored fuel type id; holders past that count are only logged.
                        if (spnnerFuelType.getSelectedItem() != null) {
                            for (int fuelTypeInd = 0; fuelTypeInd < numberTanks.size(); fuelTypeInd++) {
                                if (fuelTypeInd < fuelInfoDelivery.size()) {
                                    numberTanks.get(fuelTypeInd).setFuelTypes(fuelInfoDelivery.get(fuelTypeInd).getFuelTypeId());
                                } else {
                                    Log.e("IndexOutOfBounds", "Index: " + fuelTypeInd + ", Size of fuelInfoDelivery: " + fuelInfoDelivery.size());
                                }
                            }
                        }
                        if (spnTankSize.getSelectedItem() != null) {
                            numberTanks.get(i).setTankSize(fuelInfoDelivery.get(i).getTankSize());
                        }
                    }

                    // An ownership value not among this row's choices selects position 1 instead.
                    if (!tempOwnerShip.contains(fuelInfoDelivery.get(i).getTankOwnedBy())) {
                        spnOwnerShip.setSelection(1);
                    } else {
                        spnOwnerShip.setSelection(tempOwnerShip.indexOf(fuelInfoDelivery.get(i).getTankOwnedBy()));
                    }
                    preTempFuel.add(fuelInfoDelivery.get(i));
                }
            }
            // The row count now equals the stored tank count.
            noOfTank = preTempFuel.size();
            if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
                setAdapter1();
            }
        }
    }

    /**
     * Fills the state, county and city choices. For a stored address it loads the counties of its
     * state, or of the first state when there are none, plus its cities, and sets the city text.
     * For a new address it adds a prompt only when a list has more than one entry, so a single
     * state, county or city is chosen outright. Example: states ["A", "B"] become [prompt, "A",
     * "B"], while ["A"] stays as is.
     */
    private void setStateCountyCityItems() {
        ArrayList<String> stateList = null;
        if (address != null) {
            stateList = countyStateDataDao.getStates();
            Collections.sort(stateList);
            countyList = countyStateDataDao.getCountyByState(address.getState());
            if (countyList.isEmpty() && !stateList.isEmpty()) {
                countyList = countyStateDataDao.getCountyByState(stateList.get(0));
            }
            Collections.sort(countyList);
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                cityList.clear();
                cityList = countyStateDataDao.getCityByState(address.getState());
                addNewAddressBinding.spCity.setText(address.getCity());
                Collections.sort(cityList);
            } else {
                cityList.clear();
                cityList = countyStateDataDao.getCityByState(address.getState());
                addNewAddressBinding.spCity.setText(address.getCity());
                Collections.sort(cityList);
            }
            if (address.getState() != null && !TextUtils.isEmpty(address.getState())) {
                addNewAddressBinding.txtSelectState.setVisibility(View.GONE);
                addNewAddressBinding.spState.setVisibility(View.VISIBLE);
                addNewAddressBinding.spState.setOnTouchListener((view, motionEvent) -> {
                    addNewAddressBinding.spState.setOnItemSelectedListener(stateListener);
                    return false;
                });
                addNewAddressBinding.spCounty.setOnTouchListener((view, motionEvent) -> {
                    addNewAddressBinding.spCounty.setOnItemSelectedListener(countyListener);
                    return false;
                });
            }
            if (address.getCounty() != null && !TextUtils.isEmpty(address.getCounty())) {
                addNewAddressBinding.txtSelectCounty.setVisibility(View.GONE);
                addNewAddressBinding.spCounty.setVisibility(View.VISIBLE);
            }
        } else {
            stateList = countyStateDataDao.getStates();
            Collections.sort(stateList);
            if (gallonLiter.equalsIgnoreCase("Liters") && stateList.size() > 1) {
                stateList.add(0, context.getString(R.string.select_state_list));
            } else if (stateList.size() > 1) {
                stateList.add(0, context.getString(R.string.select_state));
            }
            if (!stateList.isEmpty()) {
                countyList = countyStateDataDao.getCountyByState(stateList.get(0));
            }
            Collections.sort(countyList);
            // The county prompt is inserted only when it is not already present and there is more
            // than one county.
            if (!countyList.contains(context.getString(R.string.select_county)) && countyList.size() > 1) {
                countyList.add(0, context.getString(R.string.select_county));
            }
            if (!countyList.isEmpty()) {
                cityList = countyStateDataDao.getCityByCounty(countyList.get(0));
            }
            Collections.sort(cityList);
            if (cityList.size() > 1) {
                if (cityList.contains(context.getString(R.string.select_city))) {

                } else {
                    cityList.add(0, context.getString(R.string.select_city));
                }
            }
        }
        stateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stateList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addNewAddressBinding.spState.setAdapter(stateAdapter);
        countyAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, countyList);
        countyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addNewAddressBinding.spCounty.setAdapter(countyAdapter);
        // Selects the stored state and county, or the first entry (the prompt, when one was added)
        // for a new address.
        addNewAddressBinding.spState.setSelection(stateList.indexOf(address != null
                ? address.getState() : (!stateList.isEmpty() ? stateList.get(0) : "")));
        addNewAddressBinding.spCounty.setSelection(countyList.indexOf(address != null
                ? address.getCounty() : (!countyList.isEmpty() ? countyList.get(0) : "")));
        setAddressTypeAdaters();
        // In edit mode both spinners are left without listeners, so restoring the stored state and
        // county does not clear the city and zip; touching a spinner attaches its listener.
        if (addressId > 0) {
            addNewAddressBinding.spState.setOnItemSelectedListener(null);
            addNewAddressBinding.spCounty.setOnItemSelectedListener(null);
        } else {
            addNewAddressBinding.spState.setOnItemSelectedListener(stateListener);
            addNewAddressBinding.spCounty.setOnItemSelectedListener(countyListener);
        }
        // With a single choice, the spinner replaces its placeholder at once.
        if (stateList.size() == 1) {
            addNewAddressBinding.txtSelectState.setVisibility(View.GONE);
            addNewAddressBinding.spState.setVisibility(View.VISIBLE);
            if (addNewAddressBinding.spState.hasFocus()) {
                addNewAddressBinding.spState.performClick();
            }
        }
        if (countyList.size() == 1) {
            addNewAddressBinding.txtSelectCounty.setVisibility(View.GONE);
            addNewAddressBinding.spCounty.setVisibility(View.VISIBLE);
            if (addNewAddressBinding.spCounty.hasFocus()) {
                addNewAddressBinding.spCounty.performClick();
            }
        }
        if (cityList.size() == 1) {
            addNewAddressBinding.spCity.setText(cityList.get(0));
        }
    }

    /**
     * On a state choice, clears the counties, cities, city text and zip. It loads the state's
     * counties, adding the prompt when there is more than one, and attaches them only when the
     * list is non-empty; a single county is shown and opened directly. In Liters mode, or when
     * Utility.EZ_LINK is set, cities are loaded for the whole state.
     */
    AdapterView.OnItemSelectedListener stateListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            countyList.clear();
            cityList.clear();
            addNewAddressBinding.spCity.setText("");
            addNewAddressBinding.etZip.getText().clear();
            countyList = countyStateDataDao.getCountyByState(addNewAddressBinding.spState.getSelectedItem().toString());
            if (!countyList.contains(context.getString(R.string.select_county)) && countyList.size() > 1) {
                countyList.add(0, context.getString(R.string.select_county));
            }
            countyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, countyList);
            countyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!countyList.isEmpty()) {
                addNewAddressBinding.spCounty.setAdapter(countyAdapter);
                if (countyList.size() == 1) {
                    addNewAddressBinding.txtSelectCounty.setVisibility(View.GONE);
                    addNewAddressBinding.spCounty.setVisibility(View.VISIBLE);
                    addNewAddressBinding.spCounty.performClick();
                }
                addNewAddressBinding.spCounty.setOnItemSelectedListener(countyListener);
            }
            if (gallonLiter.equalsIgnoreCase("Liters") || Utility.EZ_LINK) {
                cityList = countyStateDataDao.getCityByState(addNewAddressBinding.spState.getSelectedItem().toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    /**
     * On a county choice, clears the city and zip and loads the county's cities. It opens the city
     * list, with a threshold of 500 so the field does not filter on its own, and fills in the city
     * when there is exactly one.
     */
    AdapterView.OnItemSelectedListener countyListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            addNewAddressBinding.spCity.setText("");
            addNewAddressBinding.etZip.getText().clear();
            cityList.clear();
            cityList = countyStateDataDao.getCityByCounty(addNewAddressBinding.spCounty.getSelectedItem().toString());
            cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cityList);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            addNewAddressBinding.spCity.setThreshold(500);
            addNewAddressBinding.spCity.setAdapter(cityAdapter);
            addNewAddressBinding.spCity.showDropDown();
            if (cityList.size() == 1) {
                addNewAddressBinding.spCity.setText(cityList.get(0));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Adds one cylinder's quantity and id. When editing an address that has stored cylinder tanks,
     * it also adds the stored tank id if that parses above 0, and _destroy as "1" or "0". These
     * keys carry no [], so the same key repeats per cylinder. A tankId that is not a number throws
     * NumberFormatException, which reaches the caller's catch.
     */
    private void getCylinderTankRequest(String quantity, String cylinderId, String tankId, boolean isTankCylinderRemove) {
        try {
            multiPartEntity.addPart("delivery_address[cylinder_tanks_attributes][quantity]", new StringBody(quantity));
            multiPartEntity.addPart("delivery_address[cylinder_tanks_attributes][propane_cylinder_id]", new StringBody(cylinderId));
            if (addressId > 0 && tankCylinderDelivery != null && tankCylinderDelivery.size() > 0) {
                if (tankId != null && !tankId.equalsIgnoreCase("null") && Integer.parseInt(tankId) > 0) {
                    multiPartEntity.addPart("delivery_address[cylinder_tanks_attributes][id]", new StringBody(tankId));
                }
                multiPartEntity.addPart("delivery_address[cylinder_tanks_attributes][_destroy]", new StringBody(String.valueOf(isTankCylinderRemove == true ? "1" : "0")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds fuelTypes and fuelTypesId together from FfuelTypes. The prompt (id "0") goes in
     * front only when there are two or more types, so a single type is preselected and its spinner
     * disabled. Example: two types give [prompt, first, second] and ["0", firstId, secondId].
     */
    private void addValueInFuelType() {
        fuelTypes.clear();
        fuelTypesId.clear();
        for (int i = 0; i < FfuelTypes.size(); i++) {
            fuelTypes.add(FfuelTypes.get(i).getName());
            fuelTypesId.add(String.valueOf(FfuelTypes.get(i).getId()));
        }
        if (FfuelTypes.size() > 1) {
            fuelTypes.add(0, "Select Fuel Type");
            fuelTypesId.add(0, "0");
        }
    }

    /**
     * Appends one "name (size)" entry per vehicle size and drops any existing tank size prompt.
     * Entries starting with a digit are ordered by the number left after removing all but digits
     * and dots; the rest follow, ordered case-insensitively, with the prompt first. Example:
     * ["500", "120", "1000"] plus a vehicle named "Truck" sized "300" gives [prompt, "120", "500",
     * "1000", "Truck (300)"].
     */
    private void sortTankSize(ArrayList<String> tankSizeArrayList) {
        String sizeApplication = "", sizeMechine = "";
        if (vehicleSizes.size() > 0) {
            for (VehicleSize vehicleSize : vehicleSizes) {
                sizeApplication = vehicleSize.getName();
                sizeMechine = vehicleSize.getTankSize();
                tankSizeArrayList.add(tankSizeArrayList.size(), sizeApplication + " (" + sizeMechine + ")");
            }
        }
        ArrayList<String> valueStartWithDigit = new ArrayList<>();
        ArrayList<String> valueStartWithString = new ArrayList<>();
        for (int i = 0; i < tankSizeArrayList.size(); i++) {
            if (!tankSizeArrayList.get(i).equalsIgnoreCase(context.getString(R.string.select_tank_size))) {
                if (TextUtils.isDigitsOnly(tankSizeArrayList.get(i).substring(0, 1))) {
                    valueStartWithDigit.add(tankSizeArrayList.get(i));
                } else {
                    valueStartWithString.add(tankSizeArrayList.get(i));
                }
            }
        }
        Collections.sort(valueStartWithString, (o1, o2) -> o1.compareToIgnoreCase(o2));
        Collections.sort(valueStartWithDigit, (o1, o2) -> {
            float p1 = Float.parseFloat(TextUtils.isEmpty(o1.replaceAll("[^\\d.]", "")) ? "0" : o1.replaceAll("[^\\d.]", ""));
            float p2 = Float.parseFloat(TextUtils.isEmpty(o2.replaceAll("[^\\d.]", "")) ? "0" : o2.replaceAll("[^\\d.]", ""));
            return (int) (p1 - p2);
        });
        tankSizeArrayList.clear();
        tankSizeArrayList.add(context.getString(R.string.select_tank_size));
        tankSizeArrayList.addAll(valueStartWithDigit);
        tankSizeArrayList.addAll(valueStartWithString);
    }

    /**
     * Same ordering as sortTankSize, applied to the price-mode sizes and without vehicle sizes.
     */
    private void sortTankFuelSize(ArrayList<String> tempTankSizes) {
        ArrayList<String> valueStartWithDigit = new ArrayList<>();
        ArrayList<String> valueStartWithString = new ArrayList<>();
        for (int i = 0; i < tempTankSizes.size(); i++) {
            if (!tempTankSizes.get(i).equalsIgnoreCase(context.getString(R.string.select_tank_size))) {
                if (TextUtils.isDigitsOnly(tempTankSizes.get(i).substring(0, 1))) {
                    valueStartWithDigit.add(tempTankSizes.get(i));
                } else {
                    valueStartWithString.add(tempTankSizes.get(i));
                }
            }
        }
        Collections.sort(valueStartWithString, (o1, o2) -> o1.compareToIgnoreCase(o2));
        Collections.sort(valueStartWithDigit, (o1, o2) -> {
            float p1 = Float.parseFloat(TextUtils.isEmpty(o1.replaceAll("[^\\d.]", "")) ? "0" : o1.replaceAll("[^\\d.]", ""));
            float p2 = Float.parseFloat(TextUtils.isEmpty(o2.replaceAll("[^\\d.]", "")) ? "0" : o2.replaceAll("[^\\d.]", ""));
            return (int) (p1 - p2);
        });
        tempTankSizes.clear();
        tempTankSizes.add(context.getString(R.string.select_tank_size));
        tempTankSizes.addAll(valueStartWithDigit);
        tempTankSizes.addAll(valueStartWithString);
    }

    /**
     * Cancel dismisses, resets AddressAdapter.isFuelUpdateDialogShow, and has DeliveryFrag open
     * the profile or else calls getCancelCallBack on CustomerProfileFrag; the close icon only
     * dismisses. Save validates first, then checks the zip's division when zip_enabled is "true",
     * or the city against the selected county otherwise. && stops at the first failure, so the zip
     * or city alert appears only after the form passes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == addNewAddressBinding.btnCancel.getId()) {
            dismiss();
            AddressAdapter.isFuelUpdateDialogShow = false;
            if (DeliveryFrag.getInstance() != null) {
                DeliveryFrag.getInstance().openProfile();
            } else if (CustomerProfileFrag.getInstance() != null) {
                CustomerProfileFrag.getInstance().getCancelCallBack();
            }

        } else if (v.getId() == addNewAddressBinding.ivCancel.getId()) {
            dismiss();
        } else if (v.getId() == addNewAddressBinding.btnSave.getId()) {
            if (zip_enabled.equals("true")) {
                if (checkValidation() && checkZipCode()) {
                    apiCall();
                }
            } else {
                if (checkValidation() && checkCity(addNewAddressBinding.spCounty.getSelectedItem().toString())) {
                    apiCall();
                }
            }
        } else if (v.getId() == addNewAddressBinding.rlNoOfTanks.getId()) {
            addNewAddressBinding.spNoOfTanks.performClick();
        }
    }

    /**
     * Sends the address. Cylinder parts are added first, and then the request body is built on a
     * background thread. Both write to multiPartEntity, which is created here first so
     * UploadTankSpotterImage adds to it.
     */
    private void apiCall() {
        mainObject = new JSONObject();
        multiPartEntity = new MultipartEntity();
        // Cylinder mode, editing with no stored cylinder tanks: every known cylinder is sent with
        // quantity "1". It reuses the id of a stored cylinder tank with the same propane cylinder
        // id when one is found.
        if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
            if (addressId > 0) {
                if (tankCylinderDelivery.size() == 0) {
                    for (int cylPos = 0; cylPos < propaneCylinderArrayList.size(); cylPos++) {
                        try {
                            propaneCylinder = propaneCylinderArrayList.get(cylPos);
                            TankCylinder tempCyl = null;
                            ArrayList<TankCylinder> tankCylinderArrayList = address.getTankCylinderArrayList();
                            for (int i = 0; i < tankCylinderArrayList.size(); i++) {
                                if (tankCylinderArrayList.get(i).getPropaneCylinderId() == propaneCylinder.getId()) {
                                    tempCyl = tankCylinderArrayList.get(i);
                                    break;
                                }
                            }
                            // "0" when no stored cylinder tank matches; getCylinderTankRequest
                            // sends an id only when it is above 0.
                            tankCylinderId = tempCyl != null ? tempCyl.getId() + "" : "0";
                            propaneCylinder.setQuantity("1");
                            String selectedCylinderId = propaneCylinder != null ? propaneCylinder.getId() + "" : "";
                            getCylinderTankRequest(propaneCylinder.getQuantity(), propaneCylinder != null ? propaneCylinder.getId() + "" : "0", tankCylinderId, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Stored cylinder tanks are resent with quantity "1", the local cylinder found
                    // by propane cylinder id, and each tank's remove flag as _destroy.
                    for (int cylinderInx = 0; cylinderInx < tankCylinderDelivery.size(); cylinderInx++) {
                        try {
                            TankCylinder tankCylinder = tankCylinderDelivery.get(cylinderInx);
                            PropaneCylinder cylinder = new PropaneCylinderDao(context).getCylinderByPropaneId(tankCylinder.getPropaneCylinderId());
                            getCylinderTankRequest("1", (cylinder != null ? cylinder.getId() + "" : "0"), (tankCylinder != null ? tankCylinder.getId() + "" : "0"), tankCylinder != null ? tankCylinder.isRemove() : false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // New address in cylinder mode: every known cylinder goes in with quantity "1" and
                // no stored id.
                for (int cylinderInx = 0; cylinderInx < propaneCylinderArrayList.size(); cylinderInx++) {
                    try {
                        PropaneCylinder cylinder = propaneCylinderArrayList.get(cylinderInx);
                        cylinder.setQuantity("1");
                        getCylinderTankRequest(cylinder.getQuantity(), (cylinder != null ? cylinder.getId() + "" : "0"), "0", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // In tank mode with no stored address, every known cylinder is also sent with quantity
            // "1".
            if (address == null) {
                for (int cylinderInx = 0; cylinderInx < propaneCylinderArrayList.size(); cylinderInx++) {
                    try {
                        PropaneCylinder cylinder = propaneCylinderArrayList.get(cylinderInx);
                        cylinder.setQuantity("1");
                        getCylinderTankRequest(cylinder.getQuantity(), (cylinder != null ? cylinder.getId() + "" : "0"), "0", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String url = "";
        // Editing sends a PUT to the address's own path with addressId appended; a new address is
        // POSTed to the collection path.
        if (addressId > 0) {
            url = "https://app.fuel-orders.example/api/v2/delivery_addresses/" + addressId;
        } else {
            url = "https://app.fuel-orders.example/api/v2/delivery_addresses";
        }
        ProgressDialog pDialog = new ProgressDialog(context);
        Log.i("URL-Connect Server", url);
        // The progress dialog stays up until the background thread has read the reply or failed.
        Utils.showProgressDialog(context, pDialog, false);
        String finalUrl = url;
        // Network I/O runs off the main thread. The response is passed to onReceived on the main
        // thread.
        new Thread(() -> {
            try {
                HttpResponse response = null;
                HttpClient httpclient = new DefaultHttpClient();
                if (addressId > 0) {
                    HttpPut httpput = new HttpPut(finalUrl);
                    Utils.getVersionName(httpput, context);
                    httpput.setEntity(UploadTankSpotterImage());
                    try {
                        response = httpclient.execute(httpput);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    HttpPost httppost = new HttpPost(finalUrl);
                    Utils.getVersionName(httppost, context);
                    httppost.setEntity(UploadTankSpotterImage());
                    try {
                        response = httpclient.execute(httppost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If execute threw, response is still null and this line throws, which sends
                // control to the outer catch and its failure toast.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                Log.e("Connect Server", "" + response);
                Utils.dismissProgressDialog(context, pDialog);
                String responseStr = "";
                String inputStr;
                // Reply lines are joined without separators, and each step is logged.
                while ((inputStr = reader.readLine()) != null) {
                    responseStr += inputStr;
                    Log.e("Connect Server", " Response" + responseStr);
                }
                // onReceived dismisses the dialog and changes views, so the reply is handed to it
                // on the UI thread.
                if (iServerRequest != null) {
                    String finalResponseStr = responseStr;
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            iServerRequest.onReceived(finalResponseStr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // Build-specific step: when this string resource matches the compared package name
                // and the customer logged in through "loyalty_program", the stored login source is
                // cleared after the save.
                if (customer != null && "com.welnelor.yavapaibottlegas".equalsIgnoreCase(context.getString(R.string.kreiserfuelspackage))) {
                    if (Utils.getValidText(customer.getLoginThrough()) && customer.getLoginThrough().equalsIgnoreCase("loyalty_program")) {
                        CustomerDao customerDao = new CustomerDao(context);
                        customerDao.updateLoginThrough(customer.getId(), "");
                    }
                }
                // When DeliveryFrag is present, it is told to open the profile after the reply,
                // whatever the reply contains.
                if (DeliveryFrag.getInstance() != null) {
                    DeliveryFrag.getInstance().openProfile();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure anywhere above closes the progress dialog and shows the toast on the
                // UI thread.
                Utils.dismissProgressDialog(context, pDialog);
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "Unable to save the address. Please try again.", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * True when a division with a non-empty delivery location list serves the trimmed zip.
     * Otherwise it shows zipCodeMessage in a non-cancelable alert, keeps isZipShowing set until Ok
     * is pressed, and returns false.
     */
    private boolean checkZipCode() {
        Division divisionDetails = divisionDao.getDivisionDetailsByZipCode(addNewAddressBinding.etZip.getText().toString().trim());
        System.out.println("====>delivery");
        if (divisionDetails == null || divisionDetails.getId() == 0 || divisionDetails.getDeliveryLocations().length() == 0) {
            isZipShowing = true;
            new AlertDialog.Builder(context)
                    .setMessage(zipCodeMessage)
                    .setCancelable(false)
                    .setPositiveButton("Ok", (dialog, which) -> {
                        // Clearing the flag on Ok lets the zip watcher look up divisions again,
                        // and focus returns to the zip field.
                        isZipShowing = false;
                        dialog.dismiss();
                        addNewAddressBinding.etZip.requestFocus();
                    }).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * True while the unserved-zip alert is open; the zip watcher skips its lookup meanwhile.
     */
    boolean isZipShowing;

    /**
     * True only when the city text, trimmed and compared without case, equals one of the given
     * county's cities, which are reloaded when counties exist. An unmatched non-empty city shows
     * an alert with the company phone appended; an empty city returns false without an alert.
     * Example: "  springfield" matches "Springfield".
     */
    private boolean checkCity(String selectedCountyStr) {
        if (countyList.size() > 0) {
            cityList = countyStateDataDao.getCityByCounty(selectedCountyStr);
        }
        Collections.sort(cityList);
        boolean isContain = false;
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).toLowerCase().contains(addNewAddressBinding.spCity.getText().toString().toLowerCase().trim())) {
                if (cityList.get(i).toLowerCase().equalsIgnoreCase(addNewAddressBinding.spCity.getText().toString().toLowerCase().trim())) {
                    isContain = true;
                    break;
                }
            }
        }
        if (!isContain && addNewAddressBinding.spCity.getText().length() > 0) {
            String companyPhoneStr = "";
            if (company != null && company.getPhoneNumber() != null && !company.getPhoneNumber().equalsIgnoreCase("")) {
                companyPhoneStr = company.getPhoneNumber();
            }
            new AlertDialog.Builder(context)
                    .setMessage("We currently do not provide delivery services to this city. Feel free to reach out if you have any questions." + companyPhoneStr)
                    .setCancelable(false)
                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).show();
        }
        return isContain;
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. The order is
     * address type, street, state and zip (postal code in Liters mode), city, county in Gallons
     * mode, and, in FuelTank mode, each row's size, fuel type and ownership.
     */
    private boolean checkValidation() {
        if (addNewAddressBinding.spAddressType.getSelectedItemPosition() == -1) {
            Utils.showToast(context, "Please select address type");
            return false;
        }
        if (TextUtils.isEmpty(addNewAddressBinding.etStreet.getText().toString().trim())) {
            Utils.showToast(context, "Please fill street address");
            return false;
        }
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            // Liters mode compares the state against its own prompt, select_state_list.
            if (addNewAddressBinding.spState == null ||
                    addNewAddressBinding.spState.getSelectedItem() == null ||
                    TextUtils.isEmpty(addNewAddressBinding.spState.getSelectedItem().toString()) ||
                    addNewAddressBinding.spState.getSelectedItem().toString().equalsIgnoreCase(context.getString(R.string.select_state_list))) {
                Utils.showToast(context, "Please select State/Province");
                return false;
            }

            if (TextUtils.isEmpty(addNewAddressBinding.etZip.getText().toString().trim())) {
                Utils.showToast(context, "Please fill Postal Code");
                return false;
            }
        } else {
            // Gallons or any other unit also resets the zip hint.
            addNewAddressBinding.etZip.setHint(R.string.enter_zip_code);

            if (addNewAddressBinding.spState == null ||
                    addNewAddressBinding.spState.getSelectedItem() == null ||
                    TextUtils.isEmpty(addNewAddressBinding.spState.getSelectedItem().toString()) ||
                    addNewAddressBinding.spState.getSelectedItem().toString().equalsIgnoreCase(context.getString(R.string.select_state))) {
                Utils.showToast(context, "Please select State");
                return false;
            }
            if (TextUtils.isEmpty(addNewAddressBinding.etZip.getText().toString().trim())) {
                Utils.showToast(context, "Please fill Zip");
                return false;
            }
        }
        if (addNewAddressBinding.spCity.getText().toString().equalsIgnoreCase(context.getString(R.string.select_city))
                || TextUtils.isEmpty(addNewAddressBinding.spCity.getText().toString().trim())) {
            Utils.showToast(context, "Please select City");
            return false;
        }
        if (gallonLiter.equalsIgnoreCase("Gallons")) {
            if (addNewAddressBinding.spCounty == null ||
                    addNewAddressBinding.spCounty.getSelectedItem() == null ||
                    TextUtils.isEmpty(addNewAddressBinding.spCounty.getSelectedItem().toString()) ||
                    addNewAddressBinding.spCounty.getSelectedItem().toString().equalsIgnoreCase(context.getString(R.string.select_county))) {
                Utils.showToast(context, "Please select County");
                return false;
            }

        }
        if (fuelTankCylinder.equalsIgnoreCase("FuelTank")) {
            for (int i = 0; i < addNewAddressBinding.llTank.getChildCount(); i++) {
                Spinner tankSize = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_tank_size);
                Spinner fuelType = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_type);
                Spinner fuelOwnerShip = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_tank_ownership);
                if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                    // Price mode reads the swapped spinners: sp_fuel_type must not show "Select
                    // Tank Size", and sp_tank_size must not show "Select Fuel Type".
                    if (fuelType.getSelectedItem().toString().equalsIgnoreCase("Select Tank Size") ||
                            fuelType.getSelectedItem().toString().isEmpty()) {
                        Utils.showToast(context, "Please select tank size");
                        return false;
                    }
                    if (tankSize.getSelectedItem().toString().equalsIgnoreCase("Select Fuel Type") ||
                            fuelType.getSelectedItem().toString().isEmpty()) {
                        Utils.showToast(context, "Please select fuel type");
                        return false;
                    }
                } else {
                    // Otherwise the fuel type text must not contain the prompt, and the tank size
                    // must not be at position 0, where sortTankSize puts its prompt.
                    if (fuelType.getSelectedItem().toString().contains("Select Fuel Type")
                            || fuelType.getSelectedItem().toString().isEmpty()) {
                        Utils.showToast(context, "Please select fuel type");
                        return false;
                    }
                    if (tankSize.getSelectedItemPosition() == 0) {
                        Utils.showToast(context, "Please select tank size");
                        return false;
                    }
                }
                // An ownership spinner with nothing selected, or still hidden behind its
                // placeholder, fails.
                if (fuelOwnerShip.getSelectedItemPosition() == -1 || fuelOwnerShip.getVisibility() == View.GONE) {
                    Utils.showToast(context, "Please select tank ownership");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the same address as a JSON object. Customer, company and device id go at the top, and
     * the address fields with the fuel tank and cylinder objects go under delivery_address, plus
     * division_id when a division is known. Any exception, such as a null customer, gives null.
     */
    private JSONObject getJsonRequestAddress() {
        try {
            SharedPreferences sPref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject mainReqObject = new JSONObject();
            JSONObject addObject = new JSONObject();
            mainReqObject.put("customer_id", customer.getId());
            mainReqObject.put("company_id", Constants.COMPANY_ID);
            addObject.put("street", addNewAddressBinding.etStreet.getText().toString().trim());
            addObject.put("city", addNewAddressBinding.spCity.getText().toString().trim());
            addObject.put("state", addNewAddressBinding.spState.getSelectedItem().toString());
            addObject.put("county", gallonLiter.equalsIgnoreCase("Gallons") ? addNewAddressBinding.spCounty.getSelectedItem().toString() : "");
            addObject.put("zip_code", addNewAddressBinding.etZip.getText().toString().trim());
            addObject.put("address_type", addNewAddressBinding.spAddressType.getSelectedItem().toString());
            addObject.put("sub_account_number", addNewAddressBinding.etSubaccount.getText().toString().trim());
            addObject.put("fuel_tanks_attributes", mainObject);
            addObject.put("cylinder_tanks_attributes", cylinderObj);
            if (division != null && division.getId() > 0) {
                addObject.put("division_id", division.getId());
                Log.i("division_id===>", "" + division.getId() + "");
            }
            addObject.put("cylinder_tanks_attributes", cylinderObj);
            mainReqObject.put("device_id", sPref.getString(Utility.DEVICE_ID, ""));
            mainReqObject.put("order_propane", true);
            mainReqObject.put("delivery_address", addObject);
            return mainReqObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Handles both the save reply and the address type list, told apart by substring in this
     * order. "message" dismisses and shows the message; "delivery_address" stores the returned
     * address and notifies the profile screen and the caller; "address_type" fills the type
     * spinner. A reply containing "message" anywhere takes the first branch.
     */
    @Override
    public void onReceived(String response) {
        try {
            Log.i("", response);
            if (addNewAddressBinding.pbLoder.getVisibility() == View.VISIBLE) {
                addNewAddressBinding.pbLoder.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response)) {
                if (response.contains("message")) {
                    dismiss();
                    AddressAdapter.isFuelUpdateDialogShow = false;
                    fuelCylinder = fuelTankCylinder;
                    JSONObject jsonRes = new JSONObject(response);
                    Toast.makeText(context, jsonRes.optString("message"), Toast.LENGTH_SHORT).show();

                } else if (response.contains("delivery_address")) {
                    dismiss();
                    AddressAdapter.isFuelUpdateDialogShow = false;
                    fuelCylinder = fuelTankCylinder;
                    Address address = Parsing.getNewAddress(response, context, false);
                    // The returned address's tanks replace the stored ones: the tank rows for its
                    // id are cleared before insertAddress stores it.
                    fuelTankDao.clearTableWithAddressId(address.getId());
                    addressDao.insertAddress(address, customer.getId());

                    // The fuel update dialog flag is set only when the dialog was opened with
                    // "openDialog".
                    AddressAdapter.isFuelUpdateDialogShow = openFromOrder.equalsIgnoreCase("openDialog");
                    // CustomerProfileFrag has to exist here. A cylinder address is passed only
                    // when its cylinder list is not null, and the boolean tells it whether this
                    // was an update.
                    if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
                        if (address.getTankCylinderArrayList() != null) {
                            CustomerProfileFrag.getInstance().addNewAddressForCylinder(address, addressId > 0 ? true : false);

                        }
                    } else {
                        address.setFuelTypesArrayList(address.getFuelTypesArrayList());
                        CustomerProfileFrag.getInstance().addNewAddress(address, addressId > 0 ? true : false);
                    }
                    // When opened from delivery, onAddressSaved runs unless
                    // CustomerProfileFrag.isFromServiceRequest is set, in which case
                    // onAddressSavedFromService runs.
                    if (isFromDelivery && !CustomerProfileFrag.isFromServiceRequest && onDialogBtnClicked != null) {
                        onDialogBtnClicked.onAddressSaved();
                    } else if (isFromDelivery && onDialogBtnClicked != null) {
                        onDialogBtnClicked.onAddressSavedFromService();
                    }
                } else if (response.contains("address_type")) {
                    // The address type reply is a JSON array of objects, and each object's
                    // address_type value is appended to addressTypeList.
                    JSONArray addressTypes = new JSONArray(response);
                    for (int i = 0; i < addressTypes.length(); i++) {
                        JSONObject json = addressTypes.optJSONObject(i);
                        addressTypeList.add(json.optString("address_type"));
                    }
                    setAddressTypeAdaters();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the quantity reported by the cylinder list at its position; nothing happens while
     * finalTempTankCylinderDelivery is empty.
     */
    @Override
    public void getQuanityValue(String quanity, int positon, int creditCardReciptId) {
        if (finalTempTankCylinderDelivery.size() > 0) {
            finalTempTankCylinderDelivery.get(positon).setQuantity(quanity);
        }
    }

    /**
     * Sets the remove flag on each entry whose id equals tankCylinderId.
     */
    @Override
    public void getRemove(boolean remove, int position, int tankCylinderId) {
        if (finalTempTankCylinderDelivery.size() > 0) {
            for (int i = 0; i < finalTempTankCylinderDelivery.size(); i++) {
                if (tankCylinderId == finalTempTankCylinderDelivery.get(i).getId()) {
                    finalTempTankCylinderDelivery.get(i).setRemove(remove);
                }
            }
        }
    }

    /**
     * Hides the loader and shows Utils.showLogoutSameLoginDialog when the reply equals the
     * unprocess_entity text. Otherwise it stores the state/county array through Parsing before
     * setData fills the form. If parsing throws, setData still runs with whatever data is stored.
     */
    @Override
    public void onAddressReceived(String response) {
        try {
            if (addNewAddressBinding.pbLoder.getVisibility() == View.VISIBLE) {
                addNewAddressBinding.pbLoder.setVisibility(View.GONE);
            }
            if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                if (addNewAddressBinding.pbLoder.getVisibility() == View.VISIBLE) {
                    addNewAddressBinding.pbLoder.setVisibility(View.GONE);
                }
                if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                    Utils.showLogoutSameLoginDialog(context);
                } else {
                    JSONArray jsonArray = new JSONArray(response);
                    Parsing.getCountyStateData(context, jsonArray, false);
                    Log.i("States===>", response);
                    setData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            setData();
        }
    }

    /**
     * Lets the opener react to a save made from delivery; which method runs depends on
     * CustomerProfileFrag.isFromServiceRequest.
     */
    public interface OnDialogBtnClicked {
        void onAddressSaved();

        void onAddressSavedFromService();
    }

    /**
     * Reads the ownership choices from preferences: "tankOwned" holds the count, and "tankOwned_0"
     * onward hold the names. A count of 3 reads tankOwned_0 to tankOwned_2, and a name that is not
     * stored is added as null. Each call replaces the list with a new one.
     */
    private void addTankOwnedArrayElements() {
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getContext());

        sEdit = sPerfs.edit();
        int tankOwnedCount = sPerfs.getInt("tankOwned", 0);
        ownerShip = new ArrayList<String>();
        for (int i = 0; i < tankOwnedCount; i++) {
            ownerShip.add(sPerfs.getString("tankOwned_" + i, null));
        }
    }

    /**
     * Type of the constructors' iAddNewAddressDialog parameter.
     */
    interface IAddNewAddressDialog {
        void onNewAddress(int type);
    }

    /**
     * For the camera result, the photo at filePath is decoded, written back as a Uri and sent to
     * crop. For the crop result, the cropped image is shown in row pos. An IOException from
     * bitmapToUri is rethrown and then logged by the outer catch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                File imageFile = new File(filePath.toString());
                Bitmap bitmap = Utils.decodeImageFile(imageFile);
                if (bitmap != null) {
                    Uri imageUri = null;
                    try {
                        imageUri = Utils.bitmapToUri(getContext(), bitmap);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    if (imageUri != null) {
                        performCrop(imageUri);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            loadAndDisplayCroppedImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
        }
    }

    /**
     * Crops in place, since source and destination are the same Uri, to a 16:9 ratio and at most
     * 80 by 80 pixels. The crop is started from the Activity, so its result goes to the Activity's
     * onActivityResult and reaches the REQUEST_CROP branch here only if forwarded.
     */
    private void performCrop(Uri imageUri) {
        try {
            UCrop.of(imageUri, imageUri)
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(80, 80)
                    .start(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cropped image in row pos at 550 by 700 pixels. It points that row's imageFuels
     * records at the cropped file and clears their removal flag, or adds a record when none
     * exists.
     */
    private void loadAndDisplayCroppedImage(Uri resultUri) {
        try {
            for (int i = 0; i < addNewAddressBinding.llTank.getChildCount(); i++) {
                ConstraintLayout flImg = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.fl_img);
                ImageView imgTankLoc = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.img_tankLocation);
                if (pos == i) {
                    if (resultUri != null) {
                        flImg.setVisibility(View.VISIBLE);
                        imgTankLoc.setImageURI(resultUri);
                        ViewGroup.LayoutParams layoutParems = imgTankLoc.getLayoutParams();
                        layoutParems.width = 550;
                        layoutParems.height = 700;
                        imgTankLoc.setLayoutParams(layoutParems);
                        boolean isImageAdded = false;
                        for (int j = 0; j < imageFuels.size(); j++) {
                            FuelTank fuelTank = imageFuels.get(j);
                            if (fuelTank != null && Integer.parseInt(fuelTank.getId()) == pos) {
                                fuelTank.setId(pos + "");
                                fuelTank.setImageRemove(false);
                                // Utils.getFilePathFromUri turns the crop Uri into the file path
                                // used for the upload.
                                fuelTank.setUrl(new File(Utils.getFilePathFromUri(context, resultUri)));
                                isImageAdded = true;
                            }
                        }
                        if (!isImageAdded) {
                            FuelTank fuelTank = new FuelTank();
                            fuelTank.setId(pos + "");
                            fuelTank.setUrl(new File(Utils.getFilePathFromUri(context, resultUri)));
                            imageFuels.add(fuelTank);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every part of the save body in this order: customer, company and address fields; each
     * visible row through setJsonFuelAttribureObject; snapshot entries flagged 2 and tanks removed
     * with the trash button, sent with _destroy "1" when editing; then the cylinder placeholder,
     * division and device id. An exception stops adding parts, and the partly filled entity is
     * still returned.
     */
    public MultipartEntity UploadTankSpotterImage() {
        try {
            if (multiPartEntity == null) {
                multiPartEntity = new MultipartEntity();
            }
            multiPartEntity.addPart("customer_id", new StringBody(String.valueOf(customer.getId())));
            multiPartEntity.addPart("company_id", new StringBody(Constants.COMPANY_ID));
            multiPartEntity.addPart("delivery_address[street]", new StringBody(addNewAddressBinding.etStreet.getText().toString().trim()));
            multiPartEntity.addPart("delivery_address[city]", new StringBody(addNewAddressBinding.spCity.getText().toString().trim()));
            multiPartEntity.addPart("delivery_address[state]", new StringBody(addNewAddressBinding.spState.getSelectedItem().toString()));
            multiPartEntity.addPart("delivery_address[county]", new StringBody(gallonLiter.equalsIgnoreCase("Gallons") ? (addNewAddressBinding.spCounty.getSelectedItem().toString()) : ""));
            multiPartEntity.addPart("delivery_address[zip_code]", new StringBody(addNewAddressBinding.etZip.getText().toString().trim()));
            multiPartEntity.addPart("delivery_address[address_type]", new StringBody(addNewAddressBinding.spAddressType.getSelectedItem().toString()));
            multiPartEntity.addPart("delivery_address[sub_account_number]", new StringBody(addNewAddressBinding.etSubaccount.getText().toString().trim()));
            for (int i = 0; i < addNewAddressBinding.llTank.getChildCount(); i++) {
                Spinner spTankSize = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_tank_size);
                Spinner spFuelName = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_type);
                Spinner spTankOwnerShip = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.sp_fuel_tank_ownership);
                ImageView imgTankLoc = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.img_tankLocation);
                TextView txtLat = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_lat);
                TextView txtLong = addNewAddressBinding.llTank.getChildAt(i).findViewById(R.id.txt_long);
                setJsonFuelAttribureObject(spFuelName, spTankSize, spTankOwnerShip, txtLat, txtLong, i, false);
            }
            String tankId = "";
            for (int i = 0; i < preTempFuel.size(); i++) {
                FuelTank fuelTank = preTempFuel.get(i);
                // Flag 2 means no row was rebuilt at this index, so the stored tank is sent for
                // deletion; entries without a real id are skipped.
                if (fuelTank.getId() != null && !TextUtils.isEmpty(fuelTank.getId()) && !fuelTank.getId().equals("null") && fuelTank.getIsPrevious() == 2) {
                    try {
                        FileBody fileBody = null;
                        File tankLocationImageFile = null;
                        boolean isImageRemoved = true;
                        try {
                            for (FuelTank fuelTank1 : imageFuels) {
                                if (Integer.parseInt(fuelTank1.getId()) == i) {
                                    tankLocationImageFile = fuelTank1.getUrl();
                                    if (fuelTank1.isImageRemove()) {
                                        isImageRemoved = false;
                                    }
                                }
                            }
                            if (isImageRemoved) {
                                if (tankLocationImageFile == null && fuelTank != null && fuelTank.getTankLocationImage() != null) {
                                    tankLocationImageFile = fuelTank.getUrl();
                                }
                                if (tankLocationImageFile != null && tankLocationImageFile.exists()) {
                                    fileBody = new FileBody(tankLocationImageFile, "image/jpeg");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String fuel_id = "" + (fuelTank != null ? fuelTank.getFuelTypeId() + "" : "0");
                        String latitude = String.valueOf(fuelTank.getLatitude());
                        String longitude = String.valueOf(fuelTank.getLongitude());
                        tankId = fuelTank != null && fuelTank.getId() != null ? fuelTank.getId() : "0";
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_size]", new StringBody(fuelTank.getTankSize()));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][fuel_type_id]", new StringBody(fuel_id));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_owned_by]", new StringBody(fuelTank.getTankOwnedBy()));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][latitude]", new StringBody(latitude));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][longitude]", new StringBody(longitude));
                        if (fileBody != null) {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", fileBody);
                        } else {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", new StringBody(""));
                        }
                        if (addressId > 0) {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][id]", new StringBody(tankId));
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][_destroy]", new StringBody("1"));
                            // The local tank row is deleted while the request is still being
                            // built, before the server replies.
                            fuelTankDao.clearTableWithAddressFuelId(Integer.parseInt(tankId));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Tanks removed with a row's trash button get the same deletion parts.
            for (int i = 0; i < deleteTempFuel.size(); i++) {
                FuelTank fuelTank = deleteTempFuel.get(i);
                if (fuelTank.getId() != null && !TextUtils.isEmpty(fuelTank.getId()) && !fuelTank.getId().equals("null") && fuelTank.getIsPrevious() == 2) {
                    try {
                        FileBody fileBody = null;
                        File tankLocationImageFile = null;
                        boolean isImageRemoved = true;
                        try {
                            for (FuelTank fuelTank1 : imageFuels) {
                                if (Integer.parseInt(fuelTank1.getId()) == i) {
                                    tankLocationImageFile = fuelTank1.getUrl();
                                    if (fuelTank1.isImageRemove()) {
                                        isImageRemoved = false;
                                    }
                                }
                            }
                            if (isImageRemoved) {
                                if (tankLocationImageFile == null && fuelTank != null && fuelTank.getTankLocationImage() != null) {
                                    tankLocationImageFile = fuelTank.getUrl();
                                }
                                if (tankLocationImageFile != null && tankLocationImageFile.exists()) {
                                    fileBody = new FileBody(tankLocationImageFile, "image/jpeg");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String fuel_id = "" + (fuelTank != null ? fuelTank.getFuelTypeId() + "" : "0");
                        String latitude = String.valueOf(fuelTank.getLatitude());
                        String longitude = String.valueOf(fuelTank.getLongitude());
                        tankId = fuelTank != null && fuelTank.getId() != null ? fuelTank.getId() : "0";
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_size]", new StringBody(fuelTank.getTankSize()));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][fuel_type_id]", new StringBody(fuel_id));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][tank_owned_by]", new StringBody(fuelTank.getTankOwnedBy()));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][latitude]", new StringBody(latitude));
                        multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][longitude]", new StringBody(longitude));
                        if (fileBody != null) {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", fileBody);
                        } else {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][avatar]", new StringBody(""));
                        }
                        if (addressId > 0) {
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][id]", new StringBody(tankId));
                            multiPartEntity.addPart("delivery_address[fuel_tanks_attributes][][_destroy]", new StringBody("1"));
                            fuelTankDao.clearTableWithAddressFuelId(Integer.parseInt(tankId));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A cylinder_tanks part of a single space follows the tank parts.
            multiPartEntity.addPart("delivery_address[cylinder_tanks]", new StringBody(" "));

            // The division id is added only when the zip matched a division.
            if (division != null && division.getId() > 0) {
                multiPartEntity.addPart("delivery_address[division_id]", new StringBody("" + division.getId()));
            }
            SharedPreferences sPref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            multiPartEntity.addPart("device_id", new StringBody(sPref.getString(Utility.DEVICE_ID, "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multiPartEntity;
    }

    /**
     * Static confirm dialog. Yes appends a removal record for the row (id pos, no file, removal
     * flag set) instead of changing earlier records, shows the take-photo icon again and hides the
     * image frame. The flag keeps the row's photo out of the upload until a new photo clears it.
     */
    public static void showAlertDialogForRemoveImage(Context context, int pos, ArrayList<FuelTank> imageFuels, ImageView ivTakePhoto, ConstraintLayout flImg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.remove_image_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnYes = dialog.findViewById(R.id.btn_yes);
        AppCompatButton btnNo = dialog.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                FuelTank fuelTank = new FuelTank();
                fuelTank.setId(pos + "");
                fuelTank.setUrl(null);
                fuelTank.setImageRemove(true);
                imageFuels.add(fuelTank);

                ivTakePhoto.setVisibility(View.VISIBLE);
                flImg.setVisibility(View.GONE);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Locks each stored field that has a value and gives it a gray background; fields with no
     * stored value stay editable.
     */
    private void setEnableFields(int addressId, Address address) {
        if (addressId > 0 && address != null) {
            if (Utils.getValidText(address.getStreet())) {
                addNewAddressBinding.etStreet.setEnabled(false);
                addNewAddressBinding.etStreet.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            }
            if (Utils.getValidText(address.getState())) {
                addNewAddressBinding.spState.setEnabled(false);
                addNewAddressBinding.spState.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            }
            if (Utils.getValidText(address.getCounty())) {
                addNewAddressBinding.spCounty.setEnabled(false);
                addNewAddressBinding.spCounty.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            }
            if (Utils.getValidText(address.getCity())) {
                addNewAddressBinding.spCity.setEnabled(false);
                addNewAddressBinding.spCity.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            }
            if (Utils.getValidText(address.getZip())) {
                addNewAddressBinding.etZip.setEnabled(false);
                addNewAddressBinding.etZip.setBackgroundDrawable(context.getDrawable(R.drawable.et_gray_background));
            }
        }
    }
}
