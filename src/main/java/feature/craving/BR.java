/*
 * Integer ids of the data-binding variables in this module's layouts, dense from 0 and in
 * alphabetical order. A binding's setVariable matches on these values, so they must agree with the
 * bindings that use them.
 */
package feature.craving;

/**
 * Binding variable ids of this module's layouts, as named in DataBinderMapperImpl.
 */
public class BR {
  /**
   * Id 0 is the value data binding uses to signal that every property changed.
   */
  public static final int _all = 0;
  public static final int elements = 1;
  public static final int entry = 2;
  public static final int errorText = 3;
  public static final int help_body = 4;
  public static final int help_title = 5;
  public static final int image_res = 6;
  public static final int intensity = 7;
  public static final int label = 8;
  public static final int listener = 9;
  public static final int onAddEntryClicked = 10;
  public static final int onAddItem = 11;
  public static final int onAddScheduleItem = 12;
  public static final int onDateClicked = 13;
  public static final int onDeleteEntryClicked = 14;
  public static final int onEntryClicked = 15;
  public static final int onProgressChanged = 16;
  public static final int onRemoveEntryClicked = 17;
  public static final int onTimeClicked = 18;
  public static final int timestamp = 19;
  public static final int trigger = 20;
}
