/*
 * Binds the expanded TV player controller layout to typed fields. inflate builds the view tree
 * from controller_tv_expanded, optionally adds it to a parent itself, and hands the root to bind.
 * bind looks up the twenty-five required child views by id in a fixed sequence and stops at the
 * first one it cannot find, reporting that id's resource name in a NullPointerException. Only when
 * every lookup succeeds does it call the private constructor, so a returned binding holds a
 * non-null reference for every child field alongside the FrameLayout root.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletra.player.R;

/**
 * Holds one final reference per required view of the layout; the fields are public and never
 * reassigned, so callers read them directly after binding instead of searching the tree
 * themselves.
 */
public final class ControllerTvExpandedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView btnAudioTrack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEpg1;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final TextView btnPip;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRewind;

  @NonNull
  public final TextView btnSubtitleTrack;

  @NonNull
  public final ImageButton btnToggle;

  @NonNull
  public final TextView btnTrackOptions;

  @NonNull
  public final TextView btnVideoTrack;

  @NonNull
  public final FrameLayout expandedController;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout navController;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final LinearLayout seekContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextName;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvNowName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final ImageView tvResolution;

  private ControllerTvExpandedBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull TextView btnAudioTrack,
      @NonNull ImageView btnBack, @NonNull TextView btnEpg1, @NonNull ImageButton btnForward,
      @NonNull TextView btnList, @NonNull ImageButton btnNext, @NonNull TextView btnPip,
      @NonNull ImageButton btnPrevious, @NonNull ImageButton btnRewind,
      @NonNull TextView btnSubtitleTrack, @NonNull ImageButton btnToggle,
      @NonNull TextView btnTrackOptions, @NonNull TextView btnVideoTrack,
      @NonNull FrameLayout expandedController, @NonNull RoundedImageView ivLogo,
      @NonNull LinearLayout navController, @NonNull ProgressBar seekBar,
      @NonNull LinearLayout seekContainer, @NonNull TextView tvName, @NonNull TextView tvNextName,
      @NonNull TextView tvNextTime, @NonNull TextView tvNowName, @NonNull TextView tvNowTime,
      @NonNull ImageView tvResolution) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAudioTrack = btnAudioTrack;
    this.btnBack = btnBack;
    this.btnEpg1 = btnEpg1;
    this.btnForward = btnForward;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPip = btnPip;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnToggle = btnToggle;
    this.btnTrackOptions = btnTrackOptions;
    this.btnVideoTrack = btnVideoTrack;
    this.expandedController = expandedController;
    this.ivLogo = ivLogo;
    this.navController = navController;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
    this.tvName = tvName;
    this.tvNextName = tvNextName;
    this.tvNextTime = tvNextTime;
    this.tvNowName = tvNowName;
    this.tvNowTime = tvNowTime;
    this.tvResolution = tvResolution;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so a binding made with inflate(inflater)
   * must be placed into a hierarchy by the caller through this method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, and with no parent the
   * inflater has nothing to build LayoutParams from, so the root's layout_ attributes are not
   * applied until the caller adds it to a container.
   */
  @NonNull
  public static ControllerTvExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves two roles: it supplies LayoutParams for the root during
   * inflation and, if attachToParent is true, becomes the root's container.
   */
  @NonNull
  public static ControllerTvExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // matching LayoutParams; attaching is done explicitly below so that bind always receives the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.controller_tv_expanded, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Checks an existing tree and wraps it; it works on a view inflated elsewhere as long as the
   * root is a FrameLayout and every required id resolves to a view of the declared type.
   */
  @NonNull
  public static ControllerTvExpandedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after the block can still read
    // the id of the view that was not found.
    int id;
    // Labeled block used as a single exit for every missing view: each break skips the constructor
    // call and lands on the error code below, while a full pass returns from inside the block.
    missingId: {
      // Each step stores the id first and then searches; that order matters because a break leaves
      // id holding the failing lookup. For example, if bottom_container and btn_audio_track
      // resolve but btn_back does not, id still equals btn_back's value when the message is built.
      id = R.id.bottom_container;
      // The generic lookup hands back the found view as the declared type, so a view with the
      // right id but another class fails with ClassCastException at this assignment rather than
      // through the missing-id path.
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_audio_track;
      TextView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_epg_1;
      TextView btnEpg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_list;
      TextView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_pip;
      TextView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_rewind;
      ImageButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_subtitle_track;
      TextView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_toggle;
      ImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_track_options;
      TextView btnTrackOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackOptions == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_video_track;
      TextView btnVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.expanded_controller;
      FrameLayout expandedController = ViewBindings.findChildViewById(rootView, id);
      if (expandedController == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_controller;
      LinearLayout navController = ViewBindings.findChildViewById(rootView, id);
      if (navController == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.seek_bar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_container;
      LinearLayout seekContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_next_name;
      TextView tvNextName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      // Last check; reaching the next statement means all twenty-five views were found.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_resolution;
      ImageView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout or it throws ClassCastException. Arguments
      // follow the constructor's parameter order, which is alphabetical by field name; swapping
      // two views of the same type, such as two TextViews, would still compile but bind the wrong
      // widgets.
      return new ControllerTvExpandedBinding((FrameLayout) rootView, bottomContainer, btnAudioTrack,
          btnBack, btnEpg1, btnForward, btnList, btnNext, btnPip, btnPrevious, btnRewind,
          btnSubtitleTrack, btnToggle, btnTrackOptions, btnVideoTrack, expandedController, ivLogo,
          navController, seekBar, seekContainer, tvName, tvNextName, tvNextTime, tvNowName,
          tvNowTime, tvResolution);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view; an id unknown to these resources makes this call itself throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling failures from bind or inflate need to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
