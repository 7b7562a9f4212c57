package feature.consumption;

/**
 * Image of the consumption help sheet.
 */
public final class ConsumptionDrawableIds {
    public static final int secondResId = R.drawable.consumption_help_image;
}
