/*
 * Binds the setting_stream_format layout, whose RelativeLayout root holds a RadioGroup, three
 * RadioButtons, a CardView, a TextClock, a toolbar, a header and a back TextView. inflate builds
 * the view tree and passes its root to bind. bind finds all nine children by ID and constructs the
 * binding only if none is missing. Each reference is stored once in a final field by the private
 * constructor.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingStreamFormatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three buttons are found from rootView rather than from radioGroup, so bind succeeds
   * wherever they sit in the tree, as long as each ID exists.
   */
  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbHls;

  @NonNull
  public final RadioButton rbTs;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Values are passed positionally from bind. rbDefault, rbHls and rbTs share a type and sit
   * together, so a swap would compile and silently mismatch them.
   */
  private SettingStreamFormatBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull CardView centerCard, @NonNull TextClock clock, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbHls, @NonNull RadioButton rbTs,
      @NonNull LinearLayout toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.centerCard = centerCard;
    this.clock = clock;
    this.radioGroup = radioGroup;
    this.rbDefault = rbDefault;
    this.rbHls = rbHls;
    this.rbTs = rbTs;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingStreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingStreamFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so that it returns the root itself, and parent is used
    // only for LayoutParams. A true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_stream_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingStreamFormatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break carries the last tried ID out of the block. If rb_hls is missing, rb_ts, toolbar and
    // tv_header are skipped and the message names rb_hls.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Only center_card, toolbar and tv_header come from the imported R. The other six IDs use
      // the fully qualified class from another package.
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_hls;
      RadioButton rbHls = ViewBindings.findChildViewById(rootView, id);
      if (rbHls == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_ts;
      RadioButton rbTs = ViewBindings.findChildViewById(rootView, id);
      if (rbTs == null) {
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

      // If rootView is not a RelativeLayout, the cast throws ClassCastException even after all
      // nine children were found.
      return new SettingStreamFormatBinding((RelativeLayout) rootView, btnBack, centerCard, clock,
          radioGroup, rbDefault, rbHls, rbTs, toolbar, tvHeader);
    }
    // getResourceName converts the failed int into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
