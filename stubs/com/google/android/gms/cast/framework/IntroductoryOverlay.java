// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.IntroductoryOverlay):
// a plain stand-in that lays the title text over the activity until it is tapped; with
// setSingleTime() it is not shown again once tapped.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public interface IntroductoryOverlay {
    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    void show();

    void remove();

    class Builder {
        private final Activity activity;
        private String titleText = "";
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        /**
         * The view argument is ignored: the overlay covers the whole window rather than
         * highlighting this view as the Cast SDK's overlay does.
         */
        public Builder(Activity activity, View view) {
            this.activity = activity;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSingleTime() {
            singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new TextOverlay(activity, titleText, singleTime, listener);
        }
    }
}

final class TextOverlay implements IntroductoryOverlay {
    private static final String PREFS = "cast_introductory_overlay";

    private final Activity activity;
    private final String titleText;
    private final boolean singleTime;
    private final OnOverlayDismissedListener listener;
    private TextView view;

    TextOverlay(Activity activity, String titleText, boolean singleTime, OnOverlayDismissedListener listener) {
        this.activity = activity;
        this.titleText = titleText;
        this.singleTime = singleTime;
        this.listener = listener;
    }

    @Override
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (view != null || activity.isFinishing() || (singleTime && prefs.getBoolean(titleText, false))) return;
        view = new TextView(activity);
        view.setText(titleText);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xCC000000);
        view.setOnClickListener(v -> {
            if (singleTime) prefs.edit().putBoolean(titleText, true).apply();
            remove();
            if (listener != null) listener.onOverlayDismissed();
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void remove() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
