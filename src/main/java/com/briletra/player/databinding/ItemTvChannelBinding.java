/*
 * Binds the views of the item_tv_channel layout to typed fields so callers reach them without
 * repeated lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by ID in a fixed order and either returns a filled instance or throws, naming
 * the first required ID it could not find. The logo card is the only view allowed to be absent.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ItemTvChannelBinding implements ViewBinding {
  /**
   * Same LinearLayout object as the public rootView field; this is the one getRoot returns.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivFavourite;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLogo;

  /**
   * Null when the inflated layout has no view with this ID, so callers must check before using it.
   */
  @Nullable
  public final CardView ivLogoCard;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEpgFrom;

  @NonNull
  public final TextView tvName;

  private ItemTvChannelBinding(@NonNull LinearLayout root, @NonNull ImageView ivFavourite,
      @NonNull View ivLogo, @Nullable CardView ivLogoCard, @NonNull LinearLayout rootView,
      @NonNull TextView tvEpgFrom, @NonNull TextView tvName) {
    this.root = root;
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
    this.ivLogoCard = ivLogoCard;
    this.rootView = rootView;
    this.tvEpgFrom = tvEpgFrom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while parent still
    // supplies layout parameters; attaching is left to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // which the code after the block turns into the error message.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      CardView ivLogoCard = ViewBindings.findChildViewById(rootView, R.id.iv_logo_card);

      // The cast runs before tv_epg_from is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when later views are also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_epg_from;
      TextView tvEpgFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgFrom == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTvChannelBinding((LinearLayout) rootView, ivFavourite, ivLogo, ivLogoCard,
          rootLayout, tvEpgFrom, tvName);
    }
    // For example, if tv_epg_from is missing, id holds its ID and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
