/*
 * Holds typed references to the views of the activity_matches layout: a LinearLayout, a
 * RecyclerView, a SearchView, a RelativeLayout and two TextViews under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and give its root to bind. bind looks up the six
 * children by ID in a fixed order and builds the binding only when all are found; otherwise it
 * throws an exception naming the first missing ID.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

public final class ActivityMatchesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
     public final LinearLayout btnBack;

    @NonNull
     public final RecyclerView recyclerView;

    @NonNull
     public final SearchView searchView;

    @NonNull
     public final RelativeLayout toolbar;

    @NonNull
     public final TextView tvName;

    @NonNull
     public final TextView tvNote;

    private ActivityMatchesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull RelativeLayout toolbar, @NonNull TextView tvName, @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because true would make inflate return
        // parent instead of the root that bind needs; a non-null parent still supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_matches, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException; the root stays added even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchesBinding bind(@NonNull View rootView) {
        // id is set to each view's ID just before its lookup, so when a lookup returns null the
        // code after the ifs names that view; for example, id stays R.id.search_view if the
        // SearchView is absent.
        int id = R.id.btn_back;
        LinearLayout btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.search_view;
                SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
                if (searchView != null) {
                    id = R.id.toolbar;
                    RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                        if (tvName != null) {
                            id = R.id.tv_note;
                            TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
                            if (tvNote != null) {
                                // The root is cast rather than looked up, since findChildViewById
                                // only searches children; a root of another type throws
                                // ClassCastException only after all six children were found.
                                return new ActivityMatchesBinding((ConstraintLayout) rootView, btnBack, recyclerView,
                                        searchView, toolbar, tvName, tvNote);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:type/entry name, so the message ends in, for example,
        // id/tv_note rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
