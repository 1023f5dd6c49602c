// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.StyledPlayerControlView): a plain
// stand-in control view with one play/pause button acting on its player; show() makes it visible
// and hides it again after 5 seconds, as the controls do by default.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StyledPlayerControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private static final int SHOW_TIMEOUT_MS = 5000;

    private final List<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final ImageButton playPause;
    private final Runnable hideAction = this::hide;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updatePlayPause();
        }
    };
    private Player player;

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playPause = new ImageButton(context);
        // Only toggles playWhenReady; the library's button also prepares an idle player and seeks
        // an ended one to its default position before playing.
        playPause.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(!player.getPlayWhenReady());
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updatePlayPause();
    }

    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        updatePlayPause();
    }

    public Player getPlayer() {
        return player;
    }

    private void updatePlayPause() {
        // Shows pause whenever playWhenReady is set; the library shows play while the player is
        // idle or ended, even with playWhenReady set.
        boolean playing = player != null && player.getPlayWhenReady();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean isFullyVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        removeCallbacks(hideAction);
        postDelayed(hideAction, SHOW_TIMEOUT_MS);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(VISIBLE);
        }
    }

    public void hide() {
        removeCallbacks(hideAction);
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(GONE);
        }
    }

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }
}
