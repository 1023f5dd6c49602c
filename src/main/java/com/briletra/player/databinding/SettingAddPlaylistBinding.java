/*
 * Binds the setting_add_playlist layout, whose root is a ConstraintLayout, and exposes nine
 * children as final fields. These include the name, host URL, user name and password inputs plus
 * the back and positive controls. inflate creates the view tree and always ends in bind. bind
 * resolves each id in field order and throws a NullPointerException naming the first id it cannot
 * find. Because the constructor is private and called only after every lookup succeeds, a binding
 * never holds a null field.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingAddPlaylistBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted settings screens, this root is a ConstraintLayout, which is
   * the type getRoot returns and bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_back is a LinearLayout here, so it is clicked as a container rather than as a text or
   * image view.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final EditText etHostUrl;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind once all nine lookups have returned non-null views.
   */
  private SettingAddPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull TextView btnPositive, @NonNull TextClock clock,
      @NonNull EditText etHostUrl, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etUserName, @NonNull LinearLayout toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPositive = btnPositive;
    this.clock = clock;
    this.etHostUrl = etHostUrl;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root itself, which bind
    // can cast; a non-null parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.setting_add_playlist, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attaching is requested; true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAddPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups breaks here on null, so the return below runs only when all of them
    // succeed; with several ids missing, only the earliest in this order is reported.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      // The generic findChildViewById casts to LinearLayout at this assignment; if btn_back is
      // another widget type in this layout, bind throws ClassCastException instead.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_host_url;
      EditText etHostUrl = ViewBindings.findChildViewById(rootView, id);
      if (etHostUrl == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout's outermost element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SettingAddPlaylistBinding((ConstraintLayout) rootView, btnBack, btnPositive, clock,
          etHostUrl, etName, etPassword, etUserName, toolbar, tvName);
    }
    // id still holds the failed lookup, so the message names, for example, et_user_name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
