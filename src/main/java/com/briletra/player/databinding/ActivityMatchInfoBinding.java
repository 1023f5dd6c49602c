/*
 * Wraps the match-info layout, rooted in a NestedScrollView, in a typed holder of 22 child views:
 * five MaterialCardViews, two ImageViews, five TableLayouts and ten TextViews. inflate creates the
 * view tree and passes its root to bind. bind looks up every child by id in a fixed order and
 * hands them all to the private constructor. If any lookup fails, bind throws with that id's
 * resource name, so a returned holder has every field set. The holder only stores references;
 * filling tables, text or images is left to its users.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.briletra.player.R;

/**
 * Every field is public and final, assigned once in the constructor from bind. References stay
 * valid for as long as the bound view tree is kept.
 */
public final class ActivityMatchInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnEmpty;

  /**
   * Each local in bind takes its type from the declared field type. A view with this id but
   * another class therefore fails with ClassCastException at the assignment in bind, not with the
   * missing-view error.
   */
  @NonNull
  public final MaterialCardView cardLineup1;

  @NonNull
  public final MaterialCardView cardLineup2;

  @NonNull
  public final MaterialCardView cardStandings;

  @NonNull
  public final MaterialCardView cardTopAssists;

  @NonNull
  public final MaterialCardView cardTopScorers;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView sAssists;

  @NonNull
  public final TextView sLineup1;

  @NonNull
  public final TextView sLineup2;

  @NonNull
  public final TextView sStandings;

  @NonNull
  public final TextView sTopScorers;

  /**
   * bind checks only that each TableLayout exists and adds no rows, so every table starts with
   * whatever rows the layout defines.
   */
  @NonNull
  public final TableLayout tableEvents;

  @NonNull
  public final TableLayout tableLineup1;

  @NonNull
  public final TableLayout tableLineup2;

  @NonNull
  public final TableLayout tableStandings;

  @NonNull
  public final TableLayout tableStatistics;

  @NonNull
  public final TextView tvFormation1;

  @NonNull
  public final TextView tvFormation2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  /**
   * Argument order at the constructor call in bind must match this parameter list exactly. Many
   * neighbours share a type, so swapping two TableLayouts or two TextViews would still compile but
   * bind the wrong view.
   */
  private ActivityMatchInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnEmpty,
      @NonNull MaterialCardView cardLineup1, @NonNull MaterialCardView cardLineup2,
      @NonNull MaterialCardView cardStandings, @NonNull MaterialCardView cardTopAssists,
      @NonNull MaterialCardView cardTopScorers, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivLogo2, @NonNull TextView sAssists, @NonNull TextView sLineup1,
      @NonNull TextView sLineup2, @NonNull TextView sStandings, @NonNull TextView sTopScorers,
      @NonNull TableLayout tableEvents, @NonNull TableLayout tableLineup1,
      @NonNull TableLayout tableLineup2, @NonNull TableLayout tableStandings,
      @NonNull TableLayout tableStatistics, @NonNull TextView tvFormation1,
      @NonNull TextView tvFormation2, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.cardLineup1 = cardLineup1;
    this.cardLineup2 = cardLineup2;
    this.cardStandings = cardStandings;
    this.cardTopAssists = cardTopAssists;
    this.cardTopScorers = cardTopScorers;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.sAssists = sAssists;
    this.sLineup1 = sLineup1;
    this.sLineup2 = sLineup2;
    this.sStandings = sStandings;
    this.sTopScorers = sTopScorers;
    this.tableEvents = tableEvents;
    this.tableLineup1 = tableLineup1;
    this.tableLineup2 = tableLineup2;
    this.tableStandings = tableStandings;
    this.tableStatistics = tableStatistics;
    this.tvFormation1 = tvFormation1;
    this.tvFormation2 = tvFormation2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView instead of plain View, so callers can scroll without casting.
    return rootView;
  }

  @NonNull
  public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so parent only lends layout params and the
    // method returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_match_info, parent, false);
    // Attachment happens here, after inflation. Passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The 22 lookups run in field order, from btn_empty to tv_name2. If table_events and tv_name1
    // are both absent, the loop stops at table_events, and that is the id the error reports.
    missingId: {
      id = R.id.btn_empty;
      TextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.card_lineup1;
      MaterialCardView cardLineup1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLineup1 == null) {
        break missingId;
      }

      id = R.id.card_lineup2;
      MaterialCardView cardLineup2 = ViewBindings.findChildViewById(rootView, id);
      if (cardLineup2 == null) {
        break missingId;
      }

      id = R.id.card_standings;
      MaterialCardView cardStandings = ViewBindings.findChildViewById(rootView, id);
      if (cardStandings == null) {
        break missingId;
      }

      id = R.id.card_top_assists;
      MaterialCardView cardTopAssists = ViewBindings.findChildViewById(rootView, id);
      if (cardTopAssists == null) {
        break missingId;
      }

      id = R.id.card_top_scorers;
      MaterialCardView cardTopScorers = ViewBindings.findChildViewById(rootView, id);
      if (cardTopScorers == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.s_assists;
      TextView sAssists = ViewBindings.findChildViewById(rootView, id);
      if (sAssists == null) {
        break missingId;
      }

      id = R.id.s_lineup1;
      TextView sLineup1 = ViewBindings.findChildViewById(rootView, id);
      if (sLineup1 == null) {
        break missingId;
      }

      id = R.id.s_lineup2;
      TextView sLineup2 = ViewBindings.findChildViewById(rootView, id);
      if (sLineup2 == null) {
        break missingId;
      }

      id = R.id.s_standings;
      TextView sStandings = ViewBindings.findChildViewById(rootView, id);
      if (sStandings == null) {
        break missingId;
      }

      id = R.id.s_top_scorers;
      TextView sTopScorers = ViewBindings.findChildViewById(rootView, id);
      if (sTopScorers == null) {
        break missingId;
      }

      id = R.id.table_events;
      TableLayout tableEvents = ViewBindings.findChildViewById(rootView, id);
      if (tableEvents == null) {
        break missingId;
      }

      id = R.id.table_lineup1;
      TableLayout tableLineup1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLineup1 == null) {
        break missingId;
      }

      id = R.id.table_lineup2;
      TableLayout tableLineup2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLineup2 == null) {
        break missingId;
      }

      id = R.id.table_standings;
      TableLayout tableStandings = ViewBindings.findChildViewById(rootView, id);
      if (tableStandings == null) {
        break missingId;
      }

      id = R.id.table_statistics;
      TableLayout tableStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistics == null) {
        break missingId;
      }

      id = R.id.tv_formation_1;
      TextView tvFormation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation1 == null) {
        break missingId;
      }

      id = R.id.tv_formation_2;
      TextView tvFormation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFormation2 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast needs the root to be a
      // NestedScrollView, otherwise ClassCastException is thrown here.
      return new ActivityMatchInfoBinding((NestedScrollView) rootView, btnEmpty, cardLineup1,
          cardLineup2, cardStandings, cardTopAssists, cardTopScorers, ivLogo1, ivLogo2, sAssists,
          sLineup1, sLineup2, sStandings, sTopScorers, tableEvents, tableLineup1, tableLineup2,
          tableStandings, tableStatistics, tvFormation1, tvFormation2, tvName1, tvName2);
    }
    // id still holds the value assigned just before the failing lookup. For a missing
    // table_events, the message ends in id/table_events after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
