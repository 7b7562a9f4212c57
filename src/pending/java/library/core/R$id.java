/*
 * Holds integer resource ids that name views by constant, one field per id. Each value is a
 * literal, so every field is a compile-time constant that Java inlines at each use site and that
 * can serve as a switch case label. All twenty values are distinct.
 */
package library.core;

public final class R$id {
  public static final int close_button=0x7f0a00de;

  public static final int datePicker=0x7f0a0124;

  public static final int divider=0x7f0a0156;

  public static final int empty_text=0x7f0a0167;

  public static final int end_guideline=0x7f0a016e;

  public static final int header_barrier=0x7f0a01a9;

  public static final int headline=0x7f0a01ab;

  public static final int help_icon=0x7f0a01ac;

  public static final int help_text=0x7f0a01ad;

  public static final int item_text=0x7f0a01d6;

  public static final int label=0x7f0a01da;

  public static final int numberPicker=0x7f0a026a;

  public static final int remove_button=0x7f0a02a1;

  public static final int search_view=0x7f0a02c7;

  public static final int start_guideline=0x7f0a030a;

  public static final int sub_list=0x7f0a0315;

  public static final int text_watchers=0x7f0a0346;

  public static final int timePicker=0x7f0a034e;

  public static final int toolbar=0x7f0a035c;

  public static final int video_overlay=0x7f0a0375;
}
