/*
 * Binds a date and time picker row. The timestamp is written as a date into dateText and as a time
 * into titleText through ViewAdapterKt, and two listeners go on the first and second button views.
 * Each setter stores its value in the base field, ORs in a bit (0x1 timestamp, 0x2 second
 * listener, 0x4 first listener) and requests a rebind. invalidateAll sets 0x8, which every mask
 * includes, so the constructor's call makes the first pass write everything.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

public class DateTimePickerBinding extends DateTimeBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();

        // The five views listed here are found by id at indices 5 to 9. Indices 1 to 4 hold the
        // date text, first button, title and second button, and index 0 holds the root, giving the
        // ten slots passed to mapBindings.
        viewsWithIds.put(MoodNavIds.firstIcon, 5);
        viewsWithIds.put(MoodNavIds.valueLabel, 6);
        viewsWithIds.put(MoodNavIds.separatorView, 7);
        viewsWithIds.put(MoodNavIds.secondIcon, 8);
        viewsWithIds.put(MoodNavIds.timeText, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public DateTimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, includedLayouts, viewsWithIds));
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0, (TextView) bindings[6], (View) bindings[2], (ImageView) bindings[5], (TextView) bindings[1], (View) bindings[7],
                (TextView) bindings[9], (View) bindings[4], (ImageView) bindings[8], (TextView) bindings[3]);

        // Tags are cleared on the root and on the views at indices 1 to 4, not on those listed in
        // viewsWithIds.
        firstButtonView.setTag(null);
        dateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondButtonView.setTag(null);
        titleText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public void setFirstClickListener(@Nullable android.view.View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.firstClickListener);
        super.requestRebind();
    }

    public void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.secondClickListener);
        super.requestRebind();
    }

    public void setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.timestamp);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Ids other than these three fall through and return false.
        if (BindingVariables.timestamp == variableId) {
            setTimestamp((Long) object);
        } else if (BindingVariables.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) object);
        } else if (BindingVariables.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            // Taking and zeroing the bits in one locked step means a setter called during this
            // pass leaves its bit for the next one.
            dirtyFlags = 0;
        }
        java.lang.Long timestamp = this.timestamp;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;

        // Stays 0 when timestamp is null, because unboxing a null Long would throw; the date and
        // time helpers then receive 0.
        long timestampUnboxed = 0;
        // Example: after setTimestamp alone, flags is 0x1, so timestampFlags is 1 while 0x1 & 0xa
        // and 0x1 & 0xc are 0, and only dateText and titleText are rewritten.
        long timestampFlags = flags & 0x9L;
        long secondClickListenerFlags = flags & 0xaL;
        long firstClickListenerFlags = flags & 0xcL;

        if (timestampFlags != 0) {
            if (timestamp != null) {
                timestampUnboxed = timestamp;
            }
        }
        if (firstClickListenerFlags != 0) {
            this.firstButtonView.setOnClickListener(firstClickListener);
        }
        if (timestampFlags != 0) {
            library.core.util.ViewAdapterKt.setToDate(this.dateText, timestampUnboxed, 0);
            // The time string is written to titleText.
            library.core.util.ViewAdapterKt.setToTime(this.titleText, timestampUnboxed);
        }
        if (secondClickListenerFlags != 0) {
            this.secondButtonView.setOnClickListener(secondClickListener);
        }
    }
}
