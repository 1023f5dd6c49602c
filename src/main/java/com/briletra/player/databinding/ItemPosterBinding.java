/*
 * Binds one item_poster card, exposing a favourite icon, a rounded logo image and name and rating
 * texts. inflate builds the card and passes it to bind; bind checks each child in turn and throws
 * with the first absent id. The root is a CardView held twice, privately for getRoot and publicly
 * as rootView, both pointing at the same object.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletra.player.R;

public final class ItemPosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootLayout;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  private ItemPosterBinding(@NonNull CardView rootLayout, @NonNull ImageView ivFavourite,
      @NonNull RoundedImageView ivLogo, @NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvRating) {
    this.rootLayout = rootLayout;
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id always names the view most recently searched, so a break reports exactly the one that was
    // null.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      // The found view must be a RoundedImageView, since the result is assigned to that type.
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Cast before tv_name and tv_rating are checked, so a root that is not a CardView fails here
      // with ClassCastException rather than a missing-view error.
      CardView rootView1 = (CardView) rootView;

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the public field.
      return new ItemPosterBinding((CardView) rootView, ivFavourite, ivLogo, rootView1, tvName,
          tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
