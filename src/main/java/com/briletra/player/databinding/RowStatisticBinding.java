/*
 * Binds the row_statistic TableRow to two ImageViews, two ProgressBars and three TextViews. Either
 * inflate overload inflates the layout and hands the root to bind. bind resolves each child by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Once built, the fields never change, so a holder can keep the binding and reuse it for later
 * updates to the same row.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class RowStatisticBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a table or to hand to a recycler as the row's
   * item view.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ProgressBar pbValue1;

  @NonNull
  public final ProgressBar pbValue2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Reached only from bind, after all seven children were found, so no field is ever null.
   */
  private RowStatisticBinding(@NonNull TableRow rootView, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivLogo2, @NonNull ProgressBar pbValue1, @NonNull ProgressBar pbValue2,
      @NonNull TextView tvName, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.pbValue1 = pbValue1;
    this.pbValue2 = pbValue2;
    this.tvName = tvName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent-derived
   * layout params.
   */
  @NonNull
  public static RowStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate: inflating with a parent but without attaching gives correct
    // layout params, and the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.row_statistic, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The unchecked generic lookups rely on the declared types; if, say, pb_value1 is not a
   * ProgressBar, the assignment throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RowStatisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break carries the id of the child that
    // failed. If pb_value2 is missing, the error names pb_value2 and tv_name onward are never
    // searched.
    missingId: {
      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.pb_value1;
      ProgressBar pbValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pbValue1 == null) {
        break missingId;
      }

      id = R.id.pb_value2;
      ProgressBar pbValue2 = ViewBindings.findChildViewById(rootView, id);
      if (pbValue2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new RowStatisticBinding((TableRow) rootView, ivLogo1, ivLogo2, pbValue1, pbValue2,
          tvName, tvValue1, tvValue2);
    }
    // getResourceName gives the package:type/entry form of the id, which is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
