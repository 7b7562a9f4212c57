/*
 * Binds the headline layout: each setter stores a string, sets a dirty bit and requests a rebind,
 * and executeBindings later copies the marked strings into views. The body goes to titleView and
 * the subtitle to captionView, while the headline is kept but shown nowhere. The dirty bits live
 * in one long guarded by this object's lock, so a setter and a rebind that reads and clears the
 * bits cannot lose each other's marks. The constructor ends by marking everything dirty, so the
 * first pass fills both text views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class HeadlineBinding extends BaseHeadlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are found by view id. Slots 0 to 2 are not listed here, so mapBindings
        // fills them without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(feature.changelog.R.id.endGuideline, 3);
        sViewsWithIds.put(feature.changelog.R.id.startGuideline, 4);
        sViewsWithIds.put(feature.changelog.R.id.bottomGuideline, 5);
        sViewsWithIds.put(feature.changelog.R.id.iconView, 6);
        sViewsWithIds.put(feature.changelog.R.id.actionButton, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    // Flag 0x2: subtitle, flag 0x4: body, flag 0x8: invalidate all
    private long dirtyFlags = -1L;


    public HeadlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, one for each view cast in the private constructor, with the
        // root scroll view at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public void setBody(@Nullable java.lang.String Body) {
        this.body = Body;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(feature.changelog.ChangelogBindingIds.body);
        super.requestRebind();
    }
    // The headline is stored only; it is not bound to any view
    public void setHeadline(@Nullable java.lang.String Headline) {
        this.headline = Headline;
    }
    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a setter that runs after this point
        // sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String body = this.body;
        java.lang.String subtitle = this.subtitle;

        // 0xC is body (0x4) or invalidate-all (0x8). For example, after setSubtitle alone the
        // flags are 0x2, and 0x2 & 0xC is 0, so titleView is left untouched.
        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(titleView, body);
        }

        // 0xA is subtitle (0x2) or invalidate-all (0x8). The first pass after construction has 0x8
        // and writes both views, passing null for any string not yet set.
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(captionView, subtitle);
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

            // Replaces the flags instead of OR-ing into them, because 0x8 alone already selects
            // every view update.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    private HeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: the title
        // view is slot 2 and the caption view is slot 1.
        super(bindingComponent, root, 0
                      ,(TextView) bindings[2]
                      ,(Guideline) bindings[4]
                      ,(MaterialButton) bindings[7]
                      ,(ImageView) bindings[6]
                      ,(Guideline) bindings[3]
                      ,(TextView) bindings[1]
                      ,(Guideline) bindings[5]
      );

        // Only the views in slots 0 to 2 get setTag(null). The id-found views in slots 3 to 7 keep
        // their tags.
        this.titleView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.captionView.setTag(null);

        setRootTag(root);

        // Sets the flags to 0x8, so the first rebind writes both text views.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // An unknown id stores nothing and returns false. A value of the wrong type makes the
          // cast throw ClassCastException.
          if (feature.changelog.ChangelogBindingIds.headline == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (feature.changelog.ChangelogBindingIds.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (feature.changelog.ChangelogBindingIds.body == variableId) {
            setBody((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            
        return variableSet;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so there is no observed field whose change
        // could be reported.
        return false;
    }

}
