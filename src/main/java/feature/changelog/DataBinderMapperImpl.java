/*
 * Maps changelog-feature layout ids to ViewDataBinding classes for Android data binding.
 * getDataBinder turns a layout id into a small local code through layoutCodes, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the matching binding class
 * from ui.binding. getLayoutId does the reverse, from a tag to a layout id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies lists three
 * further mappers, and this mapper returns null for any layout id it does not know.
 */
package feature.changelog;

import ui.binding.CountLabelBinding;
import ui.binding.HeadlineBinding;
import ui.binding.NameDescriptionBinding;
import ui.binding.RecyclerToolbarBinding;
import ui.binding.SpacerBinding;
import ui.binding.TextBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so local codes start at 1 and 0 means "not a
   * layout of this mapper"; for example, fragmentChangelog maps to 1.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(6);
  static {
    layoutCodes.put(ChangelogLayoutIds.fragmentChangelog, 1);
    layoutCodes.put(ChangelogLayoutIds.viewHolderReleaseBody, 2);
    layoutCodes.put(ChangelogLayoutIds.viewHolderReleaseBulletlist, 3);
    layoutCodes.put(ChangelogLayoutIds.viewHolderReleaseHeader, 4);
    layoutCodes.put(ChangelogLayoutIds.viewHolderReleaseSpacer, 5);
    layoutCodes.put(ChangelogLayoutIds.viewUpdateHighlight, 6);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layout id gives 0, skips the switch and ends in the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag cannot be checked, so this fails outright instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_changelog_0".equals(tag)) {
            // Several layouts reuse generic binding classes: fragment_changelog uses
            // RecyclerToolbarBinding, and the release body uses TextBinding.
            return new RecyclerToolbarBinding(component, view);
          }
          // A tag that belongs to a different layout is reported together with the tag actually
          // received.
          throw new IllegalArgumentException("The tag for fragment_changelog is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_holder_release_body_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_release_body is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_holder_release_bulletlist_0".equals(tag)) {
            return new CountLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_release_bulletlist is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_holder_release_header_0".equals(tag)) {
            return new NameDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_release_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_holder_release_spacer_0".equals(tag)) {
            return new SpacerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_release_spacer is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_update_highlight_0".equals(tag)) {
            return new HeadlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_update_highlight is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For the multi-view overload, a null or empty array gives null. A known layout only has its
    // first view's tag checked for null, and the result is null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // A null tag or a tag that is not in LayoutIdLookup both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    return BindingIdNames.names.get(localId);
  }

  private static class BindingIdNames {
    /**
     * Variable ids 0 to 13, with 0 reserved for "_all" and the rest in alphabetical order by name.
     */
    static final SparseArray<String> names = new SparseArray<>(14);
    static {
      names.put(0, "_all");
      names.put(1, "body");
      names.put(2, "bulletList");
      names.put(3, "date");
      names.put(4, "help_body");
      names.put(5, "help_title");
      names.put(6, "image_res");
      names.put(7, "listTitle");
      names.put(8, "onAddScheduleItem");
      names.put(9, "trigger");
      names.put(10, "updateBody");
      names.put(11, "updateTitle");
      names.put(12, "updateVersion");
      names.put(13, "version");
    }
  }
  private static class LayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder; it must list the same six tag strings.
     */
    static final HashMap<String, Integer> ids = new HashMap<>(6);
    static {
      ids.put("layout/fragment_changelog_0", ChangelogLayoutIds.fragmentChangelog);
      ids.put("layout/view_holder_release_body_0", ChangelogLayoutIds.viewHolderReleaseBody);
      ids.put("layout/view_holder_release_bulletlist_0", ChangelogLayoutIds.viewHolderReleaseBulletlist);
      ids.put("layout/view_holder_release_header_0", ChangelogLayoutIds.viewHolderReleaseHeader);
      ids.put("layout/view_holder_release_spacer_0", ChangelogLayoutIds.viewHolderReleaseSpacer);
      ids.put("layout/view_update_highlight_0", ChangelogLayoutIds.viewUpdateHighlight);
    }
  }
}
