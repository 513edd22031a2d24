/*
 * Keeps a radio group, two radio buttons and a text view from construction. Whenever the checked
 * button changes in a group it listens to, it passes them, with the reporting group and the new
 * checked id, to the static AddressAdapter.onRadioGroupChecked.
 */
package com.welnelor.dbadapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

// Forwards check changes of a radio group to AddressAdapter.
public final class AddressAdapterRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final AddressAdapter adapter;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton1;
    public final TextView textView;
    public final RadioButton radioButton2;

    public AddressAdapterRadioGroupListener(AddressAdapter adapter, RadioGroup radioGroup, RadioButton radioButton1, TextView textView, RadioButton radioButton2) {
        this.adapter = adapter;
        this.radioGroup = radioGroup;
        this.radioButton1 = radioButton1;
        this.textView = textView;
        this.radioButton2 = radioButton2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both the stored radioGroup and the callback's group are passed, so the handler gets the
        // reporting group even if it is not the stored one.
        AddressAdapter.onRadioGroupChecked(this.adapter, this.radioGroup, this.radioButton1, this.textView, this.radioButton2, group, checkedId);
    }
}
