/*
 * Holds two nullable timestamps set through setIntakeTimestamp and setScheduleTimestamp; each
 * setter marks its own dirty bit and requests a rebind. executeBindings hands both values,
 * unboxed, to TrackingBindingAdapters.setIntakeCaption together with the caption view. Each call
 * therefore pairs the newly set value with the other field's current value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.BR;

/**
 * Binds view_holder_intake_time_description: the intake time, and the planned time where it
 * differs, as one caption. Dirty bits: 0x1 intakeTimestamp, 0x2 scheduleTimestamp, 0x4 everything.
 */
public class IntakeTimeDescriptionHolderBinding extends BaseFrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = null;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView captionView;
    @Nullable
    private java.lang.Long mIntakeTimestamp;
    @Nullable
    private java.lang.Long mScheduleTimestamp;

    public IntakeTimeDescriptionHolderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: the root frame at index 0 and the caption at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseIndexes));
    }
    private IntakeTimeDescriptionHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionView = (android.widget.TextView) bindings[1];
        this.captionView.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass calls setIntakeCaption with 0 and 0 before any timestamp is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.intakeTimestamp == variableId) {
            setIntakeTimestamp((java.lang.Long) variable);
        }
        else if (BR.scheduleTimestamp == variableId) {
            setScheduleTimestamp((java.lang.Long) variable);
        }
        else {
            // False tells the caller no variable has that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setIntakeTimestamp(@Nullable java.lang.Long IntakeTimestamp) {
        // Stored before the bit is set. If both setters run before a pass, their bits 0x1 and 0x2
        // add up to 0x3 and are consumed by one executeBindings.
        this.mIntakeTimestamp = IntakeTimestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.intakeTimestamp);
        super.requestRebind();
    }
    public void setScheduleTimestamp(@Nullable java.lang.Long ScheduleTimestamp) {
        this.mScheduleTimestamp = ScheduleTimestamp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scheduleTimestamp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setter called during the pass leaves its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        // Both values go into one caption, so a change of either rewrites it; null counts as 0.
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, with the intake time set to 1000 and no schedule set, flags 0x1 pass
            // the 0x7 mask and the adapter gets 1000 and 0.
            feature.tracking.util.view.TrackingBindingAdapters.setIntakeCaption(this.captionView,
                    safeUnbox(mIntakeTimestamp), safeUnbox(mScheduleTimestamp));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
