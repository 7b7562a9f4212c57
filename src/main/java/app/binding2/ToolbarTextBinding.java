package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.LayoutIds;

/**
 * This class holds all {@link android.view.View} references which have an id in the related layout file, providing direct access to them.
 */
abstract public class ToolbarTextBinding extends ViewDataBinding {



    
    
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component. The view is inflated without a parent and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     */
    @NonNull
    @Deprecated
    public static ToolbarTextBinding inflate(@NonNull LayoutInflater layoutInflater,
                @Nullable Object bindingComponent) {
        // With no parent, the root element's layout parameters are not resolved against a
        // container.
        return inflateInternal(layoutInflater, LayoutIds.TOOLBAR_TEXT, null, false,
                    bindingComponent);
    }
}
