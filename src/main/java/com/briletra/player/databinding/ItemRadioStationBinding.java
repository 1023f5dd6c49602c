/*
 * Binds one item_radio_station row, exposing a logo, a play icon and the station name. inflate
 * builds the row and passes it to bind, which checks each child in turn and throws with the first
 * missing id. The LinearLayout root is held twice, privately for getRoot and publicly as rootView,
 * and both point at the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemRadioStationBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPlayIcon, @NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.ivPlayIcon = ivPlayIcon;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id tracks the view being searched, so the exception names the first absent one.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // Cast before tv_name is checked, so a root that is not a LinearLayout throws
      // ClassCastException even if tv_name is also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // One root fills both the private and the public root slot.
      return new ItemRadioStationBinding((LinearLayout) rootView, ivLogo, ivPlayIcon, rootView1,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
