/*
 * Lets a data binding runtime turn inflated layout views into typed binding objects and translate
 * between layout tags, layout resource ids and BR field ids. A lookup runs as getLayoutId (tag
 * string to layout id through LayoutIdLookup), then getDataBinder (layout id to a slot in
 * layoutIdToIndex), then a tag check that picks the binding class. The three static tables are
 * filled in static initializers, so they are complete before any method runs, and no method writes
 * to them afterwards. collectDependencies passes on three more mappers for layouts and ids this
 * class does not know.
 */
package feature.tracking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.intake.LayoutIds;

import app.binding2.ScheduleAddButtonBinding;
import app.binding2.TextCardBinding;
import app.binding2.ToolbarTextLayoutBinding;
import app.binding2.PlanDetailFormBinding;
import app.binding2.PlanListBinding2;
import app.binding2.PlanFormBinding;
import app.binding2.PlanningSettingsBindingImpl;
import app.binding2.ItemFormBindingImpl;
import app.binding2.SearchBindingImpl;
import app.binding2.ListScreenBinding2;
import app.binding2.ContainerBinding;
import app.binding2.EditProfileBinding;
import app.binding2.DateTimeRowBinding;
import app.binding2.TwoFieldFormBinding;
import app.binding2.CounterBinding;
import app.binding2.CheckableFormBinding;
import app.binding2.TextFieldBinding;
import app.binding2.ChipFormBinding;
import app.binding2.ButtonBinding;
import app.binding2.IntakeSubstituteHeaderHolderBinding;
import app.binding2.IntakeTimeDescriptionHolderBinding;
import app.binding2.DropdownFormBinding;
import app.binding2.ListScreenBinding;
import app.binding2.TitleSubtitleBinding;

