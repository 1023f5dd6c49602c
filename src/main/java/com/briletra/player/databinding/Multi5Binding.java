/*
 * Wraps the multi_5 layout in a binding object with final fields for its ConstraintLayout root,
 * four add-icon ImageViews, four ExoPlayer PlayerViews and a note TextView. inflate creates the
 * view hierarchy and always hands it to bind. bind can also wrap a hierarchy that was inflated
 * elsewhere. bind resolves the children one by one in a fixed order and fails fast on the first ID
 * it cannot find, so a returned binding always has every field set.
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

public final class Multi5Binding implements ViewBinding {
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
   * Refers to the same object as rootView_. bind supplies the one cast root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNote;

  /**
   * This constructor is reachable only through bind, which passes views it has already
   * null-checked.
   */
  private Multi5Binding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivAddPlayer1,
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
  public static Multi5Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Multi5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Attachment is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.multi_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Multi5Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still names the view that could not be
    // found.
    int id;
    // Every null result breaks to the code after this block. The return inside is reached only
    // when all nine lookups succeed.
    missingId: {
      // These IDs come from a second R class, unlike tv_note below, which is resolved through the
      // imported R.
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

      // Casting here means a root of the wrong type fails with ClassCastException before tv_note
      // is even looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      // The cast root is passed twice, once for the private root field and once for the public
      // one.
      return new Multi5Binding((ConstraintLayout) rootView, ivAddPlayer1, ivAddPlayer2,
          ivAddPlayer3, ivAddPlayer4, playerView1, playerView2, playerView3, playerView4, rootView_,
          tvNote);
    }
    // getResourceName turns the numeric id into its full name. For example, a missing
    // iv_add_player2 gives a message ending in the resource name of iv_add_player2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
