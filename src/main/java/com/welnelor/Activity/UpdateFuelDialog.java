/*
 * Shows a non-cancelable, untitled dialog whose single button hands control back to the caller
 * through iUpdatedFuel.addFuel. The constructor calls show(), which runs onCreate at once, so the
 * dialog appears as soon as it is built. On click the dialog dismisses itself and, for the second
 * and third themes read from default preferences, resets the home logo background before calling
 * back.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.databinding.UpdateFuelDialogBinding;

public class UpdateFuelDialog extends Dialog {
    private String theme;

    private UpdateFuelDialogBinding updateFuelDialogBinding;
    private final iUpdatedFuel iUpdatedFuelDialog;
    private final Context context;

    public UpdateFuelDialog(Context context, iUpdatedFuel iUpdatedFuelDialog) {
        super(context);
        this.context = context;
        this.iUpdatedFuelDialog = iUpdatedFuelDialog;
        // context and the callback are assigned before show(), since the click handler set up
        // during onCreate reads both.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateFuelDialogBinding = UpdateFuelDialogBinding.inflate(getLayoutInflater());
        setContentView(updateFuelDialogBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        initView();
    }

    private void initView() {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getWindow().getContext());
        sPref.edit();
        theme = sPref.getString("theme", "");
        updateFuelDialogBinding.btnUpdateFuel.setOnClickListener(v -> {
            dismiss();
            if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
                if (HomeActivity.getInstance() != null) {
                    // A blank Fragment is passed here for these two themes only.
                    HomeActivity.getInstance().setLogoBackground(new Fragment());
                }
            }
            iUpdatedFuelDialog.addFuel(context);
        });
    }

    public interface iUpdatedFuel {
        void addFuel(Context context);
    }
}
