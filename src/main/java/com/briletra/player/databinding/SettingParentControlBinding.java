/*
 * Binds the setting_parent_control layout, rooted in a ConstraintLayout, to a TabLayout and a
 * ViewPager found by ID. inflate builds the tree and hands its root to bind. bind looks up
 * tab_layout, then view_pager, and either constructs the binding or throws NullPointerException
 * naming the first ID not found.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.briletra.player.R;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_parent_control}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingParentControlBinding implements ViewBinding {
    /**
     * The ConstraintLayout root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both public views are final and set once from successful lookups, so they are never null on
     * a constructed binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private SettingParentControlBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingParentControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static SettingParentControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never lets the inflater attach, because attaching there would make it return the parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.setting_parent_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingParentControlBinding bind(@NonNull View rootView) {
        // Tracks which ID is being looked up so the failure path can report it.
        int id;
        missingId: {
            // tab_layout is checked first; if both views are absent, the message names tab_layout.
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.view_pager;
            // A view at view_pager that is not a ViewPager causes ClassCastException rather than a
            // null result.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs only after both children are found; a non-ConstraintLayout root
            // throws ClassCastException.
            return new SettingParentControlBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
