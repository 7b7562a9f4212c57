package res;

/**
 * Binding variable ids of ChipDetailBinding, numbered as in feature.objective.DataBinderMapperImpl
 * (goalDate, goalReached, goalTitle).
 */
public final class BR2 {
    public static final int subtitle = 1;
    public static final int expanded = 2;
    public static final int title = 3;
}
