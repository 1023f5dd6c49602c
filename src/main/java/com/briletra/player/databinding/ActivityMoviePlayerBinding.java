/*
 * Gives typed access to the views of the activity_movie_player layout: a ProgressBar, two
 * TextViews and a libVLC VLCVideoLayout inside a RelativeLayout root. Inflation passes the new
 * root to bind. bind finds the four children by ID in a fixed order and either builds the binding
 * or throws an exception naming the first missing ID.
 */
package com.briletra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletra.player.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityMoviePlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
     public final ProgressBar progressBar;

    @NonNull
     public final TextView tvOffline;

    @NonNull
     public final TextView tvSeeking;

    /**
     * Typed as the libVLC VLCVideoLayout, so the video_layout view must be that class; otherwise
     * bind throws ClassCastException at its lookup.
     */
    @NonNull
     public final VLCVideoLayout videoLayout;

    private ActivityMoviePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvOffline, @NonNull TextView tvSeeking, @NonNull VLCVideoLayout videoLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvOffline = tvOffline;
        this.tvSeeking = tvSeeking;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, if given, only supplies LayoutParams; attachToRoot stays false so the call
        // returns the inflated root, which bind requires to be a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_movie_player, parent, false);
        // attachToParent true with a null parent throws NullPointerException; a root added here
        // stays attached even if bind then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoviePlayerBinding bind(@NonNull View rootView) {
        // Before each lookup, id takes that view's ID, so a null result leaves it naming the
        // missing view; for example, it stays R.id.tv_seeking when tv_seeking is absent.
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
            id = R.id.tv_offline;
            TextView tvOffline = ViewBindings.findChildViewById(rootView, R.id.tv_offline);
            if (tvOffline != null) {
                id = R.id.tv_seeking;
                TextView tvSeeking = ViewBindings.findChildViewById(rootView, R.id.tv_seeking);
                if (tvSeeking != null) {
                    id = R.id.video_layout;
                    VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.video_layout);
                    if (videoLayout != null) {
                        // The root cast happens last, so a root that is not a RelativeLayout gives
                        // ClassCastException only once all four children exist.
                        return new ActivityMoviePlayerBinding((RelativeLayout) rootView, progressBar, tvOffline,
                                tvSeeking, videoLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
