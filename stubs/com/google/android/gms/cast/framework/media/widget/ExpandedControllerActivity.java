// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.media.widget
// .ExpandedControllerActivity): a plain stand-in controller for the media on the one local device:
// its title, whether it plays, and four button slots; slot 0 toggles playback. It closes when no
// session is connected.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ExpandedControllerActivity extends AppCompatActivity {
    private final ImageView[] buttons = new ImageView[4];
    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            update();
        }
    };
    private RemoteMediaClient client;
    private TextView title;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No seek bar, artwork or stream position is shown, unlike the Cast SDK's expanded
        // controller.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        title = new TextView(this);
        status = new TextView(this);
        root.addView(title);
        root.addView(status);
        LinearLayout row = new LinearLayout(this);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new ImageView(this);
            row.addView(buttons[i]);
        }
        root.addView(row);
        setContentView(root);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        client = session == null ? null : session.getRemoteMediaClient();
        if (client == null) {
            finish();
            return;
        }
        // Here slot 0 is the play/pause button, whereas the Cast SDK's expanded controller keeps
        // play/pause as its own central button and fills its four slots with configurable actions.
        buttons[0].setOnClickListener(v -> client.togglePlayback());
        client.registerCallback(callback);
        update();
    }

    private void update() {
        MediaInfo info = client.getMediaInfo();
        MediaMetadata metadata = info == null ? null : info.getMetadata();
        title.setText(metadata == null ? "" : metadata.getString(MediaMetadata.KEY_TITLE));
        status.setText(client.isPlaying() ? "Playing" : "Paused");
        buttons[0].setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDestroy() {
        if (client != null) client.unregisterCallback(callback);
        super.onDestroy();
    }

    /** Slots 0 to 3. */
    public final ImageView getButtonImageViewAt(int slotIndex) {
        return buttons[slotIndex];
    }
}
