// Stand-in for the outside speed-test screen (egcodes.com.speedtest.MainActivity): a small working
// replacement. It downloads 2,000,000 bytes from the stand-in server named by the system property
// "briletra.standin" (its /speedtest path) on a worker thread and shows the download rate.
package egcodes.com.speedtest;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    private static final long BYTES = 2_000_000;

    private TextView result;
    private Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        result = new TextView(this);
        result.setGravity(Gravity.CENTER);
        start = new Button(this);
        start.setText("Start test");
        start.setOnClickListener(v -> runTest());
        root.addView(result);
        root.addView(start);
        setContentView(root);
        runTest();
    }

    private void runTest() {
        String server = System.getProperty("briletra.standin", "");
        if (server.isEmpty()) {
            result.setText("No test server is set");
            return;
        }
        start.setEnabled(false);
        result.setText("Testing download speed…");
        String url = server.replaceAll("/+$", "") + "/speedtest?bytes=" + BYTES;
        new Thread(() -> {
            String text;
            try {
                long began = System.nanoTime();
                long read = download(url);
                double seconds = Math.max(1e-6, (System.nanoTime() - began) / 1e9);
                text = String.format(Locale.US, "Download: %.2f Mbit/s (%d bytes in %d ms)",
                        read * 8 / seconds / 1e6, read, Math.round(seconds * 1000));
            } catch (Exception e) {
                text = "Test failed: " + e.getMessage();
            }
            String shown = text;
            runOnUiThread(() -> {
                result.setText(shown);
                start.setEnabled(true);
            });
        }, "speed-test").start();
    }

    private static long download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IllegalStateException("HTTP " + code);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[65536];
                long total = 0;
                for (int n; (n = in.read(buffer)) != -1; ) total += n;
                return total;
            }
        } finally {
            connection.disconnect();
        }
    }
}
