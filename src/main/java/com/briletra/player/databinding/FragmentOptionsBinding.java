/*
 * Holds typed references to the views of the options layout: a card holding six text buttons.
 * inflate inflates the layout without attaching it, attaches it by hand when asked, and hands the
 * root to bind, which callers can also use on an existing root. bind resolves the buttons in a
 * fixed order and stops at the first one that is absent, throwing with its resource name. A
 * returned binding therefore always has every button field set.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class FragmentOptionsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a CardView throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The field names follow the ids they are bound to, for example btn_audio_track for this one.
   */
  @NonNull
  public final TextView btnAudioTrack;

  @NonNull
  public final TextView btnDisplaySetting;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnSubtitleFont;

  @NonNull
  public final TextView btnSubtitleTrack;

  @NonNull
  public final TextView btnVideoTrack;

  private FragmentOptionsBinding(@NonNull CardView rootView, @NonNull TextView btnAudioTrack,
      @NonNull TextView btnDisplaySetting, @NonNull TextView btnNegative,
      @NonNull TextView btnSubtitleFont, @NonNull TextView btnSubtitleTrack,
      @NonNull TextView btnVideoTrack) {
    this.rootView = rootView;
    this.btnAudioTrack = btnAudioTrack;
    this.btnDisplaySetting = btnDisplaySetting;
    this.btnNegative = btnNegative;
    this.btnSubtitleFont = btnSubtitleFont;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnVideoTrack = btnVideoTrack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because attaching through the inflater would return the parent and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of the lookups sets which id is reported: if btn_negative and btn_video_track are
    // both absent, the message names btn_negative.
    missingId: {
      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_audio_track;
      // Searches the views beneath rootView only; the root is not matched even if it had this id.
      TextView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_display_setting;
      TextView btnDisplaySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplaySetting == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative;
      // The generic result is cast to TextView on assignment, so a view of another class with this
      // id throws ClassCastException rather than breaking out.
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_subtitle_font;
      TextView btnSubtitleFont = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleFont == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_subtitle_track;
      TextView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_video_track;
      TextView btnVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrack == null) {
        break missingId;
      }

      // Reached only when all six buttons were found.
      return new FragmentOptionsBinding((CardView) rootView, btnAudioTrack, btnDisplaySetting,
          btnNegative, btnSubtitleFont, btnSubtitleTrack, btnVideoTrack);
    }
    // Gives a readable message for the failed step, for example one ending in
    // id/btn_subtitle_font.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
