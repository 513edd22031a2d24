/*
 * Binds the show_image_dialog layout: a ConstraintLayout root holding a close image and an
 * ImageViewTouch image, both of which bind looks up and requires. The inflate methods inflate the
 * layout and delegate to bind, which throws naming the first absent id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.imagezoom.ImageViewTouch;

public final class ShowImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the ImageViewTouch class from com.imagezoom, so the view with this id must be that
   * class or a subclass, otherwise bind fails on the cast.
   */
  @NonNull
  public final ImageViewTouch ivShowImage;

  private ShowImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageViewTouch ivShowImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShowImage = ivShowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request, so the view passed to bind is always
    // the layout root.
    View root = inflater.inflate(R.layout.show_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowImageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Checked after iv_close, so when both views are absent the exception names iv_close.
      id = R.id.iv_show_image;
      ImageViewTouch ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      return new ShowImageDialogBinding((ConstraintLayout) rootView, ivClose, ivShowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
