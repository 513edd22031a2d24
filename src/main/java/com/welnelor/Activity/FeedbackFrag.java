/*
 * Shows a feedback form with a star rating, an email field and a message, and posts it to the
 * server. onCreateView inflates the binding, reads the saved theme and the stored customer, then
 * calls initView. initView tints the stars, pre-fills the email and wires the submit button. The
 * button runs validation, shows a progress dialog and, when online, calls submitFeedback.
 * submitFeedback sends the request through Retrofit, and its callbacks close that dialog and
 * either show a thank-you dialog and reset the form or show an error toast.
 */
package com.welnelor.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FeedbackRequest;
import com.welnelor.Model.Feedbacks;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.dbadapter.SharedPrefQuotation;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FeedbackFragBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFrag extends Fragment {

    private String theme;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private Customer customer;
    private InternetConnection iConnect;
    private ProgressDialog dialog;

    FeedbackFragBinding feedbackFragBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToParent false because the fragment manager adds the
        // returned root to the container itself.
        feedbackFragBinding = FeedbackFragBinding.inflate(inflater, container, false);
        View v = feedbackFragBinding.getRoot();

        // The action bar title is blanked only when the host activity has an action bar; the
        // screen's title is set on the layout's own tv_title view instead.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)

            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((TextView) v.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.feedback));

        sPerfs = PreferenceManager .getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();

        // Defaults to an empty string when no theme has been saved, which the check below treats
        // as "hide llView".
        theme = sPerfs.getString("theme", "");

        CustomerDao customerDao = new CustomerDao(getActivity());
        customer = customerDao.getCustomer();

        // llView is shown only for the "second" or "third" theme, in any letter case; an empty,
        // missing or other theme hides it.
        if (Utils.getValidText(theme)) {
            if (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second")) {
                feedbackFragBinding.llView.setVisibility(View.VISIBLE);
            } else {
                feedbackFragBinding.llView.setVisibility(View.GONE);
            }
        } else {
            feedbackFragBinding.llView.setVisibility(View.GONE);
        }

        // Runs after customer is loaded, because initView uses it to overwrite the pre-filled
        // email.
        initView();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the home activity on every resume and records 6 as the
        // current fragment in Utility.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 6;
    }


    private void initView() {
        iConnect = new InternetConnection(getActivity());
            Drawable progress2, mProgress2, background2;
         // The cast fails if the rating bar's drawable is not a LayerDrawable; the catch keeps the
         // default star colors and lets the screen still build.
         try {
             // Tint the rating bar stars: filled and partial yellow, empty white
             LayerDrawable stars = (LayerDrawable) feedbackFragBinding.rtFeedbackRate.getProgressDrawable();
             background2 = stars.getDrawable(2);
             background2.setColorFilter(Color.parseColor("#FFFF00"), PorterDuff.Mode.SRC_ATOP);

             progress2 = stars.getDrawable(1);
             progress2.setColorFilter(Color.parseColor("#FFFF00"), PorterDuff.Mode.SRC_ATOP);

             mProgress2 = stars.getDrawable(0);
             mProgress2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
         }catch (Exception e){
             e.printStackTrace();
         }
        SharedPrefDelivery pref = new SharedPrefDelivery(getActivity());
        SharedPrefQuotation prefQuotation = new SharedPrefQuotation(getActivity());

        // The email is pre-filled from the delivery preferences first and falls back to the
        // quotation preferences only when that is empty.
        if (pref.getUSER_EMAIL().length() > 0) {
            feedbackFragBinding.etEmailFeed.setText(pref.getUSER_EMAIL());
        }else if(prefQuotation.getEMAIL().length()>0)
        {
            feedbackFragBinding.etEmailFeed.setText(prefQuotation.getEMAIL());
        }

        feedbackFragBinding.btnFeedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The progress dialog is created only after both fields pass validation; when
                // offline, just a connection toast is shown.
                if (validation()){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setMessage("Please wait...");
                    dialog.setCancelable(true);
                    dialog.show();

                    if (iConnect.isConnectingToInternet()) {
                        submitFeedback();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

        // When a customer record exists, its email replaces whatever the preferences put in the
        // field above.
        if (customer != null) {
            feedbackFragBinding.etEmailFeed.setText(customer.getEmail());
        }


    }

    /**
     * The email is kept so the user can send more feedback; only the message is cleared and the
     * rating returns to five stars.
     */
    private void resetFeedBack(){
        feedbackFragBinding.etMessageFeed.setText("");
        feedbackFragBinding.rtFeedbackRate.setRating(5.0f);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Checks email before message, so at most one toast is shown per tap, and returns true only
     * when both trimmed fields are non-empty.
     */
    private boolean validation() {
        boolean flag = false;
        if (TextUtils.isEmpty(feedbackFragBinding.etEmailFeed.getText().toString().trim()))
        {
            Utils.showToast(getActivity(), "Please fill email");
        }else if (TextUtils.isEmpty(feedbackFragBinding.etMessageFeed.getText().toString().trim()))
        {
            Utils.showToast(getActivity(),"Please write few words for us");
        }else
        {
            flag = true;
        }

        return flag;
    }



    private void submitFeedback() {
        // The stored access token is sent as a Bearer authorization header.
        String accessToken = "Bearer " + Utils.getAccessToken(getActivity());
        // The device's ANDROID_ID is passed through Utils.checkEmptyValue before it goes into the
        // request.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Text is trimmed the same way validation checked it, and the rating is sent as the bar's
        // float value.
        Feedbacks feedbacks = new Feedbacks(
                feedbackFragBinding.etMessageFeed.getText().toString().trim(),
                feedbackFragBinding.etEmailFeed.getText().toString().trim(),
                feedbackFragBinding.rtFeedbackRate.getRating(),
                customer.getId()
        );

        FeedbackRequest request = new FeedbackRequest(
                Utils.checkEmptyValue(deviceId),
                feedbacks
        );


        // The call is enqueued asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so they can touch views directly.
        RetrofitNetwork.getRetrofitInstance()
                .submitFeedback(accessToken, request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A reply that arrives after the screen has left its activity is dropped.
                        if (getActivity() == null) return;
                        // On success the progress dialog closes, a thank-you dialog opens and the
                        // form is reset for another entry.
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            new SuccessDialog(getActivity(), "We appreciated your valuable feedback. Thanks",null,false).show();
                            resetFeedBack();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getContext(), "Error submitting feedback.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Same guard as in onResponse: a failure that arrives after the fragment
                        // has detached is ignored.
                        if (getActivity() == null) return;
                        dialog.dismiss();
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });


    }


}
