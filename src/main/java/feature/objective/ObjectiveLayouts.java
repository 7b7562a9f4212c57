package feature.objective;

/**
 * Layout ids of the objective fragments.
 */
public final class ObjectiveLayouts {
    public static final int layoutCreation;

    public static final int layoutEdit;

    static {
        layoutCreation = 2131558472;
        layoutEdit = 2131558473;
    }
}
