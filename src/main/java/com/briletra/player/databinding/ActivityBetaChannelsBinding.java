/*
 * Binds the activity_beta_channels layout, a ConstraintLayout screen with a VLC video layout,
 * back, next and previous image buttons, a media route button, a search EditText, a loading
 * ProgressBar, two RecyclerViews, and several text and container views. bind looks up nineteen
 * child views by id in a fixed order and also stores the root itself a second time as mainLayout,
 * giving twenty public fields. Both inflate overloads end in bind, so callers get either a binding
 * with every field set or a NullPointerException naming the first missing view.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityBetaChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VLCVideoLayout betaVideoLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references,
   * not a container that holds them.
   */
  @NonNull
  public final Group group;

  /**
   * Not looked up by id: bind assigns the root view here, so mainLayout and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout networkContainer;

  @NonNull
  public final LinearLayout panPreview;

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

  private ActivityBetaChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VLCVideoLayout betaVideoLayout, @NonNull ImageView btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull Group group,
      @NonNull ConstraintLayout mainLayout, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull LinearLayout networkContainer, @NonNull LinearLayout panPreview,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPreview, @NonNull EditText searchView,
      @NonNull RelativeLayout toolbar, @NonNull TextView tv1, @NonNull LinearLayout tvHints,
      @NonNull TextView tvListName, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull LinearLayout tvNumContainer) {
    this.rootView = rootView;
    this.betaVideoLayout = betaVideoLayout;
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
  public static ActivityBetaChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetaChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params; attaching is done separately, so
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_beta_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetaChannelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block for the throw below with id still set to the failed lookup; the
    // return inside is the only normal exit.
    missingId: {
      id = R.id.beta_video_layout;
      VLCVideoLayout betaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (betaVideoLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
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

      // mainLayout is the root cast, not a lookup, and id is left unchanged, so no break can
      // happen here; if the root is not a ConstraintLayout, this cast throws ClassCastException
      // before the remaining fourteen lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume with id reassigned, so a failure from here on reports media_route_button or
      // a later id, never group.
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
      LinearLayout panPreview = ViewBindings.findChildViewById(rootView, id);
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

      // tv1 is fetched as a TextView, while tv_hints and tv_num_container are LinearLayouts; each
      // declared type must match the layout's element, or the assignment from the generic lookup
      // fails with ClassCastException.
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

      // The root is cast again here and passed both as rootView and, through mainLayout, as a
      // field, so both point to one view.
      return new ActivityBetaChannelsBinding((ConstraintLayout) rootView, betaVideoLayout, btnBack,
          btnNext, btnPrevious, group, mainLayout, mediaRouteButton, networkContainer, panPreview,
          pbLoading, recyclerView, recyclerViewPreview, searchView, toolbar, tv1, tvHints,
          tvListName, tvName, tvNum, tvNumContainer);
    }
    // For example, if pan_preview is absent, the message reads Missing required view with ID:
    // followed by the resource name ending in id/pan_preview, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
