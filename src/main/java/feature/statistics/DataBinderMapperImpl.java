/*
 * Turns Android data-binding layout ids and view tags into binding classes for fourteen statistics
 * layouts, and names twelve binding variables. layoutIndexes translates a layout id into a case
 * number from 1 to 14. The switch in getDataBinder then checks the root view's tag and constructs
 * the matching binding. LayoutIdLookup gives the reverse path from a tag string back to a layout
 * id. Layouts missing from these tables fall through to null or 0, and collectDependencies lists
 * four further mappers.
 */
package feature.statistics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.statistics.binding.BarChartFragmentBindingImpl;
import app.statistics.binding.ButtonTextBindingImpl;
import app.statistics.binding.EpoxyToolbarBindingImpl;
import app.statistics.binding.SubstanceSelectorFragmentBindingImpl;
import app.statistics.binding.ChartBindingImpl;
import app.statistics.binding.ConsumptionReasonBinding;
import app.statistics.binding.MoodReasonBinding;
import app.statistics.binding.RadioFilterBindingImpl;
import app.statistics.binding.StatisticsBindingImpl;
import app.statistics.binding.StatisticsVisibilityBinding;
import app.statistics.binding.TabbedPagerBindingImpl;
import app.statistics.binding.TriggerBinding;
import feature.statistics.binding.CountBinding;
import feature.statistics.binding.SummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates a new list on each call; the capacity of 4 matches the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    result.add(new library.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 11 map to names; SparseArray.get gives null for any other id.
    String tmpVal = BindingNameLookup.INSTANCE.getNames().get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout id, which is why the case numbers start
    // at 1: a layout id not registered in layoutIndexes skips the block and returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout requires a tag on the view; a missing tag raises a RuntimeException
      // rather than giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout, ending in _0. For example,
      // R.layout.fragment_export gives case 3, and the tag layout/fragment_export_0 yields a
      // RadioFilterBindingImpl. Any other tag, such as layout/fragment_export_1, throws
      // IllegalArgumentException. Because equals is called on the literal, a tag of any other type
      // also ends in that exception.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_consumption_statistics_0".equals(tag)) {
            return new BarChartFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consumption_statistics is invalid. Received: " + tag);
        }
        case  2: {
          // The binding class paired with each layout is set only by this switch; here
          // fragment_craving_statistics builds a StatisticsBindingImpl, so a class cannot be
          // inferred from a layout name.
          if("layout/fragment_craving_statistics_0".equals(tag)) {
            return new StatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_craving_statistics is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_export_0".equals(tag)) {
            return new RadioFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_mood_statistics_0".equals(tag)) {
            return new ChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood_statistics is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_statistics_holder_0".equals(tag)) {
            return new TabbedPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_holder is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_substitution_statistics_0".equals(tag)) {
            return new StatisticsVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_substitution_statistics is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_holder_statistic_consumption_0".equals(tag)) {
            return new ConsumptionReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_statistic_consumption is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_holder_statistic_craving_0".equals(tag)) {
            return new TriggerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_statistic_craving is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/view_holder_statistic_mood_0".equals(tag)) {
            return new MoodReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_statistic_mood is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/view_holder_statistic_no_data_0".equals(tag)) {
            return new CountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_statistic_no_data is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/view_holder_statistic_substitution_0".equals(tag)) {
            return new SummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_statistic_substitution is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/button_text_0".equals(tag)) {
            return new ButtonTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for button_text is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/epoxy_toolbar_0".equals(tag)) {
            return new EpoxyToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_toolbar is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/substance_selector_fragment_0".equals(tag)) {
            return new SubstanceSelectorFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for substance_selector_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layouts, since every registered case either returns a binding
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for a null or unknown tag. Example: layout/fragment_export_0 returns
    // R.layout.fragment_export, which getDataBinder maps back to case 3.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.INSTANCE.getLayoutIds().get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For a registered layout only the first view's tag is checked, and a missing tag throws.
    // Otherwise null is returned for every layout, since no case here builds a binding from an
    // array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static final SparseIntArray layoutIndexes;

  static {
    // Values run from 1 to 14 and must stay positive and distinct, since 0 means absent to
    // getDataBinder and each value selects one switch case. Adding a layout means adding it here,
    // as a switch case, and as a tag in LayoutIdLookup, so both lookup directions agree.
    SparseIntArray tempIndexes = new SparseIntArray(14);
    tempIndexes.put(feature.statistics.R.layout.fragment_consumption_statistics, 1);

    tempIndexes.put(feature.statistics.R.layout.fragment_craving_statistics, 2);

    tempIndexes.put(feature.statistics.R.layout.fragment_export, 3);

    tempIndexes.put(feature.statistics.R.layout.fragment_mood_statistics, 4);

    tempIndexes.put(feature.statistics.R.layout.fragment_statistics_holder, 5);

    tempIndexes.put(feature.statistics.R.layout.fragment_substitution_statistics, 6);

    tempIndexes.put(feature.statistics.R.layout.view_holder_statistic_consumption, 7);

    tempIndexes.put(feature.statistics.R.layout.view_holder_statistic_craving, 8);

    tempIndexes.put(feature.statistics.R.layout.view_holder_statistic_mood, 9);

    tempIndexes.put(feature.statistics.R.layout.view_holder_statistic_no_data, 10);

    tempIndexes.put(feature.statistics.R.layout.view_holder_statistic_substitution, 11);

    tempIndexes.put(feature.statistics.R.layout.button_text, 12);

    tempIndexes.put(feature.statistics.R.layout.epoxy_toolbar, 13);

    tempIndexes.put(feature.statistics.R.layout.substance_selector_fragment, 14);

    layoutIndexes = tempIndexes;
  }

  /**
   * Nested holder: the name table is built on the first convertBrIdToString call, and JVM class
   * initialization runs that build once even under concurrent calls.
   */
  private static class BindingNameLookup {
    private static final BindingNameLookup INSTANCE = new BindingNameLookup();

    private final SparseArray<String> names = new SparseArray<>(12);

    /**
     * Ids run from 0 to 11 with no gaps; 0 is _all and the remaining names follow in alphabetical
     * order.
     */
    private BindingNameLookup() {
      names.put(0, "_all");
      names.put(1, "help_body");
      names.put(2, "help_title");
      names.put(3, "image_res");
      names.put(4, "item");
      names.put(5, "message");
      names.put(6, "showBarChart");
      names.put(7, "showDiagram");
      names.put(8, "showEmpty");
      names.put(9, "showLineChart");
      names.put(10, "showPieChart");
      names.put(11, "trigger");
    }

    private SparseArray<String> getNames() {
      return this.names;
    }
  }

  /**
   * Same holder pattern for the tag-to-layout map read by getLayoutId; its fourteen keys are the
   * tags that the getDataBinder switch accepts.
   */
  private static class LayoutIdLookup {
    private static final LayoutIdLookup INSTANCE = new LayoutIdLookup();

    private final HashMap<String, Integer> layoutIds = new HashMap<>(14);

    private LayoutIdLookup() {
      // Each key is layout/, then the layout's name, then _0, matching the string compared in the
      // corresponding switch case.
      layoutIds.put("layout/fragment_consumption_statistics_0", feature.statistics.R.layout.fragment_consumption_statistics);
      layoutIds.put("layout/fragment_craving_statistics_0", feature.statistics.R.layout.fragment_craving_statistics);
      layoutIds.put("layout/fragment_export_0", feature.statistics.R.layout.fragment_export);
      layoutIds.put("layout/fragment_mood_statistics_0", feature.statistics.R.layout.fragment_mood_statistics);
      layoutIds.put("layout/fragment_statistics_holder_0", feature.statistics.R.layout.fragment_statistics_holder);
      layoutIds.put("layout/fragment_substitution_statistics_0", feature.statistics.R.layout.fragment_substitution_statistics);
      layoutIds.put("layout/view_holder_statistic_consumption_0", feature.statistics.R.layout.view_holder_statistic_consumption);
      layoutIds.put("layout/view_holder_statistic_craving_0", feature.statistics.R.layout.view_holder_statistic_craving);
      layoutIds.put("layout/view_holder_statistic_mood_0", feature.statistics.R.layout.view_holder_statistic_mood);
      layoutIds.put("layout/view_holder_statistic_no_data_0", feature.statistics.R.layout.view_holder_statistic_no_data);
      layoutIds.put("layout/view_holder_statistic_substitution_0", feature.statistics.R.layout.view_holder_statistic_substitution);
      layoutIds.put("layout/button_text_0", feature.statistics.R.layout.button_text);
      layoutIds.put("layout/epoxy_toolbar_0", feature.statistics.R.layout.epoxy_toolbar);
      layoutIds.put("layout/substance_selector_fragment_0", feature.statistics.R.layout.substance_selector_fragment);
    }

    private HashMap<String, Integer> getLayoutIds() {
      return this.layoutIds;
    }
  }
}
