/*
 * Gives typed access to the fifteen child views of the setting_automation layout, plus its
 * RelativeLayout root. inflate creates the layout and hands it to bind. bind can also be called
 * alone on a view inflated elsewhere. bind looks up each child in a fixed order and builds an
 * instance only if all of them are present; otherwise it throws. The class only finds the views
 * and sets no listeners, checked state, adapters or text.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public final class SettingAutomationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final CheckBox cbAutoClearCache;

  @NonNull
  public final CheckBox cbAutoPlayFirstChannel;

  @NonNull
  public final CheckBox cbAutoPlayNextEpisode;

  @NonNull
  public final CheckBox cbAutoUpdateEpg;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final RadioButton rbDays;

  @NonNull
  public final RadioButton rbMonths;

  @NonNull
  public final RadioButton rbWeeks;

  @NonNull
  public final LinearLayout secondsContainer;

  @NonNull
  public final Spinner spinCount;

  @NonNull
  public final Spinner spinSeconds;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so that bind, which checks each view for null first, is the only way in. That is why
   * every field can be marked NonNull.
   */
  private SettingAutomationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnClearCache, @NonNull CheckBox cbAutoClearCache,
      @NonNull CheckBox cbAutoPlayFirstChannel, @NonNull CheckBox cbAutoPlayNextEpisode,
      @NonNull CheckBox cbAutoUpdateEpg, @NonNull CardView centerCard, @NonNull TextClock clock,
      @NonNull RadioButton rbDays, @NonNull RadioButton rbMonths, @NonNull RadioButton rbWeeks,
      @NonNull LinearLayout secondsContainer, @NonNull Spinner spinCount, @NonNull Spinner spinSeconds,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearCache = btnClearCache;
    this.cbAutoClearCache = cbAutoClearCache;
    this.cbAutoPlayFirstChannel = cbAutoPlayFirstChannel;
    this.cbAutoPlayNextEpisode = cbAutoPlayNextEpisode;
    this.cbAutoUpdateEpg = cbAutoUpdateEpg;
    this.centerCard = centerCard;
    this.clock = clock;
    this.rbDays = rbDays;
    this.rbMonths = rbMonths;
    this.rbWeeks = rbWeeks;
    this.secondsContainer = secondsContainer;
    this.spinCount = spinCount;
    this.spinSeconds = spinSeconds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAutomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAutomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand if asked. This way bind gets the layout
    // root, not the parent, while the parent still shapes the root's layout params. attachToParent
    // true with a null parent fails, since addView is called on it.
    View root = inflater.inflate(R.layout.setting_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAutomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block: a missing view breaks out with id holding the ID that failed, and the code
    // after the block reports it. For example, if rb_months is absent, rb_days has already been
    // found, rb_weeks and the rest are not searched, and the message names rb_months.
    missingId: {
      // IDs are read from two R classes: the one named here by full package, and the imported one
      // used for center_card and toolbar.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_clear_cache;
      TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_clear_cache;
      CheckBox cbAutoClearCache = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoClearCache == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_play_first_channel;
      CheckBox cbAutoPlayFirstChannel = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoPlayFirstChannel == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_play_next_episode;
      CheckBox cbAutoPlayNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoPlayNextEpisode == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_update_epg;
      CheckBox cbAutoUpdateEpg = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUpdateEpg == null) {
        break missingId;
      }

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

      // The three radio buttons are looked up on their own. No RadioGroup is bound here, so bind
      // does not check whether they share one.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_days;
      RadioButton rbDays = ViewBindings.findChildViewById(rootView, id);
      if (rbDays == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_months;
      RadioButton rbMonths = ViewBindings.findChildViewById(rootView, id);
      if (rbMonths == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_weeks;
      RadioButton rbWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rbWeeks == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.seconds_container;
      LinearLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      // bind only finds the two spinners and gives them no adapter or selection.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_count;
      Spinner spinCount = ViewBindings.findChildViewById(rootView, id);
      if (spinCount == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_seconds;
      Spinner spinSeconds = ViewBindings.findChildViewById(rootView, id);
      if (spinSeconds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views. Several arguments share a type
      // (four CheckBox, three RadioButton, two Spinner, two TextView, two LinearLayout), so
      // arguments swapped in this call would still compile. The order must match the constructor's
      // parameters.
      return new SettingAutomationBinding((RelativeLayout) rootView, btnBack, btnClearCache,
          cbAutoClearCache, cbAutoPlayFirstChannel, cbAutoPlayNextEpisode, cbAutoUpdateEpg,
          centerCard, clock, rbDays, rbMonths, rbWeeks, secondsContainer, spinCount, spinSeconds,
          toolbar);
    }
    // Resolves the ID left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
