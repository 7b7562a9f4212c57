/*
 * Resolves data binding classes for this module's layouts and answers name and tag lookups for the
 * data binding runtime. A layout resource id is first turned into a local code from 1 to 17 by
 * layoutIdsByCode. getDataBinder then switches on that code, checks the root view's tag against
 * the expected layout tag, and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string to a layout id, and convertBrIdToString turns a bindable variable id into
 * its name. collectDependencies supplies three further mappers for the runtime to consult.
 */
package feature.mood;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.mood.ChipFilterBinding;
import app.databinding.mood.ClickButtonBinding;
import app.databinding.mood.ClickConstraintBinding;
import app.databinding.mood.ClickFrameBinding;
import app.databinding.mood.ConstraintMoodReasonBinding;
import app.databinding.mood.ConstraintMoodSummaryBinding;
import app.databinding.mood.ConstraintTextBinding;
import app.databinding.mood.CoordinatorRecyclerBinding;
import app.databinding.mood.CoordinatorSearchBinding;
import app.databinding.mood.DateTimePickerBinding;
import app.databinding.mood.FrameLayoutBinding;
import app.databinding.mood.IntTextBinding;
import app.databinding.mood.ItemBinding;
import app.databinding.mood.LinearBinding;
import feature.mood.databinding.MoodChipsBindingImpl;
import app.databinding.mood.SpaceBinding;
import app.databinding.mood.TextBinding;

