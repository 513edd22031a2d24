/*
 * Shows a list of Division locations, each row with its name, phone number and a comma-joined
 * street, city and state. onCreateViewHolder inflates the location_list row into a
 * LocationViewHolder, which caches the row's views, and onBindViewHolder fills them from the
 * division at that position. Tapping the phone field places a call to the number it holds.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.Division;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Objects;

public class OtherLocationAdapter extends RecyclerView.Adapter<OtherLocationAdapter.LocationViewHolder> {

    private final Context context;
    private final ArrayList<Division> divisionArrayList;

    public OtherLocationAdapter(Context context, ArrayList<Division> divisionArrayList) {
        this.context = context;
        this.divisionArrayList = divisionArrayList;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {

        final Division division = divisionArrayList.get(position);
        // Only the last row hides its viewOther separator view.
        if (position == divisionArrayList.size() - 1) {
            holder.viewOther.setVisibility(View.GONE);
        }
        holder.llSeeOtherLocation.setVisibility(View.VISIBLE);
        // Each field defaults to empty and is trimmed when present, so a missing part still leaves
        // its separator, e.g. no city gives "12 Main St, , TX".
        String sPhone = "";
        String sCity = "";
        String sAddress = "";
        String sState = "";
        if (!TextUtils.isEmpty(division.getPhoneNumber())) {
            sPhone = division.getPhoneNumber().trim();
        }
        if (!TextUtils.isEmpty(division.getCity())) {
            sCity = division.getCity().trim();
        }
        if (!TextUtils.isEmpty(division.getStreetAddress())) {
            sAddress = division.getStreetAddress().trim();
        }
        if (!TextUtils.isEmpty(division.getState())) {
            sState = division.getState().trim();
        }
        holder.tvOtherCompanyName.setText(division.getName());
        holder.tvOtherPhone.setText(sPhone);
        final StringBuilder builder = new StringBuilder();
        builder.append(sAddress).append(", ").append(sCity).append(", ").append(sState);
        holder.tvOtherAddress.setText(builder.toString());
        // ACTION_CALL dials straight away, which Android allows only with the CALL_PHONE
        // permission. The number is read from the field at tap time, so text edited in the field
        // is what gets dialed.
        holder.tvOtherPhone.setOnClickListener(view -> {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + Objects.requireNonNull(holder.tvOtherPhone.getText())));
            context.startActivity(callIntent);
        });
    }

    @Override
    public int getItemCount() {
        return divisionArrayList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * visibility.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvOtherCompanyName, tvOtherAddress;
        AppCompatEditText tvOtherPhone;
        LinearLayoutCompat llSeeOtherLocation;
        View viewOther;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOtherCompanyName = itemView.findViewById(R.id.tv_other_company_name);
            tvOtherPhone = itemView.findViewById(R.id.tv_other_phone);
            tvOtherAddress = itemView.findViewById(R.id.tv_other_address);
            llSeeOtherLocation = itemView.findViewById(R.id.ll_see_other_location);
            viewOther = itemView.findViewById(R.id.view_other);
        }
    }

}
