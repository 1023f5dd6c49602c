/*
 * Binds the activity_activate layout: it inflates the layout or takes an already inflated root,
 * finds three required TextViews by id, and keeps them with the LinearLayout root in final fields.
 * Both inflate overloads end in bind, so every instance has passed its lookups, and a missing view
 * raises a NullPointerException naming the absent id instead of yielding a partial binding.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ActivityActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnYearly;

  @NonNull
  public final TextView tvHintActivate;

  @NonNull
  public final TextView tvNotice;

  private ActivityActivateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnYearly,
      @NonNull TextView tvHintActivate, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnYearly = btnYearly;
    this.tvHintActivate = tvHintActivate;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets parent supply layout params;
    // with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_yearly;
      TextView btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.tv_hint_activate;
      TextView tvHintActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvHintActivate == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityActivateBinding((LinearLayout) rootView, btnYearly, tvHintActivate,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
