/*
 * Holds typed references to the views of the choose-channel layout: a constraint layout with a
 * progress bar, two lists and two labels. inflate inflates the layout without attaching it,
 * attaches it by hand if asked, then passes the root to bind. bind resolves the five children one
 * after another and throws on the first absent one. A returned binding therefore always has all
 * five child fields filled in.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class FragmentChooseChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * One of two separate lists in this layout; each has its own id and lookup, so each can be
   * reported as missing on its own.
   */
  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vr;

  private FragmentChooseChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCats,
      @NonNull RecyclerView rvChannels, @NonNull TextView tvName, @NonNull TextView vr) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvCats = rvCats;
    this.rvChannels = rvChannels;
    this.tvName = tvName;
    this.vr = vr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached, so that the inflater returns the new root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_choose_channel, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes id before searching, so when a lookup returns null the break leaves id set
    // to that view's id.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rv_cats;
      // The lookup covers views beneath rootView, so a root that carried this id itself would not
      // match.
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This label is the last one checked, so it is only reported when the four lookups before it
      // succeeded.
      id = R.id.vr;
      TextView vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new FragmentChooseChannelBinding((ConstraintLayout) rootView, pbLoading, rvCats,
          rvChannels, tvName, vr);
    }
    // For example, a layout without rv_channels leads to a message ending in id/rv_channels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
