/*
 * Wraps one inflated item_match1 layout and exposes its eleven child views as final fields, so
 * callers can fill a match row without repeated lookups. An instance comes either from inflate,
 * which builds the view tree and hands it to bind, or straight from bind with an existing root.
 * bind resolves each id in a fixed order and throws on the first one absent, so any binding it
 * returns holds non-null views. The root is kept private and reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ItemMatch1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conT1;

  @NonNull
  public final LinearLayout conT2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemMatch1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout conT1,
      @NonNull LinearLayout conT2, @NonNull ImageView ivLogo, @NonNull ImageView ivTeam1,
      @NonNull ImageView ivTeam2, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView tvLeagueName, @NonNull TextView tvTeam1, @NonNull TextView tvTeam2,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.conT1 = conT1;
    this.conT2 = conT2;
    this.ivLogo = ivLogo;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.score1 = score1;
    this.score2 = score2;
    this.tvLeagueName = tvLeagueName;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatch1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params from it without
    // attaching; the addView below attaches only when asked. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_match1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, the tree goes through the same null checks in bind.
    return bind(root);
  }

  @NonNull
  public static ItemMatch1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id holding the missing view's id; e.g.
    // with con_t1 present and con_t2 absent, control leaves after the second check with id equal
    // to R.id.con_t2.
    missingId: {
      id = R.id.con_t1;
      LinearLayout conT1 = ViewBindings.findChildViewById(rootView, id);
      if (conT1 == null) {
        break missingId;
      }

      id = R.id.con_t2;
      LinearLayout conT2 = ViewBindings.findChildViewById(rootView, id);
      if (conT2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_team_1;
      ImageView ivTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1 == null) {
        break missingId;
      }

      id = R.id.iv_team_2;
      ImageView ivTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2 == null) {
        break missingId;
      }

      id = R.id.score_1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_team_1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team_2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      return new ItemMatch1Binding((ConstraintLayout) rootView, conT1, conT2, ivLogo, ivTeam1,
          ivTeam2, score1, score2, tvLeagueName, tvTeam1, tvTeam2, tvTime);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
