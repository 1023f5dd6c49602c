/*
 * Wraps a row_player TableRow, holding a logo ImageView and three TextViews (name, no, team), in a
 * binding object with final fields. The inflate overloads build the row and pass it to bind. bind
 * looks each child up by ID in order and throws at the first one that is absent.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class RowPlayerBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTeam;

  private RowPlayerBinding(@NonNull TableRow rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // A null from any lookup breaks to the throw below. The return is reached only when all four
    // children exist.
    missingId: {
      // iv_logo and tv_name are resolved through a second R class, while tv_no and tv_team use the
      // imported R.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, R.id.tv_team);
      if (tvTeam == null) {
        break missingId;
      }

      // The TableRow cast happens last, so a root of another type throws ClassCastException only
      // after all four lookups succeed.
      return new RowPlayerBinding((TableRow) rootView, ivLogo, tvName, tvNo, tvTeam);
    }
    // For example, if iv_logo is absent, the first lookup breaks with id holding that ID, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
