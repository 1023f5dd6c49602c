/*
 * Binds the activity_football_types layout, a ConstraintLayout root whose bound children are a
 * back control, two text buttons, a toolbar and a name text, to typed fields. inflate builds the
 * tree and passes it to bind, which looks up the five children by ID and builds the binding only
 * if all are present.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ActivityFootballTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the btn_back element of this layout must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnCountries;

  @NonNull
  public final TextView btnMatches;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityFootballTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull TextView btnCountries, @NonNull TextView btnMatches,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCountries = btnCountries;
    this.btnMatches = btnMatches;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootballTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootballTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_football_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootballTypesBinding bind(@NonNull View rootView) {
    // After a break, holds the ID whose lookup returned null, since each lookup assigns it first.
    int id;
    missingId: {
      // The order btn_back, btn_countries, btn_matches, toolbar, tv_name decides which missing
      // view is reported when several are absent.
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_countries;
      TextView btnCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnCountries == null) {
        break missingId;
      }

      id = R.id.btn_matches;
      TextView btnMatches = ViewBindings.findChildViewById(rootView, id);
      if (btnMatches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityFootballTypesBinding((ConstraintLayout) rootView, btnBack, btnCountries,
          btnMatches, toolbar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
