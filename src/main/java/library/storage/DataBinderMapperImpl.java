/*
 * Supplies the data binding mapper for this module, which has no layouts of its own. Layout-name
 * lookups give 0, each getDataBinder returns null once its tag check passes, and the only
 * binding-resource name is "_all" at id 0. Layout ids it does not know are handled by the
 * base-adapters mapper, which it lists as its only dependency.
 */
package library.storage;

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
     * Built with capacity 0 and never filled, so get(n) returns the default 0 for any layout id
     * and neither tag check can throw.
     */
    private static final SparseIntArray tagRequiredLayouts;
    
    static {
        final int n = 0;
        tagRequiredLayouts = new SparseIntArray(n);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public String convertBrIdToString(final int n) {
        // SparseArray.get returns null for any id not stored, so every id except 0 maps to null.
        return BrIdNames.namesById.get(n);
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        // A layout needs a tag only when its entry is above 0; with the empty table this condition
        // is never true and the method always returns null.
        if (DataBinderMapperImpl.tagRequiredLayouts.get(n) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        if (array != null) {
            // A null or empty array skips the check, and only the first view's tag is tested,
            // never the later views.
            if (array.length != 0) {
                if (DataBinderMapperImpl.tagRequiredLayouts.get(n) > 0) {
                    if (array[0].getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                }
            }
        }
        return null;
    }
    
    @Override
    public int getLayoutId(final String key) {
        // 0 stands for "no layout", and both a null key and an unknown name produce it.
        if (key == null) {
            return 0;
        }
        final Integer n = LayoutIds.idsByName.get(key);
        if (n != null) {
            return n.intValue();
        }
        return 0;
    }
    
    private static class BrIdNames
    {
        static final SparseArray<String> namesById;
        
        static {
            (namesById = new SparseArray<>(1)).put(0, "_all");
        }
    }
    
    private static class LayoutIds
    {
        /**
         * Empty map, so every name misses and getLayoutId returns 0.
         */
        static final HashMap<String, Integer> idsByName;
        
        static {
            idsByName = new HashMap<>(0);
        }
    }
}
