/*
 * Binds activity_movies_list: inflate builds the layout, attaches it to the parent if asked, then
 * passes the root to bind, which looks up the back view and the grid by id. If either is missing,
 * bind throws a NullPointerException naming that id's resource name; otherwise both are held in
 * final fields beside the LinearLayout root.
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
import com.briletra.views.AutofitGridRecyclerView;

/**
 * Holds the back button (which also shows the list's title) and the poster grid of
 * R.layout.activity_movies_list.
 */
public final class ActivityMoviesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_back is a TextView here, unlike the LinearLayout with the same id in activity_categories.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  private ActivityMoviesListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movies_list, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early by break at the first null lookup, with id set to the view
    // that failed.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMoviesListBinding((LinearLayout) rootView, btnBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
