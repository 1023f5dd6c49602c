/*
 * Binds the time and date format settings layout to typed fields, so callers reach its card,
 * clock, header and two spinners without repeated lookups. The inflate methods build the view tree
 * and pass it to bind; bind can also be called on a tree inflated elsewhere. bind either fills
 * every field or throws, so a returned binding never holds a null view.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SettingTimeFormatBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, which casts it to RelativeLayout, so the layout's top
   * element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final Spinner spinDateFormat;

  @NonNull
  public final Spinner spinTimeFormat;

  @NonNull
  public final TextView tvHeader;

  private SettingTimeFormatBinding(@NonNull RelativeLayout rootView, @NonNull CardView centerCard,
      @NonNull TextClock clock, @NonNull Spinner spinDateFormat, @NonNull Spinner spinTimeFormat,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.centerCard = centerCard;
    this.clock = clock;
    this.spinDateFormat = spinDateFormat;
    this.spinTimeFormat = spinTimeFormat;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately below, so a true attachToParent needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.setting_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTimeFormatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order inside this labelled block; the first null breaks out with id
    // still holding that view's id, e.g. if center_card is found but clock is not, the message
    // names clock's resource.
    missingId: {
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_date_format;
      Spinner spinDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinDateFormat == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_time_format;
      Spinner spinTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new SettingTimeFormatBinding((RelativeLayout) rootView, centerCard, clock,
          spinDateFormat, spinTimeFormat, tvHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
