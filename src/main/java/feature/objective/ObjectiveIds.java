/*
 * Three constant integer ids, each assigned once in the static initializer.
 */
package feature.objective;

public class ObjectiveIds {

    public static final int idFirst;

    public static final int idSecond;

    public static final int idThird;

    static {
        idFirst = 17;
        idSecond = 18;
        idThird = 19;
    }

}
