/*
 * Binds the setting_accept_terms layout, rooted at a RelativeLayout, to a clickable text, a
 * CardView, a second TextView and a LinearLayout. The inflate overloads produce the view tree and
 * pass it to bind. bind resolves the four children in order and throws for the first one it cannot
 * find. The binding keeps only these references, so it lives as long as the screen that holds it.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class SettingAcceptTermsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to RelativeLayout, so any other root class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final TextView etName;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only bind calls this, and only with views it found, so none of the fields is null.
   */
  private SettingAcceptTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPositive, @NonNull CardView centerCard, @NonNull TextView etName,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.centerCard = centerCard;
    this.etName = etName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() itself,
   * for example as a dialog or activity content view.
   */
  @NonNull
  public static SettingAcceptTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the parent only supplies layout params; the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.setting_accept_terms, parent, false);
    // A null parent with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAcceptTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the child being searched, so a break names the first missing one. If center_card
    // is absent, et_name and toolbar are never looked up and the error names center_card.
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

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingAcceptTermsBinding((RelativeLayout) rootView, btnPositive, centerCard,
          etName, toolbar);
    }
    // Converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
