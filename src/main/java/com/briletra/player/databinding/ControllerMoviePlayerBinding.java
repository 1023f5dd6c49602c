/*
 * Binds the views of the controller_movie_player layout to typed final fields, so playback
 * controls can be used without repeated id lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id, checks that it is present, and
 * hands all of them to the private constructor. bind can also be called on a tree that was
 * inflated elsewhere. Once built, a binding never changes: each field points into the tree
 * returned by getRoot, and customController is that root itself.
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
 * The constructor is private, so instances come only from bind, which both inflate overloads end
 * in; a returned binding therefore always has every field non-null.
 */
public final class ControllerMoviePlayerBinding implements ViewBinding {
  /**
   * Narrowed to FrameLayout and returned by getRoot; it is the same object as customController.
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

  @NonNull
  public final ImageButton btnPip;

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
   * Not looked up by id: bind casts the root view to FrameLayout, so this field and getRoot()
   * return the same view.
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
   * Only stores references; bind has already checked that each argument is non-null before calling
   * it.
   */
  private ControllerMoviePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnAudioTrack,
      @NonNull ImageView btnBack, @NonNull TextView btnDisplaySetting,
      @NonNull ImageButton btnForward, @NonNull ImageButton btnForward60,
      @NonNull ImageButton btnPip, @NonNull ImageButton btnRewind,
      @NonNull ImageButton btnRewind60, @NonNull TextView btnSubtitleTrack,
      @NonNull ImageButton btnToggle, @NonNull TextView btnVideoTrack,
      @NonNull FrameLayout customController, @NonNull ImageView ivResolution,
      @NonNull ConstraintLayout navController, @NonNull SeekBar seekBar,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAudioTrack = btnAudioTrack;
    this.btnBack = btnBack;
    this.btnDisplaySetting = btnDisplaySetting;
    this.btnForward = btnForward;
    this.btnForward60 = btnForward60;
    this.btnPip = btnPip;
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
   * Overrides ViewBinding.getRoot, which returns a View, with the FrameLayout type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ControllerMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; with attachToRoot true the
    // parent would be returned instead.
    View root = inflater.inflate(R.layout.controller_movie_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes false, so its null parent never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below, but the root itself must be a
   * FrameLayout for the casts further down to succeed.
   */
  @NonNull
  public static ControllerMoviePlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The only normal exit is the return inside this block; every break skips to the error path
    // with id still holding the value assigned just before the failed lookup.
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

      id = R.id.btn_pip;
      ImageButton btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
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

      // No lookup is made here, so this step cannot break out; if the lookups above succeed on a
      // root that is not a FrameLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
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

      // rootView is cast a second time and passed alongside customController, so both constructor
      // arguments are the same object.
      return new ControllerMoviePlayerBinding((FrameLayout) rootView, bottomContainer, btnAudioTrack,
          btnBack, btnDisplaySetting, btnForward, btnForward60, btnPip, btnRewind, btnRewind60,
          btnSubtitleTrack, btnToggle, btnVideoTrack, customController, ivResolution, navController,
          seekBar, tvDuration, tvName, tvPosition);
    }
    // getResourceName gives the qualified name, so an absent seek bar reads "Missing required view
    // with ID: com.briletra.player:id/seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout and this binding disagree, not when a caller passes null; no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
