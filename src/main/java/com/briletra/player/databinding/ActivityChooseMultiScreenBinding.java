/*
 * Binds the activity_choose_multi_screen layout, a FrameLayout root whose bound children are five
 * image views and a card, to typed fields. The inflate overloads create the tree and delegate to
 * bind, which resolves all six children by ID and passes them to the private constructor, or
 * throws if one is absent.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * Every field is final and set once by the constructor; the five image fields follow the
 * btn_multi_1 to btn_multi_5 IDs one to one.
 */
public final class ActivityChooseMultiScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMulti1;

  @NonNull
  public final ImageView btnMulti2;

  @NonNull
  public final ImageView btnMulti3;

  @NonNull
  public final ImageView btnMulti4;

  @NonNull
  public final ImageView btnMulti5;

  @NonNull
  public final CardView centerCard;

  private ActivityChooseMultiScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnMulti1, @NonNull ImageView btnMulti2, @NonNull ImageView btnMulti3,
      @NonNull ImageView btnMulti4, @NonNull ImageView btnMulti5, @NonNull CardView centerCard) {
    this.rootView = rootView;
    this.btnMulti1 = btnMulti1;
    this.btnMulti2 = btnMulti2;
    this.btnMulti3 = btnMulti3;
    this.btnMulti4 = btnMulti4;
    this.btnMulti5 = btnMulti5;
    this.centerCard = centerCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMultiScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root stays detached and
    // its layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMultiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_multi_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMultiScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error below can name the first missing view.
    int id;
    missingId: {
      // Lookups run in ID order 1 to 5 and then center_card; if several are absent, only the first
      // in this order is reported.
      id = R.id.btn_multi_1;
      ImageView btnMulti1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti1 == null) {
        break missingId;
      }

      id = R.id.btn_multi_2;
      ImageView btnMulti2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti2 == null) {
        break missingId;
      }

      id = R.id.btn_multi_3;
      ImageView btnMulti3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti3 == null) {
        break missingId;
      }

      id = R.id.btn_multi_4;
      ImageView btnMulti4 = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti4 == null) {
        break missingId;
      }

      id = R.id.btn_multi_5;
      ImageView btnMulti5 = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti5 == null) {
        break missingId;
      }

      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching the return type of getRoot().
      return new ActivityChooseMultiScreenBinding((FrameLayout) rootView, btnMulti1, btnMulti2,
          btnMulti3, btnMulti4, btnMulti5, centerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
