/*
 * Binds the dialog_size layout to a holder that exposes each child as a final field. Its
 * RelativeLayout root holds two buttons, an image view, a LinearLayout and a text view. Both
 * inflate variants inflate detached, attach to the parent only when asked, and then defer to bind.
 * bind checks the five ids in declaration order and returns a fully populated holder when all are
 * found. Otherwise it throws NullPointerException carrying the resource name of the first id it
 * could not resolve.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DialogSizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDialogLeft;

    @NonNull
    public final Button btnDialogRight;

    @NonNull
    public final ImageView ivCylinder;

    /**
     * A container rather than a leaf view; its own children are not bound here and must be looked
     * up from it if needed.
     */
    @NonNull
    public final LinearLayout llSizeCylinder;

    @NonNull
    public final TextView textDialog;

    /**
     * Reached only through bind, which passes a non-null view for each parameter.
     */
    private DialogSizeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogLeft,
            @NonNull Button btnDialogRight, @NonNull ImageView ivCylinder,
            @NonNull LinearLayout llSizeCylinder, @NonNull TextView textDialog) {
        this.rootView = rootView;
        this.btnDialogLeft = btnDialogLeft;
        this.btnDialogRight = btnDialogRight;
        this.ivCylinder = ivCylinder;
        this.llSizeCylinder = llSizeCylinder;
        this.textDialog = textDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the layout file are not
        // resolved at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the parent supply layout params
        // without attaching, so root remains the layout's own root.
        View root = inflater.inflate(R.layout.dialog_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSizeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_dialog_left;
            Button btnDialogLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogLeft == null) {
                break missingId;
            }

            id = R.id.btn_dialog_right;
            Button btnDialogRight = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogRight == null) {
                break missingId;
            }

            id = R.id.iv_cylinder;
            ImageView ivCylinder = ViewBindings.findChildViewById(rootView, id);
            if (ivCylinder == null) {
                break missingId;
            }

            // The id ll_Size_cylinder is mixed case, and this spelling is what appears in the
            // error message if the lookup fails.
            id = R.id.ll_Size_cylinder;
            LinearLayout llSizeCylinder = ViewBindings.findChildViewById(rootView, id);
            if (llSizeCylinder == null) {
                break missingId;
            }

            id = R.id.text_dialog;
            TextView textDialog = ViewBindings.findChildViewById(rootView, id);
            if (textDialog == null) {
                break missingId;
            }

            return new DialogSizeBinding((RelativeLayout) rootView, btnDialogLeft, btnDialogRight,
                    ivCylinder, llSizeCylinder, textDialog);
        }
        // For example, a layout lacking iv_cylinder stops after the two button lookups, leaves id
        // at R.id.iv_cylinder, and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
