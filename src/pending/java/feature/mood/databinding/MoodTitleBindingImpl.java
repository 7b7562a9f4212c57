/*
 * Binds one string onto a title text view. setText stores the value, sets bit 0x1 under the lock
 * and requests a rebind. executeBindings takes and clears the bits and writes the text when that
 * bit or the invalidation bit 0x2 is set. The constructor calls invalidateAll, so the first pass
 * writes the text even before setText, passing null to the adapter.
 */
package feature.mood.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoodTitleBindingImpl extends MoodTitleBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final android.util.SparseIntArray viewsIdMap = new android.util.SparseIntArray();

  static {
    // Pins the divider to slot 2; slot 0 becomes the root layout and slot 1 the title view.
    viewsIdMap.put(feature.mood.MoodViewIds.divider, 2);
  }

  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public MoodTitleBindingImpl(
      @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root
  ) {
    // Three slots, matching indexes 0 to 2 cast in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsIdMap));
  }

  private MoodTitleBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[1]
          , (View) bindings[2]
    );
    this.titleView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than text returns false and leaves the field unchanged.
    if (feature.mood.BindingVariables.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(feature.mood.BindingVariables.text);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String text = this.text;
    // 0x3 covers both bits: after setText the flags are 0x1, 0x1 & 0x3 is nonzero, and the title
    // is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
    }
  }
}
