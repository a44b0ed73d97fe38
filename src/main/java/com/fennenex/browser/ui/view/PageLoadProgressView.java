/*
 * Draws a thin horizontal bar whose filled width follows page-load progress from 0 to 100.
 * setProgress stores the value and requests a redraw, and onDraw then fills the left part of the
 * view's drawing rectangle in proportion to it, using the paint set up in onFinishInflate.
 * onMeasure and getSuggestedMinimumHeight give the bar a default height of 3 density-independent
 * pixels.
 */
package com.fennenex.browser.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fennenex.browser.R;

public class PageLoadProgressView extends View {

    private static final int DESIRED_HEIGHT_PX = 3;
    /**
     * Reused by every onDraw call, so no rectangle is allocated per frame.
     */
    private Rect rect = new Rect();
    private final Paint paint = new Paint();

    private int progress = 0;

    public PageLoadProgressView(Context context) {
        super(context);
    }

    public PageLoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageLoadProgressView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The paint is configured only when the view is inflated from a layout; setPaintColor can
        // replace the color afterwards.
        paint.setColor(getResources().getColor(R.color.ntent_view_progress_bar_color));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        setWillNotDraw(false);
        progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(rect);
        // Scales the right edge by the progress fraction: a 1080-pixel-wide view with no scroll at
        // progress 40 gives right = 432, so the bar covers the left 40 percent.
        rect.right = (int) (rect.right * (progress / 100f));

        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width starts unbounded: an UNSPECIFIED width spec leaves it at Integer.MAX_VALUE, while
        // EXACTLY and AT_MOST both end up with the spec size.
        int width = Integer.MAX_VALUE;
        int height = getDesiredHeightPx();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return getDesiredHeightPx();
    }

    private int getDesiredHeightPx() {
        float density = getResources().getDisplayMetrics().density;
        // Truncates to whole pixels, e.g. density 2.75 gives 8.25 and so 8 pixels.
        return (int) (DESIRED_HEIGHT_PX * density);
    }

    public void setProgress(int value) {
        // A completed load resets the bar so nothing is drawn.
        progress = value == 100 ? 0 : value;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public int getProgress() {
        return progress;
    }
}
