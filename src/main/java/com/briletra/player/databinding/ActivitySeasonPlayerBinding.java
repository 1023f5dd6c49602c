/*
 * Holds typed references to the four views of the activity_season_player layout, whose root must
 * be a RelativeLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each view by id below the root and builds the binding only when all four are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivitySeasonPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSeeking;

  @NonNull
  public final VLCVideoLayout videoLayout;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view.
   */
  private ActivitySeasonPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvOffline, @NonNull TextView tvSeeking,
      @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvOffline = tvOffline;
    this.tvSeeking = tvSeeking;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below, so attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_season_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing view's id;
    // with both tv_offline and video_layout absent, the message names tv_offline.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_seeking;
      TextView tvSeeking = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeking == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.video_layout;
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySeasonPlayerBinding((RelativeLayout) rootView, progressBar, tvOffline,
          tvSeeking, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
