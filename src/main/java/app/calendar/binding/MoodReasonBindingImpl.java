/*
 * Fills a mood row from a mood event model and attaches a click listener to the row's root.
 * setMoodReason and setClickListener each store their value, set bit 0x1 or 0x2, notify under
 * BR.item or BR.onMoodItemClicked and schedule a rebind. executeBindings takes and clears the
 * flags, reads the model's string resource, date and selected reasons when mask 0x5 matches, then
 * writes all three views together. It attaches the listener when mask 0x6 matches. The private
 * constructor casts five mapped views and starts with a full pass.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;
import feature.calendar.CalendarIds;
import feature.calendar.EventModel;
import feature.calendar.util.CalendarViewAdapterKt;

public class MoodReasonBindingImpl extends MoodReasonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The separator is found by id into slot 4; the count is slot 1, the timestamp slot 2, the
    // reason list slot 3 and the root slot 0.
    sViewsWithIds.put(CalendarIds.separator, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  // Dirty bits: 0x1 moodReason, 0x2 clickListener, 0x4 full rebind.
  private long mDirtyFlags = -1L;

  public MoodReasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, one per view including the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public void setMoodReason(@Nullable EventModel.MoodEventModel moodReason) {
    this.moodReason = moodReason;
    synchronized (this ) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this ) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onMoodItemClicked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this ) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means a setter called during this pass marks itself for
      // the next one.
      mDirtyFlags = 0L;
    }
    EventModel.MoodEventModel moodReason = this.moodReason;
    View.OnClickListener clickListener = this.clickListener;
    java.util.List<library.data.entity.mood.MoodReasonEntity> moodReasonSelectedReasons = null;
    int moodReasonStringRes = 0;
    long moodReasonDateMillis = 0;

    if ((dirtyFlags & 0x5L) != 0L) {



            // A null model keeps the defaults 0, 0 and null, and the views are still updated from
            // them.
            if (moodReason != null) {
              // read moodReason.stringRes
              moodReasonStringRes = moodReason.getStringRes();
              // read moodReason.dateMillis
              moodReasonDateMillis = moodReason.getDateMillis();
              // read moodReason.selectedReasons
              moodReasonSelectedReasons = moodReason.getSelectedTrigger();
            }
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      // A zero string resource clears the count text instead of being resolved as resource id 0,
      // and this also covers a null model.
      if (moodReasonStringRes != 0) {
        this.count.setText(moodReasonStringRes);
      } else {
        this.count.setText((CharSequence) null);
      }
      // The reason list and the time text are set through CalendarViewAdapterKt helpers, which
      // receive the raw list and millis; with no model they get null and 0.
      CalendarViewAdapterKt.setMoodReasonSubtitle(this.reasonList, moodReasonSelectedReasons);
      CalendarViewAdapterKt.setTimeOfDay(this.timestamp, moodReasonDateMillis);
    }
    // Mask 0x6 is the listener bit 0x2 plus full rebind 0x4. For example, after only setMoodReason
    // the flags are 0x1, which matches 0x5 but not 0x6, so the listener stays as it was.
    if ((dirtyFlags & 0x6L) != 0L) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this ) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this ) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setMoodReason((EventModel.MoodEventModel) variable);
    }
    else if (BR.onMoodItemClicked == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private MoodReasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.count.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reasonList.setTag(null);
    this.timestamp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
