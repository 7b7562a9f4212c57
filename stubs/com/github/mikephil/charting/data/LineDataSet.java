// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), not served by a
// registry: a line series with its line and circle styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

/**
 * Keeps widths and radii exactly as set, whereas MPAndroidChart converts line width and circle
 * radius from dp to pixels.
 */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleColor = Color.BLUE;
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
}
