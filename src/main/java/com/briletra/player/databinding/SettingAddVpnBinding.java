/*
 * Exposes the views of the setting_add_vpn layout as typed final fields for a screen that offers a
 * choice between file and URL sources. Two radio buttons sit in a radio group, with URL and
 * current-value inputs, a choose button and a back button. inflate creates the tree and passes its
 * root to bind. bind finds all eleven children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. getRoot returns the RelativeLayout root for the caller to
 * display.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingAddVpnBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final LinearLayout currentContainer;

  @NonNull
  public final EditText etCurrent;

  @NonNull
  public final EditText etUrl;

  /**
   * Both radio buttons are bound separately from the group, so callers can either read the group's
   * checked state or check each button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFromFile;

  @NonNull
  public final RadioButton rbFromUrl;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private; bind is its only caller and passes eleven views that it has already checked for null.
   */
  private SettingAddVpnBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnChoose, @NonNull CardView centerCard,
      @NonNull LinearLayout currentContainer, @NonNull EditText etCurrent, @NonNull EditText etUrl,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFromFile,
      @NonNull RadioButton rbFromUrl, @NonNull LinearLayout toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChoose = btnChoose;
    this.centerCard = centerCard;
    this.currentContainer = currentContainer;
    this.etCurrent = etCurrent;
    this.etUrl = etUrl;
    this.radioGroup = radioGroup;
    this.rbFromFile = rbFromFile;
    this.rbFromUrl = rbFromUrl;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAddVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAddVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root that bind can cast; the
    // parent only determines the LayoutParams created.
    View root = inflater.inflate(R.layout.setting_add_vpn, parent, false);
    if (attachToParent) {
      // Manual attach; if attachToParent is true and parent is null, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAddVpnBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path knows which view failed.
    int id;
    // Eleven guarded lookups; a null at any step skips the rest and jumps past the return to the
    // exception code, so with several views absent only the first in this order is named.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      // btn_back is a TextView in this binding; because the generic lookup casts at assignment, a
      // different widget type under this id throws ClassCastException here.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_choose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.current_container;
      LinearLayout currentContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_current;
      EditText etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_from_file;
      // rb_from_file is required like the others; without it, bind fails even though rb_from_url
      // and radio_group were found.
      RadioButton rbFromFile = ViewBindings.findChildViewById(rootView, id);
      if (rbFromFile == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_from_url;
      RadioButton rbFromUrl = ViewBindings.findChildViewById(rootView, id);
      if (rbFromUrl == null) {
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

      // This cast requires the layout's outermost element to be a RelativeLayout, or bind throws
      // ClassCastException.
      return new SettingAddVpnBinding((RelativeLayout) rootView, btnBack, btnChoose, centerCard,
          currentContainer, etCurrent, etUrl, radioGroup, rbFromFile, rbFromUrl, toolbar, tvHeader);
    }
    // Maps the failed int id to its resource name, so the message reads, for example, tv_header
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
