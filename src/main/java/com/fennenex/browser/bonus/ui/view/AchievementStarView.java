/*
 * Shows one achievement tier as a box with the next threshold count, a small progress or earned
 * line, a row of star images, and a bordered background painted in onDraw. setup stores the
 * action, tier and tint, then rebuilds the content through setupInternal, which onFinishInflate
 * also calls. Content is filled only once the child views are found and an action is set, so
 * either call order works. setupInternal clears the cached border bitmap, so the next onDraw
 * repaints it from the action's current-tier state and the tint.
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.utils.AchievementUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementStarView extends RelativeLayout {

    /**
     * Filled in onFinishInflate; until then setupInternal does nothing.
     */
    private LinearLayout achievementStarContainer;

    private TextView actionCount;

    private TextView achievementActionSmallProgress;

    /**
     * Number of stars to show; setupInternal creates star views until starViews holds this many.
     */
    private int tier;
    private Action action;
    /**
     * Star ImageViews already added to achievementStarContainer, reused by index on later setups
     * so repeated setup calls don't add them again.
     */
    private List starViews = new ArrayList();
    /**
     * Colour multiplied into the current-tier border drawable in onDraw.
     */
    private int multiplyColor;
    /**
     * Cached border bitmap, rebuilt in onDraw when it is null or its size differs from the canvas.
     */
    private Bitmap border;

    public AchievementStarView(Context context) {
        super(context);
    }

    public AchievementStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AchievementStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Looked up after inflation, when the layout's children exist; setupInternal needs these
        // to be non-null.
        achievementStarContainer = (LinearLayout)findViewById(R.id.achievementStarContainer);
        actionCount = (TextView)findViewById(R.id.achievementActionCount);
        achievementActionSmallProgress = (TextView)findViewById(R.id.achievementActionSmallProgress);



        // Covers the case where setup ran before inflation finished and the lookups were still
        // null.
        setupInternal();
    }

    public void setup(Action action, int tier, int multiplyColor) {
        this.action = action;
        this.tier = tier;
        this.multiplyColor = multiplyColor;

        setupInternal();
    }

    private void setupInternal() {
        // Skips all work until both inflation and setup have happened; whichever comes last fills
        // the view.
        if(actionCount != null && action != null && achievementStarContainer != null) {
            // Forces onDraw to rebuild the border, since the current-tier state or the tint may
            // have changed.
            border = null;

            actionCount.setText(String.valueOf(action.getNextThreshold()));

            if(AchievementUtils.isCurrentTier(action) || AchievementUtils.isEarned(action)) {
                actionCount.setTextColor(getResources().getColor(R.color.ntent_achievement_highlight_text_color));
            }

            // The current tier shows count against threshold, an earned action shows its award,
            // and otherwise the line is INVISIBLE, so it keeps its space in the layout.
            if (AchievementUtils.isCurrentTier(action)) {
                achievementActionSmallProgress.setVisibility(View.VISIBLE);
                achievementActionSmallProgress.setText(getResources().getString(R.string.ntent_bonus_achievement_small_progress,
                        action.getCurrentCount(), action.getNextThreshold()));
            } else if (AchievementUtils.isEarned(action)) {
                achievementActionSmallProgress.setVisibility(VISIBLE);
                achievementActionSmallProgress.setText(getResources().getString(R.string.ntent_bonus_data_earned, action.getAwardMb()));

            } else {
                achievementActionSmallProgress.setVisibility(View.INVISIBLE);
            }


            for (int i = 0; i < tier; i++) {
                ImageView star = null;

                // New stars are created only while fewer than tier exist; e.g. a first setup with
                // tier 3 adds three, and a second setup with tier 3 reuses indexes 0 to 2.
                if (starViews.size() < tier) {
                    star = new ImageView(getContext());

                    // One density-independent pixel in pixels, truncated: density 2.0 gives a 2 px
                    // margin on each side, and 1.5 gives 1 px.
                    int margin = (int) getResources().getDisplayMetrics().density;

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Equal weights share the row's spare width among the stars.
                    layoutParams.weight = 1f;
                    layoutParams.setMargins(margin, 0, margin, 0);

                    achievementStarContainer.addView(star, layoutParams);

                    starViews.add(star);
                } else {
                    star = (ImageView) starViews.get(i);
                }

                // Every star gets the same image, picked by whether the action is earned.
                star.setImageDrawable(getResources().getDrawable(AchievementUtils.isEarned(action)?R.drawable.ntent_ic_starylw:R.drawable.ntent_ic_stargrylg));
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuilt only on the first draw, after setupInternal cleared the cache, or when the
        // canvas size changes; otherwise the cached bitmap is drawn again as it is.
        if(border == null || border.getWidth() != canvas.getWidth() || border.getHeight() != canvas.getHeight()) {
            border = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas borderCanvas = new Canvas(border);

            Drawable drawable;

            if (AchievementUtils.isCurrentTier(action)) {
                drawable = getResources().getDrawable(R.drawable.ntent_bg_tierboxcolor);
            } else {
                drawable = getResources().getDrawable(R.drawable.ntent_bg_tierboxgray);
            }

            if (drawable != null) {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

                // Only the current-tier box is tinted; MULTIPLY keeps the drawable's shading while
                // colouring it with multiplyColor.
                if (AchievementUtils.isCurrentTier(action)) {
                    drawable.setColorFilter(multiplyColor, PorterDuff.Mode.MULTIPLY);
                }

                drawable.draw(borderCanvas);
            }
        }

        // The bitmap is canvas-sized and drawn at the origin, so it covers the whole view.
        canvas.drawBitmap(border, 0, 0, null);
    }
}
