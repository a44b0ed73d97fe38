package com.fennenex.browser.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Bullet at the start of the spanned text, followed by a gap given in dp. Without the bullet the
 * text keeps the same indent, so it lines up with the bulleted lines above it.
 */
public class BulletSpan implements LeadingMarginSpan {

    private static final int BULLET_RADIUS_DP = 3;

    private final int gapWidth;
    private final int bulletRadius;
    private final boolean drawBullet;

    public BulletSpan(Context context, int gapWidthDp) {
        this(context, gapWidthDp, true);
    }

    public BulletSpan(Context context, int gapWidthDp, boolean drawBullet) {
        float density = context.getResources().getDisplayMetrics().density;
        this.gapWidth = (int) (gapWidthDp * density);
        this.bulletRadius = (int) (BULLET_RADIUS_DP * density);
        this.drawBullet = drawBullet;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 2 * bulletRadius + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout l) {
        // Only the first line of the span gets the bullet, drawn in the text's own colour.
        if (drawBullet && ((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            c.drawCircle(x + dir * bulletRadius, (top + bottom) / 2.0f, bulletRadius, p);
            p.setStyle(style);
        }
    }
}
