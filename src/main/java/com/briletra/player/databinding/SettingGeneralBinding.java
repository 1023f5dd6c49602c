/*
 * Gives typed access to the fifteen child views of the setting_general layout and its
 * RelativeLayout root. inflate creates the layout and sends it to bind. bind looks up the children
 * in a fixed order and creates an instance only if every one is present, so the NonNull fields
 * hold. This class only finds the views; it sets no listeners, checked state, text or spinner
 * contents.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class SettingGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CheckBox cbAutoPlay;

  @NonNull
  public final CheckBox cbAutoStart;

  @NonNull
  public final CheckBox cbShowFullEpg;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final EditText etAgent;

  /**
   * Bound on its own, apart from rbByNumber and rbByTime. bind checks only that each exists, not
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbByNumber;

  @NonNull
  public final RadioButton rbByTime;

  @NonNull
  public final Spinner spinRecentNumber;

  @NonNull
  public final Spinner spinRecentTime;

  @NonNull
  public final Spinner spinRecentWatchNumber;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so every instance comes from bind, after each view was checked for null.
   */
  private SettingGeneralBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull CheckBox cbAutoPlay, @NonNull CheckBox cbAutoStart, @NonNull CheckBox cbShowFullEpg,
      @NonNull CardView centerCard, @NonNull TextClock clock, @NonNull EditText etAgent,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbByNumber, @NonNull RadioButton rbByTime,
      @NonNull Spinner spinRecentNumber, @NonNull Spinner spinRecentTime,
      @NonNull Spinner spinRecentWatchNumber, @NonNull LinearLayout toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbAutoPlay = cbAutoPlay;
    this.cbAutoStart = cbAutoStart;
    this.cbShowFullEpg = cbShowFullEpg;
    this.centerCard = centerCard;
    this.clock = clock;
    this.etAgent = etAgent;
    this.radioGroup = radioGroup;
    this.rbByNumber = rbByNumber;
    this.rbByTime = rbByTime;
    this.spinRecentNumber = spinRecentNumber;
    this.spinRecentTime = spinRecentTime;
    this.spinRecentWatchNumber = spinRecentWatchNumber;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is asked for. bind then receives the layout root,
    // where an attaching inflate would return the parent. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.setting_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, then searches. On the first null, the break leaves id at that view and
    // skips the remaining lookups. For example, if spin_recent_time is missing, the twelve views
    // before it are already found, spin_recent_watch_number is never searched, and the message
    // names spin_recent_time.
    missingId: {
      // Most IDs come from the R class named by full package here; center_card, toolbar and
      // tv_header come from the imported R.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_play;
      CheckBox cbAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoPlay == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_auto_start;
      CheckBox cbAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoStart == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_show_full_epg;
      CheckBox cbShowFullEpg = ViewBindings.findChildViewById(rootView, id);
      if (cbShowFullEpg == null) {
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_agent;
      EditText etAgent = ViewBindings.findChildViewById(rootView, id);
      if (etAgent == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_by_number;
      RadioButton rbByNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbByNumber == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_by_time;
      RadioButton rbByTime = ViewBindings.findChildViewById(rootView, id);
      if (rbByTime == null) {
        break missingId;
      }

      // The three spinners are only located here; no adapter or selection is set.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_recent_number;
      Spinner spinRecentNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinRecentNumber == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_recent_time;
      Spinner spinRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (spinRecentTime == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_recent_watch_number;
      Spinner spinRecentWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinRecentWatchNumber == null) {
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

      // Reached only when all fifteen lookups succeeded. The three Spinner arguments, the three
      // CheckBox arguments and the two RadioButton arguments share types, so a swapped order here
      // would still compile. It must follow the constructor's parameter order.
      return new SettingGeneralBinding((RelativeLayout) rootView, btnBack, cbAutoPlay, cbAutoStart,
          cbShowFullEpg, centerCard, clock, etAgent, radioGroup, rbByNumber, rbByTime,
          spinRecentNumber, spinRecentTime, spinRecentWatchNumber, toolbar, tvHeader);
    }
    // Uses the ID left by the break to look up the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
