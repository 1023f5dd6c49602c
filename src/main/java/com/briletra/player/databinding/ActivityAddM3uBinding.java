/*
 * Binds the activity_add_m3u layout: two EditTexts, two TextView buttons and a CardView under a
 * RelativeLayout root. Callers either inflate through one of the two overloads or hand an existing
 * root to bind. Every path runs the same five ordered lookups, and the object is built only after
 * each one has found its view.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ActivityAddM3uBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final EditText etM3uUrl;

  @NonNull
  public final EditText etName;

  private ActivityAddM3uBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull CardView centerCard, @NonNull EditText etM3uUrl,
      @NonNull EditText etName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.etM3uUrl = etM3uUrl;
    this.etName = etName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddM3uBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root element's own layout_ attributes, so use the
    // three-argument form when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddM3uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_m3u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddM3uBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and falls to
    // the throw below, carrying the id that failed. If both btn_negative and et_name were missing,
    // only btn_negative is reported, since the first failure stops the search.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      id = R.id.et_m3u_url;
      EditText etM3uUrl = ViewBindings.findChildViewById(rootView, id);
      if (etM3uUrl == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new ActivityAddM3uBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          centerCard, etM3uUrl, etName);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // et_m3u_url ends the message in id/et_m3u_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
