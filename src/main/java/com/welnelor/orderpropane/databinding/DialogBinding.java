/*
 * Wraps the dialog layout, a RelativeLayout root holding two buttons and two text views, in a
 * holder whose public fields give typed access to each child. inflate inflates the layout
 * detached, optionally adds it to the given parent, and hands it to bind; bind can also be called
 * on an already inflated view. bind resolves the four ids in order and throws NullPointerException
 * naming the first one it cannot find, so a returned holder always has every field set.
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

public final class DialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnDialog;

    @NonNull
    public final AppCompatButton btnDialogSkip;

    @NonNull
    public final TextView textDialogHeading;

    @NonNull
    public final TextView textDialogMessage;

    /**
     * Only bind calls this, after every lookup has produced a view.
     */
    private DialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnDialog,
            @NonNull AppCompatButton btnDialogSkip, @NonNull TextView textDialogHeading,
            @NonNull TextView textDialogMessage) {
        this.rootView = rootView;
        this.btnDialog = btnDialog;
        this.btnDialogSkip = btnDialogSkip;
        this.textDialogHeading = textDialogHeading;
        this.textDialogMessage = textDialogMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a holder whose root is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and the view is added to parent separately below, so that bind always
        // receives the layout root and never the parent.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_dialog;
            AppCompatButton btnDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnDialog == null) {
                break missingId;
            }

            id = R.id.btn_dialog_skip;
            AppCompatButton btnDialogSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogSkip == null) {
                break missingId;
            }

            id = R.id.text_dialog_heading;
            TextView textDialogHeading = ViewBindings.findChildViewById(rootView, id);
            if (textDialogHeading == null) {
                break missingId;
            }

            id = R.id.text_dialog_message;
            TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (textDialogMessage == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; any other type fails here even
            // when all four children exist.
            return new DialogBinding((RelativeLayout) rootView, btnDialog, btnDialogSkip,
                    textDialogHeading, textDialogMessage);
        }
        // Only the first absent id is reported. If both text views were missing, id would hold
        // R.id.text_dialog_heading, because that lookup runs before the message lookup and breaks
        // out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
