/*
 * Binds activity_youtube_player: inflate creates the layout, attaches it to the parent if asked,
 * and passes the root to bind. bind finds the tap-catching view, the included controller, the
 * buffering bar and the player view by id, and throws a NullPointerException naming the first one
 * missing. The included controller is bound as a nested YoutubeCustomControllerBinding, so its
 * views are reached through the included field.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holds the views of R.layout.activity_youtube_player: the player, a view over it that takes the
 * taps, the buffering bar and the included youtube_custom_controller.
 */
public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so a view of any type with id click_sink binds.
   */
  @NonNull
  public final View clickSink;

  @NonNull
  public final YoutubeCustomControllerBinding included;

  @NonNull
  public final ProgressBar pbBuffering;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubePlayerBinding(@NonNull FrameLayout rootView, @NonNull View clickSink,
      @NonNull YoutubeCustomControllerBinding included, @NonNull ProgressBar pbBuffering,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.clickSink = clickSink;
    this.included = included;
    this.pbBuffering = pbBuffering;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_sink;
      View clickSink = ViewBindings.findChildViewById(rootView, id);
      if (clickSink == null) {
        break missingId;
      }

      // The include's id replaces the id of the controller's root, which the controller binding
      // takes as its root.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs before pb_buffering and the player view are looked up, so any error
      // it raises comes first.
      YoutubeCustomControllerBinding bindingIncluded = YoutubeCustomControllerBinding.bind(included);

      id = R.id.pb_buffering;
      ProgressBar pbBuffering = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffering == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a FrameLayout.
      return new ActivityYoutubePlayerBinding((FrameLayout) rootView, clickSink, bindingIncluded,
          pbBuffering, youtubePlayerView);
    }
    // id names the failed lookup; e.g. with no pb_buffering the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
