/*
 * Fills a spinner-style list with saved cards, one text row each, showing a masked card number in
 * black with 10-pixel margins.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelor.Model.CardDetail;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class MakePaymentSpinCardAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CardDetail> arrayList;

    public MakePaymentSpinCardAdapter(Context context, ArrayList<CardDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public CardDetail getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        CardDetail cardDetails = arrayList.get(position);
        // A fresh row is inflated on every call; the recycled view passed in is not reused.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_view, parent, false);
        TextView txtspinner = v.findViewById(R.id.tv_spinner);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so their on-screen size varies with screen density.
        params.setMargins(10, 10, 10, 10);
        txtspinner.setLayoutParams(params);

        // Only the last four token characters are shown, e.g. token 5500000000000004 gives XXXX
        // XXXX XXXX 0004; tokens shorter than four go to Utils.maskCardNumber.
        String cardnum = "";
        String token = cardDetails.getToken();
        if (token.length() >= 4) {
            cardnum = token.substring(token.length() - 4);
        }
        if (!TextUtils.isEmpty(cardnum)) {
            txtspinner.setText("XXXX XXXX XXXX " + cardnum);
        } else {
            txtspinner.setText(Utils.maskCardNumber(token));
        }
        txtspinner.setTextColor(context.getResources().getColor(R.color.black));
        return v;
    }
}
