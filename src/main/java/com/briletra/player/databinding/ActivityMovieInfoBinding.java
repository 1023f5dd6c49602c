/*
 * Holds typed references to the 34 child views of the activity_movie_info layout plus its
 * FrameLayout root, so callers reach views through fields instead of repeated ID lookups. The
 * inflate overloads inflate that layout and pass the resulting root to bind. bind searches the
 * root's descendants one ID at a time in a fixed order, stops at the first ID with no matching
 * view and throws an exception naming it; otherwise it calls the private constructor with every
 * view it found. The root is stored twice, in the private rootView_ behind getRoot and in the
 * public rootView field, and both point at the same FrameLayout. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Only bind can create an instance, since the constructor is private; callers get one from bind on
 * an existing view or from either inflate overload.
 */
public final class ActivityMovieInfoBinding implements ViewBinding {
    /**
     * Backs getRoot, the ViewBinding contract method, and holds the same object as the public
     * rootView field; the trailing underscore keeps the two field names apart.
     */
    @NonNull
    private final FrameLayout rootView_;

    /**
     * Like every public view field here, this is non-null after construction, because bind returns
     * only when its lookup succeeded; code reading the fields needs no null checks.
     */
    @NonNull
     public final HorizontalScrollView actionBtnsContainer;

    @NonNull
     public final LinearLayout btnBack;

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

    /**
     * Declared as the makeramen RoundedImageView, so the view with ID iv_logo must be that class
     * or a subclass, or bind fails with ClassCastException.
     */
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
     * Typed as the androidx.mediarouter MediaRouteButton; a layout with another class under
     * media_route_button would make bind throw ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
     public final MediaRouteButton mediaRouteButton;

    /**
     * bind sets no state on any view, so this progress bar, like every other field, starts with
     * the visibility and values written in the layout XML.
     */
    @NonNull
     public final ProgressBar pbProgress;

    @NonNull
     public final LinearLayout rateContainer;

    @NonNull
     public final RatingBar ratingBar;

    @NonNull
     public final RecyclerView recyclerViewCast;

    @NonNull
     public final RecyclerView recyclerViewRelated;

    @NonNull
     public final RecyclerView recyclerViewVideos;

    /**
     * Public alias of the layout root: bind passes the same cast FrameLayout for this field and
     * for rootView_, so binding.rootView == binding.getRoot() holds for every instance.
     */
    @NonNull
     public final FrameLayout rootView;

    @NonNull
     public final TextView sRvCast;

    @NonNull
     public final TextView sRvRelated;

    @NonNull
     public final LinearLayout scrollContainer;

    @NonNull
     public final LinearLayout toolbar;

    @NonNull
     public final TextView tvCasts;

    /**
     * Typed as EllipsizedTextView from the com.briletra package, so bind requires the
     * tv_description view to be of that type.
     */
    @NonNull
     public final EllipsizedTextView tvDescription;

    @NonNull
     public final TextView tvDirector;

    @NonNull
     public final TextView tvDuration;

    @NonNull
     public final TextView tvGenre;

    @NonNull
     public final TextView tvName;

    @NonNull
     public final TextView tvReleaseDate;

    @NonNull
     public final TextView tvVideosTitle;

    /**
     * Parameter order must match the argument list in bind exactly; many parameters share the type
     * TextView, so swapping two of them compiles but binds fields to the wrong views. rootView_ is
     * the first parameter and rootView the twenty-fourth, and both receive the same object.
     */
    private ActivityMovieInfoBinding(@NonNull FrameLayout rootView_, @NonNull HorizontalScrollView actionBtnsContainer, @NonNull LinearLayout btnBack, @NonNull TextView btnShowCast, @NonNull TextView btnWatch, @NonNull TextView btnWatchTrailer, @NonNull TextView hr, @NonNull TextView hr1, @NonNull ImageView im, @NonNull ImageView ivFavourite, @NonNull RoundedImageView ivLogo, @NonNull TextView lbCast, @NonNull TextView lbDirector, @NonNull TextView lbDuration, @NonNull TextView lbGenre, @NonNull TextView lbRDate, @NonNull MediaRouteButton mediaRouteButton, @NonNull ProgressBar pbProgress, @NonNull LinearLayout rateContainer, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerViewCast, @NonNull RecyclerView recyclerViewRelated, @NonNull RecyclerView recyclerViewVideos, @NonNull FrameLayout rootView, @NonNull TextView sRvCast, @NonNull TextView sRvRelated, @NonNull LinearLayout scrollContainer, @NonNull LinearLayout toolbar, @NonNull TextView tvCasts, @NonNull EllipsizedTextView tvDescription, @NonNull TextView tvDirector, @NonNull TextView tvDuration, @NonNull TextView tvGenre, @NonNull TextView tvName, @NonNull TextView tvReleaseDate, @NonNull TextView tvVideosTitle) {
        // Each assignment copies one reference; nothing is looked up or checked here, so all
        // checking happens in bind before this constructor runs.
        this.rootView_ = rootView_;
        this.actionBtnsContainer = actionBtnsContainer;
        this.btnBack = btnBack;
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
        this.pbProgress = pbProgress;
        this.rateContainer = rateContainer;
        this.ratingBar = ratingBar;
        this.recyclerViewCast = recyclerViewCast;
        this.recyclerViewRelated = recyclerViewRelated;
        this.recyclerViewVideos = recyclerViewVideos;
        this.rootView = rootView;
        this.sRvCast = sRvCast;
        this.sRvRelated = sRvRelated;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.tvCasts = tvCasts;
        this.tvDescription = tvDescription;
        this.tvDirector = tvDirector;
        this.tvDuration = tvDuration;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.tvReleaseDate = tvReleaseDate;
        this.tvVideosTitle = tvVideosTitle;
    }

