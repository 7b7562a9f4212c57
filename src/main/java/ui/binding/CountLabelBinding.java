package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a listTitle (a string resource id) and a label in two TextViews inside a LinearLayout root.
 */
public class CountLabelBinding extends BaseCountLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    private final android.widget.TextView labelView;

    // Flag 0x1: listTitle, flag 0x2: label, flag 0x4: invalidate all
    private long dirtyFlags = -1L;


    public CountLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the listTitle at 1 and the label at 2, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public void setLabel(@Nullable java.lang.CharSequence Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.label);
        super.requestRebind();
    }
    public void setListTitle(@Nullable java.lang.Integer ListTitle) {
        this.listTitle = ListTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.listTitle);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during the pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int listTitle = 0;
        java.lang.Integer listTitleJava_lang_Integer = this.listTitle;
        java.lang.CharSequence label = this.label;

        // 0x5 is listTitle or invalidate-all, and 0x6 is label or invalidate-all. For example,
        // setLabel alone leaves 0x2, so only the label view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listTitle unboxes to 0.
            listTitle = androidx.databinding.ViewDataBinding.safeUnbox(listTitleJava_lang_Integer);

        }
        // The listTitle is used as a string resource id
        if ((dirtyFlags & 0x5L) != 0) {
            countView.setText(listTitle);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(labelView, label);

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

            // 0x4 hits both masks, 0x5 and 0x6, so both views are written on the next pass.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private CountLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.countView = (android.widget.TextView) bindings[1];
        this.countView.setTag(null);

        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is cast to the setter's type. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
          if (feature.changelog.ChangelogBindingIds.listTitle == variableId) {
            setListTitle((java.lang.Integer) variable);
        }
        else if (feature.changelog.ChangelogBindingIds.label == variableId) {
            setLabel((java.lang.CharSequence) variable);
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
