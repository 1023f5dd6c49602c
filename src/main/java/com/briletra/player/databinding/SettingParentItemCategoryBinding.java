/*
 * Binds the setting_parent_item_category layout, a LinearLayout root, to two ImageView children
 * and two TextView children. The root is also exposed as the public field rootView. inflate builds
 * the tree and hands it to bind, which looks up the four children in order. bind either returns
 * the binding or throws NullPointerException naming the first ID it could not find.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

/**
 * A view binding class for the XML layout file {@code R.layout.setting_parent_item_category}.
 * This class provides direct access to views within the layout file, eliminating the need for {@code findViewById()}.
 */
public final class SettingParentItemCategoryBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is the same object as the public rootView field,
     * since bind passes one cast of the root for both.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivLocked;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Not a looked-up child: bind fills it with the root view itself, so it can never be reported
     * missing and is always identical to getRoot().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * The first and fourth arguments receive the same LinearLayout when called from bind.
     */
    private SettingParentItemCategoryBinding(@NonNull LinearLayout root, @NonNull ImageView ivLocked,
            @NonNull ImageView ivLogo, @NonNull LinearLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvName) {
        this.root = root;
        this.ivLocked = ivLocked;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingParentItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static SettingParentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the item's own root; a non-null parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.setting_parent_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingParentItemCategoryBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so a failure can name it.
        int id;
        missingId: {
            // Lookup order is iv_locked, iv_logo, tv_count, tv_name; the first absent one is
            // reported and later ones are not checked.
            id = R.id.iv_locked;
            ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
            if (ivLocked == null) {
                break missingId;
            }

            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Casts the root instead of searching for it, so a root that is not a LinearLayout
            // throws ClassCastException here, before tv_count and tv_name are looked up.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // A view at tv_name that is not a TextView causes ClassCastException rather than a
            // null result.
            id = com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast a second time for the private root field, producing the same object
            // already held in rootView_.
            return new SettingParentItemCategoryBinding((LinearLayout) rootView, ivLocked, ivLogo, rootView_,
                    tvCount, tvName);
        }
        // Builds the message from the full resource name of the failing ID, e.g. one ending in
        // id/tv_count when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
