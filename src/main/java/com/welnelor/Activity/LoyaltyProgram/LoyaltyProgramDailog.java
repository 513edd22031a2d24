/*
 * Shows a non-cancelable choice between the loyalty program and fuel ordering, then opens
 * SignUpDialog with a flag that matches the choice. Listeners on the two options uncheck the other
 * one, keeping at most one selected.
 */
package com.welnelor.Activity.LoyaltyProgram;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.welnelor.Activity.SignUpDialog;
import com.welnelor.orderpropane.databinding.LoyaltyProgramDailogBinding;

public class LoyaltyProgramDailog extends Dialog {
    private LoyaltyProgramDailogBinding binding;
    private Activity activity;

    public LoyaltyProgramDailog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Back presses and outside taps do not close it; only Submit or the cancel icon do.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LoyaltyProgramDailogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect displayRectangle = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Width is 95% of the host activity's visible frame; a 1080 px frame gives 1026 px.
        getWindow().setLayout((int) (displayRectangle.width() * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        // Checking one option unchecks the other; unchecking does nothing, so both stay clear if
        // neither was picked.
        binding.rbLoyaltyProgram.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.rbFuelOrdering.setChecked(false);
                }
            }
        });
        binding.rbFuelOrdering.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.rbLoyaltyProgram.setChecked(false);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before showing SignUpDialog; the fourth constructor argument is true
                // only when the loyalty option is checked, so leaving both clear takes the same
                // path as fuel ordering.
                dismiss();
                if (binding.rbLoyaltyProgram.isChecked()) {
                    SignUpDialog signUpDialog = new SignUpDialog(activity, false, null, true, null);
                    // Shown through the host activity's platform FragmentManager under the tag
                    // "MyDP".
                    signUpDialog.show(activity.getFragmentManager(), "MyDP");
                } else {
                    SignUpDialog signUpDialog = new SignUpDialog(activity, false, null, false, null);
                    signUpDialog.show(activity.getFragmentManager(), "MyDP");
                }
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
