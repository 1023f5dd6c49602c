/*
 * Binds the views of the controller_season_player layout to typed final fields. It holds the same
 * controls as the movie controller binding, plus next and previous buttons. Either inflate
 * overload produces the root view and passes it to bind, which checks every required child in a
 * fixed order and then calls the private constructor. Calling bind directly fits a tree that some
 * other code already inflated. The root is a FrameLayout that also serves as customController, and
 * nothing is reassigned after construction.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

/**
 * Instances exist only through bind, directly or via inflate, because the constructor is private;
 * each public field of a returned binding is therefore set and non-null.
 */
public final class ControllerSeasonPlayerBinding implements ViewBinding {
  /**
   * Same object as customController; kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnAudioTrack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDisplaySetting;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnForward60;

  /**
   * Present in this binding but not in ControllerMoviePlayerBinding; a season layout without this
   * id fails in bind.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPip;

  /**
   * Like btnNext, required here; its lookup comes right after btnPip, so it is reported only if
   * every earlier child was found.
   */
  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRewind;

  @NonNull
  public final ImageButton btnRewind60;

  @NonNull
  public final TextView btnSubtitleTrack;

  @NonNull
  public final ImageButton btnToggle;

  @NonNull
  public final TextView btnVideoTrack;

  /**
   * Filled from the root view cast to FrameLayout rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout customController;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ConstraintLayout navController;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Parameter order must match the argument list in bind exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private ControllerSeasonPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnAudioTrack,
      @NonNull ImageView btnBack, @NonNull TextView btnDisplaySetting,
      @NonNull ImageButton btnForward, @NonNull ImageButton btnForward60,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPip, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnRewind, @NonNull ImageButton btnRewind60,
      @NonNull TextView btnSubtitleTrack, @NonNull ImageButton btnToggle,
      @NonNull TextView btnVideoTrack, @NonNull FrameLayout customController,
      @NonNull ImageView ivResolution, @NonNull ConstraintLayout navController,
      @NonNull SeekBar seekBar, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAudioTrack = btnAudioTrack;
    this.btnBack = btnBack;
    this.btnDisplaySetting = btnDisplaySetting;
    this.btnForward = btnForward;
    this.btnForward60 = btnForward60;
    this.btnNext = btnNext;
    this.btnPip = btnPip;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnRewind60 = btnRewind60;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnToggle = btnToggle;
    this.btnVideoTrack = btnVideoTrack;
    this.customController = customController;
    this.ivResolution = ivResolution;
    this.navController = navController;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the FrameLayout type instead of the View declared by ViewBinding, so no cast is needed
   * by callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root stays detached and gets no parent
   * layout params.
   */
  @NonNull
  public static ControllerSeasonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSeasonPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, which bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.controller_season_player, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call goes straight to it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and every id below must exist somewhere beneath it.
   */
  @NonNull
  public static ControllerSeasonPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the id of the child just found missing, so the message after the
    // block names exactly that view.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      TextView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_display_setting;
      TextView btnDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplaySetting == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_forward_60;
      ImageButton btnForward60 = ViewBindings.findChildViewById(rootView, id);
      if (btnForward60 == null) {
        break missingId;
      }

      // Checked after the forward buttons and before btnPip; this order decides which id is
      // reported when several are missing.
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      ImageButton btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_rewind_60;
      ImageButton btnRewind60 = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind60 == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track;
      TextView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      ImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_video_track;
      TextView btnVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrack == null) {
        break missingId;
      }

      // This step cannot break out, because it makes no lookup; a root of another type that passed
      // the lookups fails here with ClassCastException.
      FrameLayout customController = (FrameLayout) rootView;

      id = R.id.iv_resolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.nav_controller;
      ConstraintLayout navController = ViewBindings.findChildViewById(rootView, id);
      if (navController == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as customController, so the two fields are
      // identical.
      return new ControllerSeasonPlayerBinding((FrameLayout) rootView, bottomContainer,
          btnAudioTrack, btnBack, btnDisplaySetting, btnForward, btnForward60, btnNext, btnPip,
          btnPrevious, btnRewind, btnRewind60, btnSubtitleTrack, btnToggle, btnVideoTrack,
          customController, ivResolution, navController, seekBar, tvDuration, tvName, tvPosition);
    }
    // The message carries the qualified resource name, e.g.
    // "com.briletra.player:id/btn_next" when the next button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and the binding are out of step; no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
