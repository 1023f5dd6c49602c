/*
 * Wraps the my_exo_controller layout, whose root is a FrameLayout, in a binding object. The
 * binding exposes only that root and has no child fields, so bind just checks the view and casts
 * it.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briletra.player.R;

public final class MyExoControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MyExoControllerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_exo_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExoControllerBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with NullPointerException, since there are no child lookups
    // that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new MyExoControllerBinding((FrameLayout) rootView);
  }
}
