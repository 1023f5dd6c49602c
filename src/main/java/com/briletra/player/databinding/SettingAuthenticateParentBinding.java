/*
 * Gives typed access to the views of the setting_authenticate_parent layout, so callers do not
 * look them up by ID. A caller gets an instance from inflate, which builds the layout and passes
 * it to bind, or from bind on a view that is already inflated. bind finds every required child
 * before it calls the private constructor, so no instance exists with a view missing. getRoot
 * returns the RelativeLayout at the top.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingAuthenticateParentBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the view it receives to RelativeLayout, so if the layout root is
   * any other type, bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnsContainer;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so bind is the only way to build an instance, and every field has been found before
   * it is set.
   */
  private SettingAuthenticateParentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnsContainer, @NonNull TextView btnBack,
      @NonNull TextView btnPositive, @NonNull CardView centerCard, @NonNull TextClock clock,
      @NonNull EditText etPassword, @NonNull LinearLayout toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.actionBtnsContainer = actionBtnsContainer;
    this.btnBack = btnBack;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.clock = clock;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAuthenticateParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAuthenticateParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach. The parent still supplies layout params,
    // but bind gets the layout root rather than the parent that an attaching inflate would return.
    // A caller passing true must also pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.setting_authenticate_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAuthenticateParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches. The first search that returns null
    // breaks out of this block, leaving id set to that view, and the lookups after it are skipped.
    // For example, if et_password is absent but every view before it exists, the exception names
    // et_password.
    missingId: {
      id = R.id.action_btns_container;
      LinearLayout actionBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsContainer == null) {
        break missingId;
      }

      // Some IDs come from a second R class named by its full package, and the rest come from the
      // imported R.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // Reached only when all eight lookups found a view.
      return new SettingAuthenticateParentBinding((RelativeLayout) rootView, actionBtnsContainer,
          btnBack, btnPositive, centerCard, clock, etPassword, toolbar, tvHeader);
    }
    // Turns the failing ID into its resource name, so the message names the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
