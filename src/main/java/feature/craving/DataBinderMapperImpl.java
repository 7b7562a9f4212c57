/*
 * Resolves this module's 18 data-binding layouts. For each layout it knows the tag its root view
 * must carry and the binding class to build. getDataBinder turns a layout id into a local case
 * number through brIdToIndex, checks the root tag against the one expected string and constructs
 * the binding; it returns null for layout ids not in the table. getLayoutId goes the other way,
 * from tag to layout id, through LayoutIdLookup, and convertBrIdToString names a variable id
 * through BrIdLookup. collectDependencies supplies three other modules' mappers, which the data
 * binding framework asks about layouts outside these tables.
 */
package feature.craving;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonBindingImpl;
import app.databinding.CountBindingImpl;
import app.databinding.CravingChipsBindingImpl;
import app.databinding.CravingItemBindingImpl;
import app.databinding.DateTimeBindingImpl;
import app.databinding.EmptyLinearBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.ModelBindingImpl;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.SearchToolbarBindingImpl;
import app.databinding.SeekBarBindingImpl;
import app.databinding.SimpleBindingImpl;
import app.databinding.SingleClickButtonBindingImpl;
import app.databinding.SpaceBindingImpl;
import app.databinding.TextChipBindingImpl;
import app.databinding.TriggerItemBindingImpl;
import app.databinding.TwoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are case numbers 1 to 18. SparseIntArray.get returns 0 for a
   * missing key, and the callers read 0 as a layout this class does not handle.
   */
  private static final SparseIntArray brIdToIndex = new SparseIntArray(18);

  static {
    // Each layout here needs an entry, a switch case in getDataBinder and a tag in LayoutIdLookup;
    // the three must stay in step.
    brIdToIndex.put(LayoutIds.fragmentCravingInput, 1);
    brIdToIndex.put(LayoutIds.fragmentCravingTriggerInput, 2);
    brIdToIndex.put(LayoutIds.viewHolderCravingIntensityHeadline, 3);
    brIdToIndex.put(LayoutIds.viewHolderCravingIntensityScale, 4);
    brIdToIndex.put(LayoutIds.viewHolderCravingTriggerAdd, 5);
    brIdToIndex.put(LayoutIds.viewHolderCravingTriggerHeadline, 6);
    brIdToIndex.put(LayoutIds.viewHolderDateInput, 7);
    brIdToIndex.put(LayoutIds.viewHolderErrorRow, 8);
    brIdToIndex.put(LayoutIds.viewHolderHeaderSpacer, 9);
    brIdToIndex.put(LayoutIds.viewHolderTriggerActionAddCustom, 10);
    brIdToIndex.put(LayoutIds.viewHolderTriggerActionHeader, 11);
    brIdToIndex.put(LayoutIds.viewHolderTriggerCategoryEntry, 12);
    brIdToIndex.put(LayoutIds.viewHolderTriggerCategoryHeader, 13);
    brIdToIndex.put(LayoutIds.viewHolderTriggerCategorySelected, 14);
    brIdToIndex.put(LayoutIds.viewHolderTriggerSearchEmpty, 15);
    brIdToIndex.put(LayoutIds.viewHolderTriggerSearchHeader, 16);
    brIdToIndex.put(LayoutIds.viewHolderTriggerSelected, 17);
    brIdToIndex.put(LayoutIds.viewHolderTriggerUserEntry, 18);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added; the data binding framework consults them
    // for layouts this class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.viewHolderCravingTriggerAdd gives 5, while an unknown id gives 0,
    // which skips the switch and ends in null.
    int localizedLayoutId = brIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must equal the exact string expected for the layout, so a view without
      // any tag is rejected at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one tag string; a known layout id with any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_craving_input_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_craving_input is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_craving_trigger_input_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_craving_trigger_input is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_holder_craving_intensity_headline_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_craving_intensity_headline is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_holder_craving_intensity_scale_0".equals(tag)) {
            return new SeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_craving_intensity_scale is invalid. Received: " + tag);
        }
        // Trace: a root tagged layout/view_holder_craving_trigger_add_0 gets case 5 and a
        // SingleClickButtonBindingImpl, the binding on which CravingTriggerAddModel sets
        // onAddItem.
        case  5: {
          if ("layout/view_holder_craving_trigger_add_0".equals(tag)) {
            return new SingleClickButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_craving_trigger_add is invalid. Received: " + tag);
        }
        // Binding classes are shared across layouts: this headline and the intensity headline in
        // case 3 both produce SimpleBindingImpl.
        case  6: {
          if ("layout/view_holder_craving_trigger_headline_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_craving_trigger_headline is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_holder_date_input_0".equals(tag)) {
            return new DateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_date_input is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_holder_error_row_0".equals(tag)) {
            return new CountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_error_row is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_holder_header_spacer_0".equals(tag)) {
            return new SpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_header_spacer is invalid. Received: " + tag);
        }
        // The row that CravingTriggerActionAddCustomModel binds; it sets onAddEntryClicked on this
        // ButtonBindingImpl.
        case  10: {
          if ("layout/view_holder_trigger_action_add_custom_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_action_add_custom is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_holder_trigger_action_header_0".equals(tag)) {
            return new TwoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_action_header is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_holder_trigger_category_entry_0".equals(tag)) {
            return new ModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_category_entry is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_holder_trigger_category_header_0".equals(tag)) {
            return new TextChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_category_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_holder_trigger_category_selected_0".equals(tag)) {
            return new CravingChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_category_selected is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_holder_trigger_search_empty_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_search_empty is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_holder_trigger_search_header_0".equals(tag)) {
            return new EmptyLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_search_header is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_holder_trigger_selected_0".equals(tag)) {
            return new TriggerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_selected is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_holder_trigger_user_entry_0".equals(tag)) {
            return new CravingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_trigger_user_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, which leaves them to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no root to read a tag from, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; this method has no switch, so after the check it
      // returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, layout/view_holder_error_row_0 gives LayoutIds.viewHolderErrorRow; the null
    // check guards the unboxing to int.
    Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids absent from BrIdLookup, such as 21 or any negative value; id 11 yields
    // onAddItem.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose map is built when layoutNameToId is first accessed; it reverses the tag
   * checks in getDataBinder and uses the same 18 tag strings.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutNameToId;
    static {
      // The field is assigned before filling, but all of it happens inside the static initializer,
      // so under Java class-initialization rules other threads see only the filled map.
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);
      layoutNameToId = sKeys;
      sKeys.put("layout/fragment_craving_input_0", LayoutIds.fragmentCravingInput);
      sKeys.put("layout/fragment_craving_trigger_input_0", LayoutIds.fragmentCravingTriggerInput);
      sKeys.put("layout/view_holder_craving_intensity_headline_0", LayoutIds.viewHolderCravingIntensityHeadline);
      sKeys.put("layout/view_holder_craving_intensity_scale_0", LayoutIds.viewHolderCravingIntensityScale);
      sKeys.put("layout/view_holder_craving_trigger_add_0", LayoutIds.viewHolderCravingTriggerAdd);
      sKeys.put("layout/view_holder_craving_trigger_headline_0", LayoutIds.viewHolderCravingTriggerHeadline);
      sKeys.put("layout/view_holder_date_input_0", LayoutIds.viewHolderDateInput);
      sKeys.put("layout/view_holder_error_row_0", LayoutIds.viewHolderErrorRow);
      sKeys.put("layout/view_holder_header_spacer_0", LayoutIds.viewHolderHeaderSpacer);
      sKeys.put("layout/view_holder_trigger_action_add_custom_0", LayoutIds.viewHolderTriggerActionAddCustom);
      sKeys.put("layout/view_holder_trigger_action_header_0", LayoutIds.viewHolderTriggerActionHeader);
      sKeys.put("layout/view_holder_trigger_category_entry_0", LayoutIds.viewHolderTriggerCategoryEntry);
      sKeys.put("layout/view_holder_trigger_category_header_0", LayoutIds.viewHolderTriggerCategoryHeader);
      sKeys.put("layout/view_holder_trigger_category_selected_0", LayoutIds.viewHolderTriggerCategorySelected);
      sKeys.put("layout/view_holder_trigger_search_empty_0", LayoutIds.viewHolderTriggerSearchEmpty);
      sKeys.put("layout/view_holder_trigger_search_header_0", LayoutIds.viewHolderTriggerSearchHeader);
      sKeys.put("layout/view_holder_trigger_selected_0", LayoutIds.viewHolderTriggerSelected);
      sKeys.put("layout/view_holder_trigger_user_entry_0", LayoutIds.viewHolderTriggerUserEntry);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> brIdToName;
    static {
      // Variable ids 0 to 20 map to their names, 21 entries in all, which matches the initial
      // capacity; id 0 is the _all entry.
      SparseArray<String> sKeys = new SparseArray<String>(21);
      brIdToName = sKeys;
      sKeys.put(0, "_all");
      sKeys.put(1, "elements");
      sKeys.put(2, "entry");
      sKeys.put(3, "errorText");
      sKeys.put(4, "help_body");
      sKeys.put(5, "help_title");
      sKeys.put(6, "image_res");
      sKeys.put(7, "intensity");
      sKeys.put(8, "label");
      sKeys.put(9, "listener");
      sKeys.put(10, "onAddEntryClicked");
      sKeys.put(11, "onAddItem");
      sKeys.put(12, "onAddScheduleItem");
      sKeys.put(13, "onDateClicked");
      sKeys.put(14, "onDeleteEntryClicked");
      sKeys.put(15, "onEntryClicked");
      sKeys.put(16, "onProgressChanged");
      sKeys.put(17, "onRemoveEntryClicked");
      sKeys.put(18, "onTimeClicked");
      sKeys.put(19, "timestamp");
      sKeys.put(20, "trigger");
    }
  }
}
