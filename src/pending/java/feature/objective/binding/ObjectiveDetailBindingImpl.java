/*
 * Implements the edit-layout binding by pulling views out of the inflated tree by index and
 * keeping a bit set of dirty values, so that executeBindings recomputes only what changed. Setters
 * store a value, set its bit and request a rebind. executeBindings later takes the bits under the
 * lock, formats ribbonMessage from the two texts, and feeds backButton and nextButton from the
 * enabled flag. The bits are 0x1 for primary text, 0x2 for secondary text, 0x4 for enabled and 0x8
 * for invalidate-all.
 */
package feature.objective.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.objective.ObjectiveIds;
import feature.objective.ObjectiveStrings;
import feature.objective.ObjectiveViewIds;

import library.core.util.BindingAdapters;

public class ObjectiveDetailBindingImpl extends ObjectiveDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id maps to its slot in the bindings array; slots 0 to 3 are not listed, because
    // the root and the three views with bindings are located without this table.
    sViewsWithIds.put(ObjectiveViewIds.divider, 4);
    sViewsWithIds.put(ObjectiveViewIds.ribbonTitle, 5);
    sViewsWithIds.put(ObjectiveViewIds.textInput, 6);
    sViewsWithIds.put(ObjectiveViewIds.inputTitle, 7);
    sViewsWithIds.put(ObjectiveViewIds.chipScroll, 8);
    sViewsWithIds.put(ObjectiveViewIds.chipGroup, 9);
    sViewsWithIds.put(ObjectiveViewIds.chipClock, 10);
    sViewsWithIds.put(ObjectiveViewIds.chipJoystick, 11);
    sViewsWithIds.put(ObjectiveViewIds.chipMouse, 12);
    sViewsWithIds.put(ObjectiveViewIds.chipFavorites, 13);
    sViewsWithIds.put(ObjectiveViewIds.chipBlended, 14);
    sViewsWithIds.put(ObjectiveViewIds.chipControl, 15);
    sViewsWithIds.put(ObjectiveViewIds.chipDrug, 16);
    sViewsWithIds.put(ObjectiveViewIds.title, 17);
    sViewsWithIds.put(ObjectiveViewIds.actionButton, 18);
    sViewsWithIds.put(ObjectiveViewIds.submitButton, 19);
    sViewsWithIds.put(ObjectiveViewIds.toolbar, 20);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  // dirty flags
  private long dirtyFlags = -1L;

  public ObjectiveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 21 slots cover indices 0 through 20, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ObjectiveDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array indices here must line up with sViewsWithIds and with the superclass parameter
    // order; for example, slot 19 is submitButton and slot 3 is backButton.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[14]
        , (com.google.android.material.chip.Chip) bindings[10]
        , (com.google.android.material.chip.Chip) bindings[15]
        , (com.google.android.material.chip.Chip) bindings[16]
        , (com.google.android.material.chip.Chip) bindings[13]
        , (com.google.android.material.chip.Chip) bindings[11]
        , (com.google.android.material.chip.Chip) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[20]
        , (com.google.android.material.chip.ChipGroup) bindings[9]
        , (android.widget.HorizontalScrollView) bindings[8]
        );
    // Tags on the root and on the bound views are cleared once mapping is done.
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ribbonMessage.setTag(null);
    // Attaches this binding to the root so it can be retrieved from that view.
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone matches both masks used in executeBindings, 0xb and
        // 0xc.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true from construction until executeBindings has run, and again after any setter
        // call.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type for a known id throws ClassCastException
    // from the cast.
    if (ObjectiveIds.primaryText == variableId) {
      setPrimaryText((java.lang.String) variable);
    }
    else if (ObjectiveIds.secondaryText == variableId) {
      setSecondaryText((java.lang.String) variable);
    }
    else if (ObjectiveIds.enabled == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to take and clear the flags.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ObjectiveIds.enabled);
    super.requestRebind();
  }

  @Override
  public void setPrimaryText(@Nullable String PrimaryText) {
    this.mPrimaryText = PrimaryText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ObjectiveIds.primaryText);
    super.requestRebind();
  }

  @Override
  public void setSecondaryText(@Nullable String SecondaryText) {
    this.mSecondaryText = SecondaryText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ObjectiveIds.secondaryText);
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
      // The flags are copied and zeroed together under the lock. A setter running during the
      // rebind therefore sets a fresh bit and requests another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String primaryText = mPrimaryText;
    java.lang.String secondaryText = mSecondaryText;
    java.lang.Boolean enabled = mEnabled;
    java.lang.String ribbonMessageAndroidStringObjectiveBindingsJavaStringAndroidStringObjectiveBindingsJavaString = null;
    boolean javaLangBooleanSafeUnboxEnabledJavaLangBooleanTrue = false;
    boolean androidDatabindingEnabled = false;

    // 0xb is 0x1, 0x2 and 0x8 combined, so the ribbon text is rebuilt when either text changes or
    // after invalidateAll; a setEnabled call alone (0x4) leaves it untouched.
    if ((dirtyFlags & 0xbL) != 0) {
      // format the ribbon message from the primary and secondary text
      ribbonMessageAndroidStringObjectiveBindingsJavaStringAndroidStringObjectiveBindingsJavaString = ribbonMessage.getResources().getString(ObjectiveStrings.ribbonMessageFormat, primaryText, secondaryText);
    }
    // 0xc is 0x4 and 0x8 combined. safeUnbox turns a null enabled into false, so with enabled null
    // or false, backButton gets true and nextButton gets false; with true, the two swap.
    if ((dirtyFlags & 0xcL) != 0) {
      // read [enabled]
      androidDatabindingEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
      // read [!enabled]
      javaLangBooleanSafeUnboxEnabledJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(!androidDatabindingEnabled);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The two buttons always receive opposite values.
      BindingAdapters.setVisibleOrGone(this.backButton, javaLangBooleanSafeUnboxEnabledJavaLangBooleanTrue);
      BindingAdapters.setVisibleOrGone(this.nextButton, androidDatabindingEnabled);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.ribbonMessage, ribbonMessageAndroidStringObjectiveBindingsJavaStringAndroidStringObjectiveBindingsJavaString);
    }
  }
}
