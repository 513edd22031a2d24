/*
 * Wraps the main_header layout, whose root is a FrameLayout, in fourteen typed final fields (a
 * Toolbar, text views, image views and layouts), so callers reach each child without repeated id
 * lookups. Both inflate methods build the view tree and pass its root to bind. Callers can also
 * pass an already-inflated view to bind directly. bind resolves every child in a fixed order and
 * constructs the binding only when all of them are present. After construction the fields never
 * change, so an instance stays tied to the one tree it was built from.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Every public field is non-null in any instance because the only constructor is private and its
 * sole caller, bind, rejects a missing view before calling it.
 */
public final class MainHeaderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reached through getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoIV;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llIvMenu;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvVisit;

  /**
   * Only stores references; all lookup and checking happens in bind before this runs.
   */
  private MainHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView ivBack, @NonNull ImageView ivCount, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoIV, @NonNull ImageView ivMainLogo, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNotification, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llIvMenu, @NonNull RelativeLayout rlNotification,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount, @NonNull AppCompatTextView tvVisit) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.ivBack = ivBack;
    this.ivCount = ivCount;
    this.ivLogo = ivLogo;
    this.ivLogoIV = ivLogoIV;
    this.ivMainLogo = ivMainLogo;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.llCount = llCount;
    this.llIvMenu = llIvMenu;
    this.rlNotification = rlNotification;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvVisit = tvVisit;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers need no cast
   * to use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML are not turned into LayoutParams, so
   * the caller must supply params when adding getRoot() to a container.
   */
  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built for that parent's type.
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs for both its child search and its FrameLayout cast.
    View root = inflater.inflate(R.layout.main_header, parent, false);
    // Attaching by hand keeps the returned root unchanged; attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the error code below, with id still holding the
    // id that was not found.
    missingId: {
      // The checks run in this order, so when several views are absent the message names the
      // earliest; with both iv_back and toolbar missing it reports iv_back.
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logoIV;
      ImageView ivLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoIV == null) {
        break missingId;
      }

      id = R.id.iv_main_logo;
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_iv_menu;
      LinearLayout llIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (llIvMenu == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      AppCompatTextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new MainHeaderBinding((FrameLayout) rootView, headerText, ivBack, ivCount, ivLogo,
          ivLogoIV, ivMainLogo, ivMenu, ivNotification, llCount, llIvMenu, rlNotification, toolbar,
          tvCount, tvVisit);
    }
    // getResourceName yields the full package:type/entry form, ending here in id/ plus the entry
    // name, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
