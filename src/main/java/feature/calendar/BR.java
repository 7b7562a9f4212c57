/*
 * Integer ids for the data binding variables of the calendar layouts, numbered from 0 with no gaps
 * in alphabetical order of name. Models such as CravingDividerModel pass them to setVariable.
 */
package feature.calendar;

/**
 * Binding variable ids of the calendar layouts, in the order of DataBinderMapperImpl's BrNames.
 */
public class BR {
  /**
   * Id 0 is the data binding catch-all: a change reported under it means any variable may have
   * changed.
   */
  public static final int _all = 0;
  public static final int body = 1;
  public static final int bulletList = 2;
  public static final int caption = 3;
  public static final int consumptionClick = 4;
  public static final int cravingClick = 5;
  public static final int date = 6;
  public static final int fillMarker = 7;
  public static final int help_body = 8;
  public static final int help_title = 9;
  public static final int image_res = 10;
  public static final int isNonConsumption = 11;
  public static final int isNonCraving = 12;
  public static final int item = 13;
  public static final int label = 14;
  public static final int listTitle = 15;
  public static final int objectiveClicked = 16;
  public static final int onAddScheduleItem = 17;
  public static final int onConsumptionItemClicked = 18;
  public static final int onCravingItemClicked = 19;
  public static final int onIntakeItemClicked = 20;
  public static final int onMedicineSkippedClicked = 21;
  public static final int onMedicineTakenClicked = 22;
  public static final int onMoodItemClicked = 23;
  public static final int onNonConsumptionClick = 24;
  public static final int onNonCravingClick = 25;
  public static final int onObjectiveCheckboxClicked = 26;
  public static final int showIndicator = 27;
  public static final int showManualEntryFab = 28;
  public static final int showPlanFab = 29;
  public static final int trigger = 30;
  public static final int updateBody = 31;
  public static final int updateTitle = 32;
  public static final int updateVersion = 33;
  /**
   * Because the ids follow name order, a new variable sorted in between renumbers each later one.
   * Refer to ids by name, as BindingVariables does.
   */
  public static final int version = 34;
}
