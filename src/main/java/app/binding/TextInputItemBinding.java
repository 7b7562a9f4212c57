/*
 * Binds a String and a click listener onto the TextInputEditText of a titled input row. setText
 * sets dirty bit 1 and setListener sets bit 2; each notifies its variable id and requests a
 * rebind, and invalidateAll sets bit 4. executeBindings reads and clears the flags under the lock,
 * then updates only what changed: the listener for bits 2 or 4 and the text for bits 1 or 4. The
 * root ConstraintLayout is the base class's constraintLayout, so no separate root field is kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

public class TextInputItemBinding extends TextInputItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1;

  static {
    // The title and the input layout have no binding tags, so they are found by id at slots 2 and
    // 3. The root and the edit text are tagged at slots 0 and 1.
    sViewsWithIds.put(ResourceIds.inputTitle, 2);
    sViewsWithIds.put(ResourceIds.inputView, 3);
  }

  public TextInputItemBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TextInputItemBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    // The base takes layout, title, input layout and edit text in that order, so the slots are
    // passed as 0, 2, 3, 1.
    super(localComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (TextInputLayout) bindings[3], (TextInputEditText) bindings[1]);
    this.constraintLayout.setTag(null);
    this.textInputEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The text id goes to setText and the inputClickListener id goes to setListener; any other id
    // returns false.
    if (BindingIds.text == variableId) {
      setText((String) variable);
    } else if (BindingIds.inputClickListener != variableId) {
      return false;
    } else {
      setListener((View.OnClickListener) variable);
    }
    return true;
  }

  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.text);
    super.requestRebind();
  }

  public void setListener(@Nullable View.OnClickListener listener) {
    this.mListener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BindingIds.inputClickListener);
    super.requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String textStr = this.mText;
    View.OnClickListener innerInputEditandroidViewViewOnClickListener = this.mListener;
    // 6 masks listener and full rebind. After setText alone the flags are 1, and 1 & 6 = 0, so the
    // listener is left as is.
    if ((dirtyFlags & 6) != 0) {
      this.textInputEdit.setOnClickListener(innerInputEditandroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 5) != 0) {
      TextViewBindingAdapter.setText(this.textInputEdit, textStr);
    }
  }
}
