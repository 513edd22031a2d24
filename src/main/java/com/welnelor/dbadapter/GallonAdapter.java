/*
 * Shows a list of gallon amounts as text items and highlights the one equal to the value given at
 * construction, ignoring case. The highlighted item gets a selected background and white text, the
 * rest a plain background and black text. The selected value stays fixed for the adapter's life,
 * and each item's text is also stored as its tag.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class GallonAdapter extends RecyclerView.Adapter<GallonAdapter.GallonViewHolder> {

    private Context context;
    private ArrayList<String> gallonList;
    private HomeActivity.GallonSeleted gallonSeleted;
    /**
     * Must not be null, because every bind calls equalsIgnoreCase on it.
     */
    private String selectedValue;

    public GallonAdapter(Context context, ArrayList<String> gallonList, HomeActivity.GallonSeleted gallonSeleted, String selectedValue) {
        this.context = context;
        this.gallonList = gallonList;
        this.gallonSeleted = gallonSeleted;
        this.selectedValue = selectedValue;
    }

    @Override
    public GallonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.add_gallons, parent, false);
        return new GallonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GallonViewHolder holder, final int position) {

        holder.tvGallon.setText(gallonList.get(position).toString());
        // Both branches set background and text color, because a recycled view would otherwise
        // keep the previous row's styling.
        if (selectedValue.equalsIgnoreCase(gallonList.get(position).toString())) {
            holder.tvGallon.setBackground(context.getDrawable(R.drawable.selected_gallons));
            holder.tvGallon.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.tvGallon.setBackground(context.getDrawable(R.drawable.no_of_gallons));
            holder.tvGallon.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Stores the row's gallon text on the view as its tag.
        holder.tvGallon.setTag(gallonList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return gallonList.size();
    }

    class GallonViewHolder extends RecyclerView.ViewHolder {

        TextView tvGallon;

        public GallonViewHolder(View itemView) {
            super(itemView);
            tvGallon = itemView.findViewById(R.id.tv_gallon);
        }
    }
}
