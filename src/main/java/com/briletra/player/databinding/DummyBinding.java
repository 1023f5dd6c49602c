/*
 * Binds the dummy layout, a LinearLayout root holding a logo, a progress bar and four TextViews
 * for the current and next entries' names and times. inflate builds the tree without attaching,
 * adds it to the parent when asked and calls bind. bind looks up six views by id and stops at the
 * first missing one with a NullPointerException naming it; the seekContainer field is filled from
 * the root itself, so it needs no lookup and cannot fail for a missing id.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briletra.player.R;

public final class DummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final LinearLayout seekContainer;

  @NonNull
  public final TextView tvNextName;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvNowName;

  @NonNull
  public final TextView tvNowTime;

  /**
   * rootView and seekContainer receive the same object, so a change made through one field, such
   * as visibility or padding, shows through the other.
   */
  private DummyBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivLogo,
      @NonNull ProgressBar seekBar, @NonNull LinearLayout seekContainer,
      @NonNull TextView tvNextName, @NonNull TextView tvNextTime, @NonNull TextView tvNowName,
      @NonNull TextView tvNowTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.seekBar = seekBar;
    this.seekContainer = seekContainer;
    this.tvNextName = tvNextName;
    this.tvNextTime = tvNextTime;
    this.tvNowName = tvNowName;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so bind gets the LinearLayout root; attaching below needs a
    // non-null parent and happens before bind, leaving the root in the parent if bind throws.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that on a break it holds the failing id; if iv_logo
      // resolves but seek_bar does not, the message names seek_bar.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.seek_bar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root layout doubles as the seek container.
      LinearLayout seekContainer = (LinearLayout) rootView;

      // id was not reassigned for seekContainer and still holds seek_bar's value here; that does
      // not affect error messages because this line overwrites it before the next lookup can fail.
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_next_name;
      TextView tvNextName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_now_name;
      TextView tvNowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowName == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once for seekContainer and once here; a root of
      // another class already throws ClassCastException at the earlier cast, after ivLogo and
      // seekBar were found.
      return new DummyBinding((LinearLayout) rootView, ivLogo, seekBar, seekContainer, tvNextName,
          tvNextTime, tvNowName, tvNowTime);
    }
    // getResourceName turns the failing id into its full package:type/entry name; an id unknown to
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
