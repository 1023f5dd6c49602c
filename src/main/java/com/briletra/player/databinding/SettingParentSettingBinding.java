/*
 * Binds the views of the setting_parent_setting layout, whose root is a RelativeLayout holding
 * three EditText fields, a header TextView, a positive TextView and two LinearLayouts. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up each of the seven
 * children by ID and constructs the binding only when all of them are found. Every field is final
 * and set once by the private constructor, so an instance keeps pointing at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingParentSettingBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the very view that was passed to bind, cast rather than
   * copied.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnsContainer;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvHeader;

  /**
   * Arguments arrive by position from the end of bind, and the three EditText parameters sit side
   * by side, so swapping two of them would still compile but would bind the wrong field.
   */
  private SettingParentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnsContainer, @NonNull TextView btnPositive,
      @NonNull LinearLayout container, @NonNull EditText etConfirmPassword,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.actionBtnsContainer = actionBtnsContainer;
    this.btnPositive = btnPositive;
    this.container = container;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingParentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingParentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the new root rather than parent,
    // with parent only supplying LayoutParams. Attaching is done by hand below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_parent_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingParentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if et_old_password is absent, et_password and tv_header are never checked and
    // the message names et_old_password.
    missingId: {
      id = R.id.action_btns_container;
      LinearLayout actionBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsContainer == null) {
        break missingId;
      }

      // This ID is read from a fully qualified R class in another package, not the imported one,
      // and the lookup uses whatever int that class defines.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error, even when every child was found.
      return new SettingParentSettingBinding((RelativeLayout) rootView, actionBtnsContainer,
          btnPositive, container, etConfirmPassword, etOldPassword, etPassword, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
