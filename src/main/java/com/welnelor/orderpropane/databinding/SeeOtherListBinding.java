/*
 * Binds a see_other_list layout whose root LinearLayoutCompat also serves as the
 * llSeeOtherDescription field, together with three AppCompatTextView children. inflate builds the
 * tree and hands it to bind. bind takes the root directly and resolves the three children by ID
 * before calling the private constructor.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class SeeOtherListBinding implements ViewBinding {
  /**
   * Same object as llSeeOtherDescription, so getRoot and that field return this one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llSeeOtherDescription;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvSum;

  private SeeOtherListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSeeOtherDescription, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvSum) {
    this.rootView = rootView;
    this.llSeeOtherDescription = llSeeOtherDescription;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeOtherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind receives the inflated root, not parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.see_other_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeOtherListBinding bind(@NonNull View rootView) {
    // The root view itself is llSeeOtherDescription.
    LinearLayoutCompat llSeeOtherDescription = (LinearLayoutCompat) rootView;

    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // findChildViewById skips the root itself, which is why the root is taken by cast above rather
    // than looked up. A root of another type has already failed with ClassCastException before any
    // lookup.
    missingId: {
      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Passes the same view twice, once as the root and once as llSeeOtherDescription.
      return new SeeOtherListBinding((LinearLayoutCompat) rootView, llSeeOtherDescription, tvEnd,
          tvStart, tvSum);
    }
    // With tv_start and tv_sum both absent, id holds R.id.tv_start here and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
