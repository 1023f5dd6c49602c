/*
 * Binds the setting_parent_categories_fragment layout, a FrameLayout root holding one
 * RecyclerView, to typed fields. inflate creates the tree and passes its root to bind. bind either
 * returns a binding or throws NullPointerException when the recycler_view ID is missing.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_parent_categories_fragment}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingParentCategoriesFragmentBinding implements ViewBinding {
    /**
     * The FrameLayout root, returned by getRoot with that narrower type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The layout's only bound child; it is always non-null once the binding exists.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private SettingParentCategoriesFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingParentCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called directly.
     */
    @NonNull
    public static SettingParentCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.setting_parent_categories_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingParentCategoriesFragmentBinding bind(@NonNull View rootView) {
        // With a single lookup, a failure can only ever name recycler_view.
        int id;
        missingId: {
            // Only descendants of rootView are searched; a non-RecyclerView view at this ID causes
            // ClassCastException.
            id = androidx.preference.ktx.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a FrameLayout, even though the child was
            // found.
            return new SettingParentCategoriesFragmentBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
