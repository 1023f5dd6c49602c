// Stand-in for the mini equalizer view of the radio player (no library name appears in the app; the
// layout names this class): a plain view of three bars that move while animateBars() is in effect
// and rest low after stopBars().
package equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private static final int BARS = 3;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable frame = this::frame;
    private boolean animating;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void animateBars() {
        animating = true;
        removeCallbacks(frame);
        post(frame);
    }

    public void stopBars() {
        animating = false;
        removeCallbacks(frame);
        invalidate();
    }

    private void frame() {
        if (!animating) return;
        invalidate();
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animating) animateBars();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (BARS * 2f - 1);
        double t = SystemClock.uptimeMillis() / 150.0;
        for (int i = 0; i < BARS; i++) {
            double level = animating ? 0.55 + 0.45 * Math.sin(t + i * 2.1) : 0.15;
            float left = i * 2 * barWidth;
            canvas.drawRect(left, (float) (getHeight() * (1 - level)), left + barWidth, getHeight(), paint);
        }
    }
}
