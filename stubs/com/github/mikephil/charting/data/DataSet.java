// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting), not served by a registry:
// the entries of one series with the styling the app sets.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores entries and styling as given. Unlike MPAndroidChart, the default colour is Color.BLUE,
 * value text size is not converted from dp, and getValueFormatter can return null.
 */
public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.BLUE));
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }

    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public Typeface getValueTypeface() { return valueTypeface; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
