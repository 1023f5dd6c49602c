/*
 * Binds the custom player controller layout to typed fields held under a FrameLayout root: three
 * containers, a nav row, four image buttons, a seek bar and four text views. inflate builds the
 * tree from the layout resource and passes it to bind; bind may also be called on a tree inflated
 * elsewhere. bind checks every child id in a fixed order. It either returns a binding with all
 * fields set or throws naming the first missing view, so callers need no null checks on the
 * fields.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class YoutubeCustomControllerBinding implements ViewBinding {
  /**
   * Also stored in customController, so both fields refer to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final ConstraintLayout centerContainer;

  /**
   * Not looked up by id: bind assigns the root view here, so this field is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout customController;

  @NonNull
  public final LinearLayout navController;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRes;

  private YoutubeCustomControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView btnBack,
      @NonNull ImageView btnForward, @NonNull ImageView btnRewind, @NonNull ImageView btnToggle,
      @NonNull ConstraintLayout centerContainer, @NonNull FrameLayout customController,
      @NonNull LinearLayout navController, @NonNull SeekBar seekBar,
      @NonNull LinearLayout topContainer, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvRes) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnRewind = btnRewind;
    this.btnToggle = btnToggle;
    this.centerContainer = centerContainer;
    this.customController = customController;
    this.navController = navController;
    this.seekBar = seekBar;
    this.topContainer = topContainer;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRes = tvRes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static YoutubeCustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeCustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches; the parent only shapes
    // layout params, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.youtube_custom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeCustomControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen ids are checked here, in field order; on the first null the block is left with id
    // naming that view, e.g. a layout lacking seek_bar but holding every view before it reports
    // seek_bar.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_toggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      // The root view itself is the custom controller container.
      FrameLayout customController = (FrameLayout) rootView;

      // The root cast above sets no id, so a failure from here on still reports the view being
      // looked up, and the root itself is never the one reported.
      id = R.id.nav_controller;
      LinearLayout navController = ViewBindings.findChildViewById(rootView, id);
      if (navController == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as customController; the same FrameLayout cast
      // already ran above, so a wrong root type fails before any later lookup.
      return new YoutubeCustomControllerBinding((FrameLayout) rootView, bottomContainer, btnBack,
          btnForward, btnRewind, btnToggle, centerContainer, customController, navController,
          seekBar, topContainer, tvDuration, tvName, tvPosition, tvRes);
    }
    // Only reached via a break; getResourceName gives the full resource name of the failed id for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
