/*
 * Wraps a row_lineup TableRow and its five TextViews (grid, name, no, number, position) in a
 * binding object with final fields. inflate creates the row and always hands it to bind. bind
 * resolves each cell by ID in turn and throws on the first one it cannot find. The returned
 * binding therefore has every field set.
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

public final class RowLineupBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPosition;

  private RowLineupBinding(@NonNull TableRow rootView, @NonNull TextView tvGrid,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvNumber,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.tvGrid = tvGrid;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a table itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, with attachToRoot false, so the returned view is the
    // row and not the parent.
    View root = inflater.inflate(R.layout.row_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLineupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the thrown message can name the missing view.
    int id;
    // Any failed lookup breaks to the throw after this block. Only a full set of cells reaches the
    // return.
    missingId: {
      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, R.id.tv_grid);
      if (tvGrid == null) {
        break missingId;
      }

      // tv_name and tv_position are resolved through a second R class, while the other three cells
      // use the imported R.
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast to TableRow comes after all lookups, so a wrong root type throws
      // ClassCastException only once all cells have been found.
      return new RowLineupBinding((TableRow) rootView, tvGrid, tvName, tvNo, tvNumber, tvPosition);
    }
    // For example, if tv_number is missing, id holds R.id.tv_number, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
