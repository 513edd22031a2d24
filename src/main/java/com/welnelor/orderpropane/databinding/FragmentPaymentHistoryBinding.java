/*
 * Gives typed access to the fragment_payment_history layout: a LinearLayout root holding a
 * CardView, a NestedScrollView, a ProgressBar, an AppCompatTextView and a RecyclerView. inflate
 * builds the tree and hands it to bind, which searches beneath the root for the five ids in a
 * fixed order and calls the private constructor only when every one is found. The first missing id
 * ends the search with a NullPointerException carrying that id's resource name, and getRoot
 * returns the root passed in.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView CardViewNewOrderCard;
    @NonNull
    public final NestedScrollView idNestedSV;
    /**
     * Only held here; its visibility stays as the layout sets it until a caller changes it.
     */
    @NonNull
    public final ProgressBar idPBLoading;
    @NonNull
    public final AppCompatTextView paymentNote;
    /**
     * Bound without an adapter or layout manager; it shows no rows until callers attach them.
     */
    @NonNull
    public final RecyclerView rvHistory;

    private FragmentPaymentHistoryBinding(@NonNull final LinearLayout rootView,
            @NonNull final CardView CardViewNewOrderCard,
            @NonNull final NestedScrollView idNestedSV,
            @NonNull final ProgressBar idPBLoading,
            @NonNull final AppCompatTextView paymentNote,
            @NonNull final RecyclerView rvHistory) {
        this.rootView = rootView;
        this.CardViewNewOrderCard = CardViewNewOrderCard;
        this.idNestedSV = idNestedSV;
        this.idPBLoading = idPBLoading;
        this.paymentNote = paymentNote;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the new LinearLayout, not parent, is what bind receives;
        // addView then needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookups run in declaration order; for example, if idPBLoading is absent, id stays
        // R.id.idPBLoading, payment_note and rv_history are skipped, and the throw reports
        // idPBLoading.
        missingId: {
            id = R.id.CardViewNewOrderCard;
            final CardView CardViewNewOrderCard = ViewBindings.findChildViewById(rootView, id);
            if (CardViewNewOrderCard == null) {
                break missingId;
            }

            id = R.id.idNestedSV;
            final NestedScrollView idNestedSV = ViewBindings.findChildViewById(rootView, id);
            if (idNestedSV == null) {
                break missingId;
            }

            id = R.id.idPBLoading;
            final ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
            if (idPBLoading == null) {
                break missingId;
            }

            id = R.id.payment_note;
            final AppCompatTextView paymentNote = ViewBindings.findChildViewById(rootView, id);
            if (paymentNote == null) {
                break missingId;
            }

            id = R.id.rv_history;
            final RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all five finds succeed, so a root of
            // another type with every id present fails here with ClassCastException.
            return new FragmentPaymentHistoryBinding((LinearLayout) rootView, CardViewNewOrderCard,
                    idNestedSV, idPBLoading, paymentNote, rvHistory);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
