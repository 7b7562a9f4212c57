// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting), not served by a registry:
// a stacked bar; its y value is the sum of the stack.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    public float[] getYVals() { return yVals; }

    private static float sum(float[] values) {
        float sum = 0f;
        if (values != null) {
            for (float value : values) sum += value;
        }
        return sum;
    }
}