/**
 * Holds no instance state, since all lookup tables are static, so every instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local code, and the capacity of 17 matches the entries below.
   * SparseIntArray.get returns 0 for an absent key, which is why codes start at 1 and 0 can mean
   * the layout is not one of these.
   */
  private static final SparseIntArray layoutIdsByCode =
          new SparseIntArray(17);

  static {
    // Each code here must match a case in getDataBinder's switch, or that layout falls through to
    // return null. The tags checked in each case are the same strings used as keys in
    // LayoutIdLookup.
    layoutIdsByCode.put(LayoutIds.fragmentMoodInput,1);
    layoutIdsByCode.put(LayoutIds.fragmentMoodReasonInput,2);
    layoutIdsByCode.put(LayoutIds.viewHolderDateInput,3);
    layoutIdsByCode.put(LayoutIds.viewHolderErrorRow,4);
    layoutIdsByCode.put(LayoutIds.viewHolderHeaderSpacer,5);
    layoutIdsByCode.put(LayoutIds.viewHolderMoodReasonAdd,6);
    layoutIdsByCode.put(LayoutIds.viewHolderMoodReasonHeadline,7);
    layoutIdsByCode.put(LayoutIds.viewHolderMoodSelector,8);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonActionAddCustom,9);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonActionHeader,10);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonCategoryEntry,11);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonCategoryHeader,12);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonCategorySelected,13);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonSearchEmpty,14);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonSearchHeader,15);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonSelected,16);
    layoutIdsByCode.put(LayoutIds.viewHolderReasonUserEntry,17);
  }

  /**
   * Returns a fresh list on each call holding the base adapters mapper, the Epoxy data binding
   * mapper and a core library mapper. Layouts and variables not listed in this class are left to
   * those three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get yields null for an id not in BrNameLookup, so only ids 0 to 20 produce a name.
   * Touching BrNameLookup here is what first loads that nested class and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrNameLookup.brNames.get(localId);
  }

  /**
   * Builds the binding for a single root view. For example, LayoutIds.viewHolderMoodSelector gives
   * code 8, the view's tag must then equal "layout/view_holder_mood_selector_0", and a
   * ChipFilterBinding is returned; any other tag raises IllegalArgumentException naming the
   * received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
          int layoutId) {
    // An unmapped layoutId gives 0 here, which skips the whole block and returns null.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a mapped layout whose root view has no tag fails
      // with RuntimeException, not IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_mood_input_0".equals(tag)) {
            return new CoordinatorRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood_input is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_mood_reason_input_0".equals(tag)) {
            return new CoordinatorSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood_reason_input is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_holder_date_input_0".equals(tag)) {
            return new DateTimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_date_input is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_holder_error_row_0".equals(tag)) {
            return new IntTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_error_row is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_holder_header_spacer_0".equals(tag)) {
            return new SpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_header_spacer is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_holder_mood_reason_add_0".equals(tag)) {
            return new ClickFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mood_reason_add is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_holder_mood_reason_headline_0".equals(tag)) {
            return new LinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mood_reason_headline is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_holder_mood_selector_0".equals(tag)) {
            return new ChipFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mood_selector is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_holder_reason_action_add_custom_0".equals(tag)) {
            return new ClickButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_action_add_custom is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_holder_reason_action_header_0".equals(tag)) {
            return new ClickConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_action_header is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_holder_reason_category_entry_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_category_entry is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_holder_reason_category_header_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_category_header is invalid. Received: " + tag);
        }
        // Unlike the other cases, this builds a class from the feature.mood.databinding package
        // rather than app.databinding.mood.
        case  13: {
          if ("layout/view_holder_reason_category_selected_0".equals(tag)) {
            return new MoodChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_category_selected is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_holder_reason_search_empty_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_search_empty is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_holder_reason_search_header_0".equals(tag)) {
            return new ConstraintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_search_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_holder_reason_selected_0".equals(tag)) {
            return new ConstraintMoodReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_selected is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_holder_reason_user_entry_0".equals(tag)) {
            return new ConstraintMoodSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_reason_user_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 17 mapped in layoutIdsByCode.
    return null;
  }

  /**
   * A null tag and a tag absent from LayoutIdLookup both yield 0. The Integer is unboxed only
   * after its null check, so a missing key cannot throw.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. With null or empty views, or an unmapped layout, it returns null at once.
   * For a mapped layout it only requires views[0] to carry a tag and then still returns null,
   * because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
          int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder, so the name table is built on first use through convertBrIdToString rather than
   * when the mapper class loads. Its capacity of 21 matches ids 0 through 20.
   */
  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(21);

    static {
      // Id 0 is named "_all", and ids 1 to 20 follow in alphabetical order of their names.
      brNames.put(0, "_all");
      brNames.put(1, "elements");
      brNames.put(2, "entry");
      brNames.put(3, "errorText");
      brNames.put(4, "help_body");
      brNames.put(5, "help_title");
      brNames.put(6, "image_res");
      brNames.put(7, "item");
      brNames.put(8, "label");
      brNames.put(9, "listener");
      brNames.put(10, "onAddEntryClicked");
      brNames.put(11, "onAddItem");
      brNames.put(12, "onAddScheduleItem");
      brNames.put(13, "onCheckedChanged");
      brNames.put(14, "onDateClicked");
      brNames.put(15, "onDeleteEntryClicked");
      brNames.put(16, "onEntryClicked");
      brNames.put(17, "onRemoveEntryClicked");
      brNames.put(18, "onTimeClicked");
      brNames.put(19, "timestamp");
      brNames.put(20, "trigger");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. Its 17 keys are the same tag strings
   * getDataBinder compares, so both must be edited together when a layout is added or renamed.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

    static {
      layoutIdsByTag.put("layout/fragment_mood_input_0", LayoutIds.fragmentMoodInput);
      layoutIdsByTag.put("layout/fragment_mood_reason_input_0", LayoutIds.fragmentMoodReasonInput);
      layoutIdsByTag.put("layout/view_holder_date_input_0", LayoutIds.viewHolderDateInput);
      layoutIdsByTag.put("layout/view_holder_error_row_0", LayoutIds.viewHolderErrorRow);
      layoutIdsByTag.put("layout/view_holder_header_spacer_0", LayoutIds.viewHolderHeaderSpacer);
      layoutIdsByTag.put("layout/view_holder_mood_reason_add_0", LayoutIds.viewHolderMoodReasonAdd);
      layoutIdsByTag.put("layout/view_holder_mood_reason_headline_0", LayoutIds.viewHolderMoodReasonHeadline);
      layoutIdsByTag.put("layout/view_holder_mood_selector_0", LayoutIds.viewHolderMoodSelector);
      layoutIdsByTag.put("layout/view_holder_reason_action_add_custom_0", LayoutIds.viewHolderReasonActionAddCustom);
      layoutIdsByTag.put("layout/view_holder_reason_action_header_0", LayoutIds.viewHolderReasonActionHeader);
      layoutIdsByTag.put("layout/view_holder_reason_category_entry_0", LayoutIds.viewHolderReasonCategoryEntry);
      layoutIdsByTag.put("layout/view_holder_reason_category_header_0", LayoutIds.viewHolderReasonCategoryHeader);
      layoutIdsByTag.put("layout/view_holder_reason_category_selected_0", LayoutIds.viewHolderReasonCategorySelected);
      layoutIdsByTag.put("layout/view_holder_reason_search_empty_0", LayoutIds.viewHolderReasonSearchEmpty);
      layoutIdsByTag.put("layout/view_holder_reason_search_header_0", LayoutIds.viewHolderReasonSearchHeader);
      layoutIdsByTag.put("layout/view_holder_reason_selected_0", LayoutIds.viewHolderReasonSelected);
      layoutIdsByTag.put("layout/view_holder_reason_user_entry_0", LayoutIds.viewHolderReasonUserEntry);
    }
  }
}
