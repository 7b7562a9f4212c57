// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting), not served by a
// registry: a chart with left and right y axes and touch settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDragEnabled = true;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /**
     * Stored only: no touch handling reads them here, whereas MPAndroidChart's chart touch
     * listener zooms and highlights by these flags.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
}
