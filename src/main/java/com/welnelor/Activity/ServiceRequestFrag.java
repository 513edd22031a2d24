/*
 * Collects a service or emergency request (address, phone, email, issue text and an optional
 * photo) and posts it to the server as one multipart form. onCreateView reads the stored settings,
 * and init wires the listeners and colours. The address is then filled in one of two ways. If
 * exactly one address is stored it is used directly; otherwise AddressDialog is opened, and it
 * reports back through onAddressSelect. A photo goes from openCamera to onActivityResult, then
 * through uCrop to loadAndDisplayCroppedImage, which keeps croppedImageUri. Submitting runs
 * onClick, then checkValidations, then createServiceRequest, which reads the shared fields
 * address, croppedImageUri and serviceType. A successful reply shows a message whose OK button
 * replaces this screen with HomeFrag.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Company;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ServiceRequestBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback target of AddressDialog (select, finish, add new) and as the click
 * listener of the submit button.
 */
public class ServiceRequestFrag extends Fragment implements AddressDialog.iAddressDialog, View.OnClickListener {
    private InternetConnection icCheck;
    private ServiceRequestBinding serviceRequestBinding;
    private CustomerDao customerDao;
    /**
     * Set only by onAddressSelect and null until then. onClick refuses to submit while it is null,
     * and its id is sent as the address field.
     */
    private Address address;
    private AddressDao addressDao;
    private Company company;
    /**
     * Camera output file chosen in openCamera before the capture intent starts, and decoded again
     * in onActivityResult.
     */
    private File filePath;
 @Override
    public void onResume() {
        super.onResume();
        // Sets CURRENT_FRAGMENT to the value 4 that onCreateView compares against before it opens
        // the address dialog.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 4;
    }
    private IServerRequest iServerRequest;
    /**
     * Raw preference text. Only a case-insensitive "true" or "false" triggers behaviour; an empty
     * or other value leaves both the auto-address step and the disabled notice off.
     */
    private String serviceRequestEnabled;
    private String serviceRequestNotes;
    /**
     * Either "service_request" or "emergency". It is switched by the radio group and sent as the
     * request type.
     */
    private String serviceType;
    private String theme;
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_CAMERA = 2;

    private static final int REQUEST_APP_DETAILS = 123;
    private Uri croppedImageUri; // To store the cropped image URI



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        serviceRequestBinding = ServiceRequestBinding.inflate(inflater, container, false);
        View view = serviceRequestBinding.getRoot();
        Utils.hideSoftKeyboard((Activity) getContext(), serviceRequestBinding.btnContactSubmit);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        TextView txtTitle = view.findViewById(R.id.tv_title);
        txtTitle.setText(getResources().getString(R.string.service_request));
        // All three settings are read once per view creation, and a missing key becomes an empty
        // string.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        theme = sharedPreferences.getString("theme", "");
        serviceRequestEnabled = sharedPreferences.getString("service_request_enabled", "");
        serviceRequestNotes = sharedPreferences.getString("service_request_notes", "");
        // Starts as a plain service request until the emergency button is picked.
        serviceType = "service_request";
        // Must run before the next line, because init creates addressDao.
        init();

