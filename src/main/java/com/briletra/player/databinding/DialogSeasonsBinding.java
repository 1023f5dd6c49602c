/*
 * Binds the dialog_seasons layout, whose CardView root holds a close ImageView, a RecyclerView for
 * seasons and a LinearLayout container. inflate builds the tree without attaching, adds it to the
 * parent itself when asked, and calls bind. bind requires all three ids to resolve in turn and
 * throws a NullPointerException naming the first missing one; otherwise it wraps them with the
 * root in a new binding.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class DialogSeasonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCloseSeaons;

  @NonNull
  public final RecyclerView recyclerViewSeasons;

  @NonNull
  public final LinearLayout seasonsContainer;

  /**
   * Private, so bind is the only caller and the three child views are non-null whenever a binding
   * exists.
   */
  private DialogSeasonsBinding(@NonNull CardView rootView, @NonNull ImageView btnCloseSeaons,
      @NonNull RecyclerView recyclerViewSeasons, @NonNull LinearLayout seasonsContainer) {
    this.rootView = rootView;
    this.btnCloseSeaons = btnCloseSeaons;
    this.recyclerViewSeasons = recyclerViewSeasons;
    this.seasonsContainer = seasonsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so when bind throws the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSeasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that on a break it holds the failing id; if the close
      // button resolves but the RecyclerView does not, the message names recycler_view_seasons.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_close_seaons;
      ImageView btnCloseSeaons = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSeaons == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.recycler_view_seasons;
      RecyclerView recyclerViewSeasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeasons == null) {
        break missingId;
      }

      id = R.id.seasons_container;
      LinearLayout seasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonsContainer == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException; the RecyclerView is
      // stored as found, with no adapter or layout manager set here.
      return new DialogSeasonsBinding((CardView) rootView, btnCloseSeaons, recyclerViewSeasons,
          seasonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
