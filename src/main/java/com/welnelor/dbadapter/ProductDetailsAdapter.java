/*
 * Shows one row per product with its size, price and a quantity counter, and lets the user change
 * that quantity with plus and minus icons. Each change writes the new quantity onto the row's item
 * and a running subtotal onto the first list element, then hands the whole list to the
 * ICalcluateQty callback. The current quantity is read back from the row's text, not from the
 * model, so the text and the item must stay in step. Raising a quantity from zero first shows a
 * confirmation dialog with the product image when the item has a usable image URL.
 */
package com.welnelor.dbadapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.ProductDetails;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ICalcluateQty;
import com.welnelor.orderpropane.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.RestaurantViewHolder> {

    /**
     * Held by reference, so addAll also grows the caller's list; element 0 carries the subtotal
     * for every row, not just its own.
     */
    private ArrayList<ProductDetails> getProductDetailsList;
    private Context mContext;

    /**
     * Receives the whole list after each plus or minus change.
     */
    private ICalcluateQty iCalcluateQty;

    public ProductDetailsAdapter(Context mContext, ArrayList<ProductDetails> getProductDetailses,
                                 ICalcluateQty iCalcluateQty) {
        this.getProductDetailsList = getProductDetailses;
        this.mContext = mContext;
        this.iCalcluateQty = iCalcluateQty;
    }

    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RestaurantViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final ProductDetails productDetails = getProductDetailsList.get(position);

        holder.tvSize.setText(productDetails.getSize() + "");
        // Price is parsed, passed through Utils.convert2DecimalPlace and parsed again, so that
        // helper must return text Double.parseDouble accepts; a non-numeric price throws here
        // during binding.
        double pr = Double.parseDouble(productDetails.getPrice());
        pr = Double.parseDouble(Utils.convert2DecimalPlace(pr));
        holder.tvPrice.setText("$" + Utils.getPriceInfraction(pr));
        holder.tvQty.setText(getProductDetailsList.get(position).getQuantity() + "");
        // Minus icon uses the theme colour when quantity is at least 1 and grey at 0; both click
        // paths repeat this rule so the tint follows each change.
        if (getProductDetailsList.get(position).getQuantity() >= 1) {
            holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.app_theme_main));
        } else
            holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.qty_grey));

        // A one-element array lets the anonymous listeners write the value, since captured locals
        // must be effectively final; every write recomputes it from element 0 rather than from
        // this seed.
        final double[] subtotal = {getProductDetailsList.get(0).getSubtotal()};
        getProductDetailsList.get(0).getQuantity();

        // The tag carries the item bound to this holder, so listeners on a recycled holder act on
        // the current row's item.
        holder.ivQtyPlus.setTag(getProductDetailsList.get(position));
        holder.ivQtyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetails productDetails = (ProductDetails) holder.ivQtyPlus.getTag();
                // Only a first add from zero can show the dialog, and only when the whole avatar
                // chain is non-null and the URL is not the literal text "null".
                if (productDetails.getQuantity() == 0) {
                    if (productDetails.getAvatar() != null &&
                            productDetails.getAvatar().getAvatar() != null &&
                            productDetails.getAvatar().getAvatar().getUrl() != null &&
                            !productDetails.getAvatar().getAvatar().getUrl().equalsIgnoreCase("null")) {

                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so the dialog only closes through one of its two
                        // buttons.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_size);
                        Button btnLeft = (Button) dialog.findViewById(R.id.btn_dialog_left);
                        Button btnRight = (Button) dialog.findViewById(R.id.btn_dialog_right);

                        ImageView ivImage = dialog.findViewById(R.id.iv_cylinder);

                        if (!TextUtils.isEmpty(productDetails.getAvatar().getAvatar().getUrl()) && productDetails.getAvatar().getAvatar().getUrl() != null) {
                            Picasso.get().load(productDetails.getAvatar().getAvatar().getUrl()).
                                    placeholder(R.drawable.placeholder_for_cylinder).fit().
                                    into(ivImage);
                        }

                        // Left button closes the dialog and leaves the quantity unchanged.
                        btnLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Right button applies the increment before closing.
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setQty(holder, productDetails, subtotal);

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // No image to show, so the quantity goes up straight away.
                        setQty(holder, productDetails, subtotal);
                    }
                } else {

                    setQty(holder, productDetails, subtotal);
                }
            }
        });
        holder.ivQtyMinus.setTag(getProductDetailsList.get(position));
        holder.ivQtyMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity comes from the displayed text; Integer.parseInt throws if that text is
                // not a whole number.
                int qty1 = Integer.parseInt(String.valueOf(holder.tvQty.getText().toString()));
                // Decrements only above zero, so quantity never goes below 0.
                if (qty1 > 0) {
                    if (qty1 > 0) {
                        qty1--;
                    }
                    Log.i("qtyminus===>", qty1 + "");
                    if (qty1 >= 1) {
                        holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.app_theme_main));
                    } else
                        holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.qty_grey));
                    holder.tvQty.setText(qty1 + "");
                    // Takes this item's price off the shared subtotal, e.g. 30.0 minus a price of
                    // 12.5 gives 17.5.
                    subtotal[0] = getProductDetailsList.get(0).getSubtotal() - Double.parseDouble(productDetails.getPrice());
                    // A new local read from the tag, shadowing the bound item, receives the
                    // lowered quantity.
                    ProductDetails productDetails = (ProductDetails) holder.ivQtyMinus.getTag();
                    productDetails.setQuantity(qty1);
                    getProductDetailsList.get(0).setSubtotal(subtotal[0]);
                    iCalcluateQty.setSubtotal(getProductDetailsList);
                }
            }
        });
    }

    /**
     * Adds one to the displayed quantity, stores it on the plus icon's tagged item, adds the
     * item's price to element 0's subtotal (17.5 plus 12.5 gives 30.0) and passes the list to the
     * callback.
     */
    private void setQty(RestaurantViewHolder holder, ProductDetails productDetails, double[] subtotal) {
        int qty1 = Integer.parseInt(String.valueOf(holder.tvQty.getText().toString()));
        holder.tvQty.setText((qty1 + 1) + "");
        // Always true for any quantity of 0 or more, so after a plus the minus icon takes the
        // theme colour.
        if ((qty1 + 1) >= 1) {
            holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.app_theme_main));
        } else
            holder.ivQtyMinus.setColorFilter(ContextCompat.getColor(mContext, R.color.qty_grey));
        subtotal[0] = getProductDetailsList.get(0).getSubtotal() + Double.parseDouble(productDetails.getPrice());
        ProductDetails productDetails1 = (ProductDetails) holder.ivQtyPlus.getTag();
        productDetails1.setQuantity(qty1 + 1);
        getProductDetailsList.get(0).setSubtotal(subtotal[0]);
        iCalcluateQty.setSubtotal(getProductDetailsList);
    }

    @Override
    public int getItemCount() {
        return getProductDetailsList.size();
    }

    /**
     * Appends to the shared list and redraws every row.
     */
    public void addAll(ArrayList<ProductDetails> list) {
        getProductDetailsList.addAll(list);
        notifyDataSetChanged();
    }

    public static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        TextView tvSize, tvPrice, tvQty;
        ImageView ivQtyMinus, ivQtyPlus;
        LinearLayout llProductDetail;


        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            llProductDetail = (LinearLayout) itemView.findViewById(R.id.ll_main_product_detail);
            tvSize = (TextView) itemView.findViewById(R.id.size_text);
            tvPrice = (TextView) itemView.findViewById(R.id.price_text);
            tvQty = (TextView) itemView.findViewById(R.id.qty_text);
            ivQtyMinus = (ImageView) itemView.findViewById(R.id.iv_qty_minus);
            ivQtyPlus = (ImageView) itemView.findViewById(R.id.iv_qty_plus);
        }
    }
}
