/*
 * Acts as a data-binding mapper that knows five binding variable names but no layouts, and lists
 * three other mappers in collectDependencies. Its layout tables hold no entries, so getLayoutId
 * returns 0 and both getDataBinder overloads return null for every input.
 */
package feature.pinlock;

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

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call; the capacity of 3 matches the number of mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new library.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 4 yields
        // null.
        String tmpVal = BindingNameLookup.INSTANCE.getNames().get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int
            layoutId) {
        // emptyIds holds no entries and SparseIntArray.get returns 0 for an absent key, so the tag
        // check is skipped and the method returns null.
        if (emptyIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without a map lookup; any other tag also gives 0, since the lookup
        // map is empty.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.INSTANCE.getLayoutIds().get(tag);
        int output = tmpVal == null ? 0 : tmpVal;
        return output;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int
            layoutId) {
        // A null or empty array returns null before view[0] is read.
        if(view == null || view.length == 0) {
            return null;
        }
        if (emptyIds.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            else {
                return null;
            }
        }
        return null;
    }

    private static final SparseIntArray emptyIds;

    static {
        SparseIntArray tempIds = new SparseIntArray(0);
        emptyIds = tempIds;
    }


    /**
     * Keeping the table in a nested class builds it on first use of INSTANCE, and JVM class
     * initialization runs that build once even across threads.
     */
    private static class BindingNameLookup {
        private static final BindingNameLookup INSTANCE = new BindingNameLookup();

        private final SparseArray<String> names = new SparseArray<>(5);

        private BindingNameLookup() {
            names.put(0, "_all");
            names.put(1, "help_body");
            names.put(2, "help_title");
            names.put(3, "image_res");
            names.put(4, "trigger");
        }

        private SparseArray<String> getNames() {
            return this.names;
        }
    }

    private static class LayoutIdLookup {
        private static final LayoutIdLookup INSTANCE = new LayoutIdLookup();

        private final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdLookup() {
        }

        private HashMap<String, Integer> getLayoutIds() { return this.layoutIds; }
    }

}
