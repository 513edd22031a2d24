/*
 * Captures widgets, a FuelTypes object and a VehicleSize object at construction. On each click it
 * passes them, with the clicked view, to the static AddressAdapter.onFuelTypeSizeClick. The
 * references are final, so every click works on the objects given to the constructor, and the
 * listener holds no other state.
 */
package com.welnelor.dbadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.VehicleSize;

// Forwards fuel type and size clicks to AddressAdapter.
public final class AddressAdapterFuelTypeSizeClickListener implements View.OnClickListener {
    /**
     * Passed as the first argument of the static handler, which takes the adapter explicitly
     * instead of being called on it.
     */
    public final AddressAdapter adapter;
    public final AppCompatAutoCompleteTextView autoCompleteView;
    public final TextView textView1;
    public final TextView textView2;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final TextView textView3;
    public final TextView textView4;
    public final FuelTypes fuelTypes;
    /**
     * The field order differs from AddressAdapterFuelTypeClickListener, for example textView6
     * comes after vehicleSize here, so an argument list cannot be copied from one constructor to
     * the other.
     */
    public final LinearLayout layout5;
    public final LinearLayout layout6;
    public final LinearLayout layout7;
    public final TextView textView5;
    public final VehicleSize vehicleSize;
    public final TextView textView6;

    /**
     * Copies every argument into its field as given, with no null or consistency checks.
     */
    public AddressAdapterFuelTypeSizeClickListener(AddressAdapter adapter, AppCompatAutoCompleteTextView autoCompleteView, TextView textView1, TextView textView2, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, TextView textView3, TextView textView4, FuelTypes fuelTypes, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, TextView textView5, VehicleSize vehicleSize, TextView textView6) {
        this.adapter = adapter;
        this.autoCompleteView = autoCompleteView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.fuelTypes = fuelTypes;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.textView5 = textView5;
        this.vehicleSize = vehicleSize;
        this.textView6 = textView6;
    }

    @Override
    public final void onClick(View view) {
        // The order must match onFuelTypeSizeClick's parameters exactly, with the clicked view
        // appended last. Same-typed neighbours such as layout1 to layout4 can be swapped without a
        // compile error, and the handler would then silently act on the wrong layout.
        AddressAdapter.onFuelTypeSizeClick(this.adapter, this.autoCompleteView, this.textView1, this.textView2, this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.layout1, this.layout2, this.layout3, this.layout4, this.textView3, this.textView4, this.fuelTypes, this.layout5, this.layout6, this.layout7, this.textView5, this.vehicleSize, this.textView6, view);
    }
}
