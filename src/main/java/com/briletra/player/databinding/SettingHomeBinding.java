/*
 * Binds the setting_home layout, whose root is a LinearLayout, to typed references for fifteen
 * TextView controls and one TextClock, each found by ID. Callers get an instance either from
 * inflate, which builds the view tree and hands its root to bind, or from bind directly on a tree
 * they already own. bind looks up every child in a fixed order and either returns a fully
 * populated binding or throws NullPointerException naming the first ID it could not find. Once
 * construction succeeds, no field can be null.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_home}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingHomeBinding implements ViewBinding {
    /**
     * The layout root: the same view object that bind received, narrowed to LinearLayout. It is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor from a successful
     * lookup in bind, so code holding a binding can use the views without null checks.
     */
    @NonNull
    public final TextView btnAddVpn;

    @NonNull
    public final TextView btnAutomation;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnCheckSpeed;

    @NonNull
    public final TextView btnCheckUpdate;

    @NonNull
    public final TextView btnDisplaySetting;

    @NonNull
    public final TextView btnGeneralSetting;

    @NonNull
    public final TextView btnLanguage;

    @NonNull
    public final TextView btnMyPlaylist;

    @NonNull
    public final TextView btnParentalControl;

    @NonNull
    public final TextView btnPlayerSettings;

    @NonNull
    public final TextView btnRateUs;

    @NonNull
    public final TextView btnStreamFormat;

    @NonNull
    public final TextView btnTimeDifference;

    @NonNull
    public final TextView btnTimeFormat;

    /**
     * The TextClock is looked up last in bind, so a missing clock is reported only after all
     * fifteen TextView IDs have been found.
     */
    @NonNull
    public final TextClock clock;

    /**
     * Private, so the only way to build an instance is bind, which passes a non-null value for
     * every argument.
     */
    private SettingHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddVpn,
            @NonNull TextView btnAutomation, @NonNull TextView btnBack, @NonNull TextView btnCheckSpeed,
            @NonNull TextView btnCheckUpdate, @NonNull TextView btnDisplaySetting,
            @NonNull TextView btnGeneralSetting, @NonNull TextView btnLanguage, @NonNull TextView btnMyPlaylist,
            @NonNull TextView btnParentalControl, @NonNull TextView btnPlayerSettings, @NonNull TextView btnRateUs,
            @NonNull TextView btnStreamFormat, @NonNull TextView btnTimeDifference, @NonNull TextView btnTimeFormat,
            @NonNull TextClock clock) {
        this.rootView = rootView;
        this.btnAddVpn = btnAddVpn;
        this.btnAutomation = btnAutomation;
        this.btnBack = btnBack;
        this.btnCheckSpeed = btnCheckSpeed;
        this.btnCheckUpdate = btnCheckUpdate;
        this.btnDisplaySetting = btnDisplaySetting;
        this.btnGeneralSetting = btnGeneralSetting;
        this.btnLanguage = btnLanguage;
        this.btnMyPlaylist = btnMyPlaylist;
        this.btnParentalControl = btnParentalControl;
        this.btnPlayerSettings = btnPlayerSettings;
        this.btnRateUs = btnRateUs;
        this.btnStreamFormat = btnStreamFormat;
        this.btnTimeDifference = btnTimeDifference;
        this.btnTimeFormat = btnTimeFormat;
        this.clock = clock;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned tree is detached; the caller must
     * add getRoot() to a hierarchy or set it as content itself.
     */
    @NonNull
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the attachment is done by
     * calling parent.addView directly.
     */
    @NonNull
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested.
        // LayoutInflater.inflate with true returns the parent rather than the new layout root, and
        // bind needs the layout root; the parent here only supplies layout parameters.
        View root = inflater.inflate(R.layout.setting_home, parent, false);
        // A true flag with a null parent fails here with NullPointerException, after the tree has
        // already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains the required IDs, not only one produced by inflate. The
     * root itself must be a LinearLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static SettingHomeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when the block is left early it still names
        // the exact view that was missing.
        int id;
        // Labelled block: each break skips the return and falls through to the exception code
        // below. The block can only end normally through its return, so reaching the code after it
        // always means some lookup failed.
        missingId: {
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_add_vpn;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // result type is inferred from the variable, so a view that has this ID but is not a
            // TextView causes ClassCastException rather than a null result.
            TextView btnAddVpn = ViewBindings.findChildViewById(rootView, id);
            if (btnAddVpn == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_automation;
            TextView btnAutomation = ViewBindings.findChildViewById(rootView, id);
            if (btnAutomation == null) {
                break missingId;
            }

            // Lookups stop at the first failure: if both btn_back and clock were absent, only
            // btn_back would be reported, because it is checked first.
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_check_speed;
            TextView btnCheckSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckSpeed == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_check_update;
            TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUpdate == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_display_setting;
            TextView btnDisplaySetting = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplaySetting == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_general_setting;
            TextView btnGeneralSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralSetting == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_language;
            TextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_my_playlist;
            TextView btnMyPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnMyPlaylist == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_parental_control;
            TextView btnParentalControl = ViewBindings.findChildViewById(rootView, id);
            if (btnParentalControl == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_player_settings;
            TextView btnPlayerSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayerSettings == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_rate_us;
            TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_stream_format;
            TextView btnStreamFormat = ViewBindings.findChildViewById(rootView, id);
            if (btnStreamFormat == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_time_difference;
            TextView btnTimeDifference = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeDifference == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_time_format;
            TextView btnTimeFormat = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeFormat == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
            TextClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            // The root cast happens only after all sixteen children are found, so a wrong root
            // type is reported only when no child is missing.
            return new SettingHomeBinding((LinearLayout) rootView, btnAddVpn, btnAutomation, btnBack, btnCheckSpeed,
                    btnCheckUpdate, btnDisplaySetting, btnGeneralSetting, btnLanguage, btnMyPlaylist,
                    btnParentalControl, btnPlayerSettings, btnRateUs, btnStreamFormat, btnTimeDifference,
                    btnTimeFormat, clock);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a tree lacking btn_rate_us produces the message "Missing required view with
        // ID: " followed by that ID's full name, ending in id/btn_rate_us.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
