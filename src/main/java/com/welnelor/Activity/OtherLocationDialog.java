/*
 * Shows a non-cancellable dialog listing the given divisions in a vertical list that only its
 * cancel image closes. Constructing the dialog shows it at once. The first show runs onCreate,
 * which sets the layout and builds the adapter from the list the constructor stored.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.Division;
import com.welnelor.dbadapter.OtherLocationAdapter;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class OtherLocationDialog extends Dialog {

    private Context context;
    private ArrayList<Division> divisionArrayList;
    private OtherLocationAdapter otherLocationAdapter;
    private RecyclerView rv_otherLocation;
    private ImageView imageView_cancel;


    public OtherLocationDialog(Context context, ArrayList<Division> divisionArrayList) {
        super(context);
        this.context = context;
        this.divisionArrayList = divisionArrayList;
        // Must come after the fields are set, since showing triggers onCreate and initView reads
        // divisionArrayList.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_otherlocations);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps do not close it; the cancel image is the only way out.
        setCancelable(false);
        initView();
    }

    private void initView() {

        rv_otherLocation = findViewById(R.id.rv_Other_Locations);
        imageView_cancel = findViewById(R.id.iv_cancelOtherLocations);
        rv_otherLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        otherLocationAdapter = new OtherLocationAdapter(getContext(), divisionArrayList);
        rv_otherLocation.setAdapter(otherLocationAdapter);

        imageView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