        ArrayList<Address> addressesnew = addressDao.getAddress();
        // Only when service requests are enabled. One stored address fills the form at once. Zero
        // or several addresses open the picker, and only while online; otherwise an internet alert
        // is shown instead.
        if (Utils.getValidText(serviceRequestEnabled) && serviceRequestEnabled.equalsIgnoreCase("true")) {
            if (addressesnew.size() == 1) {
                onAddressSelect(addressesnew.get(0).getId());
            } else {
                if (Utility.CURRENT_FRAGMENT == 4) {
                    if (icCheck.isConnectingToInternet()) {
                        // The dialog reports its outcome through this fragment's callbacks, so the
                        // instance is not kept.
                        new AddressDialog(getActivity(), this, "service");
                    } else {
                        Utils.showAlertDialogForInternet(getActivity());
                    }
                }
            }
        }
        return view;
    }

    /**
     * Creates the DAOs and the connection checker, wires every listener, pre-fills the email and
     * applies the theme colours. It has to run after the binding is inflated.
     */
    private void init() {
        customerDao = new CustomerDao(getActivity());
        addressDao = new AddressDao(getActivity());
        Customer customer = customerDao.getCustomer();

        serviceRequestBinding.btnContactSubmit.setOnClickListener(this);
        icCheck = new InternetConnection(getActivity());
        Utils.setWatcher(serviceRequestBinding.etPhone);
        serviceRequestBinding.etIssue.setVerticalScrollBarEnabled(true);
        serviceRequestBinding.etIssue.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        serviceRequestBinding.etIssue.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        serviceRequestBinding.etIssue.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Stops the parent from intercepting touches so that the multi-line issue box can scroll
        // its own text inside a scrolling layout. Returning false lets the text field still handle
        // the touch for focus and cursor placement.
        serviceRequestBinding.etIssue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_UP) != 0 && (event.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Each time emergency is picked, the call-for-help dialog is shown again and the hint
        // changes. Picking service request clears the hint.
        serviceRequestBinding.radiogrp.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_service_request) {
                serviceType = "service_request";
                serviceRequestBinding.etIssue.setHint("");
            } else if (i == R.id.rb_emergency) {
                serviceType = "emergency";
                openAlertDialog();
                serviceRequestBinding.etIssue.setHint("Please explain the emergency…");
            }
        });
        // Take and retake share openCamera, so a retake replaces filePath and, after cropping,
        // croppedImageUri.
        serviceRequestBinding.llTakePhoto.setOnClickListener(view -> openCamera());
        serviceRequestBinding.tvRetake.setOnClickListener(view -> openCamera());

        // When service requests are switched off, the stored notes appear in a dialog that cannot
        // be dismissed except by returning home.
        if (Utils.getValidText(serviceRequestEnabled) && serviceRequestEnabled.equalsIgnoreCase("false")) {
            if (serviceRequestNotes != null) {
                showAlertToBackHome(serviceRequestNotes);
            }
        }
        // Only the email is pre-filled here; the phone is filled from the customer record in
        // onAddressSelect.
        if (customer != null) {
            serviceRequestBinding.etEmail.setText(customer.getEmail());
        }
        // The "second" and "third" themes get a white page with black labels and grey fields. Any
        // other value, empty included, gets the dark background, white fields and a hidden llView.
        if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
            serviceRequestBinding.llServiceMain.setBackgroundColor(getResources().getColor(R.color.white));
            serviceRequestBinding.tvTitle.setTextColor(getResources().getColor(R.color.black));
            serviceRequestBinding.llAddress.setTextColor(getResources().getColor(R.color.black));
            serviceRequestBinding.llIssue.setTextColor(getResources().getColor(R.color.black));
            serviceRequestBinding.llEmail.setTextColor(getResources().getColor(R.color.black));
            serviceRequestBinding.llPhone.setTextColor(getResources().getColor(R.color.black));
            serviceRequestBinding.etAddress.setBackgroundColor(getResources().getColor(R.color.theme_grey));
            serviceRequestBinding.etIssue.setBackgroundColor(getResources().getColor(R.color.theme_grey));
            serviceRequestBinding.etPhone.setBackgroundColor(getResources().getColor(R.color.theme_grey));
            serviceRequestBinding.etEmail.setBackgroundColor(getResources().getColor(R.color.theme_grey));
            serviceRequestBinding.llView.setVisibility(View.VISIBLE);
        } else {
            serviceRequestBinding.llServiceMain.setBackgroundColor(getResources().getColor(R.color.bg_color_crystal_flash));
            serviceRequestBinding.tvTitle.setTextColor(getResources().getColor(R.color.white));
            serviceRequestBinding.llAddress.setTextColor(getResources().getColor(R.color.white));
            serviceRequestBinding.llIssue.setTextColor(getResources().getColor(R.color.white));
            serviceRequestBinding.llEmail.setTextColor(getResources().getColor(R.color.white));
            serviceRequestBinding.llPhone.setTextColor(getResources().getColor(R.color.white));
            serviceRequestBinding.etAddress.setBackgroundColor(getResources().getColor(R.color.white));
            serviceRequestBinding.etIssue.setBackgroundColor(getResources().getColor(R.color.white));
            serviceRequestBinding.etPhone.setBackgroundColor(getResources().getColor(R.color.white));
            serviceRequestBinding.etEmail.setBackgroundColor(getResources().getColor(R.color.white));
            serviceRequestBinding.llView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the company record on each call and builds a message with two tappable parts: "911"
     * and the office number, which is appended last.
     */
    private void openAlertDialog() {
        CompanyDao companyDao = new CompanyDao(getActivity());
        company = companyDao.getCompanyDetails();
        String stringone = "If you smell gas, call 911 and call the office at this number " + company.getPhoneNumber();
        SpannableString span1 = new SpannableString(stringone);
        ClickableSpan spanOne = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                String phone = "911";
                Utils.callCompany(getActivity(), phone);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan spanTwo = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Dashes are removed before dialling; any other characters in the stored number
                // are passed on as they are.
                String phone = company.getPhoneNumber().replace("-", "");
                Utils.callCompany(getActivity(), phone);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };
        // The first span covers the first "911" in the text, exactly three characters.
        span1.setSpan(spanOne, stringone.indexOf("911"), stringone.indexOf("911") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The number sits at the end of the message, so the span runs from where it starts to the
        // text length. For example, a 12-character number makes the last 12 characters tappable.
        span1.setSpan(spanTwo, stringone.indexOf(company.getPhoneNumber()), stringone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Not cancelable, so the dialog closes only through OK.
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setMessage(span1)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Looks up the picked id. If nothing is found, address becomes null again and submitting is
     * blocked. The form fields change only when the customer record also exists.
     */
    @Override
    public void onAddressSelect(final int addressId) {
        address = new AddressDao(getActivity()).getAddressFromId(addressId);
        if (address != null) {
            Customer customer = customerDao.getCustomer();
            address = addressDao.getAddressFromId(addressId);
            if (customer != null) {
                String streetAddress = null, city = null, state = null, zip = null;
                // Non-empty parts are joined with ", " and the zip is added last with no
                // separator. Street "1 Main St", empty city, state "TX" and zip "75001" give "1
                // Main St, TX, 75001". An empty zip leaves a trailing ", " after the state.
                if (!TextUtils.isEmpty(address.getStreet())) {
                    streetAddress = address.getStreet() + ", ";
                } else {
                    streetAddress = "";
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    city = address.getCity() + ", ";
                } else {
                    city = "";
                }
                if (!TextUtils.isEmpty(address.getState())) {
                    state = address.getState() + ", ";
                } else {
                    state = "";
                }
                if (!TextUtils.isEmpty(address.getZip())) {
                    zip = address.getZip();
                } else {
                    zip = "";
                }
                serviceRequestBinding.etAddress.setText(streetAddress + city + state + zip);
                // Overwrites any phone the user typed with the customer's stored number on each
                // selection.
                serviceRequestBinding.etPhone.setText(customer.getPhoneNumber());

            }
        }
    }

    @Override
    public void finishServiceFragment(String value) {
        // Only the value "finish", ignoring case, leaves the screen. commitNow applies the
        // replacement synchronously instead of queuing it.
        if (value.equalsIgnoreCase("finish")) {
            Fragment fragment = new HomeFrag();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment).commitNow();
        }
    }

    @Override
    public void addNewAddress(Context context) {
        // Opens the customer profile screen so that a new address can be added, passing three
        // flags to its constructor.
        Utils.navigateFrag(getActivity(), new CustomerProfileFrag(true, true, false));
    }


    @Override
    public void onClick(View v) {
        // Only the submit button is handled. The address check comes before form validation,
        // because the request needs the address id and not just the address text.
        if (v.getId() == serviceRequestBinding.btnContactSubmit.getId()) {
            Utils.hideSoftKeyboard((Activity) getContext(), serviceRequestBinding.btnContactSubmit);
            if (address == null) {
                Utils.showAlert(getActivity(), getString(R.string.this_service_request_address_is_not_available));
                return;
            }
            if (checkValidations()) {
                createServiceRequest();
            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears.
     * Emptiness is tested on the raw text and format on the trimmed text: a phone of three spaces
     * passes the empty check but fails isValidMobile.
     */
    private boolean checkValidations() {
        if (TextUtils.isEmpty(serviceRequestBinding.etAddress.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(serviceRequestBinding.etPhone.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.phone_number_required), Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(serviceRequestBinding.etEmail.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.email_required), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(serviceRequestBinding.etIssue.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.answer_required), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(isValidMobile(serviceRequestBinding.etPhone.getText().toString().trim()))) {
            Toast.makeText(getActivity(), getString(R.string.valid_phone_number_required), Toast.LENGTH_SHORT).show();
            return false;

        } else if (!(isValidEmail(serviceRequestBinding.etEmail.getText().toString().trim()))) {
            Toast.makeText(getActivity(), getString(R.string.valid_email_required), Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    private boolean isValidMobile(String phone) {
        // Uses the platform's loose phone pattern, which accepts digits mixed with separators such
        // as spaces, dashes and brackets.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shown only after a successful submission. It cannot be cancelled, and its OK button replaces
     * this screen with HomeFrag.
     */
    private void showAlert(String message) {

        new android.app.AlertDialog.Builder(getActivity()).setMessage(message)
                .setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    Fragment fragment = new HomeFrag();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, fragment).commitNow();
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * Uses a custom layout stretched to full width. Its one button dismisses the dialog and
     * returns home, which is the only way out because cancelling is disabled.
     */
    private void showAlertToBackHome(String message) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.service_request_alert);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_txt);
        Button button = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        textView.setText(message);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            Fragment fragment = new HomeFrag();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment).commitNow();
        });
        dialog.show();
    }
    private void openCamera() {
        // Only checks the camera permission. Without it, a settings dialog is shown and no
        // permission request is made.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Keeps the path returned by the helper so that onActivityResult can decode the
            // captured photo from it.
            filePath = Utils.setImagetPath(takePictureIntent, getActivity());
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Utils.showSettingsDialog(getContext());
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful camera result is decoded from filePath (an empty path when none was set),
        // copied to a Uri and handed to the cropper. A cropper result is displayed. A crop error
        // is only read. Cancelled results match no branch.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap selectedImage = null;

            // A local copy that shadows the field of the same name.
            File filePath = this.filePath;
            selectedImage = Utils.decodeImageFile(new File(filePath != null ? filePath.toString() : ""));
            Uri sourceUri = null;
            if (selectedImage != null) {
                try {
                    sourceUri = Utils.bitmapToUri(getContext(), selectedImage);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            performCrop(sourceUri);

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            loadAndDisplayCroppedImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }
    }
    private void performCrop(Uri sourceUri) {
        try {
            // Source and destination are the same Uri, so the cropped image replaces the copied
            // bitmap. The ratio is 16:9 and the result is capped at 80 pixels on each side.
            UCrop.of(sourceUri, sourceUri)
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(80, 80)
                    .start(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps the Uri that createServiceRequest attaches, swaps the take-photo area for the preview,
     * and fixes the preview height at 700 pixels.
     */
    private void loadAndDisplayCroppedImage(Uri croppedImageUri) {
        try {
            if (croppedImageUri != null) {
                this.croppedImageUri = croppedImageUri;
                serviceRequestBinding.llTakePhoto.setVisibility(View.GONE);
                serviceRequestBinding.llShowPhoto.setVisibility(View.VISIBLE);
                serviceRequestBinding.tvPhoto.setImageURI(croppedImageUri);
                ViewGroup.LayoutParams layoutParams = serviceRequestBinding.tvPhoto.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 700;
                serviceRequestBinding.tvPhoto.setLayoutParams(layoutParams);
                // Tapping the preview decodes the cropped image again and shows it full size in
                // ShowImageDialog.
                serviceRequestBinding.tvPhoto.setOnClickListener((View view) -> {
                    Bitmap previewThumbnail = null;
                    try {
                        previewThumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), croppedImageUri);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    new ShowImageDialog(getActivity(),previewThumbnail).show();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the screen with a progress dialog, then builds every form part and sends one
     * asynchronous multipart call. The callbacks dismiss the dialog.
     */
    public void createServiceRequest() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        String filePath = "";
        if (croppedImageUri != null) {
            filePath = Utils.getFilePathFromUri(getActivity(), croppedImageUri);
        }
        // When no photo was cropped the path stays empty, and new File("") has the text "", so no
        // photo part is built and null is passed in its place.
        File file = new File(filePath);

        MultipartBody.Part body = null;
        if (!file.toString().equalsIgnoreCase("")) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The photo is sent under the form key service_request[avatar] with the file's own
            // name.
            body = MultipartBody.Part.createFormData("service_request[avatar]", Utils.checkEmptyValue(file.getName()), reqFile);
        }

        // Sent as a bearer token in the authorization argument.
        String authorization = "Bearer " + Utils.getAccessToken(getActivity());
        // The platform's per-device ANDROID_ID is sent as the device id.
        String device_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(device_id));
        // Each text field goes through checkEmptyValue and is sent as a plain-text part. The
        // address part holds the edited text, while the address id comes from the selected record.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(String.valueOf(customerDao.getCustomer().getId())));
        RequestBody companyId = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(Constants.COMPANY_ID));
        RequestBody addressId = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(String.valueOf(address.getId())));
        RequestBody ourAddress = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(serviceRequestBinding.etAddress.getText().toString()));
        RequestBody ourEmail = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(serviceRequestBinding.etEmail.getText().toString()));
        RequestBody ourPhone = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(serviceRequestBinding.etPhone.getText().toString()));
        RequestBody ourAnswer = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(serviceRequestBinding.etIssue.getText().toString()));
        RequestBody serviceRequestType = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(serviceType));

        // Retrofit delivers enqueue callbacks on the Android main thread, so the callbacks below
        // can touch views and show dialogs directly.
        Call<Object> call = RetrofitNetwork.getRetrofitInstance().createServiceRequest(authorization, deviceId, userId, companyId, addressId, ourAddress, ourEmail, ourPhone, ourAnswer, serviceRequestType, body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull final Response<Object> response) {
                // A reply that arrives after the screen has left its activity is dropped.
                if (getActivity() == null) return;
                // The progress dialog is dismissed on every response that reaches the screen,
                // before anything else, so it cannot stay on screen after an error.
                dialog.dismiss();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String customerModel;

                if (response.isSuccessful()) {
                    JSONObject responseObject;
                    try {
                        // The reply body is serialized back to JSON with Gson so that it can be
                        // read as a JSONObject.
                        responseObject = new JSONObject(new Gson().toJson(response.body()));
                        // The message is chosen in priority order: the server's "message" key,
                        // used even when empty; then the stored service request message; then a
                        // built-in thank-you text when the stored one is not valid.
                        customerModel = sharedPreferences.getString(Utility.SERVICE_REQUEST_MESSAGE, "");
                        if (responseObject.has("message")) {
                            customerModel = responseObject.optString("message");
                        } else {
                            if (!Utils.getValidText(customerModel)) {
                                customerModel = "Thank you. Someone will contact you shortly.";
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Its OK button takes the user back home.
                    showAlert(customerModel);

                } else {
                    // Shown for any non-success HTTP status; the user stays on the form with the
                    // entered data kept.
                    Toast.makeText(getActivity(), "Error submitting contact us message.",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // Returns before dismissing the dialog when the fragment has no activity.
                // Otherwise the failure text is shown and the progress dialog is closed.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

}
