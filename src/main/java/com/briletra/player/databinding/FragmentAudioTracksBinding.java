/*
 * Holds typed references to the views of the audio-tracks layout, whose root is a card with a text
 * button, a list and two labels. There are two ways in: inflate, which builds the layout and
 * passes its root to bind, or calling bind directly on a root that is already inflated. bind looks
 * up every required child in a fixed order and throws on the first one it cannot find, so any
 * binding it returns has all fields set.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class FragmentAudioTracksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTracksName;

  private FragmentAudioTracksBinding(@NonNull CardView rootView, @NonNull TextView btnNegative,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty,
      @NonNull TextView tvTracksName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTracksName = tvTracksName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot give the root layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted: with attachToRoot true the inflater returns
    // the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_audio_tracks, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate avoids this by
      // passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTracksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so a null result leaves id naming that view; with
    // btn_negative and tv_empty both absent, only btn_negative is reported.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative;
      // The search covers views beneath rootView, not rootView itself.
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tracks_name;
      TextView tvTracksName = ViewBindings.findChildViewById(rootView, id);
      if (tvTracksName == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view.
      return new FragmentAudioTracksBinding((CardView) rootView, btnNegative, recyclerView, tvEmpty,
          tvTracksName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_empty
    // gives a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
