/*
 * Stores widgets and a VehicleSize object given at construction. Each click on the view it is
 * attached to forwards them, with the clicked view, to the static
 * AddressAdapter.onSizeLayoutClick. The references are final and the listener keeps no other
 * state, so repeated clicks always reach the same objects.
 */
package com.welnelor.dbadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.welnelor.Model.VehicleSize;

// Forwards size layout clicks to AddressAdapter.
public final class AddressAdapterSizeLayoutClickListener implements View.OnClickListener {
    /**
     * Supplied as the first argument of the static handler, which takes the adapter explicitly.
     */
    public final AddressAdapter adapter;
    public final AppCompatAutoCompleteTextView autoCompleteView;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final TextView textView4;
    public final LinearLayout layout5;
    public final LinearLayout layout6;
    public final TextView textView5;
    /**
     * Bound once in the constructor, so this listener can never refer to a different VehicleSize
     * object.
     */
    public final VehicleSize vehicleSize;
    public final LinearLayout layout7;
    public final LinearLayout layout8;

    /**
     * The parameter order here (layout7 and layout8 last) differs from
     * AddressAdapterSizeClickListener. Callers must follow this class's own order, since no types
     * tell the two apart.
     */
    public AddressAdapterSizeLayoutClickListener(AddressAdapter adapter, AppCompatAutoCompleteTextView autoCompleteView, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView1, TextView textView2, TextView textView3, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, TextView textView4, LinearLayout layout5, LinearLayout layout6, TextView textView5, VehicleSize vehicleSize, LinearLayout layout7, LinearLayout layout8) {
        this.adapter = adapter;
        this.autoCompleteView = autoCompleteView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.textView4 = textView4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.textView5 = textView5;
        this.vehicleSize = vehicleSize;
        this.layout7 = layout7;
        this.layout8 = layout8;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the fields in declaration order plus the clicked view. Text views and layouts
        // of the same type are interleaved, so a misordered argument still compiles but gives the
        // handler the wrong widget.
        AddressAdapter.onSizeLayoutClick(this.adapter, this.autoCompleteView, this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.textView1, this.textView2, this.textView3, this.layout1, this.layout2, this.layout3, this.layout4, this.textView4, this.layout5, this.layout6, this.textView5, this.vehicleSize, this.layout7, this.layout8, view);
    }
}
