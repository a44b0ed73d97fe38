/*
 * Plays a one-shot star animation from an anchor image: the star appears at the anchor's centre,
 * grows while rising, flips twice, then drops back to the anchor while shrinking. The three stages
 * chain through animator end listeners, from animateUpAndExpand to animateSpin to
 * animateIntoAnchor. At the end the star is hidden, the anchor gets the rewards alert image,
 * isAnimating is cleared and the optional runnable runs.
 */
package com.fennenex.browser.bonus.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fennenex.browser.R;

import org.chromium.base.ThreadUtils;

public class StarAnimationView extends ImageView {

    /**
     * Full size, reached in the first stage and kept through the flip.
     */
    private static final float SCALE_FACTOR = 1f;

    private int maxAnimationHeight;
    /**
     * Rise height in dp, converted to pixels on each play.
     */
    private static final int MAX_HEIGHT_DP = 150;

    /**
     * Set when the first stage starts and cleared after the last stage ends; while true, play does
     * nothing.
     */
    boolean isAnimating = false;

    public StarAnimationView(Context context) {
        super(context);
    }

    public StarAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public StarAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void play(final ImageView view, final Runnable runnable) {
        animateUpAndExpand(view, runnable);
    }

    final void animateUpAndExpand(final ImageView view, final Runnable runnable) {
        if(!isAnimating) {
            // Off the UI thread, the call is posted to this view's queue and retried there, where
            // the isAnimating check runs again.
            if(ThreadUtils.runningOnUiThread()) {

                //just roughly max height
                maxAnimationHeight = (int) (MAX_HEIGHT_DP * getResources().getDisplayMetrics().density);

                //start centered on the anchor, then move up while scaling in
                int[] anchorLocation = new int[2];
                view.getLocationOnScreen(anchorLocation);

                // E.g. an anchor at (100, 800) sized 48x48 has its centre at (124, 824); a 60x60
                // star then sits at (94, 794) and, with density 2.0, rises to 494. Screen
                // coordinates are used directly as translation, so the star lands on the anchor
                // when this view's own layout origin is the screen's top-left.
                int centeredX = anchorLocation[0] + view.getMeasuredWidth() / 2;
                int centeredY = anchorLocation[1] + view.getMeasuredHeight() / 2;

                centeredX -= (getMeasuredWidth() / 2);
                centeredY -= (getMeasuredHeight() / 2);

                setTranslationX(centeredX);
                setTranslationY(centeredY);

                // Scale starts at 0, so the star grows from nothing while rising.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0f, SCALE_FACTOR);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0f, SCALE_FACTOR);
                ObjectAnimator translateUpY = ObjectAnimator.ofFloat(this, "translationY", centeredY, centeredY - maxAnimationHeight);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX, scaleY, translateUpY);
                // All three first-stage animators run for 400 ms; the later stages use the
                // animator default duration.
                animatorSet.setDuration(400);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isAnimating = true;
                        // Shown only once the animation starts; after a full run the star is
                        // INVISIBLE again.
                        setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateSpin(view, runnable);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                animatorSet.start();
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        animateUpAndExpand(view, runnable);
                    }
                });
            }
        }
    }

    final void animateSpin(final ImageView view, final Runnable runnable) {
        // scaleX goes from the current scale to 0 and back, narrowing the star to a line and
        // widening it again; the clone repeats this, so the star flips twice while scaleY stays
        // unchanged.
        Animator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 0, getScaleX());
        AnimatorSet animator = new AnimatorSet();
        animator.playSequentially(scaleX, scaleX.clone());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animateIntoAnchor(view, runnable);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    final void animateIntoAnchor(final ImageView view, final Runnable runnable) {
        //move down into the anchor while shrinking, then give the anchor the rewards alert image

        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(anchorLocation);

        float anchorWidth = view.getMeasuredWidth();
        float starWidth = getMeasuredWidth();

        // Only Y moves back to the anchor centre, worked out as in the first stage; X keeps the
        // translation set there.
        int centeredY = anchorLocation[1] + view.getMeasuredHeight() / 2;

        centeredY -= (getMeasuredHeight() / 2);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), centeredY);

        // Shrinks to 0 while descending, so the star vanishes into the anchor.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 0);

        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(translationY, scaleX, scaleY);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden and reset before the callback runs, so the runnable itself can start a
                // new play.
                setVisibility(INVISIBLE);

                view.setImageDrawable(getResources().getDrawable(R.drawable.ntent_btn_rewardsalert));

                isAnimating = false;

                // The runnable is optional; null skips it.
                if(runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }
}
