/*
 * Resolves bindings for the two objective fragment layouts. A layout resource id maps to a local
 * index, the root view's tag must equal that layout's tag string, and then the matching binding
 * class is built. It also lists the mappers it depends on and maps tag strings back to layout ids.
 */
package feature.objective;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.chips.ChipDetailBindingImpl;
import app.ui.chips.ChipFilterBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to local index 1 or 2; get returns 0 for any other id, and both
   * getDataBinder methods treat 0 as not handled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(ObjectiveLayouts.layoutCreation, 1);
    layoutIds.put(ObjectiveLayouts.layoutEdit, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    String localizedName = null;
    switch(localizedId) {
      case 0: {
        localizedName = "_all";
        break;
      }
      case 1: {
        localizedName = "goalDate";
        break;
      }
      case 2: {
        localizedName = "goalReached";
        break;
      }
      case 3: {
        localizedName = "goalTitle";
        break;
      }
      case 4: {
        localizedName = "help_body";
        break;
      }
      case 5: {
        localizedName = "help_title";
        break;
      }
      case 6: {
        localizedName = "image_res";
        break;
      }
      case 7: {
        localizedName = "trigger";
        break;
      }
    }
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout must carry a tag on its root view, since the tag picks the binding below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact creation tag is accepted; any other tag, including the edit layout's,
          // throws.
          if ("layout/fragment_objective_creation_0".equals(tag)) {
            return new ChipFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_objective_creation is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_objective_edit_0".equals(tag)) {
            return new ChipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_objective_edit is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; for example "layout/fragment_objective_edit_0" gives
    // layoutEdit.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path returns null or throws; for a handled layout it only checks that the first view
    // has a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Holds the reverse of layoutIds keyed by tag string; the map is filled when the holder class is
   * first used.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_objective_creation_0", ObjectiveLayouts.layoutCreation);
      sKeys.put("layout/fragment_objective_edit_0", ObjectiveLayouts.layoutEdit);
    }
  }
}
