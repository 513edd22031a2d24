/*
 * Binds the layout_tankownership_prompt_desc layout, whose LinearLayoutCompat root also fills the
 * llTankPrompt field. It exposes a RelativeLayout, an AppCompatSpinner and two text views for tank
 * name and quantity. Both inflate overloads end in bind, which casts the root first, then resolves
 * the four children in order and throws on the first one absent. Callers get the same object
 * through getRoot and llTankPrompt.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class LayoutTankownershipPromptDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llTankPrompt;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final AppCompatSpinner spOption;

  @NonNull
  public final AppCompatTextView tvTankName;

  @NonNull
  public final AppCompatTextView tvTankQuantity;

  private LayoutTankownershipPromptDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTankPrompt, @NonNull RelativeLayout rlState,
      @NonNull AppCompatSpinner spOption, @NonNull AppCompatTextView tvTankName,
      @NonNull AppCompatTextView tvTankQuantity) {
    this.rootView = rootView;
    this.llTankPrompt = llTankPrompt;
    this.rlState = rlState;
    this.spOption = spOption;
    this.tvTankName = tvTankName;
    this.tvTankQuantity = tvTankQuantity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTankownershipPromptDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTankownershipPromptDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_tankownership_prompt_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTankownershipPromptDescBinding bind(@NonNull View rootView) {
    // The root view itself is the llTankPrompt view.
    LinearLayoutCompat llTankPrompt = (LinearLayoutCompat) rootView;

    // llTankPrompt comes from the root instead of a lookup, so it can never be missing. The cast
    // runs before any lookup, so a root of another type fails with ClassCastException before any
    // missing-child message.
    int id;
    missingId: {
      id = R.id.rl_state;
      RelativeLayout rlState = ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.sp_option;
      AppCompatSpinner spOption = ViewBindings.findChildViewById(rootView, id);
      if (spOption == null) {
        break missingId;
      }

      id = R.id.tv_tank_name;
      AppCompatTextView tvTankName = ViewBindings.findChildViewById(rootView, id);
      if (tvTankName == null) {
        break missingId;
      }

      id = R.id.tv_tank_quantity;
      AppCompatTextView tvTankQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTankQuantity == null) {
        break missingId;
      }

      // rootView is cast a second time here, which gives rootView and llTankPrompt the same
      // instance.
      return new LayoutTankownershipPromptDescBinding((LinearLayoutCompat) rootView, llTankPrompt,
          rlState, spOption, tvTankName, tvTankQuantity);
    }
    // The reported id comes from the failed check. For example, a missing sp_option gives its
    // resource name, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
