/*
 * Runs the screen where a customer sends an emergency or other service request, with an address,
 * phone number, description and an optional cropped photo. The creation type ("Other" or anything
 * else) picks the title, hint, server service type and whether the tappable 911 and office-number
 * message appears. Stored preferences decide whether requests are allowed: when disabled, a
 * blocking dialog sends the user home; when enabled, a single saved address is filled in
 * automatically, otherwise an address dialog opens. A photo goes from camera capture to a uCrop
 * crop and is kept as a URI for the upload. On submit, validated fields become a multipart
 * Retrofit call, and a successful reply shows a message and returns to the home screen.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.text.Spannable;
import android.text.SpannableString;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.welnelor.orderpropane.databinding.FragmentEmergencyServiceBinding;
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
 * Receives address choices from AddressDialog through the iAddressDialog callbacks and handles the
 * submit button as its own click listener.
 */
public class EmergencyServiceFrag extends Fragment implements AddressDialog.iAddressDialog, View.OnClickListener {

    private FragmentEmergencyServiceBinding fragmentEmergencyServiceBinding;
    /**
     * Set only by onAddressSelect; onClick refuses to submit while it is null, and
     * createServiceRequest reads its id.
     */
    private Address address;
    private InternetConnection icCheck;
    private static final int REQUEST_PHONE_CALL = 1;
    private static final int REQUEST_APP_DETAILS = 123;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Where the camera is asked to save the photo; onActivityResult reads it after capture.
     */
    private File filePath;
    /**
     * Set once a crop result is shown; createServiceRequest uploads the file behind it, and no
     * photo part is sent while it is null.
     */
    private Uri croppedImageUri;
    /**
     * Compared case-insensitively with "Other" in several places; every other value is treated as
     * an emergency.
     */
    private String type;
    /**
     * Either "service_request" or "emergency", chosen in onCreateView and sent as the request's
     * service type.
     */
    private String serviceType;

    /**
     * Read from default preferences as strings; only "true" or "false", ignoring case, change
     * behaviour, and any other value leaves both the auto-fill and the blocking dialog off.
     */
    private String serviceRequestEnabled, serviceRequestNotes;

    private IServerRequest iServerRequest;

    private CustomerDao customerDao;
    private AddressDao addressDao;
    private Company company;

    public EmergencyServiceFrag() {
    }

    /**
     * Puts the type in the arguments as well as the field, so onCreate can restore it when the
     * system recreates the fragment through the no-argument constructor.
     */
    public EmergencyServiceFrag(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the home activity each time it comes to the front.
        HomeActivity.getInstance().setOnItemSelected(this);
        // Writes the shared screen marker that onCreateView checks before opening the address
        // dialog.
        Utility.CURRENT_FRAGMENT = 4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is kept in the arguments, so a fragment the system recreates gets it back.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentEmergencyServiceBinding = FragmentEmergencyServiceBinding.inflate(inflater,container,false);
        View rootView = fragmentEmergencyServiceBinding.getRoot();
        Utils.hideSoftKeyboard((Activity) requireContext(), fragmentEmergencyServiceBinding.btnContactSubmit);
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle("");
        }

