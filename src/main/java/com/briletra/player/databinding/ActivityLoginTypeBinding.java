/*
 * Wraps the login-type layout in a typed holder: a RelativeLayout root with three TextViews and a
 * CardView. inflate builds the layout and hands its root to bind. bind finds each child by id and
 * either returns a fully populated instance or throws, naming the first missing id.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and its final fields are
 * set once there.
 */
public final class ActivityLoginTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddApis;

  @NonNull
  public final TextView btnAddM3u;

  @NonNull
  public final TextView btnAddVpn;

  @NonNull
  public final CardView centerCard;

  private ActivityLoginTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddApis, @NonNull TextView btnAddM3u, @NonNull TextView btnAddVpn,
      @NonNull CardView centerCard) {
    this.rootView = rootView;
    this.btnAddApis = btnAddApis;
    this.btnAddM3u = btnAddM3u;
    this.btnAddVpn = btnAddVpn;
    this.centerCard = centerCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_type, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btn_add_apis, btn_add_m3u, btn_add_vpn, then center_card. If both btn_add_m3u
    // and center_card are absent, the message names btn_add_m3u.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_add_apis;
      TextView btnAddApis = ViewBindings.findChildViewById(rootView, id);
      if (btnAddApis == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_add_m3u;
      TextView btnAddM3u = ViewBindings.findChildViewById(rootView, id);
      if (btnAddM3u == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_add_vpn;
      TextView btnAddVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVpn == null) {
        break missingId;
      }

      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException after all
      // four children were found.
      return new ActivityLoginTypeBinding((RelativeLayout) rootView, btnAddApis, btnAddM3u,
          btnAddVpn, centerCard);
    }
    // Only reached by a break, with id holding the failed lookup. The exception type is
    // NullPointerException, not a checked exception, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
