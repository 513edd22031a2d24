/*
 * Captures a fixed set of widgets, a FuelTypes object and a VehicleSize object when it is built.
 * On each click it hands all of them, with the clicked view, to the static
 * AddressAdapter.onFuelTypeClick. It keeps no state beyond these final references, so every click
 * reaches the same objects that were passed to the constructor.
 */
package com.welnelor.dbadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.VehicleSize;

// Forwards fuel type clicks to AddressAdapter.
public final class AddressAdapterFuelTypeClickListener implements View.OnClickListener {
    /**
     * Holds the AddressAdapter that is passed as the first argument of the static handler, because
     * the handler is not called on an instance.
     */
    public final AddressAdapter adapter;
    public final AppCompatAutoCompleteTextView autoCompleteView;
    public final TextView textView1;
    public final TextView textView2;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final TextView textView3;
    public final Spinner spinner;
    public final LinearLayout layout1;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * The FuelTypes and VehicleSize references are fixed at construction, so acting on a different
     * FuelTypes or VehicleSize needs a new listener.
     */
    public final FuelTypes fuelTypes;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final TextView textView6;
    public final VehicleSize vehicleSize;

    /**
     * Stores each argument unchanged and does no null checks of its own.
     */
    public AddressAdapterFuelTypeClickListener(AddressAdapter adapter, AppCompatAutoCompleteTextView autoCompleteView, TextView textView1, TextView textView2, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView3, Spinner spinner, LinearLayout layout1, TextView textView4, TextView textView5, FuelTypes fuelTypes, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, TextView textView6, VehicleSize vehicleSize) {
        this.adapter = adapter;
        this.autoCompleteView = autoCompleteView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.textView3 = textView3;
        this.spinner = spinner;
        this.layout1 = layout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.fuelTypes = fuelTypes;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.textView6 = textView6;
        this.vehicleSize = vehicleSize;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in field order with the clicked view last. Several neighbouring parameters
        // share a type (TextView, RadioButton, LinearLayout), so swapping two of them would still
        // compile and would hand the wrong widget to the handler.
        AddressAdapter.onFuelTypeClick(this.adapter, this.autoCompleteView, this.textView1, this.textView2, this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.textView3, this.spinner, this.layout1, this.textView4, this.textView5, this.fuelTypes, this.layout2, this.layout3, this.layout4, this.layout5, this.textView6, this.vehicleSize, view);
    }
}
