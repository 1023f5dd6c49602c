/*
 * Binds one item_race row and exposes eight child views: a container, a logo and six text fields
 * for circuit, competition, distance, laps, points info and time. Callers get an instance from
 * inflate, which builds the tree and forwards it to bind, or from bind with a root they already
 * hold. bind looks up every child in order and throws with the id of the first one missing, so a
 * returned binding never holds a null view. getRoot returns the ConstraintLayout at the top of the
 * tree.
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

public final class ItemRaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conT1;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCircuit;

  @NonNull
  public final TextView tvCompetition;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLapse;

  @NonNull
  public final TextView tvPointsInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and has checked every view first.
   */
  private ItemRaceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout conT1,
      @NonNull ImageView ivLogo, @NonNull TextView tvCircuit, @NonNull TextView tvCompetition,
      @NonNull TextView tvDistance, @NonNull TextView tvLapse, @NonNull TextView tvPointsInfo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.conT1 = conT1;
    this.ivLogo = ivLogo;
    this.tvCircuit = tvCircuit;
    this.tvCompetition = tvCompetition;
    this.tvDistance = tvDistance;
    this.tvLapse = tvLapse;
    this.tvPointsInfo = tvPointsInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static ItemRaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // A break leaves id on the view just searched; e.g. if tv_circuit is absent, the lookups of
    // con_t1 and iv_logo have passed and the message names tv_circuit.
    missingId: {
      id = R.id.con_t1;
      LinearLayout conT1 = ViewBindings.findChildViewById(rootView, id);
      if (conT1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_circuit;
      TextView tvCircuit = ViewBindings.findChildViewById(rootView, id);
      if (tvCircuit == null) {
        break missingId;
      }

      id = R.id.tv_competition;
      TextView tvCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetition == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_lapse;
      TextView tvLapse = ViewBindings.findChildViewById(rootView, id);
      if (tvLapse == null) {
        break missingId;
      }

      id = R.id.tv_points_info;
      TextView tvPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast is the last step, so missing children are reported before a wrong root type
      // would raise ClassCastException.
      return new ItemRaceBinding((ConstraintLayout) rootView, conT1, ivLogo, tvCircuit,
          tvCompetition, tvDistance, tvLapse, tvPointsInfo, tvTime);
    }
    // The int id is turned into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
