/*
 * Holds integer resource ids for eleven layouts, whose names match the eleven layouts
 * DataBinderMapperImpl maps to binding classes. Each field is a compile-time constant, so it can
 * be used as a switch case label.
 */
package library.core;

public final class R$layout {
  public static final int core_empty_view=0x7f0d0027;

  public static final int core_view_add_intake_button=0x7f0d0028;

  public static final int core_view_divider_horizontal=0x7f0d0029;

  public static final int core_view_label_divider=0x7f0d002a;

  public static final int core_view_search_entry=0x7f0d002b;

  public static final int fragment_entry_search=0x7f0d004a;

  public static final int view_date_picker=0x7f0d00e9;

  public static final int view_help_section=0x7f0d00ea;

  public static final int view_number_picker=0x7f0d014c;

  public static final int view_substance_name=0x7f0d014f;

  public static final int view_time_picker=0x7f0d0154;
}
