/*
 * Presents a fuel-delivery quote form: contact and address fields, a fuel type spinner, and either
 * a tank size with gauge reading or a typed gallon amount, with an estimated price shown as the
 * user edits. onCreateView loads fuel types from FuelTypeDao, reads feature flags from default
 * SharedPreferences (zip_enabled_, fuel_price_enabled_, invoice_title_), then initView binds
 * views, listeners and spinner adapters. Prices come from calculation for tank-reading mode and
 * from setCalulationForGauge or the fuel spinner listener for gallon mode; these read the
 * selected_* label fields that the spinner listeners write. On save the form is validated, cached
 * in SharedPrefQuotation and passed as a Quotation to QuotationDao.insertGetQuotation, and
 * fillPreviousAlert later offers to restore the cached form.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DeliveryZipDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.DeliveryZip;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.Quotation;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Utils.GenericTextWatcher;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ISuccessDialog;
import com.welnelor.dbadapter.SharedPrefQuotation;
import com.welnelor.orderpropane.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GetQuotaionFrag extends Fragment implements ISuccessDialog {
    private Spinner spFuelType;
    private Spinner spTankSize;
    private Spinner spTankGaugeReading;
    private EditText etFullName;
    private EditText etEmail;
    private EditText etPhone;
    private EditText etAccountNumber;
    private AppCompatAutoCompleteTextView etZip;
    private Button btnSave;
    private EditText etStreetAddress;
    private EditText etCity;
    private EditText etState;
    private EditText etNotes;
    private FuelTypeDao fuelTypeDao;
    /**
     * Captured when the fragment object is built; onCreateView reads year, month and day from it,
     * so they reflect construction time rather than the moment the view is shown.
     */
    Calendar cal = Calendar.getInstance();
    private LinearLayout llMain;
    private CustomerDao customerDao;
    private Customer customer = null;
    /**
     * Fuel type records in DAO order; the fuel spinner listener maps a spinner position back into
     * this list, shifting by one when the placeholder label occupies position 0.
     */
    private ArrayList<FuelTypes> FfuelTypes = new ArrayList<>();
    private TextView total;
    private CheckBox chPreviousInfo;
    private SuccessDialog successDialog;
    int year, month, day;
    private SharedPrefQuotation sharedPref;
    /**
     * Labels bound to the fuel spinner: optional placeholder first, then names in the same order
     * as FfuelTypes. The "Other" dialog inserts extra labels here that have no matching record.
     */
    private ArrayList<String> fuelTypes = new ArrayList<>();
    /**
     * Built by addTankSizeArrayElements from defaults or from persisted TankSize_ keys; the
     * spinner adapter holds this same list, so add() plus notifyDataSetChanged updates the
     * spinner.
     */
    private ArrayList<String> tankSizes;
    /**
     * Built by addTankGaugeArrayElements from defaults or persisted TG_ keys and shared with
     * tankGaugeAdapter in the same way as tankSizes.
     */
    private ArrayList<String> tankGaugeReadings;
    /**
     * Points at this fragment and is handed to SuccessDialog, whose result arrives back in
     * onSuccessCallback.
     */
    private ISuccessDialog iSucessDialog;
    /**
     * sPerfs is the default preference file holding feature flags and persisted spinner lists; it
     * is reassigned by several methods but always to that same default file. pref opens the
     * Utility.GCM_PREF file.
     */
    private SharedPreferences sPerfs, pref;
    private SharedPreferences.Editor sEdit;
    private DeliveryZipDao deliveryZipDao;
    private ArrayList<DeliveryZip> deliveryZipArrayList;
    private ArrayAdapter<DeliveryZip> adapter;
    private InternetConnection icCheck;
    QuotationDao quotationDoa;
    /**
     * Record matching the current fuel spinner position, assigned in the fuel spinner listener;
     * its id, name and price go into the saved Quotation and its id into the form cache.
     */
    private FuelTypes fuelType;
    private RadioGroup radio_grp;
    private RadioButton rbReadings, rbGallons;
    private RecyclerView lv_gallons;
    ArrayAdapter<String> tankSizeAdapter, tankGaugeAdapter, fuelTypeAdapter;
    private String total_gollans;
    private LinearLayout llSizeReading;
    private AppCompatAutoCompleteTextView etGallons;

    private LinearLayout lt_nof_gallons;
    private LinearLayout lt_tank_gauage;
    private LinearLayout llTotal;
    private ArrayAdapter<String> adapterGallon;
    /**
     * zip_enabled equal to "true" turns on zip autocompletion and the service-area check.
     * fuelPriceSelection picks the pricing model: "propotional_price" or "range_price"; any other
     * value skips both pricing branches, so the gallon-mode cost stays 0.
     */
    private String zip_enabled, fuelPriceSelection;
    /**
     * When equal to "EstimateGallon" (ignoring case) the total row is hidden; the value is also
     * stored on every saved Quotation.
     */
    private String invoice_title;
    private String price;
    /**
     * Holds the last string result of calculation; it is null until a pricing branch assigns it,
     * and callers treat null or empty as "0".
     */
    private String total_cost;

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with HomeActivity as its item-selected handler and records it as
        // the current screen through Utility.CURRENT_FRAGMENT each time it resumes.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: fuel labels must exist before initView binds them to the spinner,
        // and sPerfs must be loaded before initView reads invoice_title_ from it and tests
        // zip_enabled.
        View view = inflater.inflate(R.layout.get_quotaion, container, false);
        iSucessDialog = this;
        // Reset so the zip watcher set up in initView runs checkZipCode once five characters are
        // typed; the flag is static state shared with DeliveryFrag.
        DeliveryFrag.isExitZip = false;
        sharedPref = new SharedPrefQuotation(getActivity());
        icCheck = new InternetConnection(getActivity());
        quotationDoa = new QuotationDao(getActivity());
        customerDao = new CustomerDao(getActivity());
        // Loads fuel records once per view creation and immediately derives the spinner labels
        // from them.
        FfuelTypes = (fuelTypeDao = new FuelTypeDao(getActivity())).getFuelTypes();
        addValueInFuelType();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getContext());
        zip_enabled = sPerfs.getString("zip_enabled_", "");
        total_gollans = sPerfs.getString("total_gollans", "");
        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_", "");
        initView(view);

        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        pref = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        // The action bar title is blanked and the screen title is shown through the layout's own
        // tv_title view instead.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.get_quotes));
        return view;
    }


    /**
     * With three records A, B, C the labels become ["Select Fuel Type", A, B, C]; with a single
     * record no placeholder is added, so that type sits at position 0 and is selected by default.
     * validationSuccess uses the same size > 1 test before demanding a fuel choice.
     */
    private void addValueInFuelType() {
        if (FfuelTypes.size() > 1)
            this.fuelTypes.add(0, "Select Fuel Type");
        for (int i = 0; i < FfuelTypes.size(); i++) {
            fuelTypes.add(FfuelTypes.get(i).getName());
        }
    }

    /**
     * Suggestion values for the gallon autocomplete field, filled by initView with 100 to 350 in
     * steps of 50.
     */
    private ArrayList<String> gauageList = new ArrayList<>();

    private void initView(View view) {
        chPreviousInfo = (CheckBox) view.findViewById(R.id.chFillPrevious);
        etFullName = (EditText) view.findViewById(R.id.et_name);
        etEmail = (EditText) view.findViewById(R.id.et_email);
        etAccountNumber = (EditText) view.findViewById(R.id.et_account_number);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etStreetAddress = (EditText) view.findViewById(R.id.et_address);
        etCity = (EditText) view.findViewById(R.id.et_city);
        etState = (EditText) view.findViewById(R.id.et_state);
        etZip = (AppCompatAutoCompleteTextView) view.findViewById(R.id.et_zip);
        etNotes = (EditText) view.findViewById(R.id.et_note);
        btnSave = (Button) view.findViewById(R.id.btn_save);
        etGallons = (AppCompatAutoCompleteTextView) view.findViewById(R.id.et_gallons);
        spTankSize = (Spinner) view.findViewById(R.id.sp_tank_size);
        spTankGaugeReading = (Spinner) view.findViewById(R.id.sp_current_fuel);
        spFuelType = (Spinner) view.findViewById(R.id.sp_fuel_type);
        llMain = (LinearLayout) view.findViewById(R.id.ll_main_quote);
        total = (TextView) view.findViewById(R.id.total);
        lv_gallons = (RecyclerView) view.findViewById(R.id.lv_gallons);
        radio_grp = (RadioGroup) view.findViewById(R.id.radio_grp);
        lt_nof_gallons = (LinearLayout) view.findViewById(R.id.lt_nof_gallons);
        lt_tank_gauage = (LinearLayout) view.findViewById(R.id.lt_tank_gauage);
        rbReadings = (RadioButton) view.findViewById(R.id.tank_gauge_reading);
        rbGallons = (RadioButton) view.findViewById(R.id.no_of_gallons);
        llSizeReading = (LinearLayout) view.findViewById(R.id.ll_tank_size_reading);
        llTotal = (LinearLayout) view.findViewById(R.id.ll_total);
        // Decides total row visibility once per view creation from the stored invoice title.
        invoice_title = sPerfs.getString("invoice_title_", "");
        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
            llTotal.setVisibility(View.GONE);
        } else {
            llTotal.setVisibility(View.VISIBLE);
        }
        gauageList.add("100");
        gauageList.add("150");
        gauageList.add("200");
        gauageList.add("250");
        gauageList.add("300");
        gauageList.add("350");
        setAdapter(etGallons);
        // Switching quote mode clears the total and resets the other mode's inputs: readings mode
        // returns both spinners to their placeholder, which fires their listeners and recomputes;
        // gallon mode empties etGallons and rebinds the suggestions.
        radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbReadings.getId()) {
                    llSizeReading.setVisibility(View.VISIBLE);
                    lt_tank_gauage.setVisibility(View.VISIBLE);
                    lt_nof_gallons.setVisibility(View.GONE);
                    total.setText("");
                    spTankSize.setSelection(0);
                    spTankGaugeReading.setSelection(0);
                } else {
                    llSizeReading.setVisibility(View.GONE);
                    etGallons.setText("");
                    total.setText("");
                    lt_tank_gauage.setVisibility(View.GONE);
                    lt_nof_gallons.setVisibility(View.VISIBLE);
                    setAdapter(etGallons);
                }
            }
        });
        // Every text change, including programmatic setText calls from the radio listener and
        // getDataFromCache, recomputes the gallon-mode price.
        etGallons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setCalulationForGauge();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Choosing a suggestion closes the keyboard so the computed total stays visible.
        etGallons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Utils.hideKeyBoard(getActivity());
            }
        });


        // Keeps the soft keyboard closed when the form first appears instead of opening it on the
        // first focused field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Utils.hideSoftKeyboard(getActivity(), llMain);
        etPhone.addTextChangedListener(new GenericTextWatcher(etPhone));

        deliveryZipDao = new DeliveryZipDao(getActivity());
        // Zip autocompletion is set up only when the flag is exactly "true". Suggestions come from
        // the stored delivery zips and appear after one typed character; ArrayAdapter shows each
        // DeliveryZip through its toString.
        if (zip_enabled.equals("true")) {
            if (deliveryZipArrayList != null && deliveryZipArrayList.size() > 0) {
                deliveryZipArrayList.clear();
            }

            deliveryZipArrayList = deliveryZipDao.getDeliveryZip();
            adapter = new ArrayAdapter<DeliveryZip>(getActivity(), android.R.layout.select_dialog_item,
                    deliveryZipArrayList);
            etZip.setThreshold(1);
            etZip.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        etZip.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The service-area check runs when the zip reaches exactly five characters, so typing
            // "1234" does nothing and "12345" triggers it; its return value is ignored here, the
            // alert alone informs the user.
            public void afterTextChanged(Editable s) {
                if (zip_enabled.equals("true")) {
                    if (s.length() == 5 && !DeliveryFrag.isExitZip) {
                        checkZipCode();
                    }
                }
            }
        });
        // Prefills contact fields from the stored customer before spinner adapters are attached;
        // setting the adapters makes each spinner report its initial selection to the listeners
        // registered below.
        setCustomerInfo();
        intializeAdapter();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches build the same Quotation; the zip-enabled branch also blocks
                // saving when checkZipCode reports the zip outside the service area.
                if (zip_enabled.equals("true")) {
                    if (validationSuccess()) {
                        if (!checkZipCode()) {
                            return;
                        }
                        // Refreshes the stored customer and caches the form before building the
                        // record, so the cache reflects what was submitted.
                        customer = customerDao.getCustomer();
                        saveFomDataInCache();

                        // Derives a non-positive int id from the current time: the cast keeps the
                        // low 32 bits of the millisecond count, and a positive result is negated.
                        // For example, low bits worth 123456789 give -123456789, while a negative
                        // cast result is kept as is.
                        long timeStamp = new Date().getTime();
                        int unique = 0;
                        if ((int) timeStamp > 0)
                            unique = (int) timeStamp * -1;
                        else
                            unique = (int) timeStamp;

                        // inputFormat writes the current UTC time followed by a zone name and
                        // year; outputFormat then parses just the leading prefix, since
                        // DateFormat.parse stops after its pattern. SSSSSS formats milliseconds
                        // zero-padded to six digits, so 42 ms becomes "000042" and parses back as
                        // 42.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String formatted = inputFormat.format(new Date());
                        Date inputDate = null;
                        try {
                            String date_str = formatted;
                            inputDate = outputFormat.parse(date_str);
                            Log.i(getClass().getName(), "formatted Date -->>" + formatted);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing failed the current time is formatted directly; the same
                        // string is later passed twice to the Quotation.
                        String formattedDate = outputFormat.format(inputDate == null ? new Date() : inputDate);


                        // Defaults to 0 when no customer is stored.
                        int customer_id = 0;
                        if (new CustomerDao(getActivity()).getCustomer() != null)
                            customer_id = new CustomerDao(getActivity()).getCustomer().getId();
                        String quote_type = (rbReadings.isChecked()) ? "tank_reading" : "gallon";
                        // In readings mode the gauge label is used, or "" while the placeholder at
                        // position 0 is selected; in gallon mode the raw typed text, which may
                        // still contain "$", is used. The value is passed to the Quotation twice.
                        String galon = (rbReadings.isChecked()) ?
                                (spTankGaugeReading.getSelectedItemPosition() == 0) ? "" : spTankGaugeReading.getSelectedItem().toString() : etGallons.getText().toString();

                        // Combines form text, spinner labels, the selected fuel record's id, name
                        // and price, the formatted timestamp, the literal "Open" and the invoice
                        // title.
                        Quotation quotation = new Quotation(unique, customer_id, etFullName.getText().toString(),
                                etAccountNumber.getText().toString(), 1, etPhone.getText().toString(),
                                etStreetAddress.getText().toString(), etEmail.getText().toString(),
                                etCity.getText().toString(), etState.getText().toString(), etZip.getText().toString().trim(),
                                galon, spTankSize.getSelectedItem().toString(),
                                etNotes.getText().toString(), "", (fuelType != null ? fuelType.getId() + "" : ""), 0,
                                formattedDate, formattedDate, "Open", galon, "", quote_type, fuelType.getName(), fuelType.getPrice(), invoice_title);
                        quotationDoa.insertGetQuotation(quotation);

                        // The quotation is already inserted before this dialog appears; the dialog
                        // runs for a fixed 2000 ms on the Handler of the current thread before the
                        // success message replaces it.
                        final ProgressDialog dialog = new ProgressDialog(getActivity());
                        dialog.setMessage("Please wait...");
                        dialog.setCancelable(true);
                        dialog.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Passing iSucessDialog makes the dialog's outcome return through
                                // onSuccessCallback below.
                                successDialog = new SuccessDialog(getActivity(), "Your quote request has been submitted. Check 'Previous Quotes' page for updates.", iSucessDialog, false);
                                successDialog.show();
                            }
                        }, 2000);
                    }
                } else {
                    // Same flow as the zip-enabled branch without the service-area check.
                    if (validationSuccess()) {
                        customer = customerDao.getCustomer();
                        saveFomDataInCache();
                        long timeStamp = new Date().getTime();
                        int unique = 0;
                        if ((int) timeStamp > 0)
                            unique = (int) timeStamp * -1;
                        else
                            unique = (int) timeStamp;

                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String formatted = inputFormat.format(new Date());
                        Date inputDate = null;
                        try {
                            String date_str = formatted;
                            inputDate = outputFormat.parse(date_str);
                            Log.i(getClass().getName(), "formatted Date -->>" + formatted);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String formattedDate = outputFormat.format(inputDate == null ? new Date() : inputDate);


                        int customer_id = 0;
                        if (new CustomerDao(getActivity()).getCustomer() != null)
                            customer_id = new CustomerDao(getActivity()).getCustomer().getId();
                        String quote_type = (rbReadings.isChecked()) ? "tank_reading" : "gallon";

                        String galon = (rbReadings.isChecked()) ?
                                (spTankGaugeReading.getSelectedItemPosition() == 0) ? "" : spTankGaugeReading.getSelectedItem().toString() : etGallons.getText().toString();

                        Quotation quotation = new Quotation(unique, customer_id, etFullName.getText().toString(),
                                etAccountNumber.getText().toString(), 1, etPhone.getText().toString(),
                                etStreetAddress.getText().toString(), etEmail.getText().toString(),
                                etCity.getText().toString(), etState.getText().toString(), etZip.getText().toString().trim(),
                                galon, spTankSize.getSelectedItem().toString(),
                                etNotes.getText().toString(), "", (fuelType != null ? fuelType.getId() + "" : ""), 0,
                                formattedDate, formattedDate, "Open", galon, "", quote_type, fuelType.getName(), fuelType.getPrice(), invoice_title);
                        quotationDoa.insertGetQuotation(quotation);

                        final ProgressDialog dialog = new ProgressDialog(getActivity());
                        dialog.setMessage("Please wait...");
                        dialog.setCancelable(true);
                        dialog.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                successDialog = new SuccessDialog(getActivity(), "Your quote request has been submitted. Check 'Previous Quotes' page for updates.\u201d", iSucessDialog, false);
                                successDialog.show();
                            }
                        }, 2000);

                    }
                }
            }
        });

        // Stores the chosen size label for calculation and refreshes the readings-mode total;
        // choosing "Other" opens a dialog for a custom size.
        spTankSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selected_tanksize = parent.getItemAtPosition(position).toString();
                Log.e("selected_tanksize", "selected_tanksize====" + selected_tanksize);
                // calculation runs twice per event, once to test for an empty result and once for
                // the value; each run queries the DAOs and rewrites total_cost.
                total.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(calculation()) ? calculation() : "0")));
                if (spTankSize.getSelectedItem().equals("Other"))
                    getOtherValueInTankSize();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false lets the spinner still handle the touch and open its dropdown after the
        // keyboard is hidden.
        spTankSize.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Utils.hideKeyBoard(getActivity());
                return false;
            }
        });

        // Stores the chosen fuel label; in readings mode the total comes from calculation,
        // otherwise the gallon-mode price is computed inline with the same rules as
        // setCalulationForGauge, except that only "$" is removed from the typed text.
        spFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selected_fueltype = parent.getItemAtPosition(position).toString();

                if (rbReadings.isChecked()) {
                    total.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(calculation()) ? calculation() : "0")));
                } else {
                    String fuelprice = "0.0";
                    float cost = 0.0f;
                    // The lookup is by label; when it returns null the price stays "0.0" and id 0
                    // is used for the proportional and range lookups.
                    FuelTypes fuelTypes = new FuelTypeDao(getActivity()).getFuelTypeId(selected_fueltype); // look up the fuel type by its name
                    if (fuelTypes != null && fuelTypes.getPrice() != null) {
                        fuelprice = fuelTypes.getPrice();
                    }

                    String gallonString = "";
                    if (etGallons.getText().toString().contains("$")) {
                        gallonString = etGallons.getText().toString().replace("$", "");
                    } else {
                        gallonString = etGallons.getText().toString();
                    }

                    PropotionalPriceDao priceDao = new PropotionalPriceDao(getActivity());
                    PropotionalPrice price = priceDao.getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);

                    // Proportional pricing uses calculateTotal when a PropotionalPrice row exists
                    // for the fuel, otherwise gallons times the flat fuel price; range pricing
                    // multiplies the matched range's ppg by the gallons, falling back to the flat
                    // price when no range matches.
                    if (fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                        if (price != null) {
                            cost = calculateTotal(Float.parseFloat(!TextUtils.isEmpty(gallonString) ? gallonString : "0.0"), price);
                        } else {
                            cost = Float.parseFloat(!TextUtils.isEmpty(gallonString) ? gallonString : "0.0") * Float.parseFloat(fuelprice);
                        }

                    } else if (fuelPriceSelection.equalsIgnoreCase("range_price")) {
                        RangeFuelPrice rangeList = new RangeFuelPriceDao(getActivity()).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(!TextUtils.isEmpty(gallonString) ? gallonString : "0.0"));
                        if (rangeList != null) {
                            Log.d("ppg===>", rangeList.getPpg());
                            cost = Float.parseFloat(rangeList.getPpg()) * Float.parseFloat(gallonString);
                        } else {

                            cost = Float.parseFloat(!TextUtils.isEmpty(gallonString) ? gallonString : "0.0") * Float.parseFloat(fuelprice);
                        }
                    }
                    total.setText("$" + Utils.convert2DecimalPlace(cost));
                }
                // Maps the spinner position to a record: with the placeholder present, position 2
                // gives FfuelTypes[1]; position 0 gives FfuelTypes[0] in both layouts. This runs
                // after the total, which relies on the label lookup rather than on fuelType.
                if (position > 0)
                    fuelType = FfuelTypes.get(position - 1);
                else
                    fuelType = FfuelTypes.get(position);
                // Choosing the "Other" label opens a dialog for a custom fuel type name.
                if (spFuelType.getSelectedItem().equals("Other"))
                    getOtherValueInFuelType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spFuelType.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Utils.hideKeyBoard(getActivity());
                return false;
            }
        });

        // Stores the chosen gauge label for calculation and refreshes the readings-mode total;
        // "Other" opens a dialog for a custom reading.
        spTankGaugeReading.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selected_tankreading = parent.getItemAtPosition(position).toString();
                total.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(calculation()) ? calculation() : "0")));
                if (spTankGaugeReading.getSelectedItem().equals("Other"))
                    getOtherValueInTankGauge();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTankGaugeReading.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Utils.hideKeyBoard(getActivity());
                return false;
            }
        });

        // Runs after all listeners are registered, so values restored from the cache trigger the
        // same recalculation as user edits.
        if (sharedPref.getIsPreviousForm()) {
            fillPreviousAlert();
        }
    }

    /**
     * Builds a fresh adapter over gauageList on each call and shows suggestions after one typed
     * character.
     */
    private void setAdapter(AppCompatAutoCompleteTextView tv) {
        adapterGallon = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item,
                gauageList);
        tv.setThreshold(1);
        tv.setAdapter(adapterGallon);
        adapterGallon.notifyDataSetChanged();
    }

    /**
     * Gallon-mode price from etGallons: "$" is removed, then every non-digit run is dropped, so
     * "$200" gives 200 and "1,000" gives 1000; empty text counts as 0.
     */
    private void setCalulationForGauge() {
        float cost = 0.0f;
        String fuelprice = "0.0";

        FuelTypes fuelTypes = new FuelTypeDao(getActivity()).getFuelTypeId(selected_fueltype); // look up the fuel type by its name
        if (fuelTypes != null && fuelTypes.getPrice() != null) {
            fuelprice = fuelTypes.getPrice();
        }

        String galstring;
        if (etGallons.getText().toString().contains("$")) {
            galstring = etGallons.getText().toString().replace("$", "");
        } else {
            galstring = etGallons.getText().toString();
        }
        PropotionalPriceDao priceDao = new PropotionalPriceDao(getActivity());
        PropotionalPrice price = priceDao.getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
        // With a proportional row present calculateTotal applies tiered pricing; without one the
        // cost is gallons times the fuel's flat price, or times 0 when the fuel lookup fails.
        if (fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
            if (price != null) {
                cost = calculateTotal(Float.parseFloat(!TextUtils.isEmpty(galstring) ? galstring.replaceAll("\\D+", "") : "0.0"), price);
            } else {
                cost = Float.parseFloat(!TextUtils.isEmpty(galstring) ? galstring.replaceAll("\\D+", "") : "0.0") * Float.parseFloat(fuelprice);
            }

        } else if (fuelPriceSelection.equalsIgnoreCase("range_price")) {
            // Range pricing looks up the price band by fuel id and quantity; for example a band
            // with ppg "2.50" and 200 gallons gives 500.0, shown as $500.00 after rounding.
            RangeFuelPrice rangeList = new RangeFuelPriceDao(getActivity()).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(!TextUtils.isEmpty(galstring) ? galstring.replaceAll("\\D+", "") : "0.0"));
            if (rangeList != null) {
                Log.d("ppg===>", rangeList.getPpg());
                cost = Float.parseFloat(rangeList.getPpg()) * Float.parseFloat(galstring.replaceAll("\\D+", ""));
            } else {

                cost = Float.parseFloat(!TextUtils.isEmpty(galstring) ? galstring.replaceAll("\\D+", "") : "0.0") * Float.parseFloat(fuelprice);
            }
        }
        // Displays the cost rounded to two decimals with a "$" prefix; when neither pricing mode
        // matches the display reads the initial 0.
        total.setText("$" + Utils.convert2DecimalPlace(cost));

    }

    /**
     * Readings-mode estimate: digits are pulled from the gauge and size labels, so "Less than 10%"
     * gives 10, "More than 70%" 70, "1,000" 1000, "500 UG" 500, and "Out Of Fuel", "Unknown" or a
     * placeholder give 0. Gallons to deliver are (fill limit - reading) x size / 100, with a limit
     * of 80 for Propane and 95 otherwise; the cost then follows the configured pricing mode.
     */
    private String calculation() {
        String tank_reading = "";
        String tank_size = "";

        tank_reading = selected_tankreading.replaceAll("\\D+", "");
        tank_size = selected_tanksize.replaceAll("\\D+", "");

        Float t_r = !TextUtils.isEmpty(tank_reading) ? Float.parseFloat(tank_reading) : 0;
        Float t_s = !TextUtils.isEmpty(tank_size) ? Float.parseFloat(tank_size) : 0;
        String gallon = "";
        // At this line fuelTypes still names the label list field, because the local variable of
        // the same name is declared further down. Example: Propane, size 500, reading 20 gives (80
        // - 20) x 500 / 100 = 300.0 gallons, kept as the string "300.0".
        if (fuelTypes != null && !TextUtils.isEmpty(selected_fueltype) && selected_fueltype.equalsIgnoreCase("Propane")) {
            gallon = String.valueOf(((80 - t_r) * t_s) / 100);
        } else {
            gallon = String.valueOf(((95 - t_r) * t_s) / 100);
        }
        float cost = 0.0f;
        FuelTypes fuelTypes = new FuelTypeDao(getActivity()).getFuelTypeId(selected_fueltype); // look up the fuel type by its name
        PropotionalPriceDao priceDao = new PropotionalPriceDao(getActivity());
        PropotionalPrice tax_price = priceDao.getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);

        // Under proportional pricing, text typed in etGallons replaces the computed gallons before
        // calculateTotal runs; without a proportional row the computed gallons are multiplied by
        // the fuel's flat price.
        if (fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
            if (tax_price != null) {
                if (etGallons.getText().toString().length() > 0)
                    gallon = etGallons.getText().toString();
                Log.d("cost==>", gallon);
                cost = calculateTotal(Float.parseFloat(gallon), tax_price);
                total_cost = cost + "";
            } else {
                cost = Float.parseFloat(gallon) * Float.parseFloat(fuelTypes != null ? fuelTypes.getPrice() : "0");
                total_cost = Float.toString(cost);
            }
        } else if (fuelPriceSelection.equalsIgnoreCase("range_price")) {

            // The range band is chosen from the computed gallons, but the ppg is multiplied by the
            // typed gallons when etGallons has text.
            RangeFuelPrice rangeList = new RangeFuelPriceDao(getActivity()).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(gallon));
            if (rangeList != null) {
                String gallonString = gallon;
                if (etGallons.getText().toString().length() > 0) {
                    gallonString = etGallons.getText().toString();
                }

                Log.d("ppg===>", rangeList.getPpg());
                cost = Float.parseFloat(rangeList.getPpg()) * Float.parseFloat(gallonString);
            } else {
                cost = Float.parseFloat(gallon) * Float.parseFloat(fuelTypes != null ? fuelTypes.getPrice() : "0");
            }

            total_cost = Float.toString(cost);
        }
        // When fuelPriceSelection matches neither mode, total_cost keeps whatever an earlier call
        // left in it.
        return total_cost;
    }

    // Proportional pricing: rate per gallon and surcharge depend on the quantity ordered
    private float calculateTotal(float quantity, PropotionalPrice price) {

        Log.d("minprice==>", price.getMinPrice());
        Log.d("maxprice==>", price.getMaxPrice());
        Log.d("steady==>", price.getSteadyPrice());
        Log.d("minsurcharge==>", price.getMinimumSurcharge());
        Log.d("maxsurcharge==>", price.getMaximumSurcharge());

        float total = 0;

        // Tiers by quantity: below 75 gallons the minimum price plus the maximum surcharge, from
        // 75 up to but not including 100 the minimum price plus the minimum surcharge, exactly 100
        // at the minimum price with no surcharge, and above 250 the steady price for the whole
        // amount. With minPrice 2.00 and maxPrice 1.80, 100 gallons gives 200 and 150 gives 200 +
        // 90 = 290. Zero or negative quantities return 0.
        if (quantity > 0 && quantity < 75) {
            total = (quantity * Float.parseFloat(price.getMinPrice())) + (Float.parseFloat(price.getMaximumSurcharge()));
        } else if (quantity >= 75 && quantity < 100) {
            total = (quantity * Float.parseFloat(price.getMinPrice())) + (Float.parseFloat(price.getMinimumSurcharge()));
        } else if (quantity == 100) {
            total = quantity * Float.parseFloat(price.getMinPrice());
        } else if (quantity > 100 && quantity <= 250) {
            // first 100 gallons at min price, the rest at max price
            total = (100 * Float.parseFloat(price.getMinPrice())) + ((quantity - 100) * Float.parseFloat(price.getMaxPrice()));
        } else if (quantity > 250) {
            total = quantity * Float.parseFloat(price.getSteadyPrice());
        }
        Log.d("propotionalwithtoal===>", total + "");
        return total;
    }

    /**
     * Looks up the trimmed zip among stored delivery zips; a non-empty zip code on the returned
     * record counts as served. Otherwise a non-cancelable alert explains the service area, and
     * pressing Ok returns focus to the zip field while the method has already returned false.
     */
    private boolean checkZipCode() {
        DeliveryZip deliveryZip = deliveryZipDao.getDeliveryZipParticular(etZip.getText().toString()
                .trim());
        System.out.println("====>quote");
        if (TextUtils.isEmpty(deliveryZip.getZipCode())) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.service_area)
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                    etZip.requestFocus();
                                }
                            }).show();
            return false;
        } else
            return true;
    }

    /**
     * Labels last reported by the three spinner listeners; they start empty, so a calculation
     * before any selection parses both numbers as 0.
     */
    private String selected_fueltype = "", selected_tanksize = "", selected_tankreading = "";

    /**
     * Dialog for a custom tank size. On OK with non-empty text the value is inserted at index size
     * - 1 using the persisted count, which is just before the trailing "Other" entry: with the 14
     * default entries it goes to index 13 and "Other" moves to 14. The whole list and its new
     * count are then rewritten to preferences and the spinner selects count - 2, the new entry.
     * Empty text leaves the dialog open; Cancel leaves the spinner on "Other".
     */
    private void getOtherValueInTankSize() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.dialog_userdefine_name, null);
        final EditText edtTxt = (EditText) alertLayout.findViewById(R.id.edtEnterApplianceName);
        TextView lblTitle = (TextView) alertLayout.findViewById(R.id.lblTitle);
        lblTitle.setText("Please fill Tank Size:");
        Button btnOk = (Button) alertLayout.findViewById(R.id.btnOk);
        Button btncancel = (Button) alertLayout.findViewById(R.id.btnCancel);
        final Dialog customDialog = new Dialog(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        customDialog.setContentView(alertLayout);
        customDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                otherSize = edtTxt.getText().toString().trim();

                if (!otherSize.equalsIgnoreCase("")) {
                    sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sEdit = sPerfs.edit();
                    int size = sPerfs.getInt("size", 0);
                    Log.i("sizes", String.valueOf(size));
                    if (size != 0)
                        tankSizes.add(size - 1, edtTxt.getText().toString());
                    for (int i = 0; i < tankSizes.size(); i++) {
                        sEdit.putString("TankSize_" + i, tankSizes.get(i));
                        sEdit.putInt("size", tankSizes.size());
                        sEdit.commit();
                        sEdit.commit();
                    }
                    int size1 = sPerfs.getInt("size", 0);
                    Log.i("sizesf", String.valueOf(size1));
                    tankSizeAdapter.notifyDataSetChanged();
                    spTankSize.setSelection(size1 - 2);
                    spTankSize.setSelection(size1 - 2);
                    customDialog.dismiss();
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Fills contact and address fields from the stored customer; with no customer the fields are
     * left as they are.
     */
    private void setCustomerInfo() {
        customer = customerDao.getCustomer();
        if (customer != null) {
            etFullName.setText(customer.getName());
            etEmail.setText(customer.getEmail());
            etPhone.setText(customer.getPhoneNumber());
            etAccountNumber.setText(customer.getAccountNumber());
            etStreetAddress.setText(customer.getStreet());
            etCity.setText(customer.getCity());
            etState.setText(customer.getState());
            etZip.setText(customer.getZip());
        }
    }

    /**
     * Holds the trimmed text from whichever custom-value dialog was confirmed last; the three
     * dialogs share it.
     */
    private String otherSize;

    /**
     * Same pattern as the tank size dialog, using the sizeFT and FT_ preference keys: the new
     * label is inserted before the last entry only when a nonzero sizeFT is stored, then the label
     * list is written out and the spinner selects count - 2.
     */
    private void getOtherValueInFuelType() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.dialog_userdefine_name, null);
        final EditText edtTxt = (EditText) alertLayout.findViewById(R.id.edtEnterApplianceName);
        TextView lblTitle = (TextView) alertLayout.findViewById(R.id.lblTitle);
        lblTitle.setText("Please fill Fuel type:");
        Button btnOk = (Button) alertLayout.findViewById(R.id.btnOk);
        Button btncancel = (Button) alertLayout.findViewById(R.id.btnCancel);

        final Dialog customDialog = new Dialog(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        customDialog.setContentView(alertLayout);
        customDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                otherSize = edtTxt.getText().toString().trim();

                if (!otherSize.equalsIgnoreCase("")) {
                    sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sEdit = sPerfs.edit();
                    int size = sPerfs.getInt("sizeFT", 0);
                    Log.i("sizeFT", String.valueOf(size));
                    if (size != 0)
                        fuelTypes.add(size - 1, edtTxt.getText().toString());
                    for (int i = 0; i < fuelTypes.size(); i++) {
                        sEdit.putString("FT_" + i, fuelTypes.get(i));
                        sEdit.putInt("sizeFT", fuelTypes.size());
                        sEdit.commit();
                    }
                    int size2 = sPerfs.getInt("sizeFT", 0);
                    fuelTypeAdapter.notifyDataSetChanged();
                    spFuelType.setSelection(size2 - 2);
                    spFuelType.setSelection(size2 - 2);
                    customDialog.dismiss();
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as the tank size dialog for gauge readings, using the sizeTG and TG_ keys that
     * addTankGaugeArrayElements also reads, so a custom reading appears again on the next visit.
     */
    private void getOtherValueInTankGauge() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.dialog_userdefine_name, null);
        final EditText edtTxt = (EditText) alertLayout.findViewById(R.id.edtEnterApplianceName);
        TextView lblTitle = (TextView) alertLayout.findViewById(R.id.lblTitle);
        lblTitle.setText("Please fill Tank Gauge:");
        Button btnOk = (Button) alertLayout.findViewById(R.id.btnOk);
        Button btncancel = (Button) alertLayout.findViewById(R.id.btnCancel);
        final Dialog customDialog = new Dialog(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        customDialog.setContentView(alertLayout);
        customDialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                otherSize = edtTxt.getText().toString().trim();
                if (!otherSize.equalsIgnoreCase("")) {
                    sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sEdit = sPerfs.edit();
                    int size = sPerfs.getInt("sizeTG", 0);
                    Log.i("sizeTG", String.valueOf(size));
                    if (size != 0)
                        tankGaugeReadings.add(size - 1, edtTxt.getText().toString());
                    for (int i = 0; i < tankGaugeReadings.size(); i++) {
                        sEdit.putString("TG_" + i, tankGaugeReadings.get(i));
                        sEdit.putInt("sizeTG", tankGaugeReadings.size());
                        sEdit.commit();
                        sEdit.commit();
                    }
                    int size1 = sPerfs.getInt("sizeTG", 0);
                    Log.i("sizeTG", String.valueOf(size1));
                    tankGaugeAdapter.notifyDataSetChanged();
                    spTankGaugeReading.setSelection(size1 - 2);
                    spTankGaugeReading.setSelection(size1 - 2);
                    customDialog.dismiss();
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Binds the three spinners to the very list objects held in tankSizes, tankGaugeReadings and
     * fuelTypes, which lets the custom-value dialogs extend a list and call notifyDataSetChanged
     * instead of replacing the adapter.
     */
    private void intializeAdapter() {
        addTankSizeArrayElements();
        tankSizeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_view, R.id.tv_spinner, tankSizes);
        tankSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTankSize.setAdapter(tankSizeAdapter);

        addTankGaugeArrayElements();
        tankGaugeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_view, R.id.tv_spinner, tankGaugeReadings);
        tankGaugeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTankGaugeReading.setAdapter(tankGaugeAdapter);

        fuelTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_view, R.id.tv_spinner, fuelTypes);
        fuelTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFuelType.setAdapter(fuelTypeAdapter);

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * On the first run (stored count 0) seeds 14 default tank sizes and persists them as
     * TankSize_0 to TankSize_13 with size 14; later runs rebuild the list from those keys,
     * including any sizes added through the "Other" dialog.
     */
    private void addTankSizeArrayElements() {
        tankSizes = new ArrayList<String>();
        // SharedPreferences
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // SharedPreferences Editor
        sEdit = sPerfs.edit();
        // The stored count decides between seeding defaults and reloading; position 0 holds the
        // "Select Tank Size" placeholder that validationSuccess rejects in readings mode.
        int size = sPerfs.getInt("size", 0);
        if (size == 0) {
            tankSizes = new ArrayList<String>();
            tankSizes.add("Select Tank Size");
            tankSizes.add("100");
            tankSizes.add("120");
            tankSizes.add("150");
            tankSizes.add("200");
            tankSizes.add("250");
            tankSizes.add("320");
            tankSizes.add("500");
            tankSizes.add("500 UG");
            tankSizes.add("1,000");
            tankSizes.add("1000 UG");
            tankSizes.add("2,000");
            tankSizes.add("Unknown");
            tankSizes.add("Other");
            for (int i = 0; i < tankSizes.size(); i++) {

                sEdit.putString("TankSize_" + i, tankSizes.get(i));
            }
            sEdit.putInt("size", this.tankSizes.size());
            sEdit.commit();

        } else {
            tankSizes = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                tankSizes.add(sPerfs.getString("TankSize_" + i, null));
            }
        }
    }

    /**
     * Seeds 12 default gauge labels under TG_0 to TG_11 with sizeTG 12 on the first run, otherwise
     * reloads them from preferences. Their wording feeds calculation, which keeps only the digits
     * of each label.
     */
    private void addTankGaugeArrayElements() {
        tankGaugeReadings = new ArrayList<String>();

        // SharedPreferences
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // SharedPreferences Editor
        sEdit = sPerfs.edit();
        int size = sPerfs.getInt("sizeTG", 0);
        if (size == 0) {
            tankGaugeReadings = new ArrayList<String>();
            tankGaugeReadings.add("Tank Reading");
            tankGaugeReadings.add("Out Of Fuel");
            tankGaugeReadings.add("Less than 10%");
            tankGaugeReadings.add("20%");
            tankGaugeReadings.add("30%");
            tankGaugeReadings.add("40%");
            tankGaugeReadings.add("50%");
            tankGaugeReadings.add("60%");
            tankGaugeReadings.add("70%");
            tankGaugeReadings.add("More than 70%");
            tankGaugeReadings.add("Unknown");
            tankGaugeReadings.add("Other");
            for (int i = 0; i < tankGaugeReadings.size(); i++) {
                sEdit.putString("TG_" + i, tankGaugeReadings.get(i));
            }
            sEdit.putInt("sizeTG", tankGaugeReadings.size());
            sEdit.commit();

        } else {
            tankGaugeReadings = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                tankGaugeReadings.add(sPerfs.getString("TG_" + i, null));
            }

        }
    }

    // Saves the form data in cache
    private void saveFomDataInCache() {
        // Values are trimmed before storing, except the spinner labels and the typed gallons,
        // which are stored as shown.
        sharedPref.setName(etFullName.getText().toString().trim());
        sharedPref.setEmail(etEmail.getText().toString().trim());
        sharedPref.setPhone(etPhone.getText().toString().trim());
        sharedPref.setAccountNumber(etAccountNumber.getText().toString().trim());
        sharedPref.setAddress(etStreetAddress.getText().toString().trim());
        sharedPref.setCity(etCity.getText().toString().trim());
        sharedPref.setState(etState.getText().toString().trim());
        sharedPref.setZip(etZip.getText().toString().trim());
        sharedPref.setTankSize(spTankSize.getSelectedItem().toString());
        // The same cache slot holds the gauge label in readings mode and the typed gallons in
        // gallon mode; setTankGauge below records which one, storing true for gallon mode.
        if (rbReadings.isChecked())
            sharedPref.setTankGaugeReading(spTankGaugeReading.getSelectedItem().toString());
        else
            sharedPref.setTankGaugeReading(etGallons.getText().toString());
        // Fuel type is cached by record id, or 0 when no record was resolved.
        sharedPref.setFUEL_TYPE(fuelType != null ? fuelType.getId() : 0);
        // Marks a cached form so fillPreviousAlert is offered the next time this view is built.
        sharedPref.setPreviousForm(true);
        sharedPref.setTankGauge(rbGallons.isChecked());
    }

    /**
     * With isPrevious true, restores the cached form. The cached fuel id is looked up again; if
     * the record is gone an alert is shown and position 0 is chosen, otherwise the spinner is set
     * to the index of the record's name in the labels. Notes are always cleared. With false, the
     * form is reset to the stored customer with the address, spinners, gallons and total cleared.
     */
    private void getDataFromCache(boolean isPrevious) {
        if (isPrevious) {
            etFullName.setText(sharedPref.getNAME());
            etEmail.setText(sharedPref.getEMAIL());
            etAccountNumber.setText(sharedPref.getAccountNumber());
            etPhone.setText(sharedPref.getPHONE());
            etStreetAddress.setText(sharedPref.getADDRESS());
            etCity.setText(sharedPref.getCITY());
            etState.setText(sharedPref.getSTATE());
            etZip.setText(sharedPref.getZip());
            FuelTypes fuelType = fuelTypeDao.getFuelTypes(sharedPref.getFUEL_TYPE());
            if (fuelType == null)
                showAlertDialogForFuel();
            spFuelType.setSelection(fuelType != null ? fuelTypes.indexOf(fuelType.getName()) : 0);
            // selected_* fields are assigned directly here so the following calculation sees the
            // restored values without waiting for the spinner listeners.
            selected_fueltype = spFuelType.getSelectedItem().toString();
            etNotes.setText("");
            if (sharedPref.getTankGauge()) {
                // The mode radio is checked before the gallons text is set, because a change of
                // check runs the radio listener, which clears etGallons and would erase the
                // restored value.
                rbGallons.setChecked(true);
                spTankSize.setSelection(tankSizes.indexOf(sharedPref.getTankSize()));
                selected_tanksize = spTankSize.getSelectedItem().toString();
                etGallons.setText(sharedPref.getTankGaugeReading());
                setCalulationForGauge();
            } else {
                // Checking readings mode can reset both spinners to 0 through the radio listener,
                // so the cached size and reading are selected after it.
                rbReadings.setChecked(true);
                spTankSize.setSelection(tankSizes.indexOf(sharedPref.getTankSize()));
                selected_tanksize = spTankSize.getSelectedItem().toString();
                spTankGaugeReading.setSelection(tankGaugeReadings.indexOf(sharedPref.getTankGaugeReading()));
                selected_tankreading = spTankGaugeReading.getSelectedItem().toString();
                total.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(calculation()) ? calculation() : "0")));
            }
        } else {
            setCustomerInfo();
            etStreetAddress.setText("");
            etCity.setText("");
            etState.setText("");
            etZip.setText("");
            spTankSize.setSelection(0);
            spTankGaugeReading.setSelection(0);
            spFuelType.setSelection(0);
            rbGallons.setChecked(true);
            rbReadings.setChecked(false);
            etNotes.setText("");
            etGallons.setText("");
            total.setText("$0.00");
        }
    }

    /**
     * Shown when the cached fuel id no longer matches a stored fuel type; confirming returns the
     * fuel spinner to position 0.
     */
    private void showAlertDialogForFuel() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.fuel_type_not_exist)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int id) {
                                di.dismiss();
                                spFuelType.setSelection(0);
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * YES restores the cached form over the prefilled customer data; NO keeps the current fields.
     * The dialog cannot be dismissed without choosing one.
     */
    public void fillPreviousAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(getActivity().getResources().getString(R.string.show_fill_previous));
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDataFromCache(true);
            }
        });
        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, then email or phone
     * (either one is enough), street, city and zip. State, account number and notes are not
     * required.
     */
    private boolean validationSuccess() {
        if (etFullName.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), "Please enter Name");
            return false;
        } else if (etEmail.getText().toString().length() == 0 && etPhone.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), "Please enter Email/Phone number");
            return false;
        } else if (etStreetAddress.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), "Please enter street address");
            return false;
        } else if (etCity.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), "Please enter city");
            return false;
        } else if (etZip.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), "Please enter zip");
            return false;
        }
        // ArrayAdapter item ids equal positions, so id 0 means the placeholder; the fuel check
        // applies only when a placeholder exists. Tank size is required only in readings mode and
        // typed gallons only in gallon mode; the gauge reading itself is not checked.
        if (FfuelTypes.size() > 1 && spFuelType.getSelectedItemId() == 0) {
            Utils.showToast(getActivity(), "Please select Fuel type");
            return false;
        } else if (rbReadings.isChecked() && spTankSize.getSelectedItemId() == 0) {
            Utils.showToast(getActivity(), "Please select Tank size");
            return false;
        } else if (rbGallons.isChecked() && etGallons.getText().toString().equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), "Please enter Gallons");
            return false;
        }
        return true;
    }


    @Override
    public void onSuccessCallback(String str) {
        // An "exit" result from SuccessDialog empties the zip field.
        if (str.equals("exit")) {
            etZip.setText("");
        }
    }

    /**
     * Empties every text field, returns the three spinners to position 0 and unchecks the
     * previous-info box; the quote mode radio and the total are left unchanged.
     */
    private void clearQuotation() {
        etFullName.setText("");
        etEmail.setText("");
        etAccountNumber.setText("");
        etStreetAddress.setText("");
        etPhone.setText("");
        etCity.setText("");
        etState.setText("");
        etZip.setText("");
        spFuelType.setSelection(0);
        spTankSize.setSelection(0);
        spTankGaugeReading.setSelection(0);
        etNotes.setText("");
        chPreviousInfo.setChecked(false);
    }

}
