/*
 * Holds typed references to the views of the channel-preview layout: a relative layout holding a
 * VLC video surface and an offline label. inflate builds the layout detached and hands its root to
 * bind, which can also be called on any already inflated root. bind checks the two child views in
 * order and throws, naming the first one it cannot find; the root itself needs no lookup.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class FragmentChannelPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * The video surface the player draws into; it is looked up under the root and is required.
   */
  @NonNull
  public final VLCVideoLayout previewVideoLayout;

  @NonNull
  public final TextView tvOffline;

  private FragmentChannelPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout previewLayout, @NonNull VLCVideoLayout previewVideoLayout,
      @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.previewVideoLayout = previewVideoLayout;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_preview, parent, false);
    // Attaching here instead of through the inflater keeps root as the view bind receives; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as previewLayout, so this cast is the only check it gets: a root that is
      // not a RelativeLayout throws ClassCastException before any child lookup.
      RelativeLayout previewLayout = (RelativeLayout) rootView;

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.preview_video_layout;
      // findChildViewById is generic, so the result is cast to VLCVideoLayout at assignment; a
      // view of another class with this id throws ClassCastException instead of breaking out.
      VLCVideoLayout previewVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoLayout == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new FragmentChannelPreviewBinding((RelativeLayout) rootView, previewLayout,
          previewVideoLayout, tvOffline);
    }
    // Converts the id left by the failed step into its resource name for the message, for example
    // one ending in id/tv_offline when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
