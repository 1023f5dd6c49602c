/*
 * Binds the activity_all_players layout: seven child views of a ScrollView root, namely a
 * MaterialCardView, an ImageView, a paging RecyclerView, three TextViews and a TableLayout. Both
 * inflate overloads funnel into bind, which looks the views up in a fixed order and stores them,
 * with the root, in final public fields. Any absent view aborts binding with a
 * NullPointerException that names it, and callers then reach the views through those fields and
 * getRoot.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.briletra.player.R;

public final class ActivityAllPlayersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardPlayers;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvPaging;

  @NonNull
  public final TextView sCards;

  @NonNull
  public final TextView sPages;

  @NonNull
  public final TableLayout tablePlayers;

  @NonNull
  public final TextView tvName;

  private ActivityAllPlayersBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardPlayers, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvPaging, @NonNull TextView sCards, @NonNull TextView sPages,
      @NonNull TableLayout tablePlayers, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardPlayers = cardPlayers;
    this.ivLogo = ivLogo;
    this.rvPaging = rvPaging;
    this.sCards = sCards;
    this.sPages = sPages;
    this.tablePlayers = tablePlayers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; attaching is done by hand, so the same bind call
    // runs whether or not the view was added to parent.
    View root = inflater.inflate(R.layout.activity_all_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlayersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so after a break it names
      // exactly the view that failed; a missing cardPlayers reports card_players even if later ids
      // are missing too.
      id = R.id.card_players;
      MaterialCardView cardPlayers = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayers == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_paging;
      RecyclerView rvPaging = ViewBindings.findChildViewById(rootView, id);
      if (rvPaging == null) {
        break missingId;
      }

      id = R.id.s_cards;
      TextView sCards = ViewBindings.findChildViewById(rootView, id);
      if (sCards == null) {
        break missingId;
      }

      id = R.id.s_pages;
      TextView sPages = ViewBindings.findChildViewById(rootView, id);
      if (sPages == null) {
        break missingId;
      }

      id = R.id.table_players;
      TableLayout tablePlayers = ViewBindings.findChildViewById(rootView, id);
      if (tablePlayers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ScrollView cast relies on the layout's root element; any other root type fails here
      // with ClassCastException, even after all seven lookups succeeded.
      return new ActivityAllPlayersBinding((ScrollView) rootView, cardPlayers, ivLogo, rvPaging,
          sCards, sPages, tablePlayers, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
