/*
 * Holds typed references to the views of the display-ratio layout: a linear layout of five text
 * buttons and a title label. inflate inflates the layout detached, attaches it when asked, and
 * passes the root to bind. Callers can also call bind directly on a root that is already inflated.
 * bind resolves six children in a fixed order and throws, naming the first one it cannot find, so
 * a returned binding has every field non-null.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class FragmentDisplayRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The names of these fields come from the ids they are bound to, for example btn_16_9 for this
   * one.
   */
  @NonNull
  public final TextView btn169;

  @NonNull
  public final TextView btn43;

  @NonNull
  public final TextView btnFit;

  @NonNull
  public final TextView btnOriginal;

  @NonNull
  public final TextView btnStretch;

  @NonNull
  public final TextView tvName;

  private FragmentDisplayRatioBinding(@NonNull LinearLayout rootView, @NonNull TextView btn169,
      @NonNull TextView btn43, @NonNull TextView btnFit, @NonNull TextView btnOriginal,
      @NonNull TextView btnStretch, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btn169 = btn169;
    this.btn43 = btn43;
    this.btnFit = btnFit;
    this.btnOriginal = btnOriginal;
    this.btnStretch = btnStretch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: with attachToRoot true, the inflater would return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_display_ratio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayRatioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run top to bottom and the first null one wins: with both btn_fit and tv_name
    // missing, the message names btn_fit.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_16_9;
      // Typed as TextView through the generic result; a view of another class with this id throws
      // ClassCastException rather than breaking out.
      TextView btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_4_3;
      TextView btn43 = ViewBindings.findChildViewById(rootView, id);
      if (btn43 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_fit;
      TextView btnFit = ViewBindings.findChildViewById(rootView, id);
      if (btnFit == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_original;
      TextView btnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginal == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_stretch;
      TextView btnStretch = ViewBindings.findChildViewById(rootView, id);
      if (btnStretch == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      // Last check; reaching it means all five buttons were found.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentDisplayRatioBinding((LinearLayout) rootView, btn169, btn43, btnFit,
          btnOriginal, btnStretch, tvName);
    }
    // The id left by the failed step is turned into its resource name for the message, for example
    // one ending in id/btn_4_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
