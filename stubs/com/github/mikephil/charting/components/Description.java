// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), not served by a
// registry: the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
