/*
 * Wraps the setting_activate_or_trial layout so callers reach its widgets through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds seven child views by id, in field order, and hands them to the private
 * constructor. getRoot then returns the top RelativeLayout for the caller to display. If any view
 * is missing, bind throws a NullPointerException that names the first absent id, so a binding
 * object only exists when every view was found.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingActivateOrTrialBinding implements ViewBinding {
  /**
   * Top of the layout, kept private and exposed through getRoot; bind casts the incoming view to
   * RelativeLayout, so the layout's outermost element must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final EditText etM3uUrl;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceKey;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SettingActivateOrTrialBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnter,
      @NonNull TextView btnNegative, @NonNull CardView centerCard, @NonNull EditText etM3uUrl,
      @NonNull LinearLayout toolbar, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceKey) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnNegative = btnNegative;
    this.centerCard = centerCard;
    this.etM3uUrl = etM3uUrl;
    this.toolbar = toolbar;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceKey = tvDeviceKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivateOrTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes take effect only once a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivateOrTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build matching
    // LayoutParams; this makes inflate return the layout root itself, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.setting_activate_or_trial, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so attachToParent true with a null
      // parent throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivateOrTrialBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the code below can report which
    // view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; falling through to
    // the return means all seven views exist. Lookups run in field order, so when several are
    // missing only the first is reported.
    missingId: {
      id = R.id.btn_enter;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; if the
      // layout element with this id is another widget type, a ClassCastException is thrown here
      // rather than a missing-id error.
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_m3u_url;
      EditText etM3uUrl = ViewBindings.findChildViewById(rootView, id);
      if (etM3uUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_key;
      TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKey == null) {
        break missingId;
      }

      return new SettingActivateOrTrialBinding((RelativeLayout) rootView, btnEnter, btnNegative,
          centerCard, etM3uUrl, toolbar, tvDeviceId, tvDeviceKey);
    }
    // Converts the numeric id into its readable resource name for the message, so a missing
    // tv_device_key is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
