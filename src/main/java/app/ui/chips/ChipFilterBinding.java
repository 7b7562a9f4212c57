/*
 * Declares the typed handle for the chip filter layout, with fourteen final view references,
 * static inflate methods and no bindable values. A subclass such as ChipFilterBindingImpl finds
 * the views and passes them to the constructor. Callers inflate the binding and then work with the
 * view fields directly.
 */
package app.ui.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;

public abstract class ChipFilterBinding extends ViewDataBinding {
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
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final TextView resultCount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final HorizontalScrollView chipScroll;

    /**
     * Assigns views strictly by parameter position. The subclass chooses which located view fills
     * each parameter, so the order here and the order in its super call must match.
     */
    protected ChipFilterBinding(Object bindingComponent, View root, int localFieldCount, Chip chipOne, Chip chipTwo, Chip chipThree, Chip chipFour,
        Chip chipFive, Chip chipSix, Chip chipSeven, TextInputLayout inputLayout, TextView emptyText,
        MaterialButton applyButton, TextView resultCount, Toolbar toolbar, ChipGroup chipGroup,
        HorizontalScrollView chipScroll) {
        super(bindingComponent, root, localFieldCount);
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.chipSeven = chipSeven;
        this.inputLayout = inputLayout;
        this.emptyText = emptyText;
        this.applyButton = applyButton;
        this.resultCount = resultCount;
        this.toolbar = toolbar;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates LayoutIds.chipFilter with no parent and without attaching, so the caller must
        // place the root view itself.
        return ViewDataBinding.<ChipFilterBinding>inflateInternal(inflater, LayoutIds.chipFilter, null, false, component);
    }
}
