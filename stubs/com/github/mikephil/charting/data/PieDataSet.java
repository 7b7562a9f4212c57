// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), not served by a
// registry: the slices with their spacing and value-line settings.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Unlike MPAndroidChart, slice space is not clamped to 0–20 dp, and the value-line settings
 * default to 0 rather than 75, 0.3 and 0.4.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private boolean automaticallyDisableSliceSpacing;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLinePart1OffsetPercentage;
    private float valueLinePart1Length;
    private float valueLinePart2Length;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setAutomaticallyDisableSliceSpacing(boolean enabled) { automaticallyDisableSliceSpacing = enabled; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public void setValueLinePart1OffsetPercentage(float percentage) { valueLinePart1OffsetPercentage = percentage; }
    public void setValueLinePart1Length(float length) { valueLinePart1Length = length; }
    public void setValueLinePart2Length(float length) { valueLinePart2Length = length; }
}
