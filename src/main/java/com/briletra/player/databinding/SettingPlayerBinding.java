/*
 * Binds the views of the setting_player layout under a RelativeLayout root: four CheckBoxes, a
 * RadioGroup with three RadioButtons, four Spinners, a LinearLayout for the subtitle languages, a
 * TextClock, a CardView, a toolbar, a header and a back TextView. inflate creates the layout and
 * forwards its root to bind. bind resolves all eighteen children by ID in a fixed order and stops
 * at the first one that is absent. The private constructor stores each reference in a final field,
 * so the binding holds exactly the views found at bind time.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class SettingPlayerBinding implements ViewBinding {
  /**
   * This is the object passed to bind after a cast, and getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CheckBox cbActiveSubtitle;

  @NonNull
  public final CheckBox cbDownloadSubtitle;

  @NonNull
  public final CheckBox cbEnableOpengl;

  @NonNull
  public final CheckBox cbEnableOpenslAudio;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final LinearLayout conSubsLangs;

  @NonNull
  public final Spinner newSpinSubLang1;

  @NonNull
  public final Spinner newSpinSubLang2;

  /**
   * The group is looked up on its own, separately from the three RadioButtons, and bind never
   * checks that those buttons are its children.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHwDecoder;

  @NonNull
  public final RadioButton rbNative;

  @NonNull
  public final RadioButton rbSwDecoder;

  /**
   * These IDs differ from the new_spin_sub_lang pair, and all four spinners are required, so a
   * layout lacking either pair fails in bind.
   */
  @NonNull
  public final Spinner spinSubLang1;

  @NonNull
  public final Spinner spinSubLang2;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Parameters are filled by position from bind. Because there are runs of the same type (four
   * CheckBoxes, two Spinner pairs, three RadioButtons), a reordering would compile yet attach
   * views to the wrong fields.
   */
  private SettingPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull CheckBox cbActiveSubtitle, @NonNull CheckBox cbDownloadSubtitle,
      @NonNull CheckBox cbEnableOpengl, @NonNull CheckBox cbEnableOpenslAudio,
      @NonNull CardView centerCard, @NonNull TextClock clock, @NonNull LinearLayout conSubsLangs,
      @NonNull Spinner newSpinSubLang1, @NonNull Spinner newSpinSubLang2,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHwDecoder,
      @NonNull RadioButton rbNative, @NonNull RadioButton rbSwDecoder,
      @NonNull Spinner spinSubLang1, @NonNull Spinner spinSubLang2, @NonNull LinearLayout toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbActiveSubtitle = cbActiveSubtitle;
    this.cbDownloadSubtitle = cbDownloadSubtitle;
    this.cbEnableOpengl = cbEnableOpengl;
    this.cbEnableOpenslAudio = cbEnableOpenslAudio;
    this.centerCard = centerCard;
    this.clock = clock;
    this.conSubsLangs = conSubsLangs;
    this.newSpinSubLang1 = newSpinSubLang1;
    this.newSpinSubLang2 = newSpinSubLang2;
    this.radioGroup = radioGroup;
    this.rbHwDecoder = rbHwDecoder;
    this.rbNative = rbNative;
    this.rbSwDecoder = rbSwDecoder;
    this.spinSubLang1 = spinSubLang1;
    this.spinSubLang2 = spinSubLang2;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no container
    // LayoutParams and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. Attaching happens
    // manually next, which requires a non-null parent whenever attachToParent is true; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break leaves id at the ID that was just tried. If clock (the seventh lookup) and
    // toolbar are both missing, the block stops at clock, toolbar is never reached, and only clock
    // is named.
    missingId: {
      // Most lookups here use the fully qualified R class of another package. Only center_card,
      // the three decoder buttons, toolbar and tv_header come from the imported R.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_active_subtitle;
      CheckBox cbActiveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cbActiveSubtitle == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_download_subtitle;
      CheckBox cbDownloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cbDownloadSubtitle == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_enable_opengl;
      CheckBox cbEnableOpengl = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableOpengl == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.cb_enable_opensl_audio;
      CheckBox cbEnableOpenslAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableOpenslAudio == null) {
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.con_subs_langs;
      LinearLayout conSubsLangs = ViewBindings.findChildViewById(rootView, id);
      if (conSubsLangs == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.new_spin_sub_lang1;
      Spinner newSpinSubLang1 = ViewBindings.findChildViewById(rootView, id);
      if (newSpinSubLang1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.new_spin_sub_lang2;
      Spinner newSpinSubLang2 = ViewBindings.findChildViewById(rootView, id);
      if (newSpinSubLang2 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_hw_decoder;
      RadioButton rbHwDecoder = ViewBindings.findChildViewById(rootView, id);
      if (rbHwDecoder == null) {
        break missingId;
      }

      id = R.id.rb_native;
      RadioButton rbNative = ViewBindings.findChildViewById(rootView, id);
      if (rbNative == null) {
        break missingId;
      }

      id = R.id.rb_sw_decoder;
      RadioButton rbSwDecoder = ViewBindings.findChildViewById(rootView, id);
      if (rbSwDecoder == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_sub_lang1;
      Spinner spinSubLang1 = ViewBindings.findChildViewById(rootView, id);
      if (spinSubLang1 == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.spin_sub_lang2;
      Spinner spinSubLang2 = ViewBindings.findChildViewById(rootView, id);
      if (spinSubLang2 == null) {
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

      // This cast throws ClassCastException, not the missing-view message, when rootView is not a
      // RelativeLayout.
      return new SettingPlayerBinding((RelativeLayout) rootView, btnBack, cbActiveSubtitle,
          cbDownloadSubtitle, cbEnableOpengl, cbEnableOpenslAudio, centerCard, clock, conSubsLangs,
          newSpinSubLang1, newSpinSubLang2, radioGroup, rbHwDecoder, rbNative, rbSwDecoder,
          spinSubLang1, spinSubLang2, toolbar, tvHeader);
    }
    // This is reached only through a break. getResourceName turns the int into its full
    // package:type/name for the message, and it throws Resources.NotFoundException itself if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
