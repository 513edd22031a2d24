/*
 * Collects a receipt for loyalty points: the user enters the gallons purchased and photographs a
 * receipt, and the dialog uploads both as one multipart request. Control goes from openCamera to
 * the camera app, back through onActivityResult, then through a UCrop crop whose result is stored
 * in croppedImageUri and shown in the preview views. Submit checks the gallons field and
 * croppedImageUri, then sendCustomerReceipt builds the form parts, shows a blocking progress
 * dialog and enqueues the Retrofit call. formattedTime is fixed when the view is built, so the
 * time sent is when the dialog opened.
 */
package com.welnelor.Activity.LoyaltyProgram;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.welnelor.Activity.ShowImageDialog;
import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.ReceiptResponse;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.DialogAddPointsBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPointsDialog extends DialogFragment {

    /**
     * View binding inflated in onCreateView; every view access below assumes it is already set.
     */
    private DialogAddPointsBinding dialogAddPointsBinding;
    private FragmentManager fragmentManager;
    /**
     * Set in setView as MM-dd-yyyy for display, then replaced in sendCustomerReceipt with a
     * dd-MM-yyyy string just before upload.
     */
    private String formattedDate;
    private String formattedTime;
    /**
     * Request code that lets onActivityResult tell the camera result apart from the UCrop result.
     */
    private static final int REQUEST_CAMERA = 2;
    /**
     * File the camera app writes to; openCamera sets it before the capture starts and
     * onActivityResult reads it back, so a camera result is handled only after openCamera ran in
     * this instance.
     */
    private File filePath;
    /**
     * Stays null until a crop result arrives; Submit refuses to upload while it is null.
     */
    private Uri croppedImageUri;
    /**
     * Progress dialog shown during the upload and dismissed in both callback paths.
     */
    private ProgressDialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Lets the host run code whenever this dialog closes, whether by Cancel, a successful submit
     * or the system.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment is already dismissed when the host listener fires.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Takes a FragmentManager through the constructor; the empty constructor lets the framework
     * recreate this fragment from saved state.
     */
    public AddPointsDialog() {
    }

    public AddPointsDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root view itself.
        dialogAddPointsBinding = DialogAddPointsBinding.inflate(inflater, container, false);
        setView();
        return dialogAddPointsBinding.getRoot();
    }

    /**
     * Fills the date and time labels and wires the buttons; date and time are captured once here.
     */
    private void setView() {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd-yyyy");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a");

        Date currentDate = new Date();
        formattedDate = simpleDateFormat1.format(currentDate);
        formattedTime = simpleDateFormat2.format(currentDate);

        SpannableString spannableDate = new SpannableString("Date:  " + formattedDate);
        // The bold range 0 to 6 covers "Date: " (the label and its first space); the second space
        // stays regular.
        spannableDate.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableTime = new SpannableString("Time: " + formattedTime);
        // "Time: " is exactly six characters, so the whole label is bold and the time value is
        // not.
        spannableTime.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogAddPointsBinding.tvDate.setText(spannableDate);
        dialogAddPointsBinding.tvTime.setText(spannableTime);

        // The camera button and Retake start the same capture flow; a new crop replaces
        // croppedImageUri.
        dialogAddPointsBinding.ibCamera.setOnClickListener(view -> openCamera());
        dialogAddPointsBinding.btnRetakePhoto.setOnClickListener(view -> openCamera());

        dialogAddPointsBinding.btnCancel.setOnClickListener(view -> dismiss());
        dialogAddPointsBinding.btnSubmit.setOnClickListener(view -> {
            // Only an empty field or the literal "0" is rejected here; values such as "00" or
            // "0.5" go on to the image check.
            if(dialogAddPointsBinding.etGallonsPurchased.getText().toString().equalsIgnoreCase("") || dialogAddPointsBinding.etGallonsPurchased.getText().toString().equalsIgnoreCase("0")) {
                Toast.makeText(getActivity(), "Please Enter Gallons Purchased", Toast.LENGTH_SHORT).show();
            } else {
                if (croppedImageUri == null) {
                    Toast.makeText(getActivity(), "Receipt Image Is Required.", Toast.LENGTH_SHORT).show();
                } else {
                    sendCustomerReceipt();
                }
            }

        });
    }

    private void openCamera() {
        // Without camera permission no intent is launched and the settings dialog is shown
        // instead, leaving filePath as it was.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Utils.setImagetPath sets the capture target on the intent and returns the file, kept
            // for onActivityResult.
            filePath = Utils.setImagetPath(intent, getActivity());
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Utils.showSettingsDialog(getContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full-width window with height following the content; done in onStart because the
            // dialog window exists by then.
            dialog.getWindow().setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: decodes the saved file, copies the bitmap to a content Uri with
        // Utils.bitmapToUri and hands that Uri to the cropper; an IOException is rethrown
        // unchecked.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = Utils.decodeImageFile(new File(filePath.toString()));
            Uri source = null;
            if (bitmap != null)
                try {
                    source = Utils.bitmapToUri(getContext(),bitmap);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            performCrop(source);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            loadAndDisplayCroppedImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }


    private void performCrop(Uri cameraImage) {
        try {
            UCrop.Options options = new UCrop.Options();
            options.setFreeStyleCropEnabled(true);
            // Source and destination are the same Uri, so the crop replaces the copy made from the
            // camera bitmap; free-style crop allows any aspect ratio, and the result is scaled to
            // fit within 1920 by 1080.
            UCrop.of(cameraImage, cameraImage)
                    .withOptions(options)
                    .withMaxResultSize(1920, 1080)
                    .start(getActivity());
        } catch (Exception e) {
            // A failure to start the crop is only printed, and croppedImageUri keeps its earlier
            // value.
            e.printStackTrace();
        }
    }

    private void loadAndDisplayCroppedImage(Uri resultUri) {
        if (resultUri != null) {
            try {
                // Storing the Uri here is what lets Submit pass its image check.
                croppedImageUri = resultUri;
                dialogAddPointsBinding.ibImageView.setVisibility(View.VISIBLE);
                dialogAddPointsBinding.tvTakePhoto.setVisibility(View.GONE);
                dialogAddPointsBinding.btnRetakePhoto.setVisibility(View.VISIBLE);
                dialogAddPointsBinding.ibImageView.setImageURI(resultUri);
                dialogAddPointsBinding.ibCamera.setVisibility(View.GONE);

                ViewGroup.LayoutParams params = dialogAddPointsBinding.ibImageView.getLayoutParams();
                // Layout params are in pixels, so the preview is fixed at 550 by 700 px on every
                // screen density.
                params.width = 550;
                params.height = 700;
                dialogAddPointsBinding.ibImageView.setLayoutParams(params);

                // Tapping the preview reloads the full bitmap from croppedImageUri and shows it in
                // ShowImageDialog.
                dialogAddPointsBinding.ibImageView.setOnClickListener(view -> {
                    Bitmap imageBitmap = null;
                    try {
                        imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), croppedImageUri);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    ShowImageDialog showImageDialog = new ShowImageDialog(getActivity(), imageBitmap);
                    showImageDialog.show();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendCustomerReceipt() {
        String auth = "Bearer " + Utils.getAccessToken(getActivity());
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        // Not cancelable, so the user stays on the progress dialog until a callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        CustomerDao customerDao = new CustomerDao(getActivity());

        // Resolves the cropped content Uri to a file path so OkHttp can send the file as the
        // avatar part.
        final String filePath = Utils.getFilePathFromUri(getActivity(), croppedImageUri);

        File imageFile = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        MultipartBody.Part avatarPart = MultipartBody.Part.createFormData("customer_receipt[avatar]", imageFile.getName(), requestFile);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        // Day comes before month for the server, while the label still shows month first.
        formattedDate = simpleDateFormat.format(currentDate);

        RequestBody rbDate = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(formattedDate));
        RequestBody rbTime = RequestBody.create(MediaType.parse("text/plain"), Utils.checkEmptyValue(formattedTime));
        // The customer id comes from the locally stored customer record; the status is sent as
        // "Pending" on every submit.
        RequestBody rbcustomerID = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(customerDao.getCustomer().getId()));
        RequestBody rbStatus = RequestBody.create(MediaType.parse("text/plain"), "Pending");
        RequestBody rbCompanyId = RequestBody.create(MediaType.parse("text/plain"), Constants.COMPANY_ID);
        RequestBody rbGallonsPurchased = RequestBody.create(MediaType.parse("text/plain"),Utils.checkEmptyValue(dialogAddPointsBinding.etGallonsPurchased.getText().toString()));

        // The argument order must match the parameter list of submitCustomerReceipt.
        Call<ReceiptResponse> call = RetrofitNetwork.getRetrofitInstance().submitCustomerReceipt(auth, rbDate, rbTime, rbcustomerID,rbStatus,rbCompanyId,rbGallonsPurchased,avatarPart);
        call.enqueue(new Callback<ReceiptResponse>() {
            @Override
            public void onResponse(Call<ReceiptResponse> call, Response<ReceiptResponse> response) {
                // The progress dialog is closed first on every response, whether or not it
                // succeeded.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    ReceiptResponse receiptResponse = response.body();
                    if (receiptResponse != null) {
                        // A duplicate is found only by an exact, case-insensitive match of the
                        // server message; any other message counts as success.
                        if (receiptResponse.getMessage().equalsIgnoreCase("Duplicate receipt found. Please check Transaction# and enter again.")) {
                            // The alert leaves this dialog open so the user can correct the entry
                            // and submit again.
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.duplicate_transaction)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        } else {
                            Toast.makeText(getActivity(), "Receipt submitted to office.", Toast.LENGTH_SHORT).show();
                            // Dismissing here also fires onDismissListener.
                            dismiss();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Error submitting receipt.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReceiptResponse> call, Throwable t) {
                // Network or conversion failure; the Throwable's message is shown as it is.
                Toast.makeText(getActivity(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

}
