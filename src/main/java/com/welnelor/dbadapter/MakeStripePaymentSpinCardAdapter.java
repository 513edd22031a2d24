/*
 * Fills a spinner-style list with Stripe card records, one text row each, showing a fixed mask
 * followed by the record's last-four value.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelor.Model.GetStripeCards.Datum;
import com.welnelor.orderpropane.R;

import java.util.List;

public class MakeStripePaymentSpinCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<Datum> datumArrayList;

    public MakeStripePaymentSpinCardAdapter(Context context, List<Datum> datumArrayList) {
        this.context = context;
        this.datumArrayList = datumArrayList;
    }

    @Override
    public int getCount() {
        return datumArrayList.size();
    }

    @Override
    public Datum getItem(int position) {
        return datumArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        Datum datum = datumArrayList.get(position);
        // Every call inflates a new row, ignoring the recycled view passed in.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_view, parent, false);
        TextView txtspinner = v.findViewById(R.id.tv_spinner);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 10 are pixels, not density-independent units.
        params.setMargins(10, 10, 10, 10);
        txtspinner.setLayoutParams(params);

        // A null record leaves the row's text as the layout sets it; the black color and margins
        // still apply.
        if (datum != null) {
            txtspinner.setText("XXXX XXXX XXXX " + datum.getLast4());
        }
        txtspinner.setTextColor(context.getResources().getColor(R.color.black));
        return v;
    }
}
