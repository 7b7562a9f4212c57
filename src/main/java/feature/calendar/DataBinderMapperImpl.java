/*
 * Resolves the calendar module's data-binding layouts to their binding classes. A layout resource
 * id is first translated through LAYOUT_IDS into a local case number from 1 to 23. The view's tag
 * is then checked against the single tag expected for that layout before the matching binding
 * class is built. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies supplies further
 * mappers for layouts this one does not know.
 */
package feature.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calendar.binding.ActionButtonsBindingImpl;
import app.calendar.binding.ActionPanelBindingImpl;
import app.calendar.binding.BooleanPairLayoutBindingImpl;
import app.calendar.binding.CalendarActionBindingImpl;
import app.calendar.binding.CalendarCheckBindingImpl;
import app.calendar.binding.CalendarCountBindingImpl;
import app.calendar.binding.CalendarDayHeaderBindingImpl;
import app.calendar.binding.CalendarDayItemBindingImpl;
import app.calendar.binding.CalendarEventBindingImpl;
import app.calendar.binding.CalendarScreenBindingImpl;
import app.calendar.binding.CounterBindingImpl;
import app.calendar.binding.CounterPanelBindingImpl;
import app.calendar.binding.CounterRowBindingImpl;
import app.calendar.binding.DualButtonBindingImpl;
import app.calendar.binding.DualButtonSecondaryBindingImpl;
import app.calendar.binding.EpoxyListBindingImpl;
import app.calendar.binding.EventItemBindingImpl;
import app.calendar.binding.ImageTextItemBindingImpl;
import app.calendar.binding.IntLabelLayoutBindingImpl;
import app.calendar.binding.IntTextBindingImpl;
import app.calendar.binding.ItemActionBindingImpl;
import app.calendar.binding.MoodReasonBindingImpl;
import app.calendar.binding.SummaryItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to local case numbers. Looking up an unknown id yields
   * SparseIntArray's default of 0, which getDataBinder reads as not handled here, so the numbers
   * start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(23);

  static {
    // Each number here must match its case in getDataBinder. Adding a layout means a new entry
    // here, a new case, a tag in LayoutIds and larger capacities than 23.
    LAYOUT_IDS.put(CalendarLayouts.FRAGMENT_CALENDAR, 1);
    LAYOUT_IDS.put(CalendarLayouts.FRAGMENT_DAYLIST, 2);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_CALENDAR_FAB_OVERLAY, 3);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_DIVIDER, 4);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_ITEM, 5);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_DIVIDER, 6);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_ITEM, 7);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_EMPTY, 8);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CONSUMPTION, 9);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CRAVING, 10);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_MOOD_DIVIDER, 11);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_MOOD_ITEM, 12);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ACCOMPLISHED, 13);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_DIVIDER, 14);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ITEM, 15);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_DIVIDER, 16);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_EXTRA, 17);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_OVERDUE, 18);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_SKIPPED, 19);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_TAKEN, 20);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_UPCOMING, 21);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_TIMELINE_DIVIDER, 22);
    LAYOUT_IDS.put(CalendarLayouts.VIEW_HOLDER_CALENDAR_TIMELINE_NO_ENTRIES, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the four mappers added below. Each covers layouts and variables of another
    // module or library, for the framework to consult when this mapper returns null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new feature.changelog.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Keys 0 to 34 are filled; any other id gives SparseArray's default of null.
    return BrNames.names.get(id);
  }

  /**
   * Called with the inflated root view and its layout resource id. Returns a binding attached to
   * that view, or null when the layout is not registered here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and go straight to the final null, so another mapper can answer.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Positive only for the 23 layouts registered above.
    if(localizedLayoutId > 0) {
      // The tag identifies which layout inflated the view; without it the binding class cannot be
      // chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout without a tag cannot be matched, so this fails loudly instead of
        // returning null and letting another mapper try.
        throw new RuntimeException("view must have a tag");
      }
      // Example: the consumption-item layout id maps to 5, the tag must equal
      // "layout/view_holder_calendar_consumption_item_0", and a SummaryItemBindingImpl is
      // returned. Any other tag throws and reports the received value.
      switch(localizedLayoutId) {
        case 1: {
          // Each case accepts exactly one tag, the "_0" form. A view carrying any other tag is
          // rejected rather than bound with the wrong class.
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new CalendarScreenBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between layout id and view can be
          // traced.
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_daylist_0".equals(tag)) {
            return new EpoxyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daylist is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/view_calendar_fab_overlay_0".equals(tag)) {
            return new ActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_fab_overlay is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/view_holder_calendar_consumption_divider_0".equals(tag)) {
            return new CounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_consumption_divider is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/view_holder_calendar_consumption_item_0".equals(tag)) {
            // Layout names and binding class names do not share wording, so the pairing must be
            // read from these cases, not inferred from names.
            return new SummaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_consumption_item is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/view_holder_calendar_craving_divider_0".equals(tag)) {
            return new CalendarCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_craving_divider is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/view_holder_calendar_craving_item_0".equals(tag)) {
            return new CalendarEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_craving_item is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/view_holder_calendar_empty_0".equals(tag)) {
            return new CalendarCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_empty is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/view_holder_calendar_mark_non_consumption_0".equals(tag)) {
            return new DualButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_mark_non_consumption is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/view_holder_calendar_mark_non_craving_0".equals(tag)) {
            return new DualButtonSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_mark_non_craving is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/view_holder_calendar_mood_divider_0".equals(tag)) {
            return new BooleanPairLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_mood_divider is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/view_holder_calendar_mood_item_0".equals(tag)) {
            return new MoodReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_mood_item is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/view_holder_calendar_objective_accomplished_0".equals(tag)) {
            return new ImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_objective_accomplished is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/view_holder_calendar_objective_divider_0".equals(tag)) {
            return new CounterRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_objective_divider is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/view_holder_calendar_objective_item_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_objective_item is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/view_holder_calendar_substitution_divider_0".equals(tag)) {
            return new CounterPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_divider is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/view_holder_calendar_substitution_item_extra_0".equals(tag)) {
            return new EventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_item_extra is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/view_holder_calendar_substitution_item_overdue_0".equals(tag)) {
            return new ActionPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_item_overdue is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/view_holder_calendar_substitution_item_skipped_0".equals(tag)) {
            return new CalendarDayHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_item_skipped is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/view_holder_calendar_substitution_item_taken_0".equals(tag)) {
            return new CalendarDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_item_taken is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/view_holder_calendar_substitution_item_upcoming_0".equals(tag)) {
            return new CalendarActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_substitution_item_upcoming is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/view_holder_calendar_timeline_divider_0".equals(tag)) {
            return new IntLabelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_timeline_divider is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/view_holder_calendar_timeline_no_entries_0".equals(tag)) {
            return new IntTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_calendar_timeline_no_entries is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from LAYOUT_IDS; every registered layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value that LAYOUT_IDS uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_calendar_0" yields CalendarLayouts.FRAGMENT_CALENDAR, which
    // getDataBinder then maps to case 1.
    Integer tmpVal = LayoutIds.idsByTag.get(tag);
    // A null from the map becomes 0 instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout, only the first view's tag is checked, and a missing tag throws.
    // Every path of this overload ends in null, so no layout here is bound from several root
    // views.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names binding variable ids for convertBrIdToString. As a nested class, its table is built only
   * when first used.
   */
  private static class BrNames {
    /**
     * Capacity 35 equals the entries 0 to 34 below.
     */
    static final SparseArray<String> names = new SparseArray<String>(35);

    static {
      // Keys run consecutively from 0, with names in alphabetical order. The names include item
      // and onConsumptionItemClicked, the two variables ConsumptionItemModel sets.
      names.put(0, "_all");
      names.put(1, "body");
      names.put(2, "bulletList");
      names.put(3, "caption");
      names.put(4, "consumptionClick");
      names.put(5, "cravingClick");
      names.put(6, "date");
      names.put(7, "fillMarker");
      names.put(8, "help_body");
      names.put(9, "help_title");
      names.put(10, "image_res");
      names.put(11, "isNonConsumption");
      names.put(12, "isNonCraving");
      names.put(13, "item");
      names.put(14, "label");
      names.put(15, "listTitle");
      names.put(16, "objectiveClicked");
      names.put(17, "onAddScheduleItem");
      names.put(18, "onConsumptionItemClicked");
      names.put(19, "onCravingItemClicked");
      names.put(20, "onIntakeItemClicked");
      names.put(21, "onMedicineSkippedClicked");
      names.put(22, "onMedicineTakenClicked");
      names.put(23, "onMoodItemClicked");
      names.put(24, "onNonConsumptionClick");
      names.put(25, "onNonCravingClick");
      names.put(26, "onObjectiveCheckboxClicked");
      names.put(27, "showIndicator");
      names.put(28, "showManualEntryFab");
      names.put(29, "showPlanFab");
      names.put(30, "trigger");
      names.put(31, "updateBody");
      names.put(32, "updateTitle");
      names.put(33, "updateVersion");
      names.put(34, "version");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also built only on first use.
   */
  private static class LayoutIds {
    /**
     * Holds the same 23 tags that getDataBinder's cases accept, each mapped back to its layout id.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(23);

    static {
      // A tag missing here makes getLayoutId return 0 even though getDataBinder would accept it,
      // so both lists must change together.
      idsByTag.put("layout/fragment_calendar_0", CalendarLayouts.FRAGMENT_CALENDAR);
      idsByTag.put("layout/fragment_daylist_0", CalendarLayouts.FRAGMENT_DAYLIST);
      idsByTag.put("layout/view_calendar_fab_overlay_0", CalendarLayouts.VIEW_CALENDAR_FAB_OVERLAY);
      idsByTag.put("layout/view_holder_calendar_consumption_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_consumption_item_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_ITEM);
      idsByTag.put("layout/view_holder_calendar_craving_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_craving_item_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_ITEM);
      idsByTag.put("layout/view_holder_calendar_empty_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_EMPTY);
      idsByTag.put("layout/view_holder_calendar_mark_non_consumption_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CONSUMPTION);
      idsByTag.put("layout/view_holder_calendar_mark_non_craving_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CRAVING);
      idsByTag.put("layout/view_holder_calendar_mood_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_MOOD_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_mood_item_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_MOOD_ITEM);
      idsByTag.put("layout/view_holder_calendar_objective_accomplished_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ACCOMPLISHED);
      idsByTag.put("layout/view_holder_calendar_objective_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_objective_item_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ITEM);
      idsByTag.put("layout/view_holder_calendar_substitution_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_substitution_item_extra_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_EXTRA);
      idsByTag.put("layout/view_holder_calendar_substitution_item_overdue_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_OVERDUE);
      idsByTag.put("layout/view_holder_calendar_substitution_item_skipped_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_SKIPPED);
      idsByTag.put("layout/view_holder_calendar_substitution_item_taken_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_TAKEN);
      idsByTag.put("layout/view_holder_calendar_substitution_item_upcoming_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_UPCOMING);
      idsByTag.put("layout/view_holder_calendar_timeline_divider_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_TIMELINE_DIVIDER);
      idsByTag.put("layout/view_holder_calendar_timeline_no_entries_0", CalendarLayouts.VIEW_HOLDER_CALENDAR_TIMELINE_NO_ENTRIES);
    }
  }
}
