/*
 * Binds the dialog_demo layout, a RelativeLayout with two buttons and one text view, to a holder
 * with a final field per child. Either inflate path ends in bind, which looks up the three ids in
 * turn and builds the holder only when all are present. Otherwise it throws NullPointerException
 * with the resource name of the first missing id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DialogDemoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnLater;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final TextView txtmsg;

    /**
     * Private, so every instance comes from bind with all three views resolved.
     */
    private DialogDemoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLater,
            @NonNull AppCompatButton btnProceed, @NonNull TextView txtmsg) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnProceed = btnProceed;
        this.txtmsg = txtmsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is done by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.dialog_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDemoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Uses the id btn_Later with a capital L, and that is the spelling the error message
            // below reports if this view is missing.
            id = R.id.btn_Later;
            AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.txtmsg;
            TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
            if (txtmsg == null) {
                break missingId;
            }

            // The cast to RelativeLayout assumes the bound view is this layout's root type.
            return new DialogDemoBinding((RelativeLayout) rootView, btnLater, btnProceed, txtmsg);
        }
        // For example, if btn_proceed were absent, btnLater has already been found, id is
        // R.id.btn_proceed, and that is the name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
