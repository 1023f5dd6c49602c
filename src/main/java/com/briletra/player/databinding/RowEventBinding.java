/*
 * Wraps a row_event TableRow and its six TextViews (assist, details, no, player, team, type) in a
 * binding object with final fields. Both inflate overloads pass the hierarchy to bind. bind finds
 * each TextView by ID, aborting on the first missing one with that ID's resource name. A binding
 * therefore exists only once all six cells were found.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class RowEventBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvType;

  private RowEventBinding(@NonNull TableRow rootView, @NonNull TextView tvAssist,
      @NonNull TextView tvDetails, @NonNull TextView tvNo, @NonNull TextView tvPlayer,
      @NonNull TextView tvTeam, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAssist = tvAssist;
    this.tvDetails = tvDetails;
    this.tvNo = tvNo;
    this.tvPlayer = tvPlayer;
    this.tvTeam = tvTeam;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved, so the error after a break reports the right view.
    int id;
    // Each null lookup exits this labeled block early. Falling through to the return means every
    // cell was found.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.tv_assist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, R.id.tv_assist);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, R.id.tv_details);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, R.id.tv_player);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, R.id.tv_team);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a TableRow throws
      // ClassCastException rather than the missing-view error.
      return new RowEventBinding((TableRow) rootView, tvAssist, tvDetails, tvNo, tvPlayer, tvTeam,
          tvType);
    }
    // For example, if tv_team is absent, id still holds R.id.tv_team, and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
