/*
 * Holds direct, typed references to the views of the home screen layout so that callers can skip
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind, and bind
 * can also wrap a view that was inflated elsewhere. bind resolves each required child in a fixed
 * order and constructs the holder only when every child is found. Every field is final and set
 * once in the private constructor, and getRoot hands back the top RelativeLayout for the caller to
 * display.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * Once built, an instance always has every listed view, because the only way in is bind, and bind
 * either supplies all of them or throws.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it receives to RelativeLayout, so a layout whose root
   * is another view class fails with a ClassCastException before the holder exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAppActivationStatus;

  @NonNull
  public final LinearLayout btnBoxOffice;

  @NonNull
  public final LinearLayout btnCatchup;

  @NonNull
  public final LinearLayout btnLiveTv;

  @NonNull
  public final LinearLayout btnMovies;

  @NonNull
  public final ImageView btnMultiscreen;

  @NonNull
  public final ImageView btnNetwork;

  @NonNull
  public final LinearLayout btnPlaylistProvider;

  @NonNull
  public final ImageView btnPower;

  @NonNull
  public final ImageView btnRadio;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final ImageView btnRefreshLiveTv;

  @NonNull
  public final ImageView btnRefreshMovies;

  @NonNull
  public final ImageView btnRefreshSeries;

  @NonNull
  public final LinearLayout btnSeries;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final LinearLayout btnSports;

  /**
   * Held as a TextClock, so the child with this id must be that class or a subclass. Otherwise the
   * typed assignment in bind fails.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ConstraintLayout middleBtns;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvUpdateLiveTv;

  @NonNull
  public final TextView tvUpdateMovies;

  @NonNull
  public final TextView tvUpdateSeries;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor adds no checks of its own and only stores each reference.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAppActivationStatus, @NonNull LinearLayout btnBoxOffice,
      @NonNull LinearLayout btnCatchup, @NonNull LinearLayout btnLiveTv,
      @NonNull LinearLayout btnMovies, @NonNull ImageView btnMultiscreen,
      @NonNull ImageView btnNetwork, @NonNull LinearLayout btnPlaylistProvider,
      @NonNull ImageView btnPower, @NonNull ImageView btnRadio, @NonNull LinearLayout btnRefresh,
      @NonNull ImageView btnRefreshLiveTv, @NonNull ImageView btnRefreshMovies,
      @NonNull ImageView btnRefreshSeries, @NonNull LinearLayout btnSeries,
      @NonNull ImageView btnSettings, @NonNull LinearLayout btnSports, @NonNull TextClock clock,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ConstraintLayout middleBtns,
      @NonNull LinearLayout toolbar, @NonNull TextView tvUpdateLiveTv,
      @NonNull TextView tvUpdateMovies, @NonNull TextView tvUpdateSeries) {
    this.rootView = rootView;
    this.btnAppActivationStatus = btnAppActivationStatus;
    this.btnBoxOffice = btnBoxOffice;
    this.btnCatchup = btnCatchup;
    this.btnLiveTv = btnLiveTv;
    this.btnMovies = btnMovies;
    this.btnMultiscreen = btnMultiscreen;
    this.btnNetwork = btnNetwork;
    this.btnPlaylistProvider = btnPlaylistProvider;
    this.btnPower = btnPower;
    this.btnRadio = btnRadio;
    this.btnRefresh = btnRefresh;
    this.btnRefreshLiveTv = btnRefreshLiveTv;
    this.btnRefreshMovies = btnRefreshMovies;
    this.btnRefreshSeries = btnRefreshSeries;
    this.btnSeries = btnSeries;
    this.btnSettings = btnSettings;
    this.btnSports = btnSports;
    this.clock = clock;
    this.mediaRouteButton = mediaRouteButton;
    this.middleBtns = middleBtns;
    this.toolbar = toolbar;
    this.tvUpdateLiveTv = tvUpdateLiveTv;
    this.tvUpdateMovies = tvUpdateMovies;
    this.tvUpdateSeries = tvUpdateSeries;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout rather than View, so that
   * layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from any container. This suits
   * an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build layout parameters
    // for the root while still returning the root itself. With true, LayoutInflater would return
    // the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view that already holds the home layout. A holder is returned only if all 24 required
   * children resolve.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error path. id is assigned before every search, so it still holds the
    // identifier that failed.
    missingId: {
      // Lookups run in this fixed order. If both btn_catchup and btn_sports are absent, only
      // btn_catchup is reported, because it is checked first.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_app_activation_status;
      // findChildViewById yields null rather than throwing when nothing under rootView carries the
      // id. The result takes the type of the local variable, so a view of another class with this
      // id fails with a ClassCastException instead.
      LinearLayout btnAppActivationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnAppActivationStatus == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_box_office;
      LinearLayout btnBoxOffice = ViewBindings.findChildViewById(rootView, id);
      if (btnBoxOffice == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_catchup;
      LinearLayout btnCatchup = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchup == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_live_tv;
      LinearLayout btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_movies;
      LinearLayout btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_multiscreen;
      ImageView btnMultiscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiscreen == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_network;
      ImageView btnNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnNetwork == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_playlist_provider;
      LinearLayout btnPlaylistProvider = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylistProvider == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_power;
      ImageView btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_radio;
      ImageView btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_refresh;
      LinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_refresh_live_tv;
      ImageView btnRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLiveTv == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_refresh_movies;
      ImageView btnRefreshMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshMovies == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_refresh_series;
      ImageView btnRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshSeries == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_series;
      LinearLayout btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_sports;
      LinearLayout btnSports = ViewBindings.findChildViewById(rootView, id);
      if (btnSports == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // The cast button joins the same null check as the plain views. A layout without it cannot
      // be bound at all.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // This id and the toolbar's are read from the imported R class, while the others use a fully
      // qualified class name. The lookup and null check are the same either way.
      id = R.id.middle_btns;
      ConstraintLayout middleBtns = ViewBindings.findChildViewById(rootView, id);
      if (middleBtns == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_update_live_tv;
      TextView tvUpdateLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLiveTv == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_update_movies;
      TextView tvUpdateMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMovies == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_update_series;
      TextView tvUpdateSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSeries == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, so every constructor argument meets
      // its NonNull annotation.
      return new ActivityHomeBinding((RelativeLayout) rootView, btnAppActivationStatus, btnBoxOffice,
          btnCatchup, btnLiveTv, btnMovies, btnMultiscreen, btnNetwork, btnPlaylistProvider,
          btnPower, btnRadio, btnRefresh, btnRefreshLiveTv, btnRefreshMovies, btnRefreshSeries,
          btnSeries, btnSettings, btnSports, clock, mediaRouteButton, middleBtns, toolbar,
          tvUpdateLiveTv, tvUpdateMovies, tvUpdateSeries);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a failed btn_power lookup yields a name ending in id/btn_power.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound holder and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
