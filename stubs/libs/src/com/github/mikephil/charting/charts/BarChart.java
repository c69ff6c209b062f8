// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry here
// serves. Written from the app's callers (StatisticsDetailFragment and the generated
// FragmentDetailStatisticsBinding), not from the library's source: only the members they call.
// Drawing is plain Canvas work: one rectangle per entry from the base line up to its value,
// the formatted value above each bar and the x-axis labels below; no touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws the bars itself on every draw, using only the data, the left axis's custom minimum and the
 * x-axis text size, enabled flag and label formatter. The grid-background, bar-shadow, border,
 * pinch-zoom, fit-bars and double-tap switches are only stored and never read, and the
 * description, legend, right axis and y-axis labels are never drawn, whereas the library acts on
 * all of them.
 */
public class BarChart extends View {

    /** Part of each x slot a bar fills (the library's default bar width). */
    private static final float BAR_WIDTH = 0.85f;
    /** Room left above the highest bar, as a share of the value range. */
    private static final float SPACE_TOP = 0.1f;

    private BarData mData;
    private Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();

    private boolean mDrawGridBackground = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawBorders = false;
    private boolean mPinchZoom = false;
    private boolean mFitBars = false;
    private boolean mDoubleTapToZoom = true;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBarPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    /** The data changed in place: draw again. */
    public void notifyDataSetChanged() {
        // This stub schedules the redraw itself; the library's notifyDataSetChanged only
        // recomputes the axis ranges and leaves the caller to call invalidate(). Here the ranges
        // are worked out afresh in onDraw instead.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;

        if (mData == null || mData.getDataSets().isEmpty()) {
            mTextPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getPaddingLeft() + width / 2f,
                    getPaddingTop() + height / 2f, mTextPaint);
            return;
        }

        // value range (the left axis scales the bars, as every data set depends on it)
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        int count = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                count++;
            }
        }
        if (count == 0) return;
        float bottomValue = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, minY);
        float topValue = Math.max(maxY, bottomValue);
        float range = topValue - bottomValue;
        topValue += range == 0f ? 1f : range * SPACE_TOP;

        float valueTextSize = dp(mData.getValueTextSize());
        float labelTextSize = dp(mXAxis.getTextSize());
        boolean drawXLabels = mXAxis.isEnabled();
        float top = getPaddingTop() + valueTextSize + dp(2f);
        float bottom = getPaddingTop() + height - (drawXLabels ? labelTextSize + dp(4f) : 0f);
        if (bottom <= top) return;

        float slots = (maxX - minX) + 1f;
        float slotWidth = width / slots;
        float left = getPaddingLeft();
        float base = Math.max(0f, bottomValue);

        for (IBarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() - minX + 0.5f) * slotWidth;
                float half = slotWidth * BAR_WIDTH / 2f;
                float yValue = y(e.getY(), bottomValue, topValue, top, bottom);
                float yBase = y(base, bottomValue, topValue, top, bottom);
                canvas.drawRect(cx - half, Math.min(yValue, yBase), cx + half, Math.max(yValue, yBase), mBarPaint);

                mTextPaint.setTextSize(valueTextSize);
                canvas.drawText(mData.getValueFormatter().getFormattedValue(e.getY()), cx,
                        Math.min(yValue, yBase) - dp(2f), mTextPaint);
            }
        }

        if (drawXLabels) {
            mTextPaint.setTextSize(labelTextSize);
            for (int x = Math.round(minX); x <= Math.round(maxX); x++) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                if (label == null || label.isEmpty()) continue;
                canvas.drawText(label, left + (x - minX + 0.5f) * slotWidth, bottom + labelTextSize, mTextPaint);
            }
        }
    }

    /** Screen y of [value], clamped to the drawing area. */
    private static float y(float value, float bottomValue, float topValue, float top, float bottom) {
        float share = (value - bottomValue) / (topValue - bottomValue);
        share = Math.max(0f, Math.min(1f, share));
        return bottom - share * (bottom - top);
    }
}
