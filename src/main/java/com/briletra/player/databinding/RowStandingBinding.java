/*
 * Binds the row_standing layout, whose root is a TableRow, to typed references for its logo image
 * and nine text cells, so callers avoid repeated findViewById calls. Both inflate overloads lead
 * into bind, which looks up each child once, in a fixed order, and passes them to the private
 * constructor. Callers then read the public final fields or getRoot. Nothing is shared between
 * instances: each call builds a new binding over the view tree it was given.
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

public final class RowStandingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * already cast to TableRow.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvGoalsForAgainst;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvWin;

  /**
   * Private so that bind is the only way to build an instance, which means every field is set from
   * a lookup that already passed its null check.
   */
  private RowStandingBinding(@NonNull TableRow rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDraw, @NonNull TextView tvGoalsForAgainst, @NonNull TextView tvLost,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvPlayed,
      @NonNull TextView tvPlusMinus, @NonNull TextView tvPoints, @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDraw = tvDraw;
    this.tvGoalsForAgainst = tvGoalsForAgainst;
    this.tvLost = tvLost;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPlayed = tvPlayed;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoints = tvPoints;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static RowStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so LayoutInflater can create layout
    // params for the root from it. Attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.row_standing, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TableRow holding all ten ids; a root of another class fails with
   * ClassCastException at the final cast, which is reached only after every child lookup succeeds.
   */
  @NonNull
  public static RowStandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up, so breaking out of this block leaves it
    // on the first missing child, and later children are not checked. For example, if tv_draw and
    // tv_lost are both absent, the lookup stops at tv_draw and only tv_draw is named in the error.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_goals_for_against;
      TextView tvGoalsForAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsForAgainst == null) {
        break missingId;
      }

      id = R.id.tv_lost;
      TextView tvLost = ViewBindings.findChildViewById(rootView, id);
      if (tvLost == null) {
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

      id = R.id.tv_played;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tv_plus_minus;
      TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      return new RowStandingBinding((TableRow) rootView, ivLogo, tvDraw, tvGoalsForAgainst, tvLost,
          tvName, tvNo, tvPlayed, tvPlusMinus, tvPoints, tvWin);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message is
    // readable; the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
