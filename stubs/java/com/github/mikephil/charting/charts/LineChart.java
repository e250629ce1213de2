/* Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Keeps what it is given and draws it plainly: axes, limit lines, one polyline with circles per
 * data set, the x labels from the formatter, the legend labels and the description. No touch,
 * zoom or animation.
 */
public class LineChart extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * This stub never draws or reads the right axis; in MPAndroidChart it is enabled by default
     * and drawn on the right side.
     */
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    /**
     * Grid background and border flags are only stored and nothing here draws them, while
     * MPAndroidChart fills the grid area and draws a border when they are set.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Drag, scale and double-tap flags are only stored, because this view handles no touch; in
     * MPAndroidChart they turn its pan and zoom gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /**
     * Only redraws, ignoring the duration and easing, whereas MPAndroidChart animates the data in
     * over the given time.
     */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(sp(10));
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2f, getHeight() / 2f, paint);
            return;
        }
        // value ranges: the axis limits where given, else the data's own
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        if (xAxis.isAxisMinCustom()) minX = xAxis.getAxisMinimum();
        if (xAxis.isAxisMaxCustom()) maxX = xAxis.getAxisMaximum();
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.getAxisMaximum();
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;

        float textHeight = paint.getTextSize();
        float left = paint.measureText("0000") + 8;
        float top = textHeight;
        float right = getWidth() - 8;
        float bottom = getHeight() - 3 * textHeight - 8;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        // left axis with its labels and grid
        if (axisLeft.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(axisLeft.getAxisLineWidth());
            canvas.drawLine(left, top, left, bottom, paint);
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float v = minY + (maxY - minY) * i / (count - 1);
                float y = bottom - (v - minY) * sy;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(label(axisLeft, v), 2, y, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    paint.setStrokeWidth(1);
                    paint.setPathEffect(axisLeft.getGridDashPathEffect());
                    canvas.drawLine(left, y, right, y, paint);
                    paint.setPathEffect(null);
                }
            }
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, left, right, bottom, minY, sy);
        }

        // x axis with the labels from its formatter
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            canvas.drawLine(left, bottom, right, bottom, paint);
            int count = Math.max(2, xAxis.getLabelCount());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            for (int i = 0; i < count; i++) {
                float v = minX + (maxX - minX) * i / (count - 1);
                String text = label(xAxis, v);
                canvas.drawText(text, left + (v - minX) * sx - paint.measureText(text) / 2f, bottom + textHeight + 2, paint);
            }
        }

        // one polyline with circles per data set
        for (ILineDataSet set : data.getDataSets()) {
            // Entries are joined by straight segments whatever the set's mode, unlike
            // MPAndroidChart, which draws a curve in cubic mode.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx;
                float y = bottom - (e.getY() - minY) * sy;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx;
                float y = bottom - (e.getY() - minY) * sy;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    // The hole is half the circle radius in this stub, while MPAndroidChart takes
                    // the hole radius from a separate data set setting.
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2f, paint);
                }
            }
        }
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, left, right, bottom, minY, sy);
        }

        // legend at the bottom left, description at the bottom right
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(legend.getTextSize()));
        // The legend always sits in one row at the bottom left here, whatever alignment or
        // orientation was set on it.
        float lx = left;
        float ly = getHeight() - 4;
        for (ILineDataSet set : data.getDataSets()) {
            String text = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor());
            canvas.drawLine(lx, ly - paint.getTextSize() / 3f, lx + 20, ly - paint.getTextSize() / 3f, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(text, lx + 24, ly, paint);
            lx += 24 + paint.measureText(text) + 16;
        }
        if (description != null && description.getText() != null) {
            paint.setTextSize(sp(10));
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right - paint.measureText(description.getText()), ly, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, float left, float right, float bottom, float minY, float sy) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - minY) * sy;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            if (line.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                canvas.drawText(line.getLabel(), right - paint.measureText(line.getLabel()), y - 4, paint);
            }
        }
    }

    private static String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            String text = axis.getValueFormatter().getFormattedValue(value, axis);
            return text == null ? "" : text;
        }
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
