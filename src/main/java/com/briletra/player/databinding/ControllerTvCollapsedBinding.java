/*
 * Binds the two buttons of the controller_tv_collapsed layout, whose root is a RelativeLayout that
 * also fills collapsedController. inflate creates that tree and delegates to bind, which requires
 * both buttons and throws if either is missing.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * The constructor is private, so bind is the only route to an instance, and both buttons are
 * non-null on any binding that is returned.
 */
public final class ControllerTvCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final ImageButton btnToggleCollapsed;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout collapsedController;

  private ControllerTvCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFullScreen, @NonNull ImageButton btnToggleCollapsed,
      @NonNull RelativeLayout collapsedController) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.btnToggleCollapsed = btnToggleCollapsed;
    this.collapsedController = collapsedController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTvCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTvCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_tv_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTvCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // btnFullScreen is checked first, so when both buttons are absent the message names
    // btn_full_screen.
    missingId: {
      id = R.id.btn_full_screen;
      ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_toggle_collapsed;
      ImageButton btnToggleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCollapsed == null) {
        break missingId;
      }

      // Makes no lookup; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout collapsedController = (RelativeLayout) rootView;

      return new ControllerTvCollapsedBinding((RelativeLayout) rootView, btnFullScreen,
          btnToggleCollapsed, collapsedController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
