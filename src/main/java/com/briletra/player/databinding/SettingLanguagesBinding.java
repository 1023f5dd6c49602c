/*
 * Binds the setting_languages layout, rooted in a RelativeLayout, to a back TextView, a TextClock,
 * an AutofitGridRecyclerView and a LinearLayout toolbar. inflate creates the view tree and passes
 * its root to bind. bind looks up the four children in order and either constructs the binding or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;
import com.briletra.views.AutofitGridRecyclerView;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_languages}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingLanguagesBinding implements ViewBinding {
    /**
     * The layout root as a RelativeLayout; it is the view passed to bind, cast after all four
     * children are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextClock clock;

    /**
     * Declared with the project's AutofitGridRecyclerView type. The lookup result is cast to that
     * class, so a plain RecyclerView at this ID fails with ClassCastException.
     */
    @NonNull
    public final AutofitGridRecyclerView recyclerView;

    @NonNull
    public final LinearLayout toolbar;

    private SettingLanguagesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
            @NonNull TextClock clock, @NonNull AutofitGridRecyclerView recyclerView,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clock = clock;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout parameters during inflation; it must be non-null if attachToParent
     * is true.
     */
    @NonNull
    public static SettingLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, so the returned view is the layout root that bind expects;
        // attaching happens separately just below.
        View root = inflater.inflate(R.layout.setting_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingLanguagesBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error message can name the one that failed.
        int id;
        missingId: {
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.clock;
            TextClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            // Lookup order is btn_back, clock, recycler_view, toolbar; if several are absent, only
            // the earliest in that order is reported.
            id = androidx.preference.ktx.R.id.recycler_view;
            AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new SettingLanguagesBinding((RelativeLayout) rootView, btnBack, clock, recyclerView, toolbar);
        }
        // Builds the message from the resource name of the failing ID, e.g. one ending in
        // id/toolbar when only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
