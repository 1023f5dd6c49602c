/*
 * Holds typed references to the views of the network layout, which is a card with one required
 * text button. inflate builds it detached, attaches it by hand if asked, then calls bind. bind
 * either returns a binding or throws, naming the button's id.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNegative;

  /**
   * Both arguments come from bind, which only calls this after the button was found.
   */
  private FragmentNetworkBinding(@NonNull CardView rootView, @NonNull TextView btnNegative) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached so that the inflater returns the card rather than the parent.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // With only one child to check, no labeled block is needed; the explicit cast throws
    // ClassCastException if the view with this id is not a TextView.
    TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView,
        com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative);
    if (btnNegative == null) {
      // The message is built from the same id that was searched, giving a name ending in
      // id/btn_negative.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources()
                  .getResourceName(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative)));
    }

    // The root cast fails with ClassCastException if the view passed in is not a CardView.
    return new FragmentNetworkBinding((CardView) rootView, btnNegative);
  }
}
