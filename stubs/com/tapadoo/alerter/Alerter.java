// Stand-in for Alerter (com.tapadoo.alerter.Alerter): a plain stand-in. show() lays a banner with the
// icon and text over the top of the activity and takes it away after 3 seconds or when tapped.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private static final long DURATION_MS = 3000;

    private final Activity activity;
    private CharSequence text = "";
    private int iconRes;
    private int iconColorFilter;
    private int backgroundColorRes;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A banner that is already on screen stays, so banners can stack; the library's create()
     * clears the current alert first.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconId) {
        iconRes = iconId;
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        iconColorFilter = color;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        backgroundColorRes = colorResId;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) return;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout banner = new LinearLayout(activity);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        banner.setBackgroundColor(backgroundColorRes == 0 ? Color.DKGRAY : activity.getColor(backgroundColorRes));
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            icon.setColorFilter(iconColorFilter);
            icon.setPadding(0, 0, pad, 0);
            banner.addView(icon);
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        banner.addView(textView);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Runnable dismiss = () -> decor.removeView(banner);
        banner.setOnClickListener(v -> dismiss.run());
        // The banner appears and disappears with no animation, unlike the library's slide-in and
        // slide-out.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(dismiss, DURATION_MS);
    }
}
