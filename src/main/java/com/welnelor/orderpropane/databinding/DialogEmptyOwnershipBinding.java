/*
 * Binds the dialog_empty_ownership layout, a RelativeLayout holding one button and one
 * RecyclerView, to a holder with a final field for each. inflate creates the view without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind resolves both
 * ids and throws NullPointerException naming the first one missing.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DialogEmptyOwnershipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDialogOk;

    /**
     * Only looked up here. Nothing in this class gives it an adapter or a layout manager, so the
     * caller must set both before it shows any rows.
     */
    @NonNull
    public final RecyclerView rvFuelTanks;

    private DialogEmptyOwnershipBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDialogOk, @NonNull RecyclerView rvFuelTanks) {
        this.rootView = rootView;
        this.btnDialogOk = btnDialogOk;
        this.rvFuelTanks = rvFuelTanks;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmptyOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmptyOwnershipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_empty_ownership, parent, false);
        // Asking to attach with a null parent throws here, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmptyOwnershipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_dialog_ok;
            Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogOk == null) {
                break missingId;
            }

            id = R.id.rv_fuel_tanks;
            RecyclerView rvFuelTanks = ViewBindings.findChildViewById(rootView, id);
            if (rvFuelTanks == null) {
                break missingId;
            }

            // Both views were found; the cast demands that rootView be a RelativeLayout.
            return new DialogEmptyOwnershipBinding((RelativeLayout) rootView, btnDialogOk,
                    rvFuelTanks);
        }
        // If btn_dialog_ok is missing, rv_fuel_tanks is never searched, because the break happens
        // before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
