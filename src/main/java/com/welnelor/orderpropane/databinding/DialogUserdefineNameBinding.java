/*
 * Binds the dialog_userdefine_name layout to a holder with a final field for each child. Its
 * LinearLayout root holds two buttons, an EditText and a title text view. The inflate methods
 * inflate the layout detached, add it to the parent only when attachToParent is true, and then
 * call bind. bind finds the four ids in turn and either builds the holder or throws
 * NullPointerException naming the first missing id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DialogUserdefineNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The btnCancel id is also bound in DialogAddPointsBinding. Each lookup only searches its own
     * root's descendants, so the two layouts never clash.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText edtEnterApplianceName;

    @NonNull
    public final TextView lblTitle;

    /**
     * Private; bind is the sole caller and supplies all four resolved views.
     */
    private DialogUserdefineNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOk, @NonNull EditText edtEnterApplianceName,
            @NonNull TextView lblTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtEnterApplianceName = edtEnterApplianceName;
        this.lblTitle = lblTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserdefineNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserdefineNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is this layout's LinearLayout, which bind then casts.
        View root = inflater.inflate(R.layout.dialog_userdefine_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserdefineNameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // If the view under this id were of a type that is not a Button, the assignment would
            // fail with ClassCastException rather than returning null.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edtEnterApplianceName;
            EditText edtEnterApplianceName = ViewBindings.findChildViewById(rootView, id);
            if (edtEnterApplianceName == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            // The LinearLayout cast fails for any other root type, even if the four children are
            // present.
            return new DialogUserdefineNameBinding((LinearLayout) rootView, btnCancel, btnOk,
                    edtEnterApplianceName, lblTitle);
        }
        // For example, with btnOk missing, btnCancel has already been found, id equals R.id.btnOk,
        // and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
