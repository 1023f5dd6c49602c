/*
 * Binds the activity_channels_new layout to typed view fields so callers need no repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind, which finds each
 * required child by ID and hands them all to the private constructor; bind also works on a tree
 * inflated elsewhere. The object only holds final references and keeps no other state, and
 * mainLayout is the root view itself rather than a separate child.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * Instances come only from bind, which checks every looked-up view, so the public fields are never
 * null once an instance exists.
 */
public final class ActivityChannelsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final Group group;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final FrameLayout panPreview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPreview;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final LinearLayout tvHints;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout tvNumContainer;

  private ActivityChannelsNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull Group group,
      @NonNull ConstraintLayout mainLayout, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull LinearLayout networkContainer, @NonNull FrameLayout panPreview,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPreview, @NonNull EditText searchView,
      @NonNull RelativeLayout toolbar, @NonNull TextView tv1, @NonNull LinearLayout tvHints,
      @NonNull TextView tvListName, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull LinearLayout tvNumContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.group = group;
    this.mainLayout = mainLayout;
    this.mediaRouteButton = mediaRouteButton;
    this.networkContainer = networkContainer;
    this.panPreview = panPreview;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.recyclerViewPreview = recyclerViewPreview;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvHints = tvHints;
    this.tvListName = tvListName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumContainer = tvNumContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's root, not the parent; a
    // given parent still supplies the root's layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_channels_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and either returns a full binding or throws
   * naming the first ID that was not found; the root must be a ConstraintLayout or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityChannelsNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping later
    // lookups and the constructor.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared type, so a view with this ID but of another class throws
      // ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root itself, so no lookup or null check; if the root is not a ConstraintLayout this
      // cast throws before any later lookup runs.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.network_container;
      LinearLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.pan_preview;
      FrameLayout panPreview = ViewBindings.findChildViewById(rootView, id);
      if (panPreview == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_preview;
      RecyclerView recyclerViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreview == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hints;
      LinearLayout tvHints = ViewBindings.findChildViewById(rootView, id);
      if (tvHints == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_container;
      LinearLayout tvNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumContainer == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeeded.
      return new ActivityChannelsNewBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnPrevious, group, mainLayout, mediaRouteButton, networkContainer, panPreview,
          pbLoading, recyclerView, recyclerViewPreview, searchView, toolbar, tv1, tvHints,
          tvListName, tvName, tvNum, tvNumContainer);
    }
    // Turns the numeric ID into its package:id/name form, so a layout without btn_back yields a
    // message ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
