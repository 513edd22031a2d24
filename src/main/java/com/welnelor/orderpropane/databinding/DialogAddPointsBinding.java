/*
 * Inflates or wraps the dialog_add_points layout and exposes its thirteen child views as final
 * fields, with a ConstraintLayout as the root. Callers either call inflate or call bind on a view
 * they already hold. inflate inflates the layout without attaching it, adds it to the parent only
 * when asked, and then calls bind. bind looks up each child by id in a fixed order and builds the
 * holder only once every lookup succeeds, so a returned holder never has a null field. If any
 * lookup fails, bind throws NullPointerException naming the first missing id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DialogAddPointsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot; every public field
     * below is a descendant of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatButton btnCancel;

    /**
     * Typed as a text view rather than a button, so code that wires it up uses text-view or plain
     * View methods such as setOnClickListener.
     */
    @NonNull
    public final AppCompatTextView btnRetakePhoto;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout clCamera;

    @NonNull
    public final AppCompatEditText etGallonsPurchased;

    @NonNull
    public final AppCompatImageView ibCamera;

    @NonNull
    public final AppCompatImageView ibImageView;

    @NonNull
    public final AppCompatTextView tvAddPoints;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvGallonsPurchased;

    @NonNull
    public final AppCompatTextView tvTakePhoto;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every field
     * passed its lookup and is non-null.
     */
    private DialogAddPointsBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatTextView btnRetakePhoto,
            @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clCamera,
            @NonNull AppCompatEditText etGallonsPurchased, @NonNull AppCompatImageView ibCamera,
            @NonNull AppCompatImageView ibImageView, @NonNull AppCompatTextView tvAddPoints,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvGallonsPurchased,
            @NonNull AppCompatTextView tvTakePhoto, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.btnCancel = btnCancel;
        this.btnRetakePhoto = btnRetakePhoto;
        this.btnSubmit = btnSubmit;
        this.clCamera = clCamera;
        this.etGallonsPurchased = etGallonsPurchased;
        this.ibCamera = ibCamera;
        this.ibImageView = ibImageView;
        this.tvAddPoints = tvAddPoints;
        this.tvDate = tvDate;
        this.tvGallonsPurchased = tvGallonsPurchased;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes have nothing to resolve against, and
        // the caller must attach or size the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies layout params, and adding the view by hand below keeps root pointing at the
        // layout's own root. Attaching inside inflate would return the parent, and bind would then
        // search the wrong view.
        View root = inflater.inflate(R.layout.dialog_add_points, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPointsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // ViewBindings.findChildViewById searches rootView's descendants and returns null instead
        // of throwing, which is what makes the null checks and the break possible.
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_retake_photo;
            AppCompatTextView btnRetakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnRetakePhoto == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_camera;
            ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
            if (clCamera == null) {
                break missingId;
            }

            id = R.id.et_gallons_purchased;
            AppCompatEditText etGallonsPurchased = ViewBindings.findChildViewById(rootView, id);
            if (etGallonsPurchased == null) {
                break missingId;
            }

            id = R.id.ib_camera;
            AppCompatImageView ibCamera = ViewBindings.findChildViewById(rootView, id);
            if (ibCamera == null) {
                break missingId;
            }

            id = R.id.ib_image_view;
            AppCompatImageView ibImageView = ViewBindings.findChildViewById(rootView, id);
            if (ibImageView == null) {
                break missingId;
            }

            id = R.id.tv_add_points;
            AppCompatTextView tvAddPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPoints == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_gallons_purchased;
            AppCompatTextView tvGallonsPurchased = ViewBindings.findChildViewById(rootView, id);
            if (tvGallonsPurchased == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only if all thirteen lookups succeeded. The cast assumes rootView is the
            // layout's ConstraintLayout root and throws ClassCastException for any other view type
            // that happens to contain these ids.
            return new DialogAddPointsBinding((ConstraintLayout) rootView, bottomSpace, btnCancel,
                    btnRetakePhoto, btnSubmit, clCamera, etGallonsPurchased, ibCamera, ibImageView,
                    tvAddPoints, tvDate, tvGallonsPurchased, tvTakePhoto, tvTime);
        }
        // id still holds the value of the lookup that failed, so getResourceName yields its full
        // name. For example, if btn_retake_photo is absent, bottomSpace and btnCancel have already
        // been found, id is R.id.btn_retake_photo, and the message ends in id/btn_retake_photo.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so no caller is forced to handle it; views found before the failure are
        // simply dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
