/*
 * Binds the row_top_scores TableRow to one ImageView and eleven TextViews, the widest of these row
 * bindings. Both inflate overloads inflate the layout and call bind. bind walks the twelve child
 * ids in a fixed order, stops at the first one it cannot find, and throws with that id's resource
 * name; otherwise it casts the root and passes everything to the private constructor. Callers read
 * the public final fields to fill in a row and use getRoot to place it in a table or list.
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

public final class RowTopScoresBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, now typed as TableRow.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvShotsOn;

  @NonNull
  public final TextView tvShotsTotal;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvYellow;

  @NonNull
  public final TextView tvYellowred;

  /**
   * Thirteen parameters, the root first and then the children in the same order bind finds them.
   * Private, so every instance comes from a bind that found all of them.
   */
  private RowTopScoresBinding(@NonNull TableRow rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAssists, @NonNull TextView tvGoals, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvPosition, @NonNull TextView tvRed,
      @NonNull TextView tvShotsOn, @NonNull TextView tvShotsTotal, @NonNull TextView tvTeam,
      @NonNull TextView tvYellow, @NonNull TextView tvYellowred) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAssists = tvAssists;
    this.tvGoals = tvGoals;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPosition = tvPosition;
    this.tvRed = tvRed;
    this.tvShotsOn = tvShotsOn;
    this.tvShotsTotal = tvShotsTotal;
    this.tvTeam = tvTeam;
    this.tvYellow = tvYellow;
    this.tvYellowred = tvYellowred;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; the returned row
   * has no parent and no parent-derived layout params.
   */
  @NonNull
  public static RowTopScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is never attached by inflate here, which
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.row_top_scores, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree can be passed, but it must contain all twelve ids with matching view classes and
   * be rooted at a TableRow; a mismatched class surfaces as ClassCastException rather than as the
   * missing-view error.
   */
  @NonNull
  public static RowTopScoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each search, breaking out of this block leaves it set to the
    // first absent child. If both tv_shots_on and tv_team are missing, only tv_shots_on is
    // reported, since the lookup never reaches tv_team.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_assists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tv_goals;
      TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoals == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_shots_on;
      TextView tvShotsOn = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsOn == null) {
        break missingId;
      }

      id = R.id.tv_shots_total;
      TextView tvShotsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsTotal == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_yellow;
      TextView tvYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvYellow == null) {
        break missingId;
      }

      id = R.id.tv_yellowred;
      TextView tvYellowred = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowred == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a non-TableRow root that
      // also lacks a child fails with the missing-view error first.
      return new RowTopScoresBinding((TableRow) rootView, ivLogo, tvAssists, tvGoals, tvName, tvNo,
          tvPosition, tvRed, tvShotsOn, tvShotsTotal, tvTeam, tvYellow, tvYellowred);
    }
    // getResourceName converts the id to its package:type/entry name for the message; the
    // NullPointerException type signals a missing required view, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
