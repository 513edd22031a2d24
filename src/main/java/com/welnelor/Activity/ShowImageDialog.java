/*
 * Shows an image in a plain, full-width dialog with a close button, loaded with Glide from a
 * bitmap, a URL or path string, or both. Each constructor stores its sources and calls show()
 * itself, so creating the dialog also displays it. When both sources are given, the string load is
 * started last into the same view.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ShowImageDialogBinding;
import com.bumptech.glide.Glide;

public class ShowImageDialog extends Dialog {

    private ShowImageDialogBinding showImageDialogBinding;
    /**
     * The bitmap source, which may be null.
     */
    private final Bitmap map;
    private String tankImage;

    public ShowImageDialog(@NonNull Context context, Bitmap map) {
        super(context);
        this.map = map;
        show();
    }
    public ShowImageDialog(@NonNull Context context, Bitmap map, String tankImage) {
        super(context);
        this.map = map;
        this.tankImage = tankImage;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showImageDialogBinding = ShowImageDialogBinding.inflate(getLayoutInflater());
        // The title bar is turned off before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(showImageDialogBinding.getRoot());
        System.out.println("bitmap===>>"+map);
        if (map != null) {
            Glide.with(getContext())
                    .load(map)
                    .override(1000, 1000)
                    .placeholder(R.drawable.loading)
                    .into(showImageDialogBinding.ivShowImage);
        }
        // The string source is loaded only when it is non-null and non-empty.
        if (tankImage != null && !TextUtils.isEmpty(tankImage)) {
            Glide.with(getContext())
                    .load(tankImage)
                    .override(1000, 1000)
                    .placeholder(R.drawable.loading)
                    .into(showImageDialogBinding.ivShowImage);
        }

        showImageDialogBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // The transparent background and full-width, wrap-height layout are applied on every
            // start.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
