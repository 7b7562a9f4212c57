/*
 * Maps layout resource ids to the binding classes for eleven data-bound layouts. A layout id is
 * first translated by INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 11. getDataBinder
 * then switches on that index, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * id, convertBrIdToString turns small binding-variable ids into names, and collectDependencies
 * lists two mappers from other libraries.
 */
package library.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.core.databinding.CoreEmptyViewBindingImpl;
import library.core.databinding.CoreViewAddIntakeButtonBindingImpl;
import library.core.databinding.CoreViewDividerHorizontalBindingImpl;
import library.core.databinding.CoreViewLabelDividerBindingImpl;
import library.core.databinding.CoreViewSearchEntryBindingImpl;
import library.core.databinding.FragmentEntrySearchBindingImpl;
import library.core.databinding.ViewDatePickerBindingImpl;
import library.core.databinding.ViewHelpSectionBindingImpl;
import library.core.databinding.ViewNumberPickerBindingImpl;
import library.core.databinding.ViewSubstanceNameBindingImpl;
import library.core.databinding.ViewTimePickerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_COREEMPTYVIEW = 1;

  private static final int LAYOUT_COREVIEWADDINTAKEBUTTON = 2;

  private static final int LAYOUT_COREVIEWDIVIDERHORIZONTAL = 3;

  private static final int LAYOUT_COREVIEWLABELDIVIDER = 4;

  private static final int LAYOUT_COREVIEWSEARCHENTRY = 5;

  private static final int LAYOUT_FRAGMENTENTRYSEARCH = 6;

  private static final int LAYOUT_VIEWDATEPICKER = 7;

  private static final int LAYOUT_VIEWHELPSECTION = 8;

  private static final int LAYOUT_VIEWNUMBERPICKER = 9;

  private static final int LAYOUT_VIEWSUBSTANCENAME = 10;

  private static final int LAYOUT_VIEWTIMEPICKER = 11;

  /**
   * The capacity of 11 equals the number of entries put below; the static block fills the table
   * once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_empty_view, LAYOUT_COREEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_view_add_intake_button, LAYOUT_COREVIEWADDINTAKEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_view_divider_horizontal, LAYOUT_COREVIEWDIVIDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_view_label_divider, LAYOUT_COREVIEWLABELDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_view_search_entry, LAYOUT_COREVIEWSEARCHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_search, LAYOUT_FRAGMENTENTRYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_picker, LAYOUT_VIEWDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_section, LAYOUT_VIEWHELPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number_picker, LAYOUT_VIEWNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_substance_name, LAYOUT_VIEWSUBSTANCENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_picker, LAYOUT_VIEWTIMEPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_date_picker yields 7, while an id not in the table yields 0 and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is compared below against the expected layout string, so an untagged view cannot
      // be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COREEMPTYVIEW: {
          // The tag must equal the layout's tag string exactly; because equals takes an Object, a
          // non-String tag also fails and leads to IllegalArgumentException. Every case below
          // follows the same pattern.
          if ("layout/core_empty_view_0".equals(tag)) {
            return new CoreEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COREVIEWADDINTAKEBUTTON: {
          if ("layout/core_view_add_intake_button_0".equals(tag)) {
            return new CoreViewAddIntakeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_view_add_intake_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COREVIEWDIVIDERHORIZONTAL: {
          if ("layout/core_view_divider_horizontal_0".equals(tag)) {
            return new CoreViewDividerHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_view_divider_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_COREVIEWLABELDIVIDER: {
          if ("layout/core_view_label_divider_0".equals(tag)) {
            return new CoreViewLabelDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_view_label_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COREVIEWSEARCHENTRY: {
          if ("layout/core_view_search_entry_0".equals(tag)) {
            return new CoreViewSearchEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_view_search_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYSEARCH: {
          if ("layout/fragment_entry_search_0".equals(tag)) {
            return new FragmentEntrySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entry_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATEPICKER: {
          if ("layout/view_date_picker_0".equals(tag)) {
            return new ViewDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHELPSECTION: {
          if ("layout/view_help_section_0".equals(tag)) {
            return new ViewHelpSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNUMBERPICKER: {
          if ("layout/view_number_picker_0".equals(tag)) {
            return new ViewNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBSTANCENAME: {
          if ("layout/view_substance_name_0".equals(tag)) {
            return new ViewSubstanceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_substance_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIMEPICKER: {
          if ("layout/view_time_picker_0".equals(tag)) {
            return new ViewTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No case builds a binding here, so the result is null
    // for any layout, except that a missing tag on a known layout throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_help_section_0" returns R.layout.view_help_section. An unknown tag
    // gets null from the map, and the ternary turns it into 0 so that unboxing cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 5, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with fresh mapper instances on every call. The capacity of 2 matches the
    // two mappers added: one from the androidx base adapters and one from Epoxy's data binding
    // support.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it, because Java
   * runs a nested class's static initializer on first use. Id 0 names "_all", and ids 1 to 5
   * follow the property names in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "help_body");
      sKeys.put(2, "help_title");
      sKeys.put(3, "image_res");
      sKeys.put(4, "onAddScheduleItem");
      sKeys.put(5, "trigger");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: the keys are the same "layout/<name>_0" strings
   * and the values are R.layout ids, so the two methods agree only while both tables are edited
   * together. Like InnerBrLookup, this table is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/core_empty_view_0", R.layout.core_empty_view);
      sKeys.put("layout/core_view_add_intake_button_0", R.layout.core_view_add_intake_button);
      sKeys.put("layout/core_view_divider_horizontal_0", R.layout.core_view_divider_horizontal);
      sKeys.put("layout/core_view_label_divider_0", R.layout.core_view_label_divider);
      sKeys.put("layout/core_view_search_entry_0", R.layout.core_view_search_entry);
      sKeys.put("layout/fragment_entry_search_0", R.layout.fragment_entry_search);
      sKeys.put("layout/view_date_picker_0", R.layout.view_date_picker);
      sKeys.put("layout/view_help_section_0", R.layout.view_help_section);
      sKeys.put("layout/view_number_picker_0", R.layout.view_number_picker);
      sKeys.put("layout/view_substance_name_0", R.layout.view_substance_name);
      sKeys.put("layout/view_time_picker_0", R.layout.view_time_picker);
    }
  }
}
