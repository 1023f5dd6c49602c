/*
 * Binds the setting_activate layout, rooted at a RelativeLayout, to two clickable TextViews, a
 * CardView, an EditText, a LinearLayout and two more TextViews. The inflate overloads build the
 * view tree and hand it to bind. bind finds each child by id in a fixed order and returns a
 * binding whose public final fields give callers direct access, for example reading the EditText's
 * input and setting the two text values. A missing child stops binding with an exception that
 * names its id.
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

public final class SettingActivateBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; getRoot returns it, and it is what a screen passes to
   * setContentView or attaches to a container.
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
   * Private, so the only instances come from bind, after all seven children were found; every
   * field is therefore non-null.
   */
  private SettingActivateBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnter,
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

  /**
   * Passes a null parent and false, so the root is detached and has no layout params derived from
   * a container.
   */
  @NonNull
  public static SettingActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives this layout's own root; the parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.setting_activate, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view with the right id but the wrong class,
   * such as et_m3u_url that is not an EditText, fails with ClassCastException before the
   * missing-view path is reached.
   */
  @NonNull
  public static SettingActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so the block exits with the id that failed. If
    // tv_device_id and tv_device_key are both missing, only tv_device_id is reported.
    missingId: {
      id = R.id.btn_enter;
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

      // The RelativeLayout cast happens last, after all lookups, so a wrong root class is reported
      // only when every child was present.
      return new SettingActivateBinding((RelativeLayout) rootView, btnEnter, btnNegative,
          centerCard, etM3uUrl, toolbar, tvDeviceId, tvDeviceKey);
    }
    // getResourceName maps the id to its package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
