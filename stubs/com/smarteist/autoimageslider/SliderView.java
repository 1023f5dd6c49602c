// Stand-in for the auto image slider (com.smarteist.autoimageslider.SliderView): a plain stand-in
// that shows the adapter's current page with a row of dots under it, and once auto-cycling moves to
// the next page every 2 seconds, starting over after the last.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Pages change only by auto-cycling or when the adapter is updated, since this stub handles no
 * touch; the library's slider can also be swiped by hand.
 */
public class SliderView extends FrameLayout {
    private static final long SCROLL_TIME_MS = 2000;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable next = this::next;
    private SliderViewAdapter<?> adapter;
    private int position;
    private boolean cycling;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.FADETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.observer = null;
        this.adapter = adapter;
        adapter.observer = () -> showPage(position);
        showPage(0);
    }

    /**
     * The value is stored but never read, so the dots are drawn the same way for every type, while
     * the library animates its indicator.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    /**
     * The value is stored but never read, so pages switch with no transition, unlike the library.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void startAutoCycle() {
        cycling = true;
        removeCallbacks(next);
        postDelayed(next, SCROLL_TIME_MS);
    }

    private void next() {
        if (!cycling) return;
        if (adapter != null && adapter.getCount() > 0) showPage((position + 1) % adapter.getCount());
        postDelayed(next, SCROLL_TIME_MS);
    }

    private void showPage(int page) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        position = count == 0 ? 0 : Math.min(page, count - 1);
        if (count > 0) addView(adapter.createPage(this, position));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 12 * density;
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == position ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, y, radius, dotPaint);
        }
    }
}
