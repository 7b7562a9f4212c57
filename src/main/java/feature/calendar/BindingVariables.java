package feature.calendar;

/**
 * Binding variable ids under the names the calendar models and bindings use; each is the id of
 * the same name in {@link BR}. fabMenu is the included fab menu binding, which reports changes
 * under _all.
 */
public final class BindingVariables {
  public static final int item = BR.item;
  public static final int label = BR.label;
  public static final int showIndicator = BR.showIndicator;
  public static final int fillMarker = BR.fillMarker;
  public static final int consumptionClick = BR.consumptionClick;
  public static final int cravingClick = BR.cravingClick;
  public static final int onNonConsumptionClick = BR.onNonConsumptionClick;
  public static final int onNonCravingClick = BR.onNonCravingClick;
  public static final int onCravingItemClicked = BR.onCravingItemClicked;
  public static final int onIntakeItemClicked = BR.onIntakeItemClicked;
  public static final int onMedicineSkippedClicked = BR.onMedicineSkippedClicked;
  public static final int onMedicineTakenClicked = BR.onMedicineTakenClicked;
  public static final int objectiveClicked = BR.objectiveClicked;
  public static final int onObjectiveCheckboxClicked = BR.onObjectiveCheckboxClicked;
  public static final int showPlanFab = BR.showPlanFab;
  public static final int showManualEntryFab = BR.showManualEntryFab;
  public static final int fabMenu = BR._all;
}
