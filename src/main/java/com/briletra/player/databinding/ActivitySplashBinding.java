/*
 * Binds the activity_splash layout, whose root must be a ConstraintLayout, to typed fields: one
 * TextView, one CardView, one RadioGroup and three RadioButtons. Both inflate overloads feed the
 * inflated root to bind. bind checks six ids in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  /**
   * The group and its three buttons are found by separate lookups; bind only checks that each lies
   * below the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAskLater;

  @NonNull
  public final RadioButton rbMobile;

  @NonNull
  public final RadioButton rbTv;

  /**
   * Private; argument order must match the call at the end of bind, where three parameters share
   * the RadioButton type.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull CardView centerCard,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAskLater,
      @NonNull RadioButton rbMobile, @NonNull RadioButton rbTv) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.radioGroup = radioGroup;
    this.rbAskLater = rbAskLater;
    this.rbMobile = rbMobile;
    this.rbTv = rbTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the failing id for the message; with
    // rb_mobile and rb_tv both absent, rb_mobile is reported.
    missingId: {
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_ask_later;
      RadioButton rbAskLater = ViewBindings.findChildViewById(rootView, id);
      if (rbAskLater == null) {
        break missingId;
      }

      id = R.id.rb_mobile;
      RadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      id = R.id.rb_tv;
      RadioButton rbTv = ViewBindings.findChildViewById(rootView, id);
      if (rbTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnPositive, centerCard,
          radioGroup, rbAskLater, rbMobile, rbTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
