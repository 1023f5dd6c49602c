/*
 * Gives typed access to the setting_add_parent_code layout, which holds two password fields, a
 * header, a clock and three buttons inside a card with a toolbar. Callers get an instance from
 * inflate, which creates the view tree, or from bind when the tree already exists. bind resolves
 * ten children one by one in field order and stops at the first missing id with a
 * NullPointerException naming it. The fields are final and set once by the private constructor, so
 * a binding keeps referring to the same widget objects for as long as it lives. getRoot returns
 * the top RelativeLayout to insert into the screen.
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

public final class SettingAddParentCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnsContainer;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the root and ten views; only bind calls this, after confirming that each view was
   * found.
   */
  private SettingAddParentCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnsContainer, @NonNull TextView btnBack,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull CardView centerCard,
      @NonNull TextClock clock, @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull LinearLayout toolbar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.actionBtnsContainer = actionBtnsContainer;
    this.btnBack = btnBack;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.clock = clock;
    this.etConfirmPassword = etConfirmPassword;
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
  public static SettingAddParentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller then places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAddParentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, and bind
    // can cast it; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.setting_add_parent_code, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; with attachToParent true, parent must not be null or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAddParentCodeBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved, so that a break can report it.
    int id;
    // Labeled block with ten guarded lookups. Any null breaks out to the error code below, so the
    // constructor is reached only when all ten widgets were found. If both password fields were
    // missing, only et_confirm_password would be named, because it is checked first.
    missingId: {
      id = R.id.action_btns_container;
      LinearLayout actionBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      // btn_back is typed TextView in this binding; the generic lookup casts at assignment, so a
      // different widget under this id throws ClassCastException rather than the missing-view
      // error.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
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
      // TextClock is looked up like any other child; this binding only holds the reference.
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      // The cast needs the layout's outermost element to be a RelativeLayout; otherwise bind
      // throws ClassCastException.
      return new SettingAddParentCodeBinding((RelativeLayout) rootView, actionBtnsContainer,
          btnBack, btnNegative, btnPositive, centerCard, clock, etConfirmPassword, etPassword,
          toolbar, tvHeader);
    }
    // getResourceName turns the failed int id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
