/*
 * Declares the typed handle for the chip detail layout, with final references to twenty of its
 * views, three bindable values (title, subtitle, expanded) and static inflate methods. A subclass
 * such as ChipDetailBindingImpl finds the views, passes them to the constructor and implements the
 * abstract setters. Those setters feed the subclass's rebind pass, which turns the values into
 * view state. Callers inflate first and call the setters afterwards, because the setters act on a
 * binding whose views already exist.
 */
package app.ui.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;

public abstract class ChipDetailBinding extends ViewDataBinding {
    // Properties
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Boolean expanded;

    // Views
    @NonNull
    public final Chip chipOne;
    @NonNull
    public final Chip chipTwo;
    @NonNull
    public final Chip chipThree;
    @NonNull
    public final Chip chipFour;
    @NonNull
    public final Chip chipFive;
    @NonNull
    public final Chip chipSix;
    @NonNull
    public final Chip chipSeven;
    @NonNull
    public final MaterialButton buttonOne;
    @NonNull
    public final MaterialButton buttonTwo;
    @NonNull
    public final MaterialButton buttonThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final MaterialButton buttonFour;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final View divider;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final HorizontalScrollView chipScroll;

    /**
     * Stores each view exactly as it is passed in, matched by parameter position. The caller
     * decides which located view fills each slot, so reordering the parameters silently swaps
     * views. localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ChipDetailBinding(Object bindingComponent, View root, int localFieldCount, Chip chipOne, Chip chipTwo, Chip chipThree, Chip chipFour,
        Chip chipFive, Chip chipSix, Chip chipSeven, MaterialButton buttonOne, MaterialButton buttonTwo,
        MaterialButton buttonThree, TextView labelOne, TextView labelTwo, TextInputLayout inputLayout,
        TextView labelThree, MaterialButton buttonFour, TextView labelFour, View divider, Toolbar toolbar,
        ChipGroup chipGroup, HorizontalScrollView chipScroll) {
        super(bindingComponent, root, localFieldCount);
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.chipSeven = chipSeven;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputLayout = inputLayout;
        this.labelThree = labelThree;
        this.buttonFour = buttonFour;
        this.labelFour = labelFour;
        this.divider = divider;
        this.toolbar = toolbar;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
    }

    @NonNull
    public static ChipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates LayoutIds.chipDetail with no parent and without attaching, so the caller must
        // add the returned root view to its own hierarchy.
        return ViewDataBinding.<ChipDetailBinding>inflateInternal(inflater, LayoutIds.chipDetail, null, false, component);
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setExpanded(@Nullable Boolean expanded);
}
