/*
 * Assigns an int key to each binding variable name. A binding's setVariable takes one of these
 * keys to pick the variable, so the layouts and this class must agree on every value.
 */
package feature.statistics;

/**
 * Ids of the binding variables used by the statistics layouts. The help ids match library.core.BR.
 */
public class BR {
    /**
     * _all is the key notifyChange uses to report that every property changed.
     */
    public static final int _all = 0;
    public static final int count = 101;
    public static final int firstFlag = 102;
    public static final int help_body = 20;
    public static final int help_title = 21;
    public static final int iconGone = 103;
    public static final int image_res = 22;
    public static final int item = 104;
    public static final int lineChartGone = 105;
    public static final int message = 106;
    public static final int pieChartGone = 107;
    public static final int secondFlag = 108;
    public static final int showBarChart = 109;
    public static final int showChart = 110;
    public static final int showDiagram = 111;
    public static final int showEmpty = 112;
    public static final int showImage = 113;
    public static final int showLineChart = 114;
    public static final int showPieChart = 115;
    public static final int trigger = 90;
}
