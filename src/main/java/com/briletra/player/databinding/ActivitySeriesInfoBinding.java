/*
 * Collects typed references to thirty-two views of the activity_series_info layout, whose root
 * must be a FrameLayout. The two inflate overloads inflate the layout and hand the root to bind,
 * which can also be called on an already-inflated root. bind looks up each id in a fixed order
 * below the root and stops at the first one it cannot find. It then throws a NullPointerException
 * naming that id, so a binding exists only when every field is non-null. The ids come from two R
 * classes: the imported player R and the alliptvplayeriptvbox R.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletra.EllipsizedTextView;
import com.briletra.player.R;

public final class ActivitySeriesInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view looked up in bind, using the imported player R class; if it is absent, the error
   * names action_btns_container even when later views are missing too.
   */
  @NonNull
  public final HorizontalScrollView actionBtnsContainer;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * The id for btn_seasons comes from the alliptvplayeriptvbox R class, like twenty-three lookups
   * here. Nine use the imported player R instead: action_btns_container, btn_show_cast, hr, im,
   * lb_genre, lb_r_date, rate_container, scroll_container and toolbar.
   */
  @NonNull
  public final TextView btnSeasons;

  @NonNull
  public final TextView btnShowCast;

  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final TextView btnWatchTrailer;

  @NonNull
  public final TextView hr;

  @NonNull
  public final TextView hr1;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView lbCast;

  @NonNull
  public final TextView lbDirector;

  @NonNull
  public final TextView lbDuration;

  @NonNull
  public final TextView lbGenre;

  @NonNull
  public final TextView lbRDate;

  /**
   * Typed as the androidx.mediarouter MediaRouteButton, so the view with id media_route_button
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout rateContainer;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Both RecyclerViews are only located here; this class attaches no adapter or layout manager, so
   * the caller must set those before items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewCast;

  @NonNull
  public final RecyclerView recyclerViewEpisodes;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCasts;

  /**
   * Declared as EllipsizedTextView, so the view at tv_description must be of that type for bind's
   * assignment to succeed.
   */
  @NonNull
  public final EllipsizedTextView tvDescription;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEpisodesCount;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTitleCast;

  /**
   * The parameter order matches the field assignments and the argument list of bind's final
   * constructor call. Many parameters are TextView, so reordering only one side would still
   * compile but put views in the wrong fields.
   */
  private ActivitySeriesInfoBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView actionBtnsContainer, @NonNull LinearLayout btnBack,
      @NonNull TextView btnSeasons, @NonNull TextView btnShowCast, @NonNull TextView btnWatch,
      @NonNull TextView btnWatchTrailer, @NonNull TextView hr, @NonNull TextView hr1,
      @NonNull ImageView im, @NonNull ImageView ivFavourite, @NonNull RoundedImageView ivLogo,
      @NonNull TextView lbCast, @NonNull TextView lbDirector, @NonNull TextView lbDuration,
      @NonNull TextView lbGenre, @NonNull TextView lbRDate, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull LinearLayout rateContainer, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerViewCast, @NonNull RecyclerView recyclerViewEpisodes,
      @NonNull LinearLayout scrollContainer, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCasts, @NonNull EllipsizedTextView tvDescription,
      @NonNull TextView tvDirector, @NonNull TextView tvDuration, @NonNull TextView tvEpisodesCount,
      @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvTitleCast) {
    this.rootView = rootView;
    this.actionBtnsContainer = actionBtnsContainer;
    this.btnBack = btnBack;
    this.btnSeasons = btnSeasons;
    this.btnShowCast = btnShowCast;
    this.btnWatch = btnWatch;
    this.btnWatchTrailer = btnWatchTrailer;
    this.hr = hr;
    this.hr1 = hr1;
    this.im = im;
    this.ivFavourite = ivFavourite;
    this.ivLogo = ivLogo;
    this.lbCast = lbCast;
    this.lbDirector = lbDirector;
    this.lbDuration = lbDuration;
    this.lbGenre = lbGenre;
    this.lbRDate = lbRDate;
    this.mediaRouteButton = mediaRouteButton;
    this.rateContainer = rateContainer;
    this.ratingBar = ratingBar;
    this.recyclerViewCast = recyclerViewCast;
    this.recyclerViewEpisodes = recyclerViewEpisodes;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.tvCasts = tvCasts;
    this.tvDescription = tvDescription;
    this.tvDirector = tvDirector;
    this.tvDuration = tvDuration;
    this.tvEpisodesCount = tvEpisodesCount;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTitleCast = tvTitleCast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching happens below by
    // hand. attachToParent true therefore requires a non-null parent, since addView on null throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_series_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // in this list is reported.
      id = R.id.action_btns_container;
      HorizontalScrollView actionBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsContainer == null) {
        break missingId;
      }

      // id is overwritten before each search, so at a break it always holds the id whose lookup
      // returned null.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_seasons;
      TextView btnSeasons = ViewBindings.findChildViewById(rootView, id);
      if (btnSeasons == null) {
        break missingId;
      }

      id = R.id.btn_show_cast;
      TextView btnShowCast = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCast == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_watch;
      TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_watch_trailer;
      TextView btnWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTrailer == null) {
        break missingId;
      }

      // A TextView is required at id hr; a view of another type there makes the assignment fail
      // with ClassCastException rather than the missing-view error.
      id = R.id.hr;
      TextView hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.hr1;
      TextView hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = ViewBindings.findChildViewById(rootView, id);
      if (im == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.lb_cast;
      TextView lbCast = ViewBindings.findChildViewById(rootView, id);
      if (lbCast == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.lb_director;
      TextView lbDirector = ViewBindings.findChildViewById(rootView, id);
      if (lbDirector == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.lb_duration;
      TextView lbDuration = ViewBindings.findChildViewById(rootView, id);
      if (lbDuration == null) {
        break missingId;
      }

      id = R.id.lb_genre;
      TextView lbGenre = ViewBindings.findChildViewById(rootView, id);
      if (lbGenre == null) {
        break missingId;
      }

      id = R.id.lb_r_date;
      TextView lbRDate = ViewBindings.findChildViewById(rootView, id);
      if (lbRDate == null) {
        break missingId;
      }

      // The search covers descendants of the root, so the root view itself cannot satisfy any of
      // these ids.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.rate_container;
      LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.recycler_view_cast;
      RecyclerView recyclerViewCast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCast == null) {
        break missingId;
      }

      // The cast and episode lists are separate ids; a layout with only one of them still fails at
      // whichever comes first in this order.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.recycler_view_episodes;
      RecyclerView recyclerViewEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEpisodes == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_casts;
      TextView tvCasts = ViewBindings.findChildViewById(rootView, id);
      if (tvCasts == null) {
        break missingId;
      }

      // The lookup result is assigned to the custom EllipsizedTextView type, so a plain TextView
      // at this id would throw ClassCastException here.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_description;
      EllipsizedTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_director;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_episodes_count;
      TextView tvEpisodesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesCount == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all thirty-two views were found.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_title_cast;
      TextView tvTitleCast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCast == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivitySeriesInfoBinding((FrameLayout) rootView, actionBtnsContainer, btnBack,
          btnSeasons, btnShowCast, btnWatch, btnWatchTrailer, hr, hr1, im, ivFavourite, ivLogo,
          lbCast, lbDirector, lbDuration, lbGenre, lbRDate, mediaRouteButton, rateContainer,
          ratingBar, recyclerViewCast, recyclerViewEpisodes, scrollContainer, toolbar, tvCasts,
          tvDescription, tvDirector, tvDuration, tvEpisodesCount, tvGenre, tvName, tvReleaseDate,
          tvTitleCast);
    }
    // The numeric id is resolved through the root's Resources, so the message shows the full
    // package:type/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