        // The type decides the server value and the title; "Other" also uses a smaller 14sp title
        // against 18sp for emergencies.
        if (type.equalsIgnoreCase("Other")) {
            serviceType = "service_request";
            ((TextView) rootView.findViewById(R.id.tv_title)).setTextSize(14);
            ((TextView) rootView.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.other_service_type));

        }else{
            serviceType="emergency";
            ((TextView) rootView.findViewById(R.id.tv_title)).setTextSize(18);
            ((TextView) rootView.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.emergency));

        }

        // Only asks for the call permission here; the result goes to the activity, and the
        // clickable phone spans dial through Utils.callCompany.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        }

        // The preference values must be read before init(), because init uses
        // serviceRequestEnabled to decide whether to show the blocking dialog.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        serviceRequestEnabled = sharedPreferences.getString("service_request_enabled", "");
        serviceRequestNotes = sharedPreferences.getString("service_request_notes", "");

        init();
        ArrayList<Address> addressList = addressDao.getAddress();

        // With exactly one saved address it is selected without asking; with zero or several, the
        // selection dialog opens, but only when online.
        if (Utils.getValidText(serviceRequestEnabled) && serviceRequestEnabled.equalsIgnoreCase("true")) {
            if (addressList.size() == 1) {
                onAddressSelect(addressList.get(0).getId());
            } else {
                // onCreateView runs before onResume, so this sees whatever value the shared marker
                // already holds when the view is built.
                if (Utility.CURRENT_FRAGMENT == 4) {
                    if (icCheck.isConnectingToInternet()) {
                        new AddressDialog(getActivity(), this, "service");
                    } else {
                        Utils.showAlertDialogForInternet(getActivity());
                    }
                }
            }
        }
        return rootView;
    }

    /**
     * Creates the DAOs and the connection checker that onCreateView and the address callbacks use,
     * wires the listeners and sets the type-specific hint and message.
     */
    private void init() {
        customerDao = new CustomerDao(getActivity());
        addressDao = new AddressDao(getActivity());
        fragmentEmergencyServiceBinding.btnContactSubmit.setOnClickListener(this);
        icCheck = new InternetConnection(getActivity());
        Utils.setWatcher(fragmentEmergencyServiceBinding.etPhone);
        fragmentEmergencyServiceBinding.etIssue.setVerticalScrollBarEnabled(true);
        fragmentEmergencyServiceBinding.etIssue.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        fragmentEmergencyServiceBinding.etIssue.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        fragmentEmergencyServiceBinding.etIssue.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (type.equalsIgnoreCase("Other")) {
            fragmentEmergencyServiceBinding.etIssue.setHint("Please explain your concern…");
        } else {
            fragmentEmergencyServiceBinding.etIssue.setHint("Please explain the emergency…");
        }
        // Lets the issue box scroll inside a scrolling parent by stopping the parent from taking
        // the touch stream until the gesture ends; returning false keeps the text field's own
        // touch handling.
        fragmentEmergencyServiceBinding.etIssue.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Both tests check the low bit of the action code, which is set for ACTION_UP (1) and
            // ACTION_CANCEL (3), so the parent gets touches back when the finger lifts or the
            // gesture is cancelled.
            if ((event.getAction() & MotionEvent.ACTION_UP) != 0 && (event.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Both the first photo button and the retake link start the same capture flow, and a new
        // crop replaces the earlier image URI.
        fragmentEmergencyServiceBinding.llTakePhoto.setOnClickListener(view -> openCamera());
        fragmentEmergencyServiceBinding.tvRetake.setOnClickListener(view -> openCamera());


        // When requests are disabled, the stored notes appear in a dialog that can only be closed
        // by going home.
        if (Utils.getValidText(serviceRequestEnabled) && serviceRequestEnabled.equalsIgnoreCase("false")) {
            if (serviceRequestNotes != null) {
                showAlertToBackHome(serviceRequestNotes);
            }
        }

        // Only emergency requests show the 911 and office number message.
        if (!type.equalsIgnoreCase("Other")) {
            setSmellGasMessage();
        }
    }

    /**
     * Builds a sentence in which "911" and the company's phone number are separate clickable spans
     * that dial those numbers.
     */
    private void setSmellGasMessage() {
        company = new CompanyDao(getActivity()).getCompanyDetails();
        // The company phone number must end the message, because the second span runs from its
        // start to the end of the string.
        String message = "In case of emergency, call 911 and call the office at this number " + company.getPhoneNumber();
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Handle click for "911"
                Utils.callCompany(getActivity(), "911");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Handle click for company.getPhoneNumber()
                String phoneNumber = company.getPhoneNumber().replace("-", "");
                Utils.callCompany(getActivity(), phoneNumber);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };

        // Set clickable spans
        int startIndex1 = message.indexOf("911");
        // "911" begins after the 27 characters of "In case of emergency, call ", so this span
        // covers indexes 27 to 30.
        int endIndex1 = startIndex1 + "911".length();
        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The number is searched for in the message it was just added to, so the index points at
        // its text there.
        int startIndex2 = message.indexOf(company.getPhoneNumber());
        spannableString.setSpan(clickableSpan2, startIndex2, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the spannableString to the TextView
        fragmentEmergencyServiceBinding.tvSmellGas.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the clickable spans.
        fragmentEmergencyServiceBinding.tvSmellGas.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the address and phone fields for the chosen address id; nothing changes if the id has
     * no saved address, and without a saved customer only the address field is set.
     */
    @Override
    public void onAddressSelect(int id) {
        address = new AddressDao(getActivity()).getAddressFromId(id);
        if (address != null) {
            Customer customer = customerDao.getCustomer();
            address = addressDao.getAddressFromId(id);
            if (customer != null) {
                // Each present part is followed by ", " and blank parts are skipped; for example
                // street "12 Oak St", empty city, state "TX" and zip "75001" give "12 Oak St, TX,
                // 75001".
                String street = "";
                if (!TextUtils.isEmpty(address.getStreet())) {
                    street = address.getStreet() + ", ";
                }

                String city = "";
                if (!TextUtils.isEmpty(address.getCity())) {
                    city = address.getCity() + ", ";
                }

                String state = "";
                if (!TextUtils.isEmpty(address.getState())) {
                    state = address.getState() + ", ";
                }

                String zip = "";
                if (!TextUtils.isEmpty(address.getZip())) {
                    zip = address.getZip();
                }
                fragmentEmergencyServiceBinding.etAddress.setText(street + city + state + zip);
                fragmentEmergencyServiceBinding.etPhone.setText(customer.getPhoneNumber());
            }
        }
    }

    /**
     * The dialog reports "finish" to make this screen give way to a fresh home screen; commitNow
     * does the swap at once, and any other tag does nothing.
     */
    @Override
    public void finishServiceFragment(String tag) {
        if (tag.equalsIgnoreCase("finish")) {
            Fragment fragment = new HomeFrag();
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.container, fragment).commitNow();
        }
    }

    /**
     * Leads the user to the profile screen to add an address, opened with the three flags shown.
     */
    @Override
    public void addNewAddress(Context context) {
        Utils.navigateFrag(getActivity(), new CustomerProfileFrag(true, true, false));
    }


    /**
     * Submission needs a selected address first, then passing the field checks, and only then
     * sends the request.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == fragmentEmergencyServiceBinding.btnContactSubmit.getId()) {
            Utils.hideSoftKeyboard((Activity) getContext(), fragmentEmergencyServiceBinding.btnContactSubmit);
            if (address == null) {
                Utils.showAlert(getActivity(), getString(R.string.this_service_request_address_is_not_available));
            } else {
                if (checkValidations()) {
                    createServiceRequest();
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a matching toast: address, phone,
     * issue, then phone format.
     */
    private boolean checkValidations() {
        if (TextUtils.isEmpty(fragmentEmergencyServiceBinding.etAddress.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(fragmentEmergencyServiceBinding.etPhone.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.phone_number_required), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(fragmentEmergencyServiceBinding.etIssue.getText().toString())) {
            Toast.makeText(getActivity(), getString(R.string.answer_required), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The emptiness checks use untrimmed text, so a phone made only of spaces passes them,
        // trims to empty and fails here.
        if (!isValidMobile(fragmentEmergencyServiceBinding.etPhone.getText().toString().trim())) {
            Toast.makeText(getActivity(), getString(R.string.valid_phone_number_required), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Uses Android's general phone pattern, so separators such as dashes, spaces and a leading
     * plus are accepted.
     */
    private boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }


    /**
     * Used after a successful submit: the dialog can't be dismissed by tapping outside, and OK
     * pops two back-stack entries before replacing the container with a new home screen.
     */
    private void showAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message)
                .setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    getParentFragmentManager().popBackStack();
                    getParentFragmentManager().popBackStack();
                    Fragment homeFrag = new HomeFrag();
                    requireActivity().getSupportFragmentManager().
                            beginTransaction().replace(R.id.container, homeFrag).commitNow();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The custom dialog can't be cancelled, so its button, which replaces the container with the
     * home screen, is the only way out.
     */
    private void showAlertToBackHome(String message) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.service_request_alert);
        // Makes the dialog span the screen's width and only as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView txt = dialog.findViewById(R.id.dialog_txt);
        Button btn = dialog.findViewById(R.id.dialog_btn_ok);
        txt.setText(message);
        btn.setOnClickListener(v -> {
            dialog.dismiss();
            Fragment frag = new HomeFrag();
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, frag).commitNow();
        });
        dialog.show();
    }

    /**
     * Starts capture only when camera permission is already granted; otherwise it shows a settings
     * dialog and requests nothing itself.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Remembers the output file that the helper sets for the capture intent, so
            // onActivityResult can read the photo from it.
            filePath = Utils.setImagetPath(takePictureIntent, requireActivity());
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Utils.showSettingsDialog(getContext());
        }
    }

    /**
     * Handles two results in turn: the camera photo is decoded and sent to cropping, and a
     * finished crop is shown and kept for upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Without a stored path an empty path is decoded, which gives no bitmap, so the URI
            // passed to cropping stays null.
            String picturePath = (filePath != null) ? filePath.toString() : "";
            Bitmap bitmap = Utils.decodeImageFile(new File(picturePath));
            Uri uri = null;
            if (bitmap != null) {
                try {
                    uri = Utils.bitmapToUri(getContext(), bitmap);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            performCrop(uri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // uCrop puts the cropped file's URI in the result intent.
            final Uri resultUri = UCrop.getOutput(data);
            loadAndDisplayCroppedImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    /**
     * Any failure to start the cropper is printed and ignored, leaving the screen as it was.
     */
    private void performCrop(Uri sourceUri) {
        try {
            // Source and destination are the same URI, so the crop overwrites the decoded copy;
            // output is 16:9 and at most 80 by 80 pixels, about 80 by 45.
            UCrop.of(sourceUri, sourceUri)
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(80, 80)
                    .start(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the crop URI for upload, swaps the take-photo view for a preview 700 pixels tall, and
     * makes the preview open a full image dialog when tapped.
     */
    private void loadAndDisplayCroppedImage(Uri croppedUri) {
        if (croppedUri != null) {
            try {
                croppedImageUri = croppedUri;
                fragmentEmergencyServiceBinding.llTakePhoto.setVisibility(View.GONE);
                fragmentEmergencyServiceBinding.llShowPhoto.setVisibility(View.VISIBLE);
                fragmentEmergencyServiceBinding.tvPhoto.setImageURI(croppedImageUri);
                ViewGroup.LayoutParams params = fragmentEmergencyServiceBinding.tvPhoto.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = 700;
                fragmentEmergencyServiceBinding.tvPhoto.setLayoutParams(params);
                fragmentEmergencyServiceBinding.tvPhoto.setOnClickListener(view -> {
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), croppedUri);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    new ShowImageDialog(getActivity(), bitmap).show();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the request as multipart form parts and shows a progress dialog that is closed in
     * either callback.
     */
    public void createServiceRequest() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Without a cropped image the path stays empty, so the check below leaves the photo part
        // null.
        String photoPath = "";
        if (croppedImageUri != null) {
            photoPath = Utils.getFilePathFromUri(getActivity(), croppedImageUri);
        }

        File file = new File(photoPath);
        MultipartBody.Part body = null;
        // The photo is sent as "service_request[avatar]" with its file name.
        if (!file.toString().equalsIgnoreCase("")) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            body = MultipartBody.Part.createFormData("service_request[avatar]", Utils.checkEmptyValue(file.getName()), requestFile);
        }

        // The stored access token is sent as a Bearer authorization header.
        String headerToken = "Bearer " + Utils.getAccessToken(getActivity());

        // The device's ANDROID_ID is sent as its id.
        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(android_id));

        // Reads the saved customer again here, so a customer record must exist when submitting.
        RequestBody customerId = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(String.valueOf(customerDao.getCustomer().getId())));

        RequestBody companyId = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(Constants.COMPANY_ID));

        RequestBody addressId = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(String.valueOf(address.getId())));

        // The street part carries the whole address line from the field, and the city part is sent
        // empty.
        RequestBody street = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(fragmentEmergencyServiceBinding.etAddress.getText().toString()));

        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), "");

        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(fragmentEmergencyServiceBinding.etPhone.getText().toString()));

        RequestBody notes = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(fragmentEmergencyServiceBinding.etIssue.getText().toString()));

        RequestBody serviceTypeRB = RequestBody.create(MediaType.parse("text/plain"),
                Utils.checkEmptyValue(serviceType));

        // Retrofit sends the request in the background and calls back on the main thread.
        Call<Object> call = RetrofitNetwork.getRetrofitInstance().createServiceRequest(headerToken, deviceId, customerId, companyId, addressId, street, city, phone, notes, serviceTypeRB, body);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // A reply that arrives after the screen has left its activity is dropped.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Only a successful HTTP status leads to a message dialog and the return home;
                // other statuses just show a toast.
                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    String serviceRequestMsgStatic = "Thank you. Someone will contact you shortly.";
                    String serviceRequestDynamicMsg = "";
                    try {
                        // The untyped body is turned back into JSON with Gson so its "message" key
                        // can be checked.
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        serviceRequestDynamicMsg = preferences.getString(Utility.SERVICE_REQUEST_MESSAGE, "");
                        // For "Other" a server "message" wins, then a stored message if one is
                        // set; for example, "Other" with no server message and a saved "We will
                        // call soon" shows the saved text, and emergencies always show the fixed
                        // thank-you text.
                        if (jsonObject.has("message") && type.equalsIgnoreCase("Other")) {
                            serviceRequestDynamicMsg = jsonObject.optString("message");
                        } else if (Utils.getValidText(serviceRequestDynamicMsg) && type.equalsIgnoreCase("Other")) {
                            //do nothing
                        } else {
                            serviceRequestDynamicMsg = serviceRequestMsgStatic;
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    showAlert(serviceRequestDynamicMsg);
                } else {
                    Toast.makeText(getActivity(), "Error submitting contact us message.", Toast.LENGTH_SHORT).show();
                }
            }

            // Network-level failures show the exception's message and close the progress dialog.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
