/*
 * Wraps a layout whose root is itself a Chip, so there are no child ids to look up; bind only
 * checks for null and casts.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnelor.orderpropane.R;
import com.google.android.material.chip.Chip;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipItemBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard that gives a null root
    // a named error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip throws a ClassCastException here.
    return new ChipItemBinding((Chip) rootView);
  }
}
