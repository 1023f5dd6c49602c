/*
 * Binds the row_top_cards TableRow to one ImageView and six TextViews. Both inflate overloads end
 * in bind, which searches the inflated tree once per child, in a fixed order, and either returns a
 * fully populated binding or throws for the first id that is absent. The binding holds no state
 * beyond these fixed view references, so the same instance can be reused each time the row is
 * filled with new values.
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

public final class RowTopCardsBinding implements ViewBinding {
  /**
   * The row itself, as cast by bind; getRoot returns it unchanged.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvYellow;

  @NonNull
  public final TextView tvYellowred;

  /**
   * Private; bind is the only caller, and it passes only views that were found, so all fields are
   * non-null.
   */
  private RowTopCardsBinding(@NonNull TableRow rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvRed,
      @NonNull TextView tvTeam, @NonNull TextView tvYellow, @NonNull TextView tvYellowred) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRed = tvRed;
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
   * Shortcut for inflating with no parent and without attaching; the caller is responsible for
   * placing getRoot() in a layout.
   */
  @NonNull
  public static RowTopCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only supplies layout params, and attaching is done
    // separately below so that bind sees the row's own root and not the parent.
    View root = inflater.inflate(R.layout.row_top_cards, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a TableRow; it runs only after all seven lookups
   * succeed, so a wrong root with missing children reports the missing id first.
   */
  @NonNull
  public static RowTopCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the view that failed. For instance, if tv_red is absent, tv_no has
    // already passed, tv_team onward are skipped, and the exception names tv_red.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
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

      return new RowTopCardsBinding((TableRow) rootView, ivLogo, tvName, tvNo, tvRed, tvTeam,
          tvYellow, tvYellowred);
    }
    // Resolves the int id to a package:type/entry name so the exception message identifies the
    // child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
