/*
 * Wraps the inflated activation-status layout in a typed holder: a ConstraintLayout root with five
 * Guideline markers, a ScrollView and five TextViews. Callers either use inflate, which builds the
 * layout from resources and passes its root to bind, or call bind directly when they already hold
 * the root view. bind resolves every child by id before the private constructor runs, so a
 * finished instance never holds a null field. A layout lacking any expected id makes bind throw
 * instead of returning.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and fixed at that point, so the holder always reflects the view tree it was bound to.
 */
public final class ActivityLifetimeActivationStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline fields are ConstraintLayout positioning markers that draw nothing, yet bind
   * still treats each as required.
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

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores references that bind has already checked; it does no lookups or null checks of its
   * own.
   */
  private ActivityLifetimeActivationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBtm, @NonNull Guideline guideEnd, @NonNull Guideline guideMid,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull ScrollView scrollView,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView7,
      @NonNull TextView tvActivation, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.guideBtm = guideBtm;
    this.guideEnd = guideEnd;
    this.guideMid = guideMid;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.scrollView = scrollView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView7 = textView7;
    this.tvActivation = tvActivation;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifetimeActivationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifetimeActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached even when parent is given, so parent only supplies
    // layout params. Attaching is done separately below, which keeps the layout's own root as what
    // bind receives.
    View root = inflater.inflate(R.layout.activity_lifetime_activation_status, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifetimeActivationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, so when several are missing the error names the first one,
    // guide_btm before guide_end and so on.
    missingId: {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_activation;
      TextView tvActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvActivation == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException even after every child was found.
      return new ActivityLifetimeActivationStatusBinding((ConstraintLayout) rootView, guideBtm,
          guideEnd, guideMid, guideStart, guideTop, scrollView, textView15, textView16, textView7,
          tvActivation, tvStatus);
    }
    // Reached only through a break. The label and this local can share the name missingId because
    // Java keeps labels and variables apart. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
