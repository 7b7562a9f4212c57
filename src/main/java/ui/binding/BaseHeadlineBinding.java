/*
 * Declares the abstract binding for the headline layout, holding seven laid-out views as final
 * fields and three bindable strings. Static factories inflate the layout through the data binding
 * library and cast the result to this type. A caller then pushes text through setSubtitle and
 * setBody, which a subclass implements by storing the value and scheduling a rebind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseHeadlineBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Set only by a subclass's own setter, since this class declares no abstract setter for it,
     * unlike subtitle and body.
     */
    @Bindable
    protected String headline;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String body;

    /**
     * A subclass passes views it has already located in the inflated layout, and each final view
     * field is assigned exactly once here.
     */
    protected BaseHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, Guideline startGuideline, MaterialButton actionButton,
            ImageView iconView, Guideline endGuideline, TextView captionView, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.endGuideline = endGuideline;
        this.captionView = captionView;
        this.bottomGuideline = bottomGuideline;
    }
    @NonNull
    public static BaseHeadlineBinding inflate(@NonNull LayoutInflater inflater) {

        // Delegates with the default binding component registered on DataBindingUtil, which is
        // null when none was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseHeadlineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponet) {

        // Inflates with no parent and without attaching, then casts, which holds only if the
        // layout's generated binding extends this class.
        return (BaseHeadlineBinding) ViewDataBinding.inflateInternal(inflater, feature.changelog.ChangelogLayoutIds.headline, null, false
            ,bindingComponet);
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setBody(@Nullable String Body);

}
