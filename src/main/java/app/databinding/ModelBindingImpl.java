/*
 * Binds one TriggerModel row to a ConstraintLayout: the model's name fills titleText, its
 * selection flag goes to actionView through setVisibilityGone, and the click listener is set on
 * the root. Setters and setVariable record what changed as bits in dirtyFlags and request a
 * rebind. executeBindings then redoes only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import feature.craving.BR;
import feature.craving.ViewIds;

import library.core.util.ViewAdapterKt;

import model.craving.TriggerModel;

public class ModelBindingImpl extends ModelBinding {
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Both exposed views are found by id: titleText in slot 1, actionView in slot 2.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.titleText, 1);
    viewIdMap.put(ViewIds.actionView, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 1 click listener, 2 viewModel, 4 everything.
   */
  private long dirtyFlags = -1L;
  public ModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: the root plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  public void setViewModel(@Nullable TriggerModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    this.notifyPropertyChanged(BR.entry);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.onEntryClicked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen in one locked step, so a setter that runs after this keeps its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    boolean viewModelIsSelected = false;
    TriggerModel viewModel = this.viewModel;

    // 0x6 means viewModel (2) or everything (4). With a null model the title gets null and the
    // selection flag is false. Example: after only setViewModel the flags are 2, so 2 & 6 updates
    // the text while 2 & 5 = 0 leaves the listener alone.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        viewModelName = viewModel.getName();
        viewModelIsSelected = viewModel.isSelected();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
      ViewAdapterKt.setVisibilityGone(this.actionView, viewModelIsSelected);
    }
    // 0x5 means click listener (1) or everything (4); a null listener is passed on as is.
    if ((dirtyFlags & 0x5L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, and 4 alone passes both masks, so no view is skipped. The
      // field starts at -1, so the binding counts as pending until the constructor calls this.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. A value of the wrong type fails the cast with ClassCastException.
    if (BR.onEntryClicked == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.entry == variableId) {
      setViewModel((TriggerModel) variable);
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

    /**
     * Slot 0 is the root layout. Slots 1 and 2 keep their tags because they were found by id.
     */
    private ModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The super constructor takes actionView (slot 2) before titleText (slot 1).
        super(bindingComponent, root, 0, (android.view.View) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it, and the root is then
        // tagged with this binding. invalidateAll queues the first full pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
