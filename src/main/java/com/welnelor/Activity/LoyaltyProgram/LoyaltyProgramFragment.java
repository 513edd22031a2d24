/*
 * Shows the signed-in customer's loyalty points, their redeemable dollar value and saved receipts,
 * fetched from the server. Each load shows a blocking progress dialog, asks the server through
 * Retrofit using the locally stored customer id, then fills the views and stores the
 * points-to-dollar settings in SharedPreferences. The load runs when the view is created, after
 * the add-points or generate-coupon dialogs close, and when outside code calls
 * onNotificationUpdate through the static instance.
 */
package com.welnelor.Activity.LoyaltyProgram;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.CustomerReceipt;
import com.welnelor.Model.LoyaltyData;
import com.welnelor.Model.LoyaltyDataResponse;
import com.welnelor.Model.LoyaltySettings;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.dbadapter.SavedReceiptsAdapter;
import com.welnelor.orderpropane.databinding.FragmentLoyaltyProgramBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyProgramFragment extends Fragment {
    private FragmentLoyaltyProgramBinding fragmentLoyaltyProgramBinding;
    /**
     * Replaced on every getLoyaltyData call; the callbacks dismiss a final copy instead, so a late
     * reply clears its own spinner and not a newer one.
     */
    private ProgressDialog dialog;
    /**
     * Set in onCreateView, so getInstance returns null until a view has been built, then the
     * fragment that built a view most recently; it is never cleared here.
     */
    private static LoyaltyProgramFragment instance;

    public static LoyaltyProgramFragment getInstance() {
        return instance;
    }

    public LoyaltyProgramFragment() {

        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentLoyaltyProgramBinding = FragmentLoyaltyProgramBinding.inflate(inflater, container, false);
        View view = fragmentLoyaltyProgramBinding.getRoot();
        Utility.CURRENT_FRAGMENT = 12;
        instance = this;


        // HomeActivity's static instance can be null, in which case the back-button setup is
        // skipped.
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setBackButtonInvoice();
        }

        // Runs on every view creation, so coming back to this screen always refetches.
        getLoyaltyData();

        fragmentLoyaltyProgramBinding.btnAddPoints.setOnClickListener((view1) -> {

            // A new dialog is built per click; its dismiss listener reloads so newly added points
            // appear.
            AddPointsDialog addPointsDialog = new AddPointsDialog(getFragmentManager());
            // The dialog is shown only while attached, because getActivity() is null after detach
            // and the show call would then throw.
            if (getActivity() != null) {
                addPointsDialog.setOnDismissListener((dialog) -> {
                    // Refresh the data after the dialog is dismissed
                    getLoyaltyData();
                });
                addPointsDialog.show(getActivity().getFragmentManager(), "AddPointsDialogTag");
            }
        });
        return view;
    }

    /**
     * Entry point for code holding getInstance() to reload the loyalty data when a notification
     * arrives.
     */
    public void onNotificationUpdate() {
        Log.d("LoyaltyProgramFragment", "onNotificationUpdate() called");
        getLoyaltyData();
    }

    /**
     * Bearer token plus customer id go to the server; the reply drives every view on this screen,
     * and every outcome dismisses the spinner.
     */
    private void getLoyaltyData() {

        String accessToken = Utils.getAccessToken(getContext());
        String bearerToken = "Bearer " + accessToken;
        dialog = new ProgressDialog(getActivity());
        final ProgressDialog progressDialog = dialog;
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        CustomerDao customerDao = new CustomerDao(getActivity());
        // Customer id is read from the locally stored customer record and sent as a string.
        String customerId = String.valueOf(customerDao.getCustomer().getId());

        Call<LoyaltyDataResponse> call = RetrofitNetwork.getRetrofitInstance().getLoyaltyData(bearerToken, customerId);
        call.enqueue(new Callback<LoyaltyDataResponse>() {
            @Override
            public void onResponse(Call<LoyaltyDataResponse> call, Response<LoyaltyDataResponse> response) {
                if (response.isSuccessful()) {
                    // The spinner is dismissed before the body is checked, so a null body or a
                    // detached fragment still clears it.
                    progressDialog.dismiss();
                    Log.d("onResponseLoyaltyFragment", "onResponseLoyaltyFragment: " + response.body());
                    LoyaltyDataResponse loyaltyDataResponse = response.body();
                    // Nothing is updated if the body is null or the fragment has left its
                    // activity, since getActivity() is then null.
                    if (loyaltyDataResponse != null && getActivity() != null) {
                        LoyaltyData data = loyaltyDataResponse.getData();
                        List<CustomerReceipt> savedReceipts = data.getCustomerReceipts();

                        fragmentLoyaltyProgramBinding.tvPoints.setText(Utils.convert2DecimalPlace(data.getPoints())); // set points
                        // The listener is replaced on every load so the coupon dialog receives the
                        // points from the latest reply; dismissing that dialog triggers another
                        // load.
                        fragmentLoyaltyProgramBinding.btnGenerateCoupon.setOnClickListener((view) -> {
                            if (getActivity() != null) {
                                GenerateCouponDialog generateCouponDialog = GenerateCouponDialog.newInstance(Utils.checkEmptyValue(String.valueOf(data.getPoints())));
                                generateCouponDialog.setOnDismissListener(dialog -> {
                                    getLoyaltyData();
                                });
                                if (getFragmentManager() != null) {
                                    generateCouponDialog.show(getFragmentManager(), "GenerateCouponDialogTag");
                                }
                            }
                        });


                        String s = Utils.formatWithCommasForDecimal(data.getPointsValue());
                        fragmentLoyaltyProgramBinding.tvRedeemableValue.setText("Redeemable Value $" + Utils.checkEmptyValue(s));
                        // A new adapter is attached on each load, replacing the previous receipt
                        // list.
                        SavedReceiptsAdapter savedReceiptsAdapter = new SavedReceiptsAdapter(savedReceipts, getContext());
                        fragmentLoyaltyProgramBinding.rvSavedReceipts.setLayoutManager(new LinearLayoutManager(getContext()));
                        fragmentLoyaltyProgramBinding.rvSavedReceipts.setAdapter(savedReceiptsAdapter);


                        // The points-to-dollar settings are saved under "MySharedPref"; each value
                        // goes through Utils.checkEmptyValue before being stored.
                        LoyaltySettings loyaltySettings = data.getLoyaltySettings();
                        String loyaltyDollarPoints = loyaltySettings.getDollarPoints();
                        String loyaltyDollarValue = loyaltySettings.getDollar();

                        // shared preference.

                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("loyalty_dollar_points", Utils.checkEmptyValue(loyaltyDollarPoints));
                        editor.putString("loyalty_dollar_value", Utils.checkEmptyValue(loyaltyDollarValue));
                        // apply() writes in the background, so the main thread does not wait on
                        // disk.
                        editor.apply();

                    }
                } else {
                    // A non-success reply only clears the spinner; the screen keeps its previous
                    // contents and no message is shown.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoyaltyDataResponse> call, Throwable t) {
                // On a network failure the error is only logged.
                progressDialog.dismiss();
                Log.d("OnFailure", "onFailure: " + t.getMessage());
            }
        });

    }
}
