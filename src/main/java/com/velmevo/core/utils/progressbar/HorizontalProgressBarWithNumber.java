/*
 * Uses the platform horizontal ProgressBar style, forced to be determinate. After the bar draws
 * itself, it paints the whole percentage of progress over max, centred in the view.
 */
package com.velmevo.core.utils.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal ProgressBar that also draws its progress as a percentage ("35%") in the middle.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 12sp: scaledDensity follows the user's font-size setting.
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** The progress as a whole percentage of max. */
    private int getPercent() {
        // Multiplying as a long avoids int overflow on large progress. Integer division floors, so
        // 7 of 20 gives 35 and 1 of 3 gives 33, and a max of 0 gives 0.
        return getMax() <= 0 ? 0 : (int) (getProgress() * 100L / getMax());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text sits vertically centred.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(getPercent() + "%", getWidth() / 2f, y, mTextPaint);
    }
}
