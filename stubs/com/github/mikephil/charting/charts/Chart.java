// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), not served by a registry: a
// plain view that keeps the data, legend, description and x axis it is given; it draws nothing
// itself (no renderer), callers invalidate it after setting data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private T data;
    private float extraLeftOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private boolean highlightPerTapEnabled = true;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { this.data = data; }
    public T getData() { return data; }

    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }

    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
}
