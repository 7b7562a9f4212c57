/*
 * One constant resource id, assigned once in the static initializer.
 */
package feature.objective;

public final class ObjectiveResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131623944;
    }

}
