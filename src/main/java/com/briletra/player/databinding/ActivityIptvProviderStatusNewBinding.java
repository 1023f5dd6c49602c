/*
 * Collects typed references to every named view of the provider status layout: a refresh control,
 * five guidelines, a scroll view and a series of text views. The inflate overloads create the
 * layout and hand its root to bind, which looks up each child in turn. bind stops at the first
 * absent one and builds the holder only when all 25 are present. The resulting object keeps only
 * final references and returns its ConstraintLayout root through getRoot.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * Every instance carries all 25 child references, because bind throws rather than building a
 * holder with gaps.
 */
public final class ActivityIptvProviderStatusNewBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so a layout with a different root class
   * fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView here, so the child with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnRefresh;

  /**
   * A Guideline is a ConstraintLayout helper view that positions other views without drawing
   * anything. bind still requires all five guidelines to be present.
   */
  @NonNull
  public final Guideline guideBtm;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideMid;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * A ScrollView may hold only one direct child. Views inside it are still found here, because the
   * search runs below rootView rather than only among its direct children.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvActionCons;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvIsTrial;

  @NonNull
  public final TextView tvMaxCons;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaylistStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so the only path to an instance goes through bind's null checks. The constructor just
   * stores the references it is given.
   */
  private ActivityIptvProviderStatusNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRefresh, @NonNull Guideline guideBtm, @NonNull Guideline guideEnd,
      @NonNull Guideline guideMid, @NonNull Guideline guideStart, @NonNull Guideline guideTop,
      @NonNull ScrollView scrollView, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView25, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvActionCons,
      @NonNull TextView tvCreatedOn, @NonNull TextView tvExpiry, @NonNull TextView tvIsTrial,
      @NonNull TextView tvMaxCons, @NonNull TextView tvName, @NonNull TextView tvPlaylistStatus,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.guideBtm = guideBtm;
    this.guideEnd = guideEnd;
    this.guideMid = guideMid;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView25 = textView25;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvActionCons = tvActionCons;
    this.tvCreatedOn = tvCreatedOn;
    this.tvExpiry = tvExpiry;
    this.tvIsTrial = tvIsTrial;
    this.tvMaxCons = tvMaxCons;
    this.tvName = tvName;
    this.tvPlaylistStatus = tvPlaylistStatus;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the exact view passed to bind, with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, for callers that install getRoot themselves, such as through
   * setContentView.
   */
  @NonNull
  public static ActivityIptvProviderStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIptvProviderStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false, so LayoutInflater returns
    // the layout's own root. bind needs that root, not the parent, to find the children.
    View root = inflater.inflate(R.layout.activity_iptv_provider_status_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose tree holds this layout's ids. It either returns a fully populated
   * holder or throws.
   */
  @NonNull
  public static ActivityIptvProviderStatusNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from any check below leaves this block with id still set to the identifier that was
    // just searched, which skips the return and reaches the error path.
    missingId: {
      // The search goes from this refresh control down to tv_username. The first id without a
      // match is the one reported.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The guideline ids and most of the numbered text view ids are read from the imported R
      // class. The lookup behaves the same as for the fully qualified ids.
      id = R.id.guide_btm;
      Guideline guideBtm = ViewBindings.findChildViewById(rootView, id);
      if (guideBtm == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_mid;
      Guideline guideMid = ViewBindings.findChildViewById(rootView, id);
      if (guideMid == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The numbered views are checked in string order, so textView25 is checked before textView7.
      // With both absent, the error names textView25.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The tv_ lookups that follow are checked last. A missing one is reported only if every
      // earlier view was found.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_action_cons;
      TextView tvActionCons = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCons == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_created_on;
      TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_is_trial;
      TextView tvIsTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTrial == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_max_cons;
      TextView tvMaxCons = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCons == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_playlist_status;
      TextView tvPlaylistStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistStatus == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null. The root cast here is the last step
      // that can still fail.
      return new ActivityIptvProviderStatusNewBinding((ConstraintLayout) rootView, btnRefresh,
          guideBtm, guideEnd, guideMid, guideStart, guideTop, scrollView, textView10, textView12,
          textView13, textView14, textView15, textView16, textView25, textView7, textView8, textView9,
          tvActionCons, tvCreatedOn, tvExpiry, tvIsTrial, tvMaxCons, tvName, tvPlaylistStatus,
          tvUsername);
    }
    // getResourceName yields a name such as one ending in id/tv_expiry when that lookup failed,
    // which is more useful in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never see a holder with a missing view and never need to
    // null-check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
