/*
 * Converts loyalty points into a coupon dollar value and passes both to UseCouponLoyalty. The
 * available balance arrives as a string argument from newInstance, is shown formatted in the
 * tvPoints view, and is parsed back into the tvPoints field. Both the text watcher and the
 * Generate button compare entries against that field. Each edit of etPoints recomputes etValue
 * from a conversion rate stored in shared preferences.
 */
package com.welnelor.Activity.LoyaltyProgram;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.databinding.GenerateCouponBinding;

public class GenerateCouponDialog extends DialogFragment {

    private GenerateCouponBinding generateCouponBinding;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Available points as a number, parsed from the displayed text; every entered amount is
     * checked against it.
     */
    private Float tvPoints;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Points are stored as a string in the arguments Bundle so they survive fragment recreation,
     * which also needs the public no-argument constructor.
     */
    public static GenerateCouponDialog newInstance(String points) {
        GenerateCouponDialog fragment = new GenerateCouponDialog();
        Bundle args = new Bundle();
        args.putString("available_points", points);
        fragment.setArguments(args);
        return fragment;
    }

    public GenerateCouponDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        generateCouponBinding = GenerateCouponBinding.inflate(inflater, container, false);
        setView();
        return generateCouponBinding.getRoot();
    }

    private void setView() {
        if (getArguments() != null) {
            String points = getArguments().getString("available_points");
            // When the argument is missing or fails Utils.getValidText, the view keeps its layout
            // text, and that text is what gets parsed below.
            if(Utils.getValidText(points)) {
                generateCouponBinding.tvPoints.setText(Utils.convert2DecimalPlace(Float.parseFloat(points)));
            }
        }

        // Commas are removed because the formatted text may include grouping separators;
        // "1,250.00" becomes 1250.0.
        tvPoints = Float.parseFloat(generateCouponBinding.tvPoints.getText().toString().replace(",", ""));
        generateCouponBinding.etPoints.addTextChangedListener(
            new TextWatcher() {
                public void afterTextChanged(Editable arg0) {
                    // "." and "" cannot be parsed as floats, so they skip the bound check and go
                    // to updateValueFromPoints, which blanks etValue for both.
                    if(!generateCouponBinding.etPoints.getText().toString().equalsIgnoreCase(".") && !generateCouponBinding.etPoints.getText().toString().equalsIgnoreCase("")) {
                        if (Float.parseFloat(generateCouponBinding.etPoints.getText().toString()) > tvPoints) {
                            // Clearing the text triggers afterTextChanged again with "", which
                            // empties etValue.
                            generateCouponBinding.etPoints.getText().clear();
                            Toast.makeText(getActivity(), "Entered points are greater than available points.", Toast.LENGTH_SHORT).show();
                        } else {
                            updateValueFromPoints(arg0.toString());
                        }
                    } else {
                        updateValueFromPoints(arg0.toString());
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });

        generateCouponBinding.btnClose.setOnClickListener(view -> {
            dismiss();
        });

        generateCouponBinding.btnGenerateCoupon.setOnClickListener(view -> {
            // Checks run in order: a blank or "0.00" value, then blank or "0" points, then points
            // above the available balance.
            if(generateCouponBinding.etValue.getText().toString().equalsIgnoreCase("0.00") || generateCouponBinding.etValue.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Please enter valid points.", Toast.LENGTH_SHORT).show();
            } else {
                if (generateCouponBinding.etPoints.getText().toString().equalsIgnoreCase("") || generateCouponBinding.etPoints.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(getActivity(), "Please enter points to generate a coupon.", Toast.LENGTH_SHORT).show();
                } else {
                    if (Float.parseFloat(generateCouponBinding.etPoints.getText().toString()) > tvPoints) {
                        Toast.makeText(getActivity(), "Entered points are greater than available points.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Opens the confirmation dialog on top while this one stays open; the
                        // entered strings are passed unparsed under "points" and "value".
                        UseCouponLoyalty useCouponLoyalty = new UseCouponLoyalty();
                        Bundle bundle = new Bundle();
                        bundle.putString("points", generateCouponBinding.etPoints.getText().toString());
                        bundle.putString("value", generateCouponBinding.etValue.getText().toString());
                        useCouponLoyalty.setArguments(bundle);
                        useCouponLoyalty.show(getFragmentManager(), "UseCouponLoyaltyTag");
                    }
                }
            }
        });
    }

    /**
     * Value is points / loyalty_dollar_points * loyalty_dollar_value, formatted to two decimals;
     * with 100 points per 5 dollars, 250 points gives (250 / 100) * 5 = "12.50". A missing rate in
     * preferences parses "", throws NumberFormatException and blanks etValue.
     */
    private void updateValueFromPoints(String pointsString) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String dollarPointsString  = sharedPreferences.getString("loyalty_dollar_points", "");
        String dollarValueString  = sharedPreferences.getString("loyalty_dollar_value", "");
        if (pointsString != null && !pointsString.isEmpty()) {
            try {
                double points = Double.parseDouble(pointsString);
                double dollarPoints = Double.parseDouble(dollarPointsString);
                double dollarValue = Double.parseDouble(dollarValueString);
                double result = (points / dollarPoints) * dollarValue;
                String formattedResult = String.format("%.2f", result);
                generateCouponBinding.etValue.setText(formattedResult);
            } catch (NumberFormatException e) {
                generateCouponBinding.etValue.setText("");
            }
        } else {
            generateCouponBinding.etValue.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full-width window with height following the content, applied once the dialog window
            // exists.
            dialog.getWindow().setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
        }
    }

}
