/*
 * Binds the multi_3 layout to typed fields: four PlayerView views, four add-player ImageView views
 * and a note TextView inside a ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.multi_3 and pass the root to bind, which looks up the nine children in a fixed order. A
 * complete set yields a new instance. The first missing ID ends the search and is reported by
 * resource name in a NullPointerException, so returned fields are never null.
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

public final class Multi3Binding implements ViewBinding {
  /**
   * The same ConstraintLayout as the public rootView field; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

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

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNote;

  /**
   * Parameters of the same type can be swapped without a compile error; bind passes them in
   * exactly this order.
   */
  private Multi3Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivAddPlayer1,
      @NonNull ImageView ivAddPlayer2, @NonNull ImageView ivAddPlayer3,
      @NonNull ImageView ivAddPlayer4, @NonNull PlayerView playerView1,
      @NonNull PlayerView playerView2, @NonNull PlayerView playerView3,
      @NonNull PlayerView playerView4, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvNote) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static Multi3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Multi3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout root itself; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Multi3Binding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past this block with id holding the ID that failed, so
    // later views are not searched and only the first gap is named.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player1;
      ImageView ivAddPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlayer1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player2;
      ImageView ivAddPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlayer2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player3;
      ImageView ivAddPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlayer3 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_add_player4;
      ImageView ivAddPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlayer4 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_1;
      PlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_2;
      PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
      if (playerView2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_3;
      PlayerView playerView3 = ViewBindings.findChildViewById(rootView, id);
      if (playerView3 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.player_view_4;
      PlayerView playerView4 = ViewBindings.findChildViewById(rootView, id);
      if (playerView4 == null) {
        break missingId;
      }

      // The cast runs before tv_note is searched, so a root that is not a ConstraintLayout throws
      // ClassCastException even if tv_note is also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // rootView fills both root and rootLayout, so the two fields reference the same object.
      return new Multi3Binding((ConstraintLayout) rootView, ivAddPlayer1, ivAddPlayer2,
          ivAddPlayer3, ivAddPlayer4, playerView1, playerView2, playerView3, playerView4, rootLayout,
          tvNote);
    }
    // For example, if player_view_1 is missing, id equals that ID and the message ends with the
    // full name getResourceName gives it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
