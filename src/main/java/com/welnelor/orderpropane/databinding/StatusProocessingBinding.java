/*
 * Binds the status_proocessing layout: a LinearLayout root with two LinearLayouts, four image
 * views, eight processing text views, a cancellation text view and three plain views, all of which
 * bind requires. The inflate methods inflate the layout and pass its root to bind. bind fetches
 * each child by id in a fixed order and throws, naming the id, at the first one it cannot find.
 * Because of that, every public field of a returned binding is non-null.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class StatusProocessingBinding implements ViewBinding {
  /**
   * Not exposed as a public field; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProcessingFour;

  @NonNull
  public final ImageView ivProcessingOne;

  @NonNull
  public final ImageView ivProcessingThree;

  @NonNull
  public final ImageView ivProcessingTwo;

  @NonNull
  public final LinearLayout llIvProcess;

  @NonNull
  public final LinearLayout llTvProcess;

  @NonNull
  public final TextView tvOrderCancelled;

  @NonNull
  public final TextView tvProcessingDateFour;

  @NonNull
  public final TextView tvProcessingDateOne;

  @NonNull
  public final TextView tvProcessingDateThree;

  @NonNull
  public final TextView tvProcessingDateTwo;

  @NonNull
  public final TextView tvProcessingFour;

  @NonNull
  public final TextView tvProcessingOne;

  @NonNull
  public final TextView tvProcessingThree;

  @NonNull
  public final TextView tvProcessingTwo;

  /**
   * Declared as plain View, so bind accepts any view class for vw_processing_one,
   * vw_processing_two and vw_processing_three and never fails on their cast; only absence fails.
   */
  @NonNull
  public final View vwProcessingOne;

  @NonNull
  public final View vwProcessingThree;

  @NonNull
  public final View vwProcessingTwo;

  /**
   * Private: its only caller is bind, which passes the nineteen views after its null checks; each
   * argument goes into the field of the same name.
   */
  private StatusProocessingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProcessingFour, @NonNull ImageView ivProcessingOne,
      @NonNull ImageView ivProcessingThree, @NonNull ImageView ivProcessingTwo,
      @NonNull LinearLayout llIvProcess, @NonNull LinearLayout llTvProcess,
      @NonNull TextView tvOrderCancelled, @NonNull TextView tvProcessingDateFour,
      @NonNull TextView tvProcessingDateOne, @NonNull TextView tvProcessingDateThree,
      @NonNull TextView tvProcessingDateTwo, @NonNull TextView tvProcessingFour,
      @NonNull TextView tvProcessingOne, @NonNull TextView tvProcessingThree,
      @NonNull TextView tvProcessingTwo, @NonNull View vwProcessingOne,
      @NonNull View vwProcessingThree, @NonNull View vwProcessingTwo) {
    this.rootView = rootView;
    this.ivProcessingFour = ivProcessingFour;
    this.ivProcessingOne = ivProcessingOne;
    this.ivProcessingThree = ivProcessingThree;
    this.ivProcessingTwo = ivProcessingTwo;
    this.llIvProcess = llIvProcess;
    this.llTvProcess = llTvProcess;
    this.tvOrderCancelled = tvOrderCancelled;
    this.tvProcessingDateFour = tvProcessingDateFour;
    this.tvProcessingDateOne = tvProcessingDateOne;
    this.tvProcessingDateThree = tvProcessingDateThree;
    this.tvProcessingDateTwo = tvProcessingDateTwo;
    this.tvProcessingFour = tvProcessingFour;
    this.tvProcessingOne = tvProcessingOne;
    this.tvProcessingThree = tvProcessingThree;
    this.tvProcessingTwo = tvProcessingTwo;
    this.vwProcessingOne = vwProcessingOne;
    this.vwProcessingThree = vwProcessingThree;
    this.vwProcessingTwo = vwProcessingTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and its layout_ attributes are not
   * resolved against a container.
   */
  @NonNull
  public static StatusProocessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static StatusProocessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root, which is what bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.status_proocessing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from status_proocessing; it makes eighteen id lookups inside rootView
   * and then casts rootView to LinearLayout.
   */
  @NonNull
  public static StatusProocessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id still set to
    // the id that failed.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is reported; a
      // tree lacking both iv_processing_two and tv_order_cancelled reports iv_processing_two.
      id = R.id.iv_processing_four;
      // A view with this id that is not an ImageView fails the implicit cast with
      // ClassCastException rather than being treated as missing.
      ImageView ivProcessingFour = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingFour == null) {
        break missingId;
      }

      id = R.id.iv_processing_one;
      ImageView ivProcessingOne = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingOne == null) {
        break missingId;
      }

      id = R.id.iv_processing_three;
      ImageView ivProcessingThree = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingThree == null) {
        break missingId;
      }

      id = R.id.iv_processing_two;
      ImageView ivProcessingTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingTwo == null) {
        break missingId;
      }

      id = R.id.ll_iv_process;
      LinearLayout llIvProcess = ViewBindings.findChildViewById(rootView, id);
      if (llIvProcess == null) {
        break missingId;
      }

      id = R.id.ll_tv_process;
      LinearLayout llTvProcess = ViewBindings.findChildViewById(rootView, id);
      if (llTvProcess == null) {
        break missingId;
      }

      id = R.id.tv_order_cancelled;
      TextView tvOrderCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelled == null) {
        break missingId;
      }

      id = R.id.tv_processing_date_four;
      TextView tvProcessingDateFour = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingDateFour == null) {
        break missingId;
      }

      id = R.id.tv_processing_date_one;
      TextView tvProcessingDateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingDateOne == null) {
        break missingId;
      }

      id = R.id.tv_processing_date_three;
      TextView tvProcessingDateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingDateThree == null) {
        break missingId;
      }

      id = R.id.tv_processing_date_two;
      TextView tvProcessingDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingDateTwo == null) {
        break missingId;
      }

      id = R.id.tv_processing_four;
      TextView tvProcessingFour = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFour == null) {
        break missingId;
      }

      id = R.id.tv_processing_one;
      TextView tvProcessingOne = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingOne == null) {
        break missingId;
      }

      id = R.id.tv_processing_three;
      TextView tvProcessingThree = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingThree == null) {
        break missingId;
      }

      id = R.id.tv_processing_two;
      TextView tvProcessingTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTwo == null) {
        break missingId;
      }

      id = R.id.vw_processing_one;
      View vwProcessingOne = ViewBindings.findChildViewById(rootView, id);
      if (vwProcessingOne == null) {
        break missingId;
      }

      id = R.id.vw_processing_three;
      View vwProcessingThree = ViewBindings.findChildViewById(rootView, id);
      if (vwProcessingThree == null) {
        break missingId;
      }

      id = R.id.vw_processing_two;
      View vwProcessingTwo = ViewBindings.findChildViewById(rootView, id);
      if (vwProcessingTwo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new StatusProocessingBinding((LinearLayout) rootView, ivProcessingFour,
          ivProcessingOne, ivProcessingThree, ivProcessingTwo, llIvProcess, llTvProcess,
          tvOrderCancelled, tvProcessingDateFour, tvProcessingDateOne, tvProcessingDateThree,
          tvProcessingDateTwo, tvProcessingFour, tvProcessingOne, tvProcessingThree, tvProcessingTwo,
          vwProcessingOne, vwProcessingThree, vwProcessingTwo);
    }
    // getResourceName turns the integer id into its package:type/name string; a missing
    // tv_processing_date_two, for example, gives a message ending in id/tv_processing_date_two.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that inflate and bind keep their @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
