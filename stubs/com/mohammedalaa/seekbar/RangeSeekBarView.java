// Stand-in for the slider of the com.mohammedalaa.seekbar library, which no registry serves here: a
// SeekBar over 0 to 100 that keeps the value set with setValue and shows it beside the thumb.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBarView extends SeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() + getThumb().getBounds().right;
        canvas.drawText(String.valueOf(value), x, getHeight() / 2f - paint.ascent() / 2, paint);
    }
}
