/*
 * Confirms and redeems a loyalty coupon once a cashier code is entered. The caller passes "points"
 * and "value" as arguments; the dialog shows the value, requires a three-character code, then
 * sends the code, customer id, company id, points, value and the current local date and time to
 * the server. Whenever this dialog is dismissed, for any reason, it also closes a visible dialog
 * registered under "GenerateCouponDialogTag".
 */
package com.welnelor.Activity.LoyaltyProgram;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.CustomerCoupon;
import com.welnelor.Model.CustomerCouponRequest;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.databinding.UseCouponLoyaltyBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UseCouponLoyalty extends DialogFragment {
    private UseCouponLoyaltyBinding useCouponLoyaltyBinding;
    /**
     * Stays null if no arguments are given, and is then sent as null in the request.
     */
    private String points;
    /**
     * Defaults to empty so the message reads "$ coupon" rather than "$null coupon" when no
     * arguments are given.
     */
    private String value = "";
    private ProgressDialog dialog;

    public UseCouponLoyalty() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useCouponLoyaltyBinding = UseCouponLoyaltyBinding.inflate(inflater, container, false);
        View view = useCouponLoyaltyBinding.getRoot();
        // The label is passed through Utils.spanAskRisk together with its trailing asterisk.
        useCouponLoyaltyBinding.tvEnterCode.setText(Utils.spanAskRisk("Enter Cashier Code*"));
        setView();
        return view;
    }

    /**
     * Arguments are read here, inside onCreateView, so points and value are set before any redeem
     * click can use them.
     */
    private void setView() {
        if (getArguments() != null) {
            points = getArguments().getString("points");
            value = getArguments().getString("value");
        }
        useCouponLoyaltyBinding.tvRedeemMessage.setText("You are about to redeem your $" + value + " coupon.\nBefore you use this coupon make sure to show this to cashier");
        useCouponLoyaltyBinding.btnCancel.setOnClickListener(v -> dismiss());
        useCouponLoyaltyBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass; the length must be exactly 3, so "12" and "1234" are both
                // rejected with the toast.
                if (Utils.getValidText(useCouponLoyaltyBinding.etCashierCode.getText().toString()) && useCouponLoyaltyBinding.etCashierCode.getText().toString().length() == 3) {
                    redeemCustomerCoupon();
                } else {
                    Toast.makeText(getActivity(), "Please Enter 3 digit Cashier Code.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so widening it to full screen width
        // happens here rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Blocks input with a non-cancelable spinner while the request runs; on success the coupon
     * dialogs close, and on error or failure only a toast is shown.
     */
    private void redeemCustomerCoupon() {
        String accessToken = Utils.getAccessToken(getContext());
        String bearerToken = "Bearer " + accessToken;
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        CustomerDao customerDao = new CustomerDao(getActivity());
        String customerId = String.valueOf(customerDao.getCustomer().getId());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Twelve-hour time with an AM/PM marker, so 14:05 is sent as "02:05 PM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        Date currentDateTime = new Date();
        String currentDate = dateFormat.format(currentDateTime);
        String currentTime = timeFormat.format(currentDateTime);

        // Integer.parseInt throws NumberFormatException if Constants.COMPANY_ID is not a whole
        // number.
        CustomerCouponRequest customerCouponRequest = new CustomerCouponRequest(Integer.parseInt(Constants.COMPANY_ID),
                customerId,
                useCouponLoyaltyBinding.etCashierCode.getText().toString(),
                points,
                this.value,
                currentDate,
                currentTime
        );
        CustomerCoupon customerCoupon = new CustomerCoupon(customerCouponRequest);
        Call<ResponseBody> call = RetrofitNetwork.getRetrofitInstance().redeemCustomerCoupon(bearerToken, customerCoupon);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after the dialog has left its activity is dropped.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Coupon Redeem Successfully", Toast.LENGTH_SHORT).show();
                    // The dialog closes only on success; on an error it stays open so the code can
                    // be entered again. It also closes when the reply comes while the app is in the
                    // background.
                    dismissAllowingStateLoss();
                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something Went Wrong. Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getActivity() == null) return;
                dialog.dismiss();
                // The raw Throwable text is shown to the user.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Closing this dialog, through cancel or a successful redeem, also closes the coupon dialog
     * that LoyaltyProgramFragment showed under this tag, but only when it is visible.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            GenerateCouponDialog existingDialog = (GenerateCouponDialog) fragmentManager.findFragmentByTag("GenerateCouponDialogTag");
            if (existingDialog != null && existingDialog.isVisible()) {
                existingDialog.dismiss();
            }
        }
    }
}
