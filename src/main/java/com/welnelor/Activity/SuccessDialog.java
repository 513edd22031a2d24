/*
 * Shows a fixed-width dialog with a message and reports the user's choice to an ISuccessDialog
 * callback as a short string key. By default it shows the exit and add-more buttons. When
 * isOutBusinessHour is set, it shows the proceed and business-hours group and the call-office link
 * instead.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.welnelor.Utils.Utils;
import com.welnelor.callback.ISuccessDialog;
import com.welnelor.orderpropane.databinding.SuccessDialogBinding;

import java.text.ParseException;

public class SuccessDialog extends Dialog {
    private final String message;
    private final ISuccessDialog iSuccessDialog;
    private final FragmentActivity activity;
    private final boolean isOutBusinessHour;
    SuccessDialogBinding successDialogBinding;

    public SuccessDialog(FragmentActivity activity, String message, ISuccessDialog iSuccessDialog, boolean isOutBusinessHour) {

        super(activity);
        this.activity = activity;
        this.message = message;
        this.iSuccessDialog = iSuccessDialog;
        this.isOutBusinessHour = isOutBusinessHour;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView, which Dialog needs for the
        // request to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialogBinding = SuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(successDialogBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is 95 percent of the host activity's visible frame, so a 1080 px frame gives
        // (int) 1026.0 = 1026 px, and the height wraps the content.
        getWindow().setLayout((int) (displayRectangle.width() * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close the dialog, so only the dismissing buttons
        // can close it.
        setCancelable(false);
        successDialogBinding.tvCallOffice.setVisibility(View.GONE);
        successDialogBinding.btnExit.setVisibility(View.VISIBLE);
        successDialogBinding.btnAddMore.setVisibility(View.VISIBLE);
        successDialogBinding.llProceedBusiness.setVisibility(View.GONE);

        if (isOutBusinessHour) {
            successDialogBinding.llProceedBusiness.setVisibility(View.VISIBLE);
            successDialogBinding.tvCallOffice.setVisibility(View.VISIBLE);
            successDialogBinding.btnExit.setVisibility(View.GONE);
            successDialogBinding.btnAddMore.setVisibility(View.GONE);
        }


        successDialogBinding.tvMmessage.setText(message);
        // The call-office action does not dismiss the dialog, so it stays open after the "phn"
        // callback.
        successDialogBinding.tvCallOffice.setOnClickListener(view -> {
            if (iSuccessDialog != null) {
                try {
                    iSuccessDialog.onSuccessCallback("phn");
                } catch (ParseException e) {
                    // Each handler rethrows a ParseException from the callback unchecked, which
                    // ends the click with an exception instead of ignoring it.
                    throw new RuntimeException(e);
                }
            }
        });

        successDialogBinding.btnBusinessHour.setOnClickListener(view -> {
            dismiss();
            if (iSuccessDialog != null) {
                try {
                    iSuccessDialog.onSuccessCallback("business_hours");
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        successDialogBinding.btnProceed.setOnClickListener(view -> {
            dismiss();
            if (iSuccessDialog != null) {
                try {
                    iSuccessDialog.onSuccessCallback("proceed");
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        successDialogBinding.btnExit.setOnClickListener(view -> {
            // Exit sets DeliveryFrag.isExitZip and triggers a back press on the activity before
            // dismissing, and only then reports "exit".
            DeliveryFrag.isExitZip = true;
            Utils.onBackPressed(activity);
            dismiss();
            if (iSuccessDialog != null) {
                try {
                    iSuccessDialog.onSuccessCallback("exit");
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        successDialogBinding.btnAddMore.setOnClickListener(view -> {
            // Add-more dismisses first, then sets the same isExitZip flag before reporting
            // "add_more", with no back press.
            dismiss();
            DeliveryFrag.isExitZip = true;
            if (iSuccessDialog != null) {
                try {
                    iSuccessDialog.onSuccessCallback("add_more");
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        });


    }
}