    /**
     * Returns the stored root without any lookup, so repeated calls give the same FrameLayout that
     * was passed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_width and layout_height on the root are not turned
        // into LayoutParams, and the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * The result always wraps the newly inflated layout root, never parent, whether or not
     * attachToParent is true.
     */
    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true: with true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // search the parent and cast it to FrameLayout. Passing the parent still lets it build
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_movie_info, parent, false);
        if (attachToParent) {
            // Precondition: with attachToParent true, parent must be non-null, or this call throws
            // NullPointerException before any binding is made. The root is added before bind runs,
            // so if bind then throws, the view has already been attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree inflated elsewhere, as long as its root is a FrameLayout holding all 34
     * IDs; each call builds a new binding and repeats every lookup.
     */
    @NonNull
    public static ActivityMovieInfoBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so after the first null result it still names
        // the missing view. The lookups follow the field order, so with several views absent the
        // message names only the earliest, for example btn_back before tv_name.
        int id = R.id.action_btns_container;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // the first match in child order. Its generic result is cast to the declared variable type
        // at this assignment, so a view with the right ID but the wrong class throws
        // ClassCastException here.
        HorizontalScrollView actionBtnsContainer = ViewBindings.findChildViewById(rootView, R.id.action_btns_container);
        if (actionBtnsContainer != null) {
            id = R.id.btn_back;
            // Each lookup is nested inside the previous success check, so after a failed lookup
            // nothing else runs and the remaining IDs are never searched.
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (btnBack != null) {
                id = R.id.btn_show_cast;
                TextView btnShowCast = ViewBindings.findChildViewById(rootView, R.id.btn_show_cast);
                if (btnShowCast != null) {
                    id = R.id.btn_watch;
                    TextView btnWatch = ViewBindings.findChildViewById(rootView, R.id.btn_watch);
                    if (btnWatch != null) {
                        id = R.id.btn_watch_trailer;
                        TextView btnWatchTrailer = ViewBindings.findChildViewById(rootView, R.id.btn_watch_trailer);
                        if (btnWatchTrailer != null) {
                            id = R.id.hr;
                            TextView hr = ViewBindings.findChildViewById(rootView, R.id.hr);
                            if (hr != null) {
                                id = R.id.hr1;
                                TextView hr1 = ViewBindings.findChildViewById(rootView, R.id.hr1);
                                if (hr1 != null) {
                                    id = R.id.im;
                                    ImageView im = ViewBindings.findChildViewById(rootView, R.id.im);
                                    if (im != null) {
                                        id = R.id.iv_favourite;
                                        ImageView ivFavourite = ViewBindings.findChildViewById(rootView, R.id.iv_favourite);
                                        if (ivFavourite != null) {
                                            id = R.id.iv_logo;
                                            RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
                                            if (ivLogo != null) {
                                                id = R.id.lb_cast;
                                                TextView lbCast = ViewBindings.findChildViewById(rootView, R.id.lb_cast);
                                                if (lbCast != null) {
                                                    id = R.id.lb_director;
                                                    TextView lbDirector = ViewBindings.findChildViewById(rootView, R.id.lb_director);
                                                    if (lbDirector != null) {
                                                        id = R.id.lb_duration;
                                                        TextView lbDuration = ViewBindings.findChildViewById(rootView, R.id.lb_duration);
                                                        if (lbDuration != null) {
                                                            id = R.id.lb_genre;
                                                            TextView lbGenre = ViewBindings.findChildViewById(rootView, R.id.lb_genre);
                                                            if (lbGenre != null) {
                                                                id = R.id.lb_r_date;
                                                                TextView lbRDate = ViewBindings.findChildViewById(rootView, R.id.lb_r_date);
                                                                if (lbRDate != null) {
                                                                    id = R.id.media_route_button;
                                                                    MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, R.id.media_route_button);
                                                                    if (mediaRouteButton != null) {
                                                                        id = R.id.pb_progress;
                                                                        ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pb_progress);
                                                                        if (pbProgress != null) {
                                                                            id = R.id.rate_container;
                                                                            LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, R.id.rate_container);
                                                                            if (rateContainer != null) {
                                                                                id = R.id.rating_bar;
                                                                                RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
                                                                                if (ratingBar != null) {
                                                                                    id = R.id.recycler_view_cast;
                                                                                    // The three RecyclerViews are found by separate IDs
                                                                                    // and handed over as inflated; bind sets no adapter
                                                                                    // or layout manager on them.
                                                                                    RecyclerView recyclerViewCast = ViewBindings.findChildViewById(rootView, R.id.recycler_view_cast);
                                                                                    if (recyclerViewCast != null) {
                                                                                        id = R.id.recycler_view_related;
                                                                                        RecyclerView recyclerViewRelated = ViewBindings.findChildViewById(rootView, R.id.recycler_view_related);
                                                                                        if (recyclerViewRelated != null) {
                                                                                            id = R.id.recycler_view_videos;
                                                                                            RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, R.id.recycler_view_videos);
                                                                                            if (recyclerViewVideos != null) {
                                                                                                // The root is obtained by a cast rather than a
                                                                                                // lookup, because findChildViewById only examines
                                                                                                // children. This cast runs after the first 22
                                                                                                // lookups succeed, so a root that is not a
                                                                                                // FrameLayout throws ClassCastException only when
                                                                                                // those views are present; a missing earlier view
                                                                                                // throws the missing-view exception first.
                                                                                                FrameLayout rootView_ = (FrameLayout) rootView;
                                                                                                id = R.id.s_rv_cast;
                                                                                                TextView sRvCast = ViewBindings.findChildViewById(rootView, R.id.s_rv_cast);
                                                                                                if (sRvCast != null) {
                                                                                                    id = R.id.s_rv_related;
                                                                                                    TextView sRvRelated = ViewBindings.findChildViewById(rootView, R.id.s_rv_related);
                                                                                                    if (sRvRelated != null) {
                                                                                                        id = R.id.scroll_container;
                                                                                                        LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, R.id.scroll_container);
                                                                                                        if (scrollContainer != null) {
                                                                                                            // R.id.toolbar is one resource ID shared by every
                                                                                                            // layout that uses the name, yet
                                                                                                            // ActivityMatchesBinding binds it as a
                                                                                                            // RelativeLayout; each bind checks the type only
                                                                                                            // within its own layout.
                                                                                                            id = R.id.toolbar;
                                                                                                            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                id = R.id.tv_casts;
                                                                                                                TextView tvCasts = ViewBindings.findChildViewById(rootView, R.id.tv_casts);
                                                                                                                if (tvCasts != null) {
                                                                                                                    id = R.id.tv_description;
                                                                                                                    EllipsizedTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
                                                                                                                    if (tvDescription != null) {
                                                                                                                        id = R.id.tv_director;
                                                                                                                        TextView tvDirector = ViewBindings.findChildViewById(rootView, R.id.tv_director);
                                                                                                                        if (tvDirector != null) {
                                                                                                                            id = R.id.tv_duration;
                                                                                                                            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
                                                                                                                            if (tvDuration != null) {
                                                                                                                                id = R.id.tv_genre;
                                                                                                                                TextView tvGenre = ViewBindings.findChildViewById(rootView, R.id.tv_genre);
                                                                                                                                if (tvGenre != null) {
                                                                                                                                    id = R.id.tv_name;
                                                                                                                                    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                                                                                    if (tvName != null) {
                                                                                                                                        id = R.id.tv_release_date;
                                                                                                                                        TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, R.id.tv_release_date);
                                                                                                                                        if (tvReleaseDate != null) {
                                                                                                                                            id = R.id.tv_videos_title;
                                                                                                                                            TextView tvVideosTitle = ViewBindings.findChildViewById(rootView, R.id.tv_videos_title);
                                                                                                                                            if (tvVideosTitle != null) {
                                                                                                                                                // Reached only when all 34 lookups returned
                                                                                                                                                // non-null; rootView_ appears twice in the
                                                                                                                                                // arguments, once for the private getRoot field and
                                                                                                                                                // once for the public rootView field.
                                                                                                                                                return new ActivityMovieInfoBinding(rootView_, actionBtnsContainer, btnBack,
                                                                                                                                                        btnShowCast, btnWatch, btnWatchTrailer, hr, hr1, im,
                                                                                                                                                        ivFavourite, ivLogo, lbCast, lbDirector, lbDuration,
                                                                                                                                                        lbGenre, lbRDate, mediaRouteButton, pbProgress, rateContainer,
                                                                                                                                                        ratingBar, recyclerViewCast, recyclerViewRelated, recyclerViewVideos,
                                                                                                                                                        rootView_, sRvCast, sRvRelated, scrollContainer, toolbar,
                                                                                                                                                        tvCasts, tvDescription, tvDirector, tvDuration, tvGenre,
                                                                                                                                                        tvName, tvReleaseDate, tvVideosTitle);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through the nested ifs whenever a lookup returned null.
        // getResourceName turns the int in id into a name of the form package:id/entry, for
        // example one ending in id/tv_videos_title when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here, so callers that catch by type must catch that
        // class; no partly built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
