/*
 * Copies the help title, body and image resource into the headline, text and icon. Each setter
 * stores its value, sets its dirty bit, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears all bits under the object lock. It then writes only the
 * views whose own bit, or the invalidate-all bit, is set. The constructor maps the views once and
 * ends with invalidateAll, so the first pass writes all three views.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import library.core.BR;
import library.core.R;
import library.core.util.ViewAdapterKt;

/**
 * Binds helpTitle to the headline, helpBody to the text and imageRes to the icon. Dirty bits: 0x1
 * helpTitle, 0x2 helpBody, 0x4 imageRes, 0x8 invalidateAll.
 */
public class ViewHelpSectionBindingImpl extends ViewHelpSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts.
    sIncludes = null;
    // headline, help_icon and help_text carry expressions (slots 1-3); the rest are looked up by id.
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.start_guideline, 4);
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.header_barrier, 6);
    sViewsWithIds.put(R.id.close_button, 7);
    sViewsWithIds.put(R.id.video_overlay, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ViewHelpSectionBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0, the three expression views at 1 to 3, and the five views found by
    // id at 4 to 8.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewHelpSectionBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // The array slots are cast in the order the superclass constructor takes them; 0 local fields
    // means no observable field is watched.
    super(_bindingComponent, root, 0, (View) bindings[7], (Guideline) bindings[5],
        (Barrier) bindings[6], (TextView) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[3], (Guideline) bindings[4], (View) bindings[8]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags the layout uses for view mapping are cleared once the views are found.
    this.mboundView0.setTag(null);
    this.headline.setTag(null);
    this.helpIcon.setTag(null);
    this.helpText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone is enough, because each of the masks 0x9, 0xa and 0xc includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown BR id leaves everything unchanged and returns false; a null image_res fails when
    // unboxed to int.
    boolean variableSet = true;
    if (BR.help_title == variableId) {
      setHelpTitle((String) variable);
    } else if (BR.help_body == variableId) {
      setHelpBody((String) variable);
    } else if (BR.image_res == variableId) {
      setImageRes((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHelpTitle(@Nullable String helpTitle) {
    // The value is stored before its bit is set, so a pass that sees the bit also sees the new
    // value.
    this.mHelpTitle = helpTitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.help_title);
    // Schedules executeBindings rather than writing the view now, so several setters in a row
    // cause one pass.
    super.requestRebind();
  }

  @Override
  public void setHelpBody(@Nullable String helpBody) {
    this.mHelpBody = helpBody;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.help_body);
    super.requestRebind();
  }

  @Override
  public void setImageRes(int imageRes) {
    this.mImageRes = imageRes;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.image_res);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields, so no change is ever handled here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Bits are snapshotted and cleared under the lock, so a setter that runs after this sets its
    // bit again and triggers another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String helpTitle = mHelpTitle;
    String helpBody = mHelpBody;
    int imageRes = mImageRes;
    // For example, after setHelpBody alone the flags are 0x2: 0x2 & 0x9 is 0, so the headline is
    // skipped, and 0x2 & 0xa is nonzero, so only the text is written.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.headline, helpTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.helpText, helpBody);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // imageRes is 0 if it was never set.
      ViewAdapterKt.setImageViewResource(this.helpIcon, imageRes);
    }
  }
}
