// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting), not served by a
// registry: the data of a combined chart; its data sets are those of the parts set on it.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData barData;

    public CombinedData() { super(); }

    public void setData(BarData data) {
        if (barData != null) dataSets.removeAll(barData.getDataSets());
        barData = data;
        dataSets.addAll(data.getDataSets());
    }

    public BarData getBarData() { return barData; }
}
