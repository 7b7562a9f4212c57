/*
 * Holds integer resource ids for string resources: captions and labels for search, entry and
 * divider views, two notification channel names, preference keys and a preference file name. Every
 * value is a distinct compile-time constant.
 */
package library.core;

public final class R$string {
  public static final int core_add_entry_caption=0x7f1300d0;

  public static final int core_divider_action=0x7f1300d1;

  public static final int core_input_time_template=0x7f1300d6;

  public static final int core_search_custom_entry=0x7f1300d7;

  public static final int core_search_entries=0x7f1300d8;

  public static final int core_search_last_used=0x7f1300d9;

  public static final int core_search_results=0x7f1300da;

  public static final int core_settings_general_channel_name=0x7f1300db;

  public static final int core_settings_substitution_channel_name=0x7f1300dc;

  public static final int core_unit_search_empty=0x7f1300dd;

  /**
   * The pref_key_ fields are resource ids, not the keys themselves. A caller must resolve an id to
   * its string before using it as a preference key.
   */
  public static final int pref_key_crashlytics=0x7f130211;

  public static final int pref_key_disclaimer_accepted=0x7f13021b;

  public static final int pref_key_onboarding_finished=0x7f130220;

  public static final int pref_key_pin_lock_active=0x7f130224;

  public static final int pref_key_pin_lock_timeout=0x7f130225;

  public static final int pref_key_pin_lock_value=0x7f130226;

  public static final int preference_file_name=0x7f130247;
}
