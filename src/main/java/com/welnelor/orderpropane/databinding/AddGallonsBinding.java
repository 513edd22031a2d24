/*
 * Wraps the add_gallons layout, whose LinearLayout root holds one required TextView, so callers
 * reach that view through a typed field instead of looking it up by id. Both inflate variants
 * build the view tree and pass it to bind. bind is the only place that finds the child and creates
 * an instance, and it can also wrap a tree inflated elsewhere.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class AddGallonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGallon;

  private AddGallonsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGallon) {
    this.rootView = rootView;
    this.tvGallon = tvGallon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGallonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGallonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout
    // parameters. The addView call below then decides whether to attach.
    View root = inflater.inflate(R.layout.add_gallons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGallonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_gallon;
      TextView tvGallon = ViewBindings.findChildViewById(rootView, id);
      if (tvGallon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AddGallonsBinding((LinearLayout) rootView, tvGallon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
