/*
 * Shows a dialog in which a customer fills in and signs a tank ownership agreement, and posts it
 * to the server as a multipart form. onCreateView seeds the fields from the arguments, attaches
 * text watchers that rebuild the agreement text, and fetches the form template. In the signup flow
 * the template is fetched by company id; in the notification flow it is fetched by form id with a
 * bearer token, and a form that already has a signature is shown read-only. The tank photo comes
 * from the camera and then uCrop, and the signature bitmap comes from AppSingleton through the
 * Signature callback. Submit validates the fields, builds a TankOwnershipRequest, turns it into a
 * MultipartEntity and sends it on an AsyncTask, reading the static formId that all instances
 * share.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Model.Company;
import com.welnelor.Model.TankOwnershipRequest;
import com.welnelor.Utils.GpsTrackerClass;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.OwnershipFormCallback;
import com.welnelor.callback.Signature;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentTankOwnershipAgreementBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The isFromNotification flag selects the behaviour throughout: which fetch runs, whether
 * from_signup is sent, whether the server's form_id goes to the callback, and whether HomeActivity
 * is sent back after submit. The class implements Signature so it can pass itself to the signature
 * dialog.
 */
public class TankOwnershipAgreementFragment extends DialogFragment implements Signature {
    private CompanyDao comDao;
    /**
     * Default shared preferences, read by validations for the flag that makes the tank serial
     * number mandatory.
     */
    private SharedPreferences sPerfs;
    /**
     * Progress dialog shown while the submit task runs and dismissed when it finishes.
     */
    private ProgressDialog dialog;
    /**
     * Checked before each submit; when it reports no connection, only a toast is shown and nothing
     * is sent.
     */
    private InternetConnection iConnect;
    /**
     * Always points to this fragment once onCreateView has run, and is handed to each
     * CaptureSignatureActivity that is created.
     */
    private Signature custSignature;
    /**
     * The binding belongs to this instance. Async callbacks write to the view of the instance that
     * started them.
     */
    private FragmentTankOwnershipAgreementBinding fragmentTankOwnershipAgreementBinding;
    View view;
    /**
     * Stored by the full constructor; the code shown here never reads it.
     */
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Gets the request, with the server's form_id, after a successful submit in the signup flow
     * only. It is null when the fragment was built through the no-arg constructor.
     */
    private OwnershipFormCallback ownershipFormCallback;
    /**
     * false sends the signup flow (template by company id, from_signup part, callback). true sends
     * the notification flow (saved form by id, read-only when already signed, back navigation
     * after submit).
     */
    private boolean isFromNotification;
    Company company;
    Activity activity;

    // Shared Prefrences
    private SharedPreferences.Editor sEdit;
    /**
     * Where openCamera asked the camera app to write the photo. onActivityResult decodes the image
     * from this path.
     */
    private File filePath;
    /**
     * Request code that tells a camera result apart from the uCrop result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 2;
    /**
     * Tank photo to upload. It is set from the tank_photo argument or from a crop result. When it
     * is null at submit, no tank_image part is sent.
     */
    private Uri croppedImageUri;
    /**
     * Static, so one value is shared by every instance. It is set from the arguments and
     * overwritten by fetchOwnershipForm, and the static getRequestForOwnershipForm sends it as
     * form_id.
     */
    private static String formId = "";
    /**
     * These hold the values of a saved form that fetchOwnershipForm reads from the server. They
     * are shown only when that form is already signed.
     */
    private String custName = "", custAddress = "", custTankSize = "", custTankSerial = "";
    private String custLat = "", custLong = "", custId = "", title = "", discription = "";
    private String avatar = "", tankImage = "";
    private String signedDate = "";
    /**
     * Formats the signing time that setSignature shows in tvDateTime, using a 12-hour clock with
     * an AM/PM marker. Submit reads that text back as signed_date.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm a");
    /**
     * The location belongs to this dialog and starts at 0.0. Tapping getTankLocation copies it into
     * finalLatitude and finalLongitude, which start from the customer_lat and customer_long
     * arguments and are the values that get submitted.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * The fragment framework re-creates fragments through a public no-arg constructor. An instance
     * built this way has a null fragment manager, callback and activity, and isFromNotification is
     * false.
     */
    public TankOwnershipAgreementFragment() {
    }

