// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), not served by a registry:
// a plain view keeping its PieData and the slice-label settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    /**
     * These only store values, whereas MPAndroidChart uses them when drawing entry labels,
     * converting the text size from dp.
     */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setEntryLabelTypeface(Typeface typeface) { entryLabelTypeface = typeface; }
}