/**
 * Each layout known here appears under the same name in three places: layoutIdToIndex, the switch
 * in getDataBinder and LayoutIdLookup. Adding or removing a layout means editing all three
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to its 1-based position in the switch of getDataBinder
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(24);

  static {
    // The slot numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as "not mine".
    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_EXTRA_INTAKE, 1);

    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_INFO_FRAGMENT, 2);

    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_INTAKE, 3);

    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_REMINDER, 4);

    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_SEARCH, 5);

    layoutIdToIndex.put(LayoutIds.FRAGMENT_SUBSTITUTION_SELECTION, 6);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_EMPTY_SUBSTITUTION_PRODUCTS, 7);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_DATE_INPUT, 8);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_ERROR_ROW, 9);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_INPUT, 10);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_SKIP, 11);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_SUBSTITUTE_HEADER, 12);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_INTAKE_TIME_DESCRIPTION, 13);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_ADD_BUTTON, 14);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_HEADER, 15);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM, 16);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_CAPSULE, 17);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_MILLILITRE, 18);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_TABLET, 19);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SUBSTITUTION_PRODUCT, 20);

    layoutIdToIndex.put(LayoutIds.VIEW_HOLDER_SUBSTITUTION_SELECTOR, 21);

    layoutIdToIndex.put(LayoutIds.VIEW_SUBSTITUTION_AMOUNT_INPUT, 22);

    layoutIdToIndex.put(LayoutIds.VIEW_SUBSTITUTION_DEPOT_INDICATOR, 23);

    // Slots run 1 to 24 with no gaps and match the 24 cases of the switch and the 24 entries of
    // LayoutIdLookup.
    layoutIdToIndex.put(LayoutIds.VIEW_SUBSTITUTION_MEDICINE_TYPE, 24);
  }

  /**
   * Returns three other mappers so their layouts and BR ids are resolved too; a layout missing
   * from layoutIdToIndex gets null here and is left to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so callers can change it without touching the mapper's
    // state; the capacity of 3 is the exact number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a BR field id back into its property name through BrNameLookup, for example 36 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 36, so an unknown id yields null rather
    // than an exception.
    return BrNameLookup.brIdNames.get(localId);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout id is not one of
   * the 24 known here. It throws when the view has no tag or a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an unknown layoutId this yields 0, which skips the whole block and falls through to
    // return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the inflated root view; it must be the exact string that
      // LayoutIdLookup holds for that layout.
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error and not a miss, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string using equals on the string constant, so
      // the comparison works for a tag of any type. For example, layout id
      // VIEW_HOLDER_SCHEDULE_ITEM_TABLET gives slot 19 and needs tag
      // "layout-v23/view_holder_schedule_item_tablet_0" to produce a DropdownFormBinding.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: return the one binding class for that layout, or
        // throw IllegalArgumentException naming the layout and the tag received. No case falls
        // through to the next.
        case  1: {
          if ("layout/fragment_substitution_extra_intake_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_extra_intake is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_substitution_info_fragment_0".equals(tag)) {
            return new ToolbarTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_info_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_substitution_intake_0".equals(tag)) {
            return new PlanListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_intake is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_substitution_reminder_0".equals(tag)) {
            return new PlanningSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_reminder is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_substitution_search_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_search is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_substitution_selection_0".equals(tag)) {
            return new ListScreenBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_selection is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_holder_empty_substitution_products_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_empty_substitution_products is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_holder_intake_date_input_0".equals(tag)) {
            return new DateTimeRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_date_input is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_holder_intake_error_row_0".equals(tag)) {
            return new CounterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_error_row is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_holder_intake_input_0".equals(tag)) {
            return new TextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_input is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_holder_intake_skip_0".equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_skip is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_holder_intake_substitute_header_0".equals(tag)) {
            return new IntakeSubstituteHeaderHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_substitute_header is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_holder_intake_time_description_0".equals(tag)) {
            return new IntakeTimeDescriptionHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_intake_time_description is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_holder_schedule_add_button_0".equals(tag)) {
            return new ScheduleAddButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_add_button is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_holder_schedule_header_0".equals(tag)) {
            return new TextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_holder_schedule_item_0".equals(tag)) {
            return new PlanDetailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_item is invalid. Received: " + tag);
        }
        // Slots 17 to 19 accept only tags with the "layout-v23/" prefix; a view with a "layout/"
        // tag for these layouts is rejected here.
        case  17: {
          if ("layout-v23/view_holder_schedule_item_capsule_0".equals(tag)) {
            return new PlanFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_item_capsule is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout-v23/view_holder_schedule_item_millilitre_0".equals(tag)) {
            return new ItemFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_item_millilitre is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout-v23/view_holder_schedule_item_tablet_0".equals(tag)) {
            return new DropdownFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_schedule_item_tablet is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_holder_substitution_product_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_substitution_product is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_holder_substitution_selector_0".equals(tag)) {
            return new EditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_substitution_selector is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_substitution_amount_input_0".equals(tag)) {
            return new TwoFieldFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_substitution_amount_input is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_substitution_depot_indicator_0".equals(tag)) {
            return new CheckableFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_substitution_depot_indicator is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/view_substitution_medicine_type_0".equals(tag)) {
            return new ChipFormBinding(bindingComponent, view);
          }
          // The exception message carries the received tag, so a mismatch between inflated layout
          // and requested id can be traced from the log.
          throw new IllegalArgumentException("The tag for view_substitution_medicine_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToIndex has no slot for layoutId, because every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id, used before a binding
   * is built.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map lookup, and 0 is returned for it.
    if (tag == null) {
      return 0;
    }
    // An unknown tag also gives null here, so the method returns 0 both for null and for any
    // unrecognised tag.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry point for layouts whose binding spans several root views. For the layouts here it checks
   * that the first view has a tag and then returns null, so no multi-root binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any index is read, which keeps views[0] below in
    // range.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-absent rule as the single-view overload.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether the layout is known or not.
    return null;
  }

  /**
   * Holder class for the BR id names. Its static initializer runs only when convertBrIdToString
   * first touches brIdNames, so the names are not loaded until they are needed.
   */
  private static class BrNameLookup {
    /**
     * Holds 37 names keyed by consecutive ids 0 to 36; the initial capacity equals the entry
     * count, so the array does not grow while it is filled.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(37);

    static {
      // Ids must stay in step with the BR constants the bindings use; one shifted id makes
      // convertBrIdToString return the wrong name for every id after it.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "alternativeNames");
      brIdNames.put(2, "buttonEnabled");
      brIdNames.put(3, "checkedChip");
      brIdNames.put(4, "errorText");
      brIdNames.put(5, "headlineRes");
      brIdNames.put(6, "help_body");
      brIdNames.put(7, "help_title");
      brIdNames.put(8, "image_res");
      brIdNames.put(9, "intakeTimestamp");
      brIdNames.put(10, "item");
      brIdNames.put(11, "itemClicked");
      brIdNames.put(12, "medicineType");
      brIdNames.put(13, "onAddScheduleItem");
      brIdNames.put(14, "onAmountChanged");
      brIdNames.put(15, "onCheckedChanged");
      brIdNames.put(16, "onDateClicked");
      brIdNames.put(17, "onExtraNotificationTimeClicked");
      brIdNames.put(18, "onItemClicked");
      brIdNames.put(19, "onRemoveItemClicked");
      brIdNames.put(20, "onSelectorClicked");
      brIdNames.put(21, "onSkipClicked");
      brIdNames.put(22, "onTextChanged");
      brIdNames.put(23, "onTimeClicked");
      brIdNames.put(24, "onTimeSelectionClicked");
      brIdNames.put(25, "onUnitChanged");
      brIdNames.put(26, "onUnitSelectorClicked");
      brIdNames.put(27, "predicate");
      brIdNames.put(28, "product");
      brIdNames.put(29, "scheduleHeaderText");
      brIdNames.put(30, "scheduleTimestamp");
      brIdNames.put(31, "selectorText");
      brIdNames.put(32, "state");
      brIdNames.put(33, "timestamp");
      brIdNames.put(34, "trigger");
      brIdNames.put(35, "validate");
      brIdNames.put(36, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout-id map, loaded the first time getLayoutId reads it.
   */
  private static class LayoutIdLookup {
    /**
     * Created with capacity 24 for 24 entries. HashMap resizes when its load factor is passed, so
     * this capacity does not stop a resize while the map is filled.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(24);

    static {
      // Keys are the full tag strings that getDataBinder compares against, including the layout
      // folder, the name and the "_0" suffix. Each key maps to the same LayoutIds constant that
      // layoutIdToIndex uses for that layout.
      layoutIds.put("layout/fragment_substitution_extra_intake_0", LayoutIds.FRAGMENT_SUBSTITUTION_EXTRA_INTAKE);
      layoutIds.put("layout/fragment_substitution_info_fragment_0", LayoutIds.FRAGMENT_SUBSTITUTION_INFO_FRAGMENT);
      layoutIds.put("layout/fragment_substitution_intake_0", LayoutIds.FRAGMENT_SUBSTITUTION_INTAKE);
      layoutIds.put("layout/fragment_substitution_reminder_0", LayoutIds.FRAGMENT_SUBSTITUTION_REMINDER);
      layoutIds.put("layout/fragment_substitution_search_0", LayoutIds.FRAGMENT_SUBSTITUTION_SEARCH);
      layoutIds.put("layout/fragment_substitution_selection_0", LayoutIds.FRAGMENT_SUBSTITUTION_SELECTION);
      layoutIds.put("layout/view_holder_empty_substitution_products_0", LayoutIds.VIEW_HOLDER_EMPTY_SUBSTITUTION_PRODUCTS);
      layoutIds.put("layout/view_holder_intake_date_input_0", LayoutIds.VIEW_HOLDER_INTAKE_DATE_INPUT);
      layoutIds.put("layout/view_holder_intake_error_row_0", LayoutIds.VIEW_HOLDER_INTAKE_ERROR_ROW);
      layoutIds.put("layout/view_holder_intake_input_0", LayoutIds.VIEW_HOLDER_INTAKE_INPUT);
      layoutIds.put("layout/view_holder_intake_skip_0", LayoutIds.VIEW_HOLDER_INTAKE_SKIP);
      layoutIds.put("layout/view_holder_intake_substitute_header_0", LayoutIds.VIEW_HOLDER_INTAKE_SUBSTITUTE_HEADER);
      layoutIds.put("layout/view_holder_intake_time_description_0", LayoutIds.VIEW_HOLDER_INTAKE_TIME_DESCRIPTION);
      layoutIds.put("layout/view_holder_schedule_add_button_0", LayoutIds.VIEW_HOLDER_SCHEDULE_ADD_BUTTON);
      layoutIds.put("layout/view_holder_schedule_header_0", LayoutIds.VIEW_HOLDER_SCHEDULE_HEADER);
      layoutIds.put("layout/view_holder_schedule_item_0", LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM);
      // These three keys keep the "layout-v23/" folder, so getLayoutId finds these layouts only
      // for tags that carry that prefix, in line with cases 17 to 19 of getDataBinder.
      layoutIds.put("layout-v23/view_holder_schedule_item_capsule_0", LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_CAPSULE);
      layoutIds.put("layout-v23/view_holder_schedule_item_millilitre_0", LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_MILLILITRE);
      layoutIds.put("layout-v23/view_holder_schedule_item_tablet_0", LayoutIds.VIEW_HOLDER_SCHEDULE_ITEM_TABLET);
      layoutIds.put("layout/view_holder_substitution_product_0", LayoutIds.VIEW_HOLDER_SUBSTITUTION_PRODUCT);
      layoutIds.put("layout/view_holder_substitution_selector_0", LayoutIds.VIEW_HOLDER_SUBSTITUTION_SELECTOR);
      layoutIds.put("layout/view_substitution_amount_input_0", LayoutIds.VIEW_SUBSTITUTION_AMOUNT_INPUT);
      layoutIds.put("layout/view_substitution_depot_indicator_0", LayoutIds.VIEW_SUBSTITUTION_DEPOT_INDICATOR);
      layoutIds.put("layout/view_substitution_medicine_type_0", LayoutIds.VIEW_SUBSTITUTION_MEDICINE_TYPE);
    }
  }
}