    /**
     * This is the only constructor that sets the fields the view needs. The no-arg constructor
     * leaves context null, so onCreateView falls back to the hosting activity before
     * PreferenceManager and CompanyDao are called with it.
     */
    public TankOwnershipAgreementFragment(FragmentManager fragmentManager, Context context, OwnershipFormCallback ownershipFormCallback, boolean isFromNotification, Activity activity) {
        // These fields are only stored here. The view and the network calls are not set up until
        // onCreateView runs.
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.activity = activity;
        this.ownershipFormCallback = ownershipFormCallback;
        this.isFromNotification = isFromNotification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created again on each onCreateView. Every later handler reaches the views
        // through this field.
        fragmentTankOwnershipAgreementBinding = FragmentTankOwnershipAgreementBinding.inflate(inflater, container, false);
        view = fragmentTankOwnershipAgreementBinding.getRoot();
        if (context == null) {
            context = getActivity();
        }
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        // Arguments are optional. Without them the final* fields keep their empty defaults, and
        // formId keeps whatever value an earlier instance left in the static field.
        Bundle b = this.getArguments();
        if (b != null) {
            // Bundle.getString without a default gives null for a missing key. The form builder
            // passes formId through checkEmptyValue before it is used.
            formId = b.getString("formId");
            finalCustName = b.getString("customer_name", "");
            finalAddress = b.getString("customer_address", "");
            finalTankSize = b.getString("customer_tank_size", "");
            finalTankImage = b.getString("tank_photo", "");
            finalLatitude = b.getString("customer_lat", "");
            finalLongitude = b.getString("customer_long", "");
        }
        // Touching the outer frame hides the soft keyboard. Returning false leaves the touch
        // unconsumed, so the normal touch handling still runs.
        fragmentTankOwnershipAgreementBinding.flMain.setOnTouchListener((v, mEvent) -> {
            View window1 = getDialog().getWindow().getDecorView().getRootView();
            InputMethodManager imm = (InputMethodManager) fragmentTankOwnershipAgreementBinding.flMain.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(window1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });
        // Same keyboard dismissal for touches on the inner layout.
        fragmentTankOwnershipAgreementBinding.clMain.setOnTouchListener((v, mEvent) -> {
            View window12 = getDialog().getWindow().getDecorView().getRootView();
            InputMethodManager imm = (InputMethodManager) fragmentTankOwnershipAgreementBinding.clMain.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(window12.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return false;
        });
        // All three helpers are built from the hosting activity, not from the stored context.
        iConnect = new InternetConnection(getActivity());
        custSignature = this;
        comDao = new CompanyDao(getActivity());
        // Company row from the local store. Its name fills the provider label further down.
        company = comDao.getCompanyDetails();
        dialog = new ProgressDialog(context);

        // These prefills run before the watchers below are attached, so they do not redraw the
        // agreement body. The body is first drawn when a form fetch returns.
        fragmentTankOwnershipAgreementBinding.etCustomerName.setText(finalCustName);
        fragmentTankOwnershipAgreementBinding.etAddress.setText(finalAddress);
        fragmentTankOwnershipAgreementBinding.etTankSize.setText(finalTankSize);


        // Each coordinate label is shown only when its argument is non-empty. Otherwise it stays
        // in its layout state until getTankLocation is tapped.
        if (Utils.getValidText(String.valueOf(finalLatitude)) && !String.valueOf(finalLatitude).equalsIgnoreCase("")) {
            fragmentTankOwnershipAgreementBinding.tvLat.setVisibility(View.VISIBLE);
            fragmentTankOwnershipAgreementBinding.tvLat.setText("Lat: " + finalLatitude);
        }
        if (Utils.getValidText(String.valueOf(finalLongitude)) && !String.valueOf(finalLongitude).equalsIgnoreCase("")) {
            fragmentTankOwnershipAgreementBinding.tvLng.setVisibility(View.VISIBLE);
            fragmentTankOwnershipAgreementBinding.tvLng.setText("Long: " + finalLongitude);
        }

        // A tank_photo argument is shown at once and also becomes croppedImageUri, so submit
        // uploads it without a new photo being taken.
        if (Utils.getValidText(finalTankImage)) {
            croppedImageUri = Uri.parse(finalTankImage);
            loadAndDisplayCroppedImage(croppedImageUri);
        }


        // Each of the four watchers copies its field into the matching final* string and redraws
        // the agreement body, so the underlined values follow the typing. The name watcher also
        // updates the caption under the signature.
        fragmentTankOwnershipAgreementBinding.etCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                finalCustName = fragmentTankOwnershipAgreementBinding.etCustomerName.getText().toString();
                underlineFieldsInDescription();
                fragmentTankOwnershipAgreementBinding.tvCustomerSigName.setText(finalCustName);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fragmentTankOwnershipAgreementBinding.etTankSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                finalTankSize = fragmentTankOwnershipAgreementBinding.etTankSize.getText().toString();
                underlineFieldsInDescription();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The tank serial is not prefilled from the arguments. finalTankSerial changes only
        // through this watcher, which also fires when fetchOwnershipForm sets the saved serial.
        fragmentTankOwnershipAgreementBinding.etTankSerial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                finalTankSerial = fragmentTankOwnershipAgreementBinding.etTankSerial.getText().toString();
                underlineFieldsInDescription();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fragmentTankOwnershipAgreementBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                finalAddress = fragmentTankOwnershipAgreementBinding.etAddress.getText().toString();
                underlineFieldsInDescription();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Provider label from the company row read above. checkEmptyValue guards against an empty
        // or missing name.
        fragmentTankOwnershipAgreementBinding.tvProvider.setText("Provider: " + Utils.checkEmptyValue(company.getName()));
        if (!isFromNotification) {
            // Integer.parseInt throws NumberFormatException when the constant is not a plain
            // integer, and onCreateView would then fail.
            fetchTankOwnershipForm(Integer.parseInt(Constants.COMPANY_ID), context);
        } else {
            // Reads the company row again to get its id, which fetchOwnershipForm passes together
            // with the bearer token and the form id.
            Company companyDetails = new CompanyDao(context).getCompanyDetails();
            fetchOwnershipForm("Bearer " + Utils.getAccessToken(context), companyDetails.getId(), context, formId);
        }
        // Both fetches are enqueued, and their Retrofit callbacks run on the main thread after
        // onCreateView returns. So the listeners set here are already in place when a response is
        // handled.
        initView();

        return view;
    }

    private void initView() {
        // Both the empty photo box and the retake link start a new capture. A new photo replaces
        // croppedImageUri once its crop returns.
        fragmentTankOwnershipAgreementBinding.llTakePhoto.setOnClickListener(v -> {
            openCamera();
        });
        fragmentTankOwnershipAgreementBinding.tvRetake.setOnClickListener(v -> {
            openCamera();
        });

        String type = "customer_sig";
        fragmentTankOwnershipAgreementBinding.rlCustSig.setOnClickListener(v -> {
            // The signature dialog gets this fragment as its Signature callback. If the dialog has
            // a window, it is sized to wrap its content.
            CaptureSignatureActivity captureSignatureActivity = new CaptureSignatureActivity(getActivity(), type, custSignature);
            Window window = captureSignatureActivity.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });
        fragmentTankOwnershipAgreementBinding.ivBack.setOnClickListener(v -> dismiss());
        fragmentTankOwnershipAgreementBinding.getTankLocation.setOnClickListener(v -> {
            // A new tracker is created on each tap, so every tap reads a fresh position.
            GpsTrackerClass gtc = new GpsTrackerClass(context);
            // The coordinates go into the fields that the submit handler reads. If location
            // cannot be obtained, the settings prompt is shown and the old values are kept.
            if (gtc.canGetLocation()) {
                latitude = gtc.getLatitude();
                longitude = gtc.getLongitude();
                finalLatitude = String.valueOf(latitude);
                finalLongitude = String.valueOf(longitude);
                fragmentTankOwnershipAgreementBinding.tvLat.setVisibility(View.VISIBLE);
                fragmentTankOwnershipAgreementBinding.tvLng.setVisibility(View.VISIBLE);
                fragmentTankOwnershipAgreementBinding.tvLat.setText("Lat: " + latitude);
                fragmentTankOwnershipAgreementBinding.tvLng.setText("Long: " + longitude);
                Toast.makeText(context, "Location saved successfully", Toast.LENGTH_LONG).show();
            } else {
                gtc.showSettingsAlert(context);
            }
        });

        fragmentTankOwnershipAgreementBinding.btnSubmit.setOnClickListener(v -> {
            // validations shows its own toast for the first field that fails, so a failed check
            // only stops the submit here.
            if (validations()) {
                // Name, address, size and serial are read from the edit texts at the moment of
                // submit. Location comes from finalLatitude and finalLongitude, which hold the
                // arguments or the last getTankLocation tap.
                TankOwnershipRequest tankOwnershipRequest = new TankOwnershipRequest();
                tankOwnershipRequest.setCustomerName(Utils.checkEmptyValue(fragmentTankOwnershipAgreementBinding.etCustomerName.getText().toString()));
                tankOwnershipRequest.setCustomerAddress(Utils.checkEmptyValue(fragmentTankOwnershipAgreementBinding.etAddress.getText().toString()));
                tankOwnershipRequest.setTankSize(Utils.checkEmptyValue(fragmentTankOwnershipAgreementBinding.etTankSize.getText().toString()));
                tankOwnershipRequest.setTankSerial(fragmentTankOwnershipAgreementBinding.etTankSerial.getText().toString());
                tankOwnershipRequest.setTankLatitude(Utils.checkEmptyValue(finalLatitude));
                tankOwnershipRequest.setTankLongitude(Utils.checkEmptyValue(finalLongitude));
                tankOwnershipRequest.setFormType("Tank Ownership Form");
                // The signed date is the text that setSignature wrote into tvDateTime, so it is
                // the time of signing, not the time of submitting.
                tankOwnershipRequest.setSignedDate(Utils.checkEmptyValue(fragmentTankOwnershipAgreementBinding.tvDateTime.getText().toString()));
                if (AppSingleton.getInstance().getCustomerSig() != null) {
                    // The signature bitmap is written to a new file on each submit, named from the
                    // current time in milliseconds plus ".jpeg". validations has already rejected
                    // a missing signature.
                    custSign = Utils.saveBitmapToFile((AppSingleton.getInstance().getCustomerSig()), new Date().getTime() + ".jpeg");
                }
                tankOwnershipRequest.setAvatar(custSign);

                File tankImageFile = null;
                if (croppedImageUri != null) {
                    try {
                        // The content URI is turned into a File because the multipart FileBody
                        // needs a file. An IOException here is rethrown unchecked and ends the
                        // click handler.
                        tankImageFile = Utils.uriToFile(context, croppedImageUri);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    tankOwnershipRequest.setTankImage(tankImageFile);
                }

                if (!isFromNotification) {
                    tankOwnershipRequest.setFromSignup("true");
                }
                if (iConnect.isConnectingToInternet()) {
                    // The multipart entity is built on the main thread before the task starts. The
                    // anonymous subclass adds the progress dialog and the result handling to the
                    // upload that sendOwnershipForm performs.
                    new sendOwnershipForm(getRequestForOwnershipForm(tankOwnershipRequest, isFromNotification), getActivity()) {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            Utils.showProgressDialog(context, dialog, false);
                        }

                        @Override
                        protected void onPostExecute(String response) {
                            super.onPostExecute(response);
                            Utils.dismissProgressDialog(context, dialog);
                            // doInBackground returns "" for a network failure, an unreadable body
                            // or non-JSON text, so every such case ends here with the failure
                            // toast and the dialog stays open.
                            if (response == null || response.isEmpty()) {
                                Toast.makeText(context, "Tank Ownership form could not be submitted.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // In the signup flow the response must be JSON containing form_id.
                            // That id is handed to the callback with the request. A failed request
                            // returns "" and is reported above without reaching this point.
                            if (!isFromNotification) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    tankOwnershipRequest.setFormId(Utils.checkEmptyValue(jsonObject.optString("form_id")));
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                ownershipFormCallback.onSuccess(tankOwnershipRequest);
                            }
                            Toast.makeText(context, "Tank Ownership form has been submitted successfully.", Toast.LENGTH_SHORT).show();
                            dismiss();  // Dismiss the dialog after successful form submission.

                            // After a notification-flow submit the dialog is dismissed and
                            // HomeActivity also steps back, when an instance exists.
                            if (isFromNotification && HomeActivity.getInstance() != null) {
                                HomeActivity.getInstance().onBackPressed();
                            }
                        }
                    }.execute();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure: name, address, size, signature, then
     * serial. For example, a name of "Ann" with an empty address shows "Please fill address" and
     * returns false. The serial is required only when the preference tank_serial_mandatory_ equals
     * "true", ignoring case. An absent preference reads as "" and never matches.
     */
    private boolean validations() {
        String isMandatory = sPerfs.getString("tank_serial_mandatory_", "");
        if (fragmentTankOwnershipAgreementBinding.etCustomerName.getText().toString().length() < 1) {
            Utils.showToast(context, "Please fill customer name");
            return false;
        } else if (fragmentTankOwnershipAgreementBinding.etAddress.getText().toString().length() < 1) {
            Utils.showToast(context, "Please fill address");
            return false;
        } else if (fragmentTankOwnershipAgreementBinding.etTankSize.getText().toString().length() < 1) {
            Utils.showToast(context, "Please fill tank size");
            return false;
        } else if (AppSingleton.getInstance().getCustomerSig() == null) {
            Utils.showToast(context, "Customer signature is mandatory");
            return false;
        } else if (Objects.requireNonNull(fragmentTankOwnershipAgreementBinding.etTankSerial.getText()).toString().isEmpty()) {
            if (Utils.getValidText(isMandatory)) {
                if (isMandatory.equalsIgnoreCase("true")) {
                    Utils.showToast(context, "Please fill tank serial #");
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * The camera permission is only checked here, never requested. Without it the user is sent to
     * the settings dialog instead of the camera.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent imageCaptureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The helper receives the capture intent and returns the file the photo goes to.
            // onActivityResult reads that file back.
            filePath = Utils.setImagetPath(imageCaptureIntent, getActivity());
            startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
        } else {
            Utils.showSettingsDialog(getContext());
        }
    }

    /**
     * Two results chain together. A camera result is decoded, turned into a URI and sent to uCrop.
     * The crop result that follows, under UCrop.REQUEST_CROP, is then displayed. A cancelled
     * result on either step leaves the current photo in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // When filePath is null, an empty path is passed to the decoder.
            Bitmap decodedbit = Utils.decodeImageFile(new File(this.filePath != null ? this.filePath.toString() : ""));
            Uri bitmap = null;
            if (decodedbit != null) {
                try {
                    bitmap = Utils.bitmapToUri(getContext(), decodedbit);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // Cropping is started even when decoding gave no bitmap and the URI is null. Any
            // exception this causes is caught and printed inside performCrop.
            performCrop(bitmap);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            loadAndDisplayCroppedImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    // Crops the captured image in place using uCrop
    private void performCrop(Uri sourceUri) {
        try {
            // Source and destination are the same URI, so the crop output replaces the decoded
            // image. The result has a 16:9 aspect ratio and is at most 80 by 80 pixels. The crop
            // is started from the activity, not from the fragment.
            UCrop.of(sourceUri, sourceUri)
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(80, 80)
                    .start(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to load and display the cropped image
    private void loadAndDisplayCroppedImage(Uri resultUri) {
        // A null URI, such as a crop without output, leaves the current photo and croppedImageUri
        // as they were.
        if (resultUri != null) {
            try {
                croppedImageUri = resultUri;
                // Set the cropped image to the image view
                fragmentTankOwnershipAgreementBinding.llTakePhoto.setVisibility(View.GONE);
                fragmentTankOwnershipAgreementBinding.llShowPhoto.setVisibility(View.VISIBLE);
                fragmentTankOwnershipAgreementBinding.tvPhoto.setImageURI(resultUri);
                ViewGroup.LayoutParams layoutParams = fragmentTankOwnershipAgreementBinding.tvPhoto.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The photo is drawn full width at a fixed 700 pixels high, whatever size the
                // image itself has.
                layoutParams.height = 700;
                fragmentTankOwnershipAgreementBinding.tvPhoto.setLayoutParams(layoutParams);

                // Each tap decodes the full image from the content resolver again and opens it in
                // a ShowImageDialog. An IOException there is rethrown unchecked.
                fragmentTankOwnershipAgreementBinding.tvPhoto.setOnClickListener(v -> {
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    ShowImageDialog showImageDialog = new ShowImageDialog(getActivity(), bitmap);
                    showImageDialog.show();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Signup-flow fetch. It asks for the "Tank Ownership Form" template with the given id, which
     * onCreateView fills with the company id. The progress bar is hidden on success, on an HTTP
     * error and on failure.
     */
    public void fetchTankOwnershipForm(int ownershipFormId, Context context) {
        fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.VISIBLE);
        RetrofitNetwork.getRetrofitInstance().fetchTankOwnershipForm(ownershipFormId, "Tank Ownership Form").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                    JSONObject jsonObject = null;
                    try {
                        // The untyped response body is serialised back to JSON text with Gson, so
                        // that it can be read with org.json.
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        // Without a "form" object nothing changes: the title stays empty and the
                        // body is not drawn.
                        if (jsonObject.has("form")) {
                            JSONObject jsonObj = jsonObject.getJSONObject("form");
                            if (jsonObj != null) {
                                title = jsonObj.optString("title");
                                discription = jsonObj.optString("body");
                            }
                            fragmentTankOwnershipAgreementBinding.tvFormTitle.setText(Utils.checkEmptyValue(title));
                            // The first drawing of the body combines whatever the user has typed
                            // so far with the template text just received.
                            underlineFieldsInDescription();
                            fragmentTankOwnershipAgreementBinding.tvCustomerSigName.setText(finalCustName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                // A network failure shows the exception message as a toast. The form stays without
                // a title or body text.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Signature file saved on submit and attached as the avatar part. It keeps its last value
     * between submits.
     */
    File custSign = null, empSign = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void setSignature(boolean isSignature) {
        // Only a true flag updates the view. The bitmap shown is the one currently held in
        // AppSingleton.
        if (isSignature) {
            fragmentTankOwnershipAgreementBinding.tvTabToSign.setVisibility(View.GONE);
            fragmentTankOwnershipAgreementBinding.ivDeliveryCustSig.setImageBitmap(AppSingleton.getInstance().getCustomerSig());
            fragmentTankOwnershipAgreementBinding.tvDateTime.setVisibility(View.VISIBLE);
            fragmentTankOwnershipAgreementBinding.tvSignedOn.setVisibility(View.VISIBLE);
            // The signing time is taken here, when the signature arrives, and submit reads it back
            // from tvDateTime.
            String date = sdf.format(new Date());
            fragmentTankOwnershipAgreementBinding.tvDateTime.setText(Utils.checkEmptyValue(date));
            // Focus is cleared from the serial field so that it does not keep focus while the
            // signature is shown.
            fragmentTankOwnershipAgreementBinding.etTankSerial.clearFocus();
        }
    }

    /**
     * Static, so the form id comes from the shared static field, not from the request. Text parts
     * are added in a fixed order. Any exception is printed, and the entity is returned with only
     * the parts added before it, so a partial form can still be sent.
     */
    public static MultipartEntity getRequestForOwnershipForm(final TankOwnershipRequest tankOwnershipRequest, boolean isFromNotification) {
        final MultipartEntity multipartEntity = new MultipartEntity();
        try {
            multipartEntity.addPart("form_id", new StringBody(Utils.checkEmptyValue(formId)));
            multipartEntity.addPart("customer_name", new StringBody(tankOwnershipRequest.getCustomerName()));
            multipartEntity.addPart("customer_address", new StringBody(tankOwnershipRequest.getCustomerAddress()));
            multipartEntity.addPart("tank_size", new StringBody(tankOwnershipRequest.getTankSize()));
            multipartEntity.addPart("tank_serial_number", new StringBody(tankOwnershipRequest.getTankSerial()));
            multipartEntity.addPart("tank_latitude", new StringBody(tankOwnershipRequest.getTankLatitude()));
            multipartEntity.addPart("tank_longitude", new StringBody(tankOwnershipRequest.getTankLongitude()));
            multipartEntity.addPart("signed_date", new StringBody(tankOwnershipRequest.getSignedDate()));
            multipartEntity.addPart("form_type", new StringBody(tankOwnershipRequest.getFormType()));
            // from_signup goes only with signup-flow submissions. The click handler sets it to
            // "true" in exactly that case.
            if (!isFromNotification) {
                multipartEntity.addPart("from_signup", new StringBody(tankOwnershipRequest.getFromSignup()));
            }
            // The file parts are added only when the file exists, so a missing signature or tank
            // photo file is left out instead of failing the request.
            if (tankOwnershipRequest.getAvatar() != null && tankOwnershipRequest.getAvatar().exists()) {
                multipartEntity.addPart("avatar", new FileBody(tankOwnershipRequest.getAvatar(), "image/jpeg"));
            }
            if (tankOwnershipRequest.getTankImage() != null && tankOwnershipRequest.getTankImage().exists()) {
                multipartEntity.addPart("tank_image", new FileBody(tankOwnershipRequest.getTankImage(), "image/jpeg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multipartEntity;
    }

    /**
     * Posts the prepared entity on a worker thread and returns the response text, or "" on
     * failure. The caller adds the progress dialog and the result handling by overriding
     * onPreExecute and onPostExecute.
     */
    public class sendOwnershipForm extends AsyncTask<Void, Void, String> {
        MultipartEntity multipartEntity;
        Context context;
        String url;

        /**
         * The company row is read when the task is constructed, on the caller's thread, and its id
         * is placed in the endpoint path.
         */
        public sendOwnershipForm(MultipartEntity multipartEntity, Context context) {
            this.multipartEntity = multipartEntity;
            this.context = context;
            CompanyDao companyDao = new CompanyDao(context);
            Company company = companyDao.getCompanyDetails();
            int prviderId = company.getId();
            url = "https://app.fuel-agreements.example/companies/" + prviderId + "/signed_agreements/update_signature_in_form";
        }

        @Override
        protected String doInBackground(Void... params) {
            // The body is read line by line and joined without separators. For example, the lines
            // {"form_id": and "7"} become {"form_id":"7"}, which is still valid JSON.
            String text = "";
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);
                // The request is handed to the helper before the entity is attached.
                Utils.getVersionName(httpPost, context);
                httpPost.setEntity(multipartEntity);
                HttpResponse response = httpClient.execute(httpPost);
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line;
                while ((line = reader.readLine()) != null) {
                    text += line;
                }

                // The response is parsed only to check that it is JSON. A parse failure skips the
                // toast below, and "" is returned.
                JSONObject jsonObject = new JSONObject(text);
                // doInBackground runs on a worker thread, so the success toast is posted to the
                // main looper.
                Thread thread = new Thread(() -> {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Toast.makeText(context, "Tank Ownership form has been submitted successfully.", Toast.LENGTH_SHORT).show();
                    });
                });
                thread.start();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                text = "";
            } catch (Exception e) {
                e.printStackTrace();
                text = "";
            }
            Log.i("PostServerResponse", text);
            return text;
        }
    }

    /**
     * Current values of the form. The watchers and fetchOwnershipForm keep them up to date,
     * underlineFieldsInDescription reads them, and submit reads the two location strings.
     */
    private String finalCustName = "", finalTankSize = "", finalTankSerial = "";
    /**
     * Rebuilt in full on every redraw of the agreement body.
     */
    private String finalAddress = "", finalTankImage = "", finalDescription;
    private String finalLatitude = "", finalLongitude = "";

    /**
     * Notification-flow fetch of one saved form. key is the bearer header, ownershipFormId is the
     * company id from the caller, and formId selects the form. The values under "data" fill the
     * cust* fields.
     */
    public void fetchOwnershipForm(String key, int ownershipFormId, Context context, String formId) {
        fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.VISIBLE);
        RetrofitNetwork.getRetrofitInstance().getAgreementFprm(key, ownershipFormId, formId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        if (jsonObject.has("data")) {
                            JSONObject jsonObj = jsonObject.getJSONObject("data");
                            if (jsonObj != null) {
                                custId = jsonObj.optString("customer_id");
                                custName = jsonObj.optString("customer_name");
                                custAddress = jsonObj.optString("customer_address");
                                custTankSize = jsonObj.optString("tank_size");
                                custTankSerial = jsonObj.optString("tank_serial_number");
                                custLat = jsonObj.optString("tank_latitude");
                                custLong = jsonObj.optString("tank_longitude");
                                title = jsonObj.optString("title");
                                discription = jsonObj.optString("body");
                                // The server's form id replaces the shared static value, so a
                                // later submit sends this id.
                                TankOwnershipAgreementFragment.formId = jsonObj.optString("form_id");
                                avatar = jsonObj.optString("avatar");
                                tankImage = jsonObj.optString("tank_image");
                                signedDate = jsonObj.optString("signed_date");
                            }
                            // The body is drawn first with the current fields. The setText calls
                            // below fire the watchers, which draw it again with the saved values.
                            underlineFieldsInDescription();
                            fragmentTankOwnershipAgreementBinding.tvFormTitle.setText(Utils.checkEmptyValue(title));
                            fragmentTankOwnershipAgreementBinding.tvCustomerSigName.setText(finalCustName);
                            // A non-empty avatar marks the form as already signed. The saved
                            // values are then shown and every input is locked.
                            if (Utils.getValidText(avatar)) {
                                fragmentTankOwnershipAgreementBinding.tvDateTime.setVisibility(View.VISIBLE);
                                fragmentTankOwnershipAgreementBinding.tvSignedOn.setVisibility(View.VISIBLE);
                                fragmentTankOwnershipAgreementBinding.tvDateTime.setText(Utils.checkEmptyValue(signedDate));
                                // These setText calls go through the watchers, so the final*
                                // fields, the caption under the signature and the agreement body
                                // follow the saved values.
                                fragmentTankOwnershipAgreementBinding.etCustomerName.setText(Utils.checkEmptyValue(custName));
                                fragmentTankOwnershipAgreementBinding.etAddress.setText(Utils.checkEmptyValue(custAddress));
                                fragmentTankOwnershipAgreementBinding.etTankSize.setText(Utils.checkEmptyValue(custTankSize));
                                fragmentTankOwnershipAgreementBinding.etTankSerial.setText(Utils.checkEmptyValue(custTankSerial));
                                if (Utils.getValidText(custLat)) {
                                    fragmentTankOwnershipAgreementBinding.tvLat.setVisibility(View.VISIBLE);
                                    fragmentTankOwnershipAgreementBinding.tvLat.setText("Lat: " + Utils.checkEmptyValue(custLat));
                                }
                                if (Utils.getValidText(custLong)) {
                                    fragmentTankOwnershipAgreementBinding.tvLng.setVisibility(View.VISIBLE);
                                    fragmentTankOwnershipAgreementBinding.tvLng.setText("Lng: " + Utils.checkEmptyValue(custLong));
                                }
                                if (Utils.getValidText(avatar)) {
                                    // The signature row stops responding to taps, and the saved
                                    // signature image is loaded into it by Glide with disk
                                    // caching.
                                    fragmentTankOwnershipAgreementBinding.rlCustSig.setClickable(false);
                                    Glide.with(context).
                                            load(avatar).
                                            diskCacheStrategy(DiskCacheStrategy.ALL).
                                            into(fragmentTankOwnershipAgreementBinding.ivDeliveryCustSig);
                                }
                                // Taking a photo is blocked even when the saved form has no tank
                                // image.
                                fragmentTankOwnershipAgreementBinding.llTakePhoto.setClickable(false);
                                if (Utils.getValidText(tankImage)) {
                                    fragmentTankOwnershipAgreementBinding.llTakePhoto.setVisibility(View.GONE);
                                    fragmentTankOwnershipAgreementBinding.llShowPhoto.setVisibility(View.VISIBLE);
                                    fragmentTankOwnershipAgreementBinding.tvRetake.setVisibility(View.GONE);

                                    ViewGroup.LayoutParams layoutParams = fragmentTankOwnershipAgreementBinding.tvPhoto.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = 700;
                                    // The saved tank image is loaded on a worker thread, and the
                                    // view is updated when the bitmap arrives.
                                    new LoadImageTask(getActivity(), tankImage, fragmentTankOwnershipAgreementBinding.tvPhoto).execute();
                                }
                                // Submit and location capture are disabled so that a signed form
                                // cannot be sent again or changed.
                                fragmentTankOwnershipAgreementBinding.getTankLocation.setEnabled(false);
                                fragmentTankOwnershipAgreementBinding.getTankLocation.setClickable(false);
                                fragmentTankOwnershipAgreementBinding.btnSubmit.setEnabled(false);
                                fragmentTankOwnershipAgreementBinding.btnSubmit.setClickable(false);
                                fragmentTankOwnershipAgreementBinding.etCustomerName.setFocusable(false);
                                fragmentTankOwnershipAgreementBinding.etCustomerName.setFocusableInTouchMode(false);
                                // TYPE_NULL, together with removing focusability, stops the
                                // keyboard and typing in each field, but the saved text stays
                                // visible.
                                fragmentTankOwnershipAgreementBinding.etCustomerName.setInputType(InputType.TYPE_NULL);
                                fragmentTankOwnershipAgreementBinding.etAddress.setFocusable(false);
                                fragmentTankOwnershipAgreementBinding.etAddress.setFocusableInTouchMode(false);
                                fragmentTankOwnershipAgreementBinding.etAddress.setInputType(InputType.TYPE_NULL);
                                fragmentTankOwnershipAgreementBinding.etTankSize.setFocusable(false);
                                fragmentTankOwnershipAgreementBinding.etTankSize.setFocusableInTouchMode(false);
                                fragmentTankOwnershipAgreementBinding.etTankSize.setInputType(InputType.TYPE_NULL);
                                fragmentTankOwnershipAgreementBinding.etTankSerial.setFocusable(false);
                                fragmentTankOwnershipAgreementBinding.etTankSerial.setFocusableInTouchMode(false);
                                fragmentTankOwnershipAgreementBinding.etTankSerial.setInputType(InputType.TYPE_NULL);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                fragmentTankOwnershipAgreementBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Glide's submit().get() waits on the worker thread until the bitmap is ready. On
     * ExecutionException or InterruptedException it returns null, and the image view is left
     * unchanged.
     */
    private class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
        private Context context;
        private String tankImage;
        private AppCompatImageView imageView;

        public LoadImageTask(Context context, String tankImage, AppCompatImageView imageView) {
            this.context = context;
            this.tankImage = tankImage;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                return Glide.with(context)
                        .asBitmap()
                        .load(tankImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit().get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Builds the agreement from the four field values, each wrapped in <u>, followed by the server
     * text. For example, name Ann, size 500, empty serial and address Main St give "I, <u>Ann</u>,
     * do hereby attest to the fact that the <u>500</u> <u></u> tank located at <u>Main St</u> "
     * and then the body.
     */
    private void underlineFieldsInDescription() {
        String name = "<u>" + finalCustName + "</u>";
        String tankSize = "<u>" + finalTankSize + "</u>";
        String tankSerial = "<u>" + finalTankSerial + "</u>";
        String address = "<u>" + finalAddress + "</u>";

        finalDescription = "I, " + name + ", do hereby attest to the fact that the " + tankSize +
                " " + tankSerial + " tank located at " + address + " " + Utils.checkEmptyValue(discription);
        // Newlines become <br/> because HTML ignores plain line breaks. The whole text is wrapped
        // in one paragraph and parsed in legacy mode, so the <u> tags render as underlines.
        Spanned finalContent = HtmlCompat.fromHtml("<p>" + finalDescription.replace("\n", "<br/>") + "</p>", HtmlCompat.FROM_HTML_MODE_LEGACY);
        fragmentTankOwnershipAgreementBinding.tvAgreementBody.setText(finalContent);
    }
}
