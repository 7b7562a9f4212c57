// Stand-in for MPAndroidChart's LimitLine (com.github.mikephil.charting), not served by a registry:
// a horizontal marker at a value of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.RED;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setLineColor(int color) { lineColor = color; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

}
