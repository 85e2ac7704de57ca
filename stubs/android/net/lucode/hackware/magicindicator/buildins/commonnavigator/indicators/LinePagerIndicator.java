// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the selected
// title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a line along the bottom edge of the selected title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole width of the selected title. */
    public static final int MODE_MATCH_EDGE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    /**
     * The line takes the first colour.
     */
    public void setColors(int... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    /**
     * Only MODE_MATCH_EDGE is drawn, so the mode changes nothing.
     */
    public void setMode(int mode) {
    }

    @Override
    public void onSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title != null) {
            canvas.drawRect(title.getLeft(), getHeight() - lineHeight, title.getRight(), getHeight(), paint);
        }
    }
}
