/*
 * Wraps the recycler_view_posters layout, whose root is itself a RecyclerView, in a binding
 * object. The public recyclerView field and the private root are the same object, so callers can
 * use either. inflate ends in bind, and bind only checks the view and casts it.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briletra.player.R;

public final class RecyclerViewPostersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewPostersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPostersBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because there is no findChildViewById call that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the RecyclerView itself, so no child lookup is done. The same view
    // fills both fields.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerViewPostersBinding((RecyclerView) rootView, recyclerView);
  }
}
