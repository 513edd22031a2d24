/*
 * Lets the customer pick one service type from a list fetched from the server, then moves on to
 * the next screen. onCreateView starts the fetch, asks for call permission and wires the Cancel
 * and Next buttons. The Retrofit callback fills serviceListItems, appends two local entries,
 * "Other" and "Emergency", and attaches a ServiceAdapter. Next takes the first selected item: a
 * fetched service opens ServiceTypeDialog, "Other" goes straight to EmergencyServiceFrag, and
 * "Emergency" first shows an alert whose "911" and office number are tappable call links. company
 * is loaded only when that alert is built, and the phone span reads it again when tapped.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Model.Company;
import com.welnelor.Model.ServiceItems;
import com.welnelor.Utils.Utils;
import com.welnelor.dbadapter.ServiceAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentServiceRequestDialogBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRequestDialog extends DialogFragment {

    FragmentServiceRequestDialogBinding fragmentServiceRequestDialogBinding;
    private ServiceAdapter adapter;
    /**
     * The request code sent with the CALL_PHONE permission request; because the request is made on
     * the activity, the result goes to the activity.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * A final list shared with the adapter: it is cleared and refilled in place on each successful
     * fetch, and the Next button scans it.
     */
    private final List<ServiceItems> serviceListItems = new ArrayList<>();
    /**
     * Set in openAlertDialog before getSpannableString runs, which needs it both to place the span
     * and when the phone link is tapped.
     */
    private Company company;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentServiceRequestDialogBinding = FragmentServiceRequestDialogBinding.inflate(inflater, container, false);
        View rootView = fragmentServiceRequestDialogBinding.getRoot();

        // The fetch starts before the layout manager is set; the adapter is attached only when the
        // response arrives, so the list stays empty until then.
        fetchServiceRequestTypes(requireContext());
        fragmentServiceRequestDialogBinding.rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        }

        // Cancel pops the top entry from the parent fragment manager's back stack.
        fragmentServiceRequestDialogBinding.tvCancel.setOnClickListener(view -> getParentFragmentManager().popBackStack());

        fragmentServiceRequestDialogBinding.btnNext.setOnClickListener(view -> {

            boolean isSelected = false;
            ServiceItems selectedItem = null;
            // The loop stops at the first selected item, so if several are selected, the earliest
            // in list order wins.
            for(ServiceItems serviceItems : serviceListItems){
                if(serviceItems.isSelected()){
                    isSelected = true;
                    selectedItem = serviceItems;
                    break;
                }
            }

            if (isSelected) {
                // Titles are matched exactly and case-sensitively here, so a fetched service
                // titled "Other" or "Emergency" takes the same path as the local entries.
                if (selectedItem.getTitle().equals("Emergency")) {
                    openAlertDialog("Emergency");
                } else if (selectedItem.getTitle().equals("Other")) {
                    openAlertDialog("Other");
                } else {
                    ServiceTypeDialog fragment = new ServiceTypeDialog(selectedItem);
                    Utils.navigateFrag(getActivity(), fragment);
                }
            } else {
                Toast.makeText(requireContext(), "Please select the service.", Toast.LENGTH_SHORT).show();
            }

        });

        return rootView;
    }

    private void openAlertDialog(String title) {

        // This check ignores case, unlike the caller's.
        if (title.equalsIgnoreCase("Other")) {
            EmergencyServiceFrag fragment = new EmergencyServiceFrag(title);
            Utils.navigateFrag(getActivity(), fragment);
        } else {
            company = new CompanyDao(getActivity()).getCompanyDetails();

            // The message ends with the stored phone number, and getSpannableString finds that
            // number with indexOf.
            String message = "In case of emergency, call 911 and call the office at this number " + company.getPhoneNumber();

            SpannableString styledMessage = getSpannableString(message);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            final AlertDialog alert = builder.setMessage(styledMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        EmergencyServiceFrag fragment = new EmergencyServiceFrag(title);
                        Utils.navigateFrag(getActivity(), fragment);
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

            // Make the phone number spans clickable
            TextView textView = alert.findViewById(android.R.id.message);
            // Without LinkMovementMethod the ClickableSpans are drawn styled but do not receive
            // taps; the lookup works here because show() has already created the dialog's views.
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Marks two tappable ranges: the first "911", which spans 3 characters, and everything from
     * the first occurrence of the company number to the end of the message. For example, with a
     * 12-character number in a message of length L, the phone span runs from L−12 to L.
     */
    private SpannableString getSpannableString(String message) {
        SpannableString spannableString = new SpannableString(message);

        ClickableSpan emergencyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Utils.callCompany(requireActivity(), "911");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan companyPhoneClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Hyphens are stripped before dialing; any other characters in the stored number
                // pass through unchanged.
                String phoneNumber = company.getPhoneNumber().replace("-", "");
                Utils.callCompany(requireActivity(), phoneNumber);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_blue));
                ds.setUnderlineText(true);
            }
        };

        spannableString.setSpan(emergencyClick, message.indexOf("911"), message.indexOf("911") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(companyPhoneClick, message.indexOf(company.getPhoneNumber()), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void fetchServiceRequestTypes(Context context) {
        // The progress dialog is shown before the request and dismissed in the success, error and
        // failure branches.
        ProgressDialog mProgress = new ProgressDialog(context);
        Utils.showProgressDialog(context, mProgress, false);

        // The stored access token is passed with a "Bearer " prefix.
        String accessToken = "Bearer " + Utils.getAccessToken(getContext());
        // COMPANY_ID must be numeric text, or Integer.parseInt throws NumberFormatException before
        // any request is made.
        Call<Object> call = RetrofitNetwork.getRetrofitInstance().fetchServiceRequestTypes(accessToken, Integer.parseInt(Constants.COMPANY_ID));

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(context, mProgress);

                    try {
                        serviceListItems.clear();

                        // Retrofit returns the body as a plain Object, so it is turned back into
                        // JSON text with Gson and reparsed as a JSONObject.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        // Without a service_items key, no adapter is attached and no message is
                        // shown.
                        if (jsonObject.has("service_items")) {
                            // getString returns the array as JSON text, which Gson's JsonParser
                            // then reads as a JsonArray.
                            String servicesItems = jsonObject.getString("service_items");
                            JsonArray jsonArray = JsonParser.parseString(servicesItems).getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject movie = jsonArray.get(i).getAsJsonObject();

                                // id and title must be present; a missing one throws, and that
                                // is not a JSONException, so the catch below does not handle it.
                                // A null or missing price or payment_type becomes null, and a
                                // null or missing description or timestamp becomes empty.
                                ServiceItems items = new ServiceItems(
                                        movie.get("id").getAsInt(),
                                        movie.get("title").getAsString(),
                                        (movie.has("description") && !movie.get("description").isJsonNull()) ? movie.get("description").getAsString() : "",
                                        (movie.has("price") && !movie.get("price").isJsonNull()) ? movie.get("price").getAsDouble() : null,
                                        (movie.has("payment_type") && !movie.get("payment_type").isJsonNull()) ? new Gson().fromJson(movie.get("payment_type"), List.class) : null,
                                        (movie.has("created_at") && !movie.get("created_at").isJsonNull()) ? movie.get("created_at").getAsString() : "",
                                        (movie.has("updated_at") && !movie.get("updated_at").isJsonNull()) ? movie.get("updated_at").getAsString() : ""
                                );
                                serviceListItems.add(items);
                            }
                            // The local entries get id 0 and price 0.0 and are appended after the
                            // fetched ones, so they appear last, with "Other" before "Emergency".
                            serviceListItems.add(new ServiceItems(0, "Other", "", 0.0, null, "", ""));
                            serviceListItems.add(new ServiceItems(0, "Emergency", "", 0.0, null, "", ""));

                            // Each successful response creates a new adapter over the same list.
                            adapter = new ServiceAdapter(serviceListItems);
                            fragmentServiceRequestDialogBinding.rvServices.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.dismissProgressDialog(context, mProgress);
                    // For a non-success HTTP status, only a toast is shown and the list is not
                    // touched.
                    Toast.makeText(context, "Failed to fetch service items.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Utils.dismissProgressDialog(context, mProgress);
                // On a network failure, the toast shows the throwable's message.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
