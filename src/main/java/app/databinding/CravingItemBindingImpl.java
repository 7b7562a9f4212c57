/*
 * Binds one TriggerModel row. Its name goes to the title, its selected and user-entered flags go
 * to setVisibilityGone for the icon and the action button, and two listeners go to the whole row
 * and to the action button. Each setter stores its value, sets its own dirty bit and requests a
 * rebind: bit 1 for the secondary listener, bit 2 for the primary listener and bit 4 for the
 * model. Bit 8 comes from invalidateAll. executeBindings takes and clears the bits under the lock
 * and updates only the views whose bit, or bit 8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import feature.craving.BR;
import feature.craving.ViewIds;

import library.core.util.ViewAdapterKt;

import model.craving.TriggerModel;

public class CravingItemBindingImpl extends CravingItemBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Maps the view id ViewIds.actionView to slot 4 of the bindings array; the constructor passes
    // that slot on as rootView.
    viewIdMap.put(ViewIds.actionView, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView iconImage;

  private long dirtyFlags = -1L;
  public CravingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  public void setViewModel(@Nullable TriggerModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(BR.entry);
    super.requestRebind();
  }

  public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    this.notifyPropertyChanged(BR.onDeleteEntryClicked);
    super.requestRebind();
  }

  public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(BR.onEntryClicked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
    boolean viewModelUserEntered = false;
    boolean viewModelIsSelected = false;
    TriggerModel viewModel = this.viewModel;

    // Each mask adds bit 8 to a setter's bit: 0xc means model or all, 9 means secondary listener
    // or all, and 0xa means primary listener or all. After only setViewModel the flags are 4, so 4
    // & 0xc is nonzero while both listener masks give 0, and the listeners are left alone.
    long dirtyFlags_7_11 = dirtyFlags & 0xcL;
    long dirtyFlags_3 = dirtyFlags & 9L;
    long dirtyFlags_66 = dirtyFlags & 0xaL;



    if (dirtyFlags_7_11 != 0) {
      // A null model leaves the name null and both flags false, and these values are still applied
      // below.
      if (viewModel != null) {
        viewModelName = viewModel.getName();
        viewModelUserEntered = viewModel.getUserEntered();
        viewModelIsSelected = viewModel.isSelected();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
      ViewAdapterKt.setVisibilityGone(this.iconImage, viewModelIsSelected);
      ViewAdapterKt.setVisibilityGone(this.actionButton, viewModelUserEntered);
    }
    if (dirtyFlags_3 != 0) {
      this.rootLayout.setOnClickListener(secondaryClickListener);
    }
    if (dirtyFlags_66 != 0) {
      this.actionButton.setOnClickListener(primaryClickListener);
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
      dirtyFlags = 8;
    }
    requestRebind();
  }

  /**
   * Any id other than the three handled returns false and leaves state unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onEntryClicked == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onDeleteEntryClicked == variableId) {
      setPrimaryClickListener((android.view.View.OnClickListener) variable);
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

    private CravingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 4 becomes rootView, slot 2 becomes titleText and slot 1 becomes actionButton;
        // rootView is the one view whose tag is not cleared.
        super(bindingComponent, root, 0, (android.view.View) bindings[4], (android.widget.TextView) bindings[2], (android.widget.Button) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 8, so the first pass binds every view.
        invalidateAll();
    }

}
