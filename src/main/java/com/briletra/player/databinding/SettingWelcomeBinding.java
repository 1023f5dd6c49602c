/*
 * Binds the welcome settings layout, with its two text buttons, a toolbar row and two text views,
 * to typed fields under a ConstraintLayout root. The inflate methods build the view tree and hand
 * it to bind, which looks up each child by id. bind either returns a fully filled binding or
 * throws naming the first absent view.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingWelcomeBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, so a layout with another root
   * type fails that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApis;

  @NonNull
  public final TextView btnM3u;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWelcome;

  private SettingWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApis,
      @NonNull TextView btnM3u, @NonNull LinearLayout toolbar, @NonNull TextView tvText,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnApis = btnApis;
    this.btnM3u = btnM3u;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from it;
    // addView then attaches only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run btn_apis, btn_m3u, toolbar, tv_text, tv_welcome; if both buttons are found but
    // toolbar is not, id still holds toolbar's id when the block is left.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_apis;
      TextView btnApis = ViewBindings.findChildViewById(rootView, id);
      if (btnApis == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_m3u;
      TextView btnM3u = ViewBindings.findChildViewById(rootView, id);
      if (btnM3u == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new SettingWelcomeBinding((ConstraintLayout) rootView, btnApis, btnM3u, toolbar,
          tvText, tvWelcome);
    }
    // Only reached via a break, so id is the failed lookup's id, which getResourceName converts to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
