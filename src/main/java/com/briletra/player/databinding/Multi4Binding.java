/*
 * Wraps the multi_4 layout, whose children are four ImageViews, four ExoPlayer PlayerViews and a
 * note TextView inside a ConstraintLayout root, in a binding object with final fields. Both
 * inflate overloads end in bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks the children up by ID in a fixed order, stops at the first one that is
 * absent, and throws using that ID's resource name. An instance exists only after every lookup has
 * succeeded.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.briletra.player.R;

public final class Multi4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivAddPlayer1;

  @NonNull
  public final ImageView ivAddPlayer2;

  @NonNull
  public final ImageView ivAddPlayer3;

  @NonNull
  public final ImageView ivAddPlayer4;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final PlayerView playerView3;

  @NonNull
  public final PlayerView playerView4;

  /**
   * Holds the same ConstraintLayout object as rootView_, because bind passes the cast root for
   * both parameters. getRoot returns the private copy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNote;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private Multi4Binding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivAddPlayer1,
      @NonNull ImageView ivAddPlayer2, @NonNull ImageView ivAddPlayer3,
      @NonNull ImageView ivAddPlayer4, @NonNull PlayerView playerView1,
      @NonNull PlayerView playerView2, @NonNull PlayerView playerView3,
      @NonNull PlayerView playerView4, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvNote) {
    this.rootView_ = rootView_;
    this.ivAddPlayer1 = ivAddPlayer1;
    this.ivAddPlayer2 = ivAddPlayer2;
    this.ivAddPlayer3 = ivAddPlayer3;
    this.ivAddPlayer4 = ivAddPlayer4;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.playerView3 = playerView3;
    this.playerView4 = playerView4;
    this.rootView = rootView;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static Multi4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root element are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Multi4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned view is the layout
    // root and not the parent. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.multi_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Multi4Binding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break the error names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all nine children were found.
    missingId: {
      // The eight add-icon and player lookups use IDs from a second R class, while tv_note uses
      // the imported R.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player1;
      ImageView ivAddPlayer1 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player1);
      if (ivAddPlayer1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player2;
      ImageView ivAddPlayer2 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player2);
      if (ivAddPlayer2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player3;
      ImageView ivAddPlayer3 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player3);
      if (ivAddPlayer3 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player4;
      ImageView ivAddPlayer4 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player4);
      if (ivAddPlayer4 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_1;
      PlayerView playerView1 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_1);
      if (playerView1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_2;
      PlayerView playerView2 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_2);
      if (playerView2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_3;
      PlayerView playerView3 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_3);
      if (playerView3 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_4;
      PlayerView playerView4 = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_4);
      if (playerView4 == null) {
        break missingId;
      }

      // The cast runs before the tv_note lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here and not the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      return new Multi4Binding((ConstraintLayout) rootView, ivAddPlayer1, ivAddPlayer2,
          ivAddPlayer3, ivAddPlayer4, playerView1, playerView2, playerView3, playerView4, rootView_,
          tvNote);
    }
    // For example, if player_view_3 is absent, id still holds that ID at the break, so the message
    // ends with the full resource name of player_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
