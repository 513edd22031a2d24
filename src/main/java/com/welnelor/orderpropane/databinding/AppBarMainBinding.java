/*
 * Binds the app_bar_main layout, whose root is a CoordinatorLayout, and nests a MainHeaderBinding
 * for the view with id ll_header. bind finds container, ll_header and progress_circular in that
 * order, wraps the header view through MainHeaderBinding.bind, and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a binding object rather than a view, so code reaches the header through this nested
   * binding.
   */
  @NonNull
  public final MainHeaderBinding llHeader;

  @NonNull
  public final ProgressBar progressCircular;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull MainHeaderBinding llHeader, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.container = container;
    this.llHeader = llHeader;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Found as a plain View, so any view class under ll_header passes this check; its own
      // children are left to MainHeaderBinding.bind.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Runs before progress_circular is looked up, so anything the nested bind throws escapes
      // before a missing progress_circular would be reported.
      MainHeaderBinding binding_llHeader = MainHeaderBinding.bind(llHeader);

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three lookups succeed.
      return new AppBarMainBinding((CoordinatorLayout) rootView, container, binding_llHeader,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
