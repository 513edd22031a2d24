/*
 * Loads the user's payment history from the server page by page, lists it, and opens a detail
 * screen for a tapped record. initView creates the list shared with the adapter and fetches page
 * 1. A successful page 1 chains straight to page 2, and later pages load when the scroll view
 * reaches its bottom. isLoading blocks a scroll-triggered request while another is in flight. A
 * failed request steps currentPage back so the next scroll retries that page.
 */
package com.welnelor.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.OnPaymentClickListener;
import com.welnelor.orderpropane.PaymentRecord;
import com.welnelor.orderpropane.databinding.FragmentPaymentHistoryBinding;
import com.welnelor.retrofit.models.GetPaymentHistory;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryFragment extends Fragment implements OnPaymentClickListener {

    FragmentPaymentHistoryBinding paymentHistoryBinding;
    View view;
    private ProgressDialog dialog;

    private static final int PAGE_START = 1;
    /**
     * Page number of the latest request, counted from 1.
     */
    private int currentPage = PAGE_START;
    private boolean isLoading = false;
    List<GetPaymentHistory> getPaymentHistories;
    PaymentHistoryAdapter paymentHistoryAdapter;
    OnPaymentClickListener onPaymentClickListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paymentHistoryBinding = FragmentPaymentHistoryBinding.inflate(inflater, container, false);
        view = paymentHistoryBinding.getRoot();
        initView();
        return view;
    }

    private void getPaymentHistory() {

        // Sent as a bearer token; the page number is the last query argument.
        String token = Utils.getAccessToken(getContext());
        String auth = "Bearer " + token;

        Call<List<GetPaymentHistory>> call = RetrofitNetwork.getRetrofitInstance().getPaymentHistory(auth, Constants.COMPANY_ID, "payments", currentPage);
        isLoading = true;

        call.enqueue(new Callback<List<GetPaymentHistory>>() {
            @Override
            public void onResponse(Call<List<GetPaymentHistory>> call, Response<List<GetPaymentHistory>> response) {

                // Dismissing on every reply is harmless after the first, when the dialog is
                // already gone.
                dialog.dismiss();
                paymentHistoryBinding.idPBLoading.setVisibility(View.GONE);
                isLoading = false;

                if (response.isSuccessful()) {
                    // The field is reassigned to this page's body, but the adapter keeps the list
                    // made in initView and appends to it, so rows accumulate across pages.
                    getPaymentHistories = response.body();
                    if (getPaymentHistories != null) {
                        paymentHistoryAdapter.addAll(getPaymentHistories);
                    }
                    // Only a successful page 1 chains to page 2, so two pages load before any
                    // scroll. Page 1 succeeds, page 2 is requested, and after it succeeds nothing
                    // more loads until the bottom is reached.
                    if (currentPage == 1) {
                        currentPage = currentPage + 1;
                        getPaymentHistory();
                    }

                } else {
                    Log.e("unSuccess", new Gson().toJson(response.toString()));
                    onPageFailed();
                }
            }

            @Override
            public void onFailure(Call<List<GetPaymentHistory>> call, Throwable t) {
                t.printStackTrace();
                Log.e("Failure", "Response: " + t.getMessage());
                isLoading = false;
                onPageFailed();
                dialog.dismiss();
                paymentHistoryBinding.idPBLoading.setVisibility(View.GONE);
            }
        });
    }

    private void onPageFailed() {
        // Undoes the increment so the next scroll asks for the failed page again. If page 3 fails,
        // currentPage drops to 2 and the next scroll requests 3. Page 1 never drops below 1.
        if (currentPage > PAGE_START) {
            currentPage--;
        }
        // The reply can arrive after the fragment is detached, when there is no context to show
        // the toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), "Could not load payment history", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        onPaymentClickListener = this;
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        // Shown before the first request and dismissed in either callback.
        dialog.show();

        // Setting layout manager LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        paymentHistoryBinding.rvHistory.setLayoutManager(linearLayoutManager);

        // This is the instance the adapter sorts and appends to.
        getPaymentHistories = new ArrayList<>();
        paymentHistoryAdapter = new PaymentHistoryAdapter(getContext(), getPaymentHistories, onPaymentClickListener);
        paymentHistoryBinding.rvHistory.setAdapter(paymentHistoryAdapter);

        currentPage = PAGE_START;
        getPaymentHistory();

        // Set NestedScrollView on ScrollChangeListener
        paymentHistoryBinding.idNestedSV.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Check if NestedScrollView has reached bottom
            if (!isLoading && scrollY == view1.getChildAt(0).getMeasuredHeight() - view1.getMeasuredHeight()) {
                // The callback fires only at the exact bottom: with content 2000 high and a
                // viewport of 800, scrollY must equal 1200. The page is advanced before the
                // request, and onPageFailed moves it back on failure.
                paymentHistoryBinding.idPBLoading.setVisibility(View.VISIBLE);
                isLoading = true;
                currentPage++;
                getPaymentHistory();
            }
        });
    }

    @Override
    public void onItemClick(GetPaymentHistory data) {
        // Passes updated-at as the date, while the list row shows created-at.
        Bundle bundle = new Bundle();
        Fragment fragment = new PaymentRecord();

        bundle.putString("amount", data.getPaymentAmount());
        bundle.putString("status", data.getMerchantStatus());
        bundle.putString("date", data.getUpdatedAt());
        bundle.putString("notes", data.getPaymentNotes());
        bundle.putString("order_id", data.getPaymentOrderId());
        fragment.setArguments(bundle);

        Utils.navigateFrag(getActivity(), fragment);
    }
}
