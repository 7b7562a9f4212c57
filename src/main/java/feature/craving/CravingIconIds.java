package feature.craving;

/**
 * Drawable of this module: the close icon on a selected trigger chip.
 */
public final class CravingIconIds {
  public static final int primaryIconId = R.drawable.craving_chip_close;
}
