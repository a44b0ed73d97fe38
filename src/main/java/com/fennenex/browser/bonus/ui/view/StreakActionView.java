/*
 * Draws one streak tier as a fixed-height tile: a star or a progress label on top and a horizontal
 * bar below, coloured by the tier index given at construction. StreakAchievementView creates the
 * tile with that index and calls setup with an Action. onDraw then reads the action's tier state
 * through AchievementUtils. The current tier shows its count, its next threshold and a partly
 * filled bar; an earned tier shows the star and a full bar; any other tier shows an empty bar.
 * onMeasure sets the height from fixed paddings and the star size, so tiles with the same star
 * share one height.
 */
package com.fennenex.browser.bonus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fennenex.browser.R;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.utils.AchievementUtils;

class StreakActionView extends View {
    private Drawable starDrawable;

    private Paint borderPaint = new Paint();
    private Paint colorFillPaint = new Paint();
    private Paint grayPaint = new Paint();
    private Paint grayTextPaint = new Paint();

    private Rect drawBounds = new Rect();
    private Rect starBounds = new Rect();

    /**
     * Index into StreakAchievementView.colors, so it must be 0 to 2.
     */
    private int position = -1;
    private int topPadding = 0;
    private int bottomPadding = 0;
    /**
     * Gap in pixels between the star row and the bar.
     */
    private int starBottomPadding = 0;

    private Action action;

    public StreakActionView(Context context, int position) {
        super(context);
        this.position = position;
        starDrawable = getResources().getDrawable(R.drawable.ntent_ic_starlg);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.gray_9333));

        colorFillPaint.setStyle(Paint.Style.FILL);
        colorFillPaint.setColor(StreakAchievementView.colors[position]);
        // Label size of 30 dp for the current count, e.g. 60 px at density 2.
        colorFillPaint.setTextSize(context.getResources().getDisplayMetrics().density * 30);
        colorFillPaint.setTextAlign(Paint.Align.LEFT);

        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(getResources().getColor(R.color.ntent_layout_quick_start_background_color));
        // Same size as grayTextPaint, so text measured with this paint is as wide as what
        // grayTextPaint draws.
        grayPaint.setTextSize(context.getResources().getDisplayMetrics().density * 15);

        grayTextPaint.setStyle(Paint.Style.FILL);
        grayTextPaint.setColor(getResources().getColor(R.color.gray_7333));
        grayTextPaint.setTextSize(context.getResources().getDisplayMetrics().density * 15);
        grayTextPaint.setTextAlign(Paint.Align.LEFT);

        starBottomPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
        topPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bottomPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Stores the action and asks for a redraw, so a rebound tile draws the new action.
     */
    public void setup(Action action) {
        this.action = action;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setup has supplied an action.
        if (action != null) {
            canvas.getClipBounds(drawBounds);


            // Saves the clip edges before drawBounds is reused for the three bar rectangles.
            final int xSliceBoundary = drawBounds.right;
            final int initialLeftBound = drawBounds.left;

            // The star slot starts topPadding below the top and is centred horizontally. Its
            // bottom also serves as the text baseline.
            starBounds.top = topPadding;
            starBounds.bottom = starBounds.top + starDrawable.getIntrinsicHeight();

            int centerX = drawBounds.centerX();
            starBounds.left = centerX - starDrawable.getIntrinsicWidth() / 2;
            starBounds.right = centerX + starDrawable.getIntrinsicWidth() / 2;

            starDrawable.setBounds(starBounds);

            // Fraction of the progress bar filled with the tier colour
            float widthSlice = 0;
            if (AchievementUtils.isCurrentTier(action)) {
                String achievements = getResources().getString(R.string.ntent_bonus_streak_current_value, action.getCurrentCount());
                String nextThreshold = getResources().getString(R.string.ntent_bonus_streak_next_threshold, action.getNextThreshold());

                float colorFillWidth = colorFillPaint.measureText(achievements);
                float grayWidth = grayPaint.measureText(nextThreshold);

                // Centres the two strings as one run. For example, strings 80 px and 40 px wide in
                // a 300 px tile start at 150 - 60 = 90.
                int startX = (drawBounds.centerX() - (int) ((colorFillWidth + grayWidth) / 2));

                canvas.drawText(achievements,
                        startX,
                        starBounds.bottom,
                        colorFillPaint);

                canvas.drawText(nextThreshold,
                        startX + colorFillWidth,
                        starBounds.bottom,
                        grayTextPaint);

                // Progress within the tier range, capped at 1. With range min 5, threshold 10 and
                // count 7 this gives 2 / 5 = 0.4.
                widthSlice = Math.min((float) (action.getCurrentCount() - action.getRangeMin()) / (float) (action.getNextThreshold() - action.getRangeMin()), 1);
                // A count at range min would show no fill, so a 0.1 sliver is drawn instead.
                if(widthSlice == 0) {
                    widthSlice = 0.1f;
                }

            } else if (AchievementUtils.isEarned(action)) {
                // Only earned tiers draw the star; the current tier uses the star's slot for its
                // text.
                starDrawable.draw(canvas);
                widthSlice = 1;
            }

            // The bar runs from below the star row to bottomPadding above the clip bottom, across
            // the full width.
            drawBounds.top = starBounds.bottom + starBottomPadding;
            drawBounds.bottom = drawBounds.bottom - bottomPadding;

            // Sets the fill width from the slice. For example, 0.4 of 300 px gives 120 px of
            // colour and leaves 180 px gray.
            drawBounds.right = drawBounds.left + ((int) (widthSlice * drawBounds.width()));
            canvas.drawRect(drawBounds, colorFillPaint);

            drawBounds.left = drawBounds.right;
            drawBounds.right = xSliceBoundary;

            canvas.drawRect(drawBounds, grayPaint);

            // Restoring the left edge lets the border outline the whole bar.
            drawBounds.left = initialLeftBound;

            canvas.drawRect(drawBounds, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes only from fixed parts and ignores the height spec. For example, at density
        // 2 with a 40 px star: 24 + 40 + 24 + 40 + 24 = 152 px.
        float totalHeight = 0;

        totalHeight += topPadding;
        totalHeight += starDrawable.getIntrinsicHeight();
        totalHeight += starBottomPadding;
        int actionTextHeight = (int) (20 * getResources().getDisplayMetrics().density);
        totalHeight += actionTextHeight;

        totalHeight += bottomPadding;

        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) totalHeight, MeasureSpec.EXACTLY));
    }

}
