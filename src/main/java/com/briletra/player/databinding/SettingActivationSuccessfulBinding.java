/*
 * Binds the setting_activation_successful layout: inflate creates the tree and bind collects five
 * named child views into final fields exposed to callers. The lookups run in a fixed order inside
 * a labeled block. The first one that returns null jumps to a NullPointerException carrying that
 * id's resource name. getRoot hands back the RelativeLayout root, so the layout's top element must
 * have that type or bind's cast fails.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingActivationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnsContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private SettingActivationSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnsContainer, @NonNull ImageView btnBack,
      @NonNull TextView btnPositive, @NonNull CardView centerCard,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.actionBtnsContainer = actionBtnsContainer;
    this.btnBack = btnBack;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the returned view is the layout
    // root that bind expects; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.setting_activation_successful, parent, false);
    if (attachToParent) {
      // Attaches only after a successful inflate; a null parent with attachToParent true fails
      // here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivationSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the five lookups breaks to the error path below; the return is reached
    // only when all are present.
    missingId: {
      id = R.id.action_btns_container;
      LinearLayout actionBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnsContainer == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
      // btn_back is declared as ImageView here; if the layout gives that id another widget type,
      // the generic lookup's cast throws ClassCastException at this assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingActivationSuccessfulBinding((RelativeLayout) rootView, actionBtnsContainer,
          btnBack, btnPositive, centerCard, toolbar);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
