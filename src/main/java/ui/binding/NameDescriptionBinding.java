/*
 * Binds a name and a description into two text views under a LinearLayout root, formatting each
 * through a string resource rather than showing it raw. Each setter stores the value, marks a
 * dirty bit and requests a rebind. executeBindings reads and clears the bits, builds the formatted
 * strings for the marked values, and writes only those views. Construction maps three slots,
 * resets their tags and marks everything dirty, so the first pass fills both views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NameDescriptionBinding extends BaseNameDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView descriptionView;

    // Flag 0x1: description, flag 0x2: name, flag 0x4: invalidate all
    private long dirtyFlags = -1L;


    public NameDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: 0 is the root, 1 the name view and 2 the description view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.name);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.description);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter racing with this pass leaves
        // its bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String description = this.description;
        java.lang.String descriptionAndroid_resources_getStringIds_description_description = null;
        java.lang.String name = this.name;
        java.lang.String nameAndroid_resources_getStringIds_name_name = null;

        // 0x5 is description (0x1) or invalidate-all (0x4). The resource is used as a format
        // string, with the description as its argument.
        if ((dirtyFlags & 0x5L) != 0) {
            descriptionAndroid_resources_getStringIds_description_description = descriptionView.getResources().getString(feature.changelog.ChangelogStringIds.description, description);

        }
        // 0x6 is name (0x2) or invalidate-all. After setName alone the flags are 0x2, so this
        // branch runs, while the description branch does not, because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            nameAndroid_resources_getStringIds_name_name = nameView.getResources().getString(feature.changelog.ChangelogStringIds.name, name);

        }
        // Uses the same mask as the formatting step, so a view is written only when its formatted
        // string was just built; otherwise the local stays null and goes unused.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(nameView, nameAndroid_resources_getStringIds_name_name);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(descriptionView, descriptionAndroid_resources_getStringIds_description_description);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private NameDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);

        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);

        setRootTag(root);

        // Sets the flags to 0x4, so the first rebind formats and writes both views.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // An unknown id stores nothing and returns false. A value that is not a String makes the
          // cast throw ClassCastException.
          if (feature.changelog.ChangelogBindingIds.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (feature.changelog.ChangelogBindingIds.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            
        return variableSet;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
