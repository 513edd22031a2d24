/*
 * Holds the views of the fragment_service_request_dialog layout: a ConstraintLayout root with a
 * button, a RadioGroup, a RecyclerView and two AppCompatTextViews. The inflate overloads create
 * the tree, optionally attach it to a parent, and pass it to bind. bind searches beneath the root
 * for each id and builds the binding only when all five are found, so no public field is ever
 * null. A missing view ends bind with a NullPointerException naming the first id not found.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentServiceRequestDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnNext;
    /**
     * bind sets up no link between this RadioGroup, rvServices or btnNext; listeners, adapters and
     * any coupling between them are left to callers.
     */
    @NonNull
    public final RadioGroup rgServices;
    @NonNull
    public final RecyclerView rvServices;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvHeading;

    private FragmentServiceRequestDialogBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnNext, @NonNull final RadioGroup rgServices,
            @NonNull final RecyclerView rvServices,
            @NonNull final AppCompatTextView tvCancel,
            @NonNull final AppCompatTextView tvHeading) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.rgServices = rgServices;
        this.rvServices = rvServices;
        this.tvCancel = tvCancel;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root comes back detached and without parent-derived LayoutParams, so the
     * caller must attach it.
     */
    @NonNull
    public static FragmentServiceRequestDialogBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceRequestDialogBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot false keeps the inflated ConstraintLayout as the returned view; with
        // attachToParent true, parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.fragment_service_request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceRequestDialogBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The order of the checks decides which id is reported: with both tv_cancel and tv_heading
        // missing, the message names tv_cancel.
        missingId: {
            id = R.id.btn_next;
            final AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.rg_services;
            final RadioGroup rgServices = ViewBindings.findChildViewById(rootView, id);
            if (rgServices == null) {
                break missingId;
            }

            id = R.id.rv_services;
            final RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            final AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            final AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last step, so a root of another type that holds all
            // five ids throws ClassCastException here.
            return new FragmentServiceRequestDialogBinding((ConstraintLayout) rootView, btnNext,
                    rgServices, rvServices, tvCancel, tvHeading);
        }
        // The message carries the full resource name, package and id entry, rather than the bare
        // int, so the missing layout entry can be found directly.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
