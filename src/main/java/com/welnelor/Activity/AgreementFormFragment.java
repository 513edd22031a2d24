/*
 * Shows an agreement form, collects the customer's signature and posts it to the server. When
 * opened from a notification it loads a specific form by formId with a bearer token; otherwise it
 * loads the company's template. A signed form coming back from the server makes the signature area
 * and submit button inactive. Signing goes through CaptureSignatureActivity, which reports back
 * through the Signature callback setSignature. The bitmap itself lives in AppSingleton. Submit
 * writes that bitmap to a file, builds a multipart body and sends it in the sendAgreementForm
 * AsyncTask. On a reply that parses, it returns to the previous screen through HomeActivity.
 */
package com.welnelor.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Company;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.Signature;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentAgreementFormBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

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

public class AgreementFormFragment extends Fragment implements Signature {

    private FragmentAgreementFormBinding agreementFormBinding;

    View view;
    private int SIGNED_BY_CUSTOMER = 1001;
    /**
     * Filled by the fetch callbacks. In the template path only title and discription are set, and
     * the rest keep their initial empty strings.
     */
    private String custName = "", custId = "", formId = "", title = "", discription = "", avatar = "", signedDate = "";
    private Signature signature;
    private InternetConnection iConnect;
    private Context context;
    ProgressDialog dialog;
    private Customer customer;
    private CustomerDao customerDao;
    /**
     * Month-day-year with a 12-hour clock and AM/PM marker. The text it produces is later read
     * back from tvDate and sent as signed_date.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm a");
    private boolean isFromNotification;

    public AgreementFormFragment() {
    }

    /**
     * isFromNotification is set only by this constructor. A fragment recreated through the empty
     * constructor takes its context from the activity and takes the template path.
     */
    public AgreementFormFragment(Context context, boolean isFromNotification) {
        if ((HomeActivity.getInstance() != null)) {
            HomeActivity.getInstance().setNavigationButton();
        }
        this.context = context;
        this.isFromNotification = isFromNotification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        agreementFormBinding = FragmentAgreementFormBinding.inflate(inflater, container, false);
        view = agreementFormBinding.getRoot();

        customerDao = new CustomerDao(getActivity());
        customer = customerDao.getCustomer();
        Utility.CURRENT_FRAGMENT = 13;
        if ((HomeActivity.getInstance() != null)) {
            HomeActivity.getInstance().setNavigationButton();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A form id from the arguments. In the notification path it is replaced by the
            // server's form_id once the fetch succeeds.
            formId = bundle.getString("formId");
        }
        // Falls back to the hosting activity when the fragment was created without a context.
        if (context == null) {
            context = getActivity();
        }
        dialog = new ProgressDialog(context);
        iConnect = new InternetConnection(getActivity());

        signature = this;

        CompanyDao companyDao = new CompanyDao(context);
        Company company = companyDao.getCompanyDetails();
        // Only the notification fetch sends this header. The template fetch and the multipart post
        // do not use it.
        String access_token = "Bearer " + Utils.getAccessToken(context);

        if (isFromNotification) {
            facthAgreementForm(access_token, company.getId(), context,formId);
        } else {
            fetchAgreementForm(company.getId(), context);
        }

        // signature is this fragment, so a completed capture calls setSignature here.
        agreementFormBinding.rlCustSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureSignatureActivity alert = new CaptureSignatureActivity(getActivity(), "customer_sig", signature);
                Window window = alert.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }

            }
        });

        agreementFormBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the shared AppSingleton bitmap, not on anything loaded into this
                // screen. A remote avatar shown by the notification path does not satisfy it.
                if (AppSingleton.getInstance().getCustomerSig() == null) {
                    Utils.showToast(context, "Customer signature is mandatory");
                    return;
                }
                // Whatever setSignature or a server signed_date put in tvDate becomes the
                // signed_date part.
                String signDate = Utils.checkEmptyValue(agreementFormBinding.tvDate.getText().toString());
                File customer_sign_file = null;
                // The file name is the current time in milliseconds plus ".jpeg".
                if (AppSingleton.getInstance().getCustomerSig() != null)
                    customer_sign_file = Utils.saveBitmapToFile(AppSingleton.getInstance().getCustomerSig(), new Date().getTime() + ".jpeg");

                // Without a connection only a toast is shown. No file upload or request is
                // attempted.
                if (iConnect.isConnectingToInternet()) {
                    sendAgreementForm sendAgreementForm = new sendAgreementForm(getRequestForAgreementForm(formId, signDate,
                            customer_sign_file, String.valueOf(customer.getId())), getActivity()) {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // A new ProgressDialog replaces the field on every submit, so
                            // onPostExecute dismisses the one shown for this request.
                            dialog = new ProgressDialog(context);
                            Utils.showProgressDialog(context, dialog, false);
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            super.onPostExecute(result);
                            if (dialog != null) {
                                Utils.dismissProgressDialog(context, dialog);
                            }
                            // doInBackground turns every failure into an empty string, so this
                            // branch covers network errors and bodies that are not a JSON object.
                            if (result == null || result.isEmpty()) {
                                Toast.makeText(context, "Form could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // This toast is shown only when the server returned a reply that parses.
                            Toast.makeText(context, "Form has been updated successfully.", Toast.LENGTH_SHORT).show();
                            // Leaving through onBackPressed happens only on success. On failure
                            // the user stays on the form to retry.
                            if (HomeActivity.getInstance() != null) {
                                HomeActivity.getInstance().onBackPressed();
                            }
                        }
                    };

                    sendAgreementForm.execute();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setSignature(boolean isSigned) {
        // false leaves the view unchanged. true shows the AppSingleton bitmap and stamps the
        // current time with sdf as the signed date.
        if (isSigned) {
            agreementFormBinding.tvTabToSign.setVisibility(View.GONE);
            agreementFormBinding.ivDeliveryCustSig.setImageBitmap(AppSingleton.getInstance().getCustomerSig());
            String currentDateTimeString = sdf.format(new Date());
            agreementFormBinding.tvDate.setText(Utils.checkEmptyValue(currentDateTimeString));
        }
    }

    /**
     * Runs the multipart POST off the main thread and returns the raw reply body, or "" on
     * failure. Callers override onPreExecute and onPostExecute for the UI.
     */
    public class sendAgreementForm extends AsyncTask<Void, Void, String> {
        MultipartEntity multipartEntity;
        String url;
        Context context;

        public sendAgreementForm(MultipartEntity multipartEntity, Context context) {
            this.multipartEntity = multipartEntity;
            this.context = context;
            CompanyDao companyDao = new CompanyDao(context);
            Company company = companyDao.getCompanyDetails();
            // The endpoint is built from the stored company id when the task is created, not when
            // it runs.
            url = "https://app.fuelorders.example/companies/" + company.getId() + "/signed_agreements/update_signature_in_form";
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String res = "";
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);
                Utils.getVersionName(httpPost, context);
                httpPost.setEntity(multipartEntity);
                HttpResponse response = httpClient.execute(httpPost);
                // Lines are joined with no separator, which keeps a JSON body intact.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                res = builder.toString();

                // The parsed object is used only as a check. The status code is not examined, so
                // any body that parses as a JSON object counts as success, and a parse error falls
                // into the catch that sets res to "".
                JSONObject jsonObject = new JSONObject(res);

                // Toasts need a looper, so show it on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Form has been sent to office successfully.", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                res = "";
            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }
            Log.i("PostServerResponse", res);
            // Returns "" on any failure.
            return res;
        }
    }

    /**
     * Builds four text parts and an optional image part. Any exception stops the parts from being
     * added and returns the entity as built so far. A null signatureFile therefore yields only the
     * four text parts, because exists() throws and is caught.
     */
    public static MultipartEntity getRequestForAgreementForm(String form_id, String signed_date,
                                                             File signatureFile, String customer_id) {
        MultipartEntity reqEntity = new MultipartEntity();
        try {
            reqEntity.addPart("form_id", new StringBody(Utils.checkEmptyValue(form_id)));
            reqEntity.addPart("signed_date", new StringBody(Utils.checkEmptyValue(signed_date)));
            reqEntity.addPart("customer_id", new StringBody(Utils.checkEmptyValue(customer_id)));
            reqEntity.addPart("form_type", new StringBody("Agreement Form"));

            // A file that failed to save is left out, and the form is posted without an avatar
            // part.
            if (signatureFile.exists()) {
                reqEntity.addPart("avatar", new FileBody(signatureFile, "image/jpeg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqEntity;
    }

    /**
     * Loads a single form by id for the notification path. It fills the shared fields, writes
     * title, body and customer name into the view, and locks the signature area or submit button
     * when the server reports them as already set.
     */
    public void facthAgreementForm(String authToken, int companyId, Context context,String formId) {
        ProgressDialog mProgress = new ProgressDialog(context);
        Utils.showProgressDialog(context, mProgress, false);
        Call<Object> apiRequest = RetrofitNetwork.getRetrofitInstance().getAgreementFprm(authToken, companyId,formId);
        apiRequest.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(context, mProgress);
                    JSONObject jsonObject = null;

                    try {
                        // The untyped Retrofit body is serialized with Gson and parsed again as a
                        // JSON object. A JSONException here is rethrown unchecked instead of being
                        // handled.
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    try {
                        if (jsonObject.has("data")) {
                            JSONObject object = jsonObject.getJSONObject("data");

                            if (object != null) {
                                custId = object.optString("customer_id");
                                custName = object.optString("customer_name");
                                title = object.optString("title");
                                discription = object.optString("body");
                                // The server's form_id overwrites the field, so a later submit
                                // targets the form the server returned.
                                AgreementFormFragment.this.formId = object.optString("form_id");
                                avatar = object.optString("avatar");
                                signedDate = object.optString("signed_date");
                            }
                            agreementFormBinding.tvTitle.setText(Utils.checkEmptyValue(title));
                            agreementFormBinding.tvAgreementDiscription.setText(Utils.checkEmptyValue(discription));
                            agreementFormBinding.tvCustomerName.setText(Utils.checkEmptyValue(custName));

                            // An existing signature image disables tapping to sign, so the remote
                            // image is not replaced by a new capture.
                            if (Utils.getValidText(avatar)) {
                                agreementFormBinding.rlCustSig.setClickable(false);
                                Glide.with(context).load(avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(agreementFormBinding.ivDeliveryCustSig);
                            }

                            // A signed date marks the form as done, and submit is disabled to
                            // prevent a second submission.
                            if (Utils.getValidText(signedDate)) {
                                agreementFormBinding.tvDate.setText(Utils.checkEmptyValue(signedDate));
                                agreementFormBinding.btnSubmit.setEnabled(false);
                                agreementFormBinding.btnSubmit.setClickable(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success HTTP reply only closes the progress dialog. No message is
                    // shown and the fields stay empty.
                    Utils.dismissProgressDialog(context, mProgress);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Utils.dismissProgressDialog(context, mProgress);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the blank "Agreement Form" template for the company. The customer name shown comes
     * from the locally stored customer, not from the reply.
     */
    private void fetchAgreementForm(int companyId, Context context) {
        ProgressDialog mProgress = new ProgressDialog(context);
        Utils.showProgressDialog(context, mProgress, false);
        Call<Object> apiRequest = RetrofitNetwork.getRetrofitInstance().fetchTankOwnershipForm(companyId, "Agreement Form");
        apiRequest.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(context, mProgress);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        if (jsonObject.has("form")) {
                            JSONObject object = jsonObject.getJSONObject("form");

                            if (object != null) {
                                title = object.optString("title");
                                discription = object.optString("body");
                            }

                            // customer comes from CustomerDao in onCreateView and is used here
                            // without a null check.
                            agreementFormBinding.tvCustomerName.setText(Utils.checkEmptyValue(customer.getName()));
                            agreementFormBinding.tvTitle.setText(Utils.checkEmptyValue(title));
                            agreementFormBinding.tvAgreementDiscription.setText(Utils.checkEmptyValue(discription));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.dismissProgressDialog(context, mProgress);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Utils.dismissProgressDialog(context, mProgress);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
