/*
 * Binds one nullable MoodStatisticsItem to a ConstraintLayout row. It puts the item's title
 * resource into a TextView, its selected reasons into a subtitle through a shared adapter, and its
 * date into a relative-time view. setState sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then writes all
 * three views when either bit is set.
 */
package feature.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.statistics.BR;
import feature.statistics.StatisticsItem;
import feature.statistics.util.ViewAdapterKt;

public class MoodStatisticsBinding extends MoodStatisticsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // moodIcon and divider carry no bindings, so they are looked up by id into slots 4 and 5
        // of the six mapped slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(feature.statistics.R.id.moodIcon, 4);
        sViewsWithIds.put(feature.statistics.R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @SuppressWarnings("unchecked")
    public MoodStatisticsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoodStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in the order 5, 1, 4, 3, 2, matching its parameters.
        // The view in slot 2 must be a RelativeTimeTextView, or the cast fails.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.github.curioustechizen.ago.RelativeTimeTextView) bindings[2]
            );
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemSubtitle.setTag(null);
        this.itemTime.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass writes the views even when no state has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value that is not a MoodStatisticsItem fails the cast.
        if (BR.item == variableId) {
            setState((StatisticsItem.MoodStatisticsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable StatisticsItem.MoodStatisticsItem State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the item id, the same id that setVariable accepts.
        notifyPropertyChanged(BR.item);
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
            mDirtyFlags = 0;
        }
        feature.statistics.StatisticsItem.MoodStatisticsItem state = mState;
        // The locals start at 0, null and 0L, so a null state still writes title resource 0, a
        // null reason list and time 0 to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            int StateTitleRes = 0;
            long StateStatisticsDate = 0L;
            java.util.List<library.data.entity.mood.MoodReasonEntity> StateMoodReasons = null;

            if (state != null) {
                // read state.titleRes
                StateTitleRes = state.getTitleRes();
                // read state.itemDate
                StateStatisticsDate = state.getItemDate();
                // read state.selectedReasons
                StateMoodReasons = state.getSelectedReasons();
            }

            this.itemTitle.setText(StateTitleRes);
            ViewAdapterKt.setMoodReasonSubtitle(this.itemSubtitle, StateMoodReasons);
            ViewAdapterKt.setRelativeReferenceTime(this.itemTime, StateStatisticsDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
