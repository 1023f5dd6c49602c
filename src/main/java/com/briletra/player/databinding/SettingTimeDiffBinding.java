/*
 * Binds the setting_time_diff layout, whose RelativeLayout root holds an EditText, a Spinner, back
 * and positive TextViews, a CardView, a TextClock, a toolbar and a header. inflate creates the
 * tree and passes its root to bind. bind checks all eight children by ID in order and builds the
 * binding only when every one is present. The private constructor fills final fields, so the
 * references never change afterwards.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingTimeDiffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final Spinner spinDiff;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Arguments come by position from bind. btnBack and btnPositive are adjacent TextViews, so
   * swapping them would compile but wire each button to the other's field.
   */
  private SettingTimeDiffBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnPositive, @NonNull CardView centerCard, @NonNull TextClock clock,
      @NonNull EditText etUrl, @NonNull Spinner spinDiff, @NonNull LinearLayout toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.clock = clock;
    this.etUrl = etUrl;
    this.spinDiff = spinDiff;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTimeDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container LayoutParams
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTimeDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root instead of parent. Attachment is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_time_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTimeDiffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break exits with id set to the lookup that failed. If btn_positive is absent, the
    // remaining six IDs are never checked and the message names btn_positive.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // center_card, toolbar and tv_header come from the imported R. The other five IDs come from
      // the fully qualified class in another package.
      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_diff;
      Spinner spinDiff = ViewBindings.findChildViewById(rootView, id);
      if (spinDiff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException rather than the missing-view message when rootView is
      // not a RelativeLayout.
      return new SettingTimeDiffBinding((RelativeLayout) rootView, btnBack, btnPositive, centerCard,
          clock, etUrl, spinDiff, toolbar, tvHeader);
    }
    // This is reached only by a break. getResourceName maps the int to its full name, and it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
