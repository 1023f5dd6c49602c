/*
 * Binds the setting_my_playlists layout, rooted in a ConstraintLayout, to nine child views: three
 * LinearLayout containers, four TextView entries, a TextClock and a RecyclerView. The back control
 * in this layout is a LinearLayout rather than a TextView. inflate builds the tree and hands its
 * root to bind. bind checks the nine IDs in a fixed order and either constructs the binding or
 * throws NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_my_playlists}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingMyPlaylistsBinding implements ViewBinding {
    /**
     * The ConstraintLayout at the top of the layout, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The back control is typed as LinearLayout, so a layout that puts a TextView at btn_back
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout btnBack;

    /**
     * The two new-playlist controls are separate TextView entries, each with its own required ID;
     * both must be present for bind to succeed.
     */
    @NonNull
    public final TextView btnNewPlaylist;

    @NonNull
    public final TextView btnNewPlaylistM3u;

    @NonNull
    public final TextClock clock;

    /**
     * A TextView identified as line. Like every other field, it is required: bind fails if it is
     * absent.
     */
    @NonNull
    public final TextView line;

    @NonNull
    public final LinearLayout linear;

    /**
     * Typed as the plain RecyclerView, so any RecyclerView subclass at this ID satisfies the cast.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which supplies all ten arguments non-null.
     */
    private SettingMyPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
            @NonNull TextView btnNewPlaylist, @NonNull TextView btnNewPlaylistM3u, @NonNull TextClock clock,
            @NonNull TextView line, @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout toolbar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNewPlaylist = btnNewPlaylist;
        this.btnNewPlaylistM3u = btnNewPlaylistM3u;
        this.clock = clock;
        this.line = line;
        this.linear = linear;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because attaching is done by calling
     * parent.addView directly.
     */
    @NonNull
    public static SettingMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the view handed to bind is the layout root and not the
        // parent. The parent, when present, still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.setting_my_playlists, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingMyPlaylistsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so the failure path can name it.
        int id;
        // Each break below jumps past the return straight to the exception code, skipping all
        // later lookups.
        missingId: {
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
            // findChildViewById searches only the descendants of rootView, and its generic result
            // is cast to the declared type at this assignment.
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_new_playlist;
            TextView btnNewPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnNewPlaylist == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_new_playlist_m3u;
            TextView btnNewPlaylistM3u = ViewBindings.findChildViewById(rootView, id);
            if (btnNewPlaylistM3u == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
            TextClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // Lookup order is btn_back, btn_new_playlist, btn_new_playlist_m3u, clock, line,
            // linear, recycler_view, toolbar, tv_name. With both linear and tv_name absent, the
            // message names linear.
            id = androidx.preference.ktx.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all nine children are found; any
            // other root type throws ClassCastException here.
            return new SettingMyPlaylistsBinding((ConstraintLayout) rootView, btnBack, btnNewPlaylist,
                    btnNewPlaylistM3u, clock, line, linear, recyclerView, toolbar, tvName);
        }
        // Converts the failing ID to its full resource name for the message; an ID unknown to
        // these resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
