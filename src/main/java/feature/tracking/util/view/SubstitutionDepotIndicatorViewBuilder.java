/*
 * Declares the chainable setters for a depot-size list item: size text, a visibility flag, and
 * callbacks for visibility and size changes. SubstitutionDepotIndicatorViewModel implements it by
 * returning itself.
 */
package feature.tracking.util.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SubstitutionDepotIndicatorViewBuilder {

    SubstitutionDepotIndicatorViewBuilder setVisibilityChangeListener(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> visibilityChangeListener);

    SubstitutionDepotIndicatorViewBuilder setDepotSizeVisibility(boolean depotSizeVisibility);

    SubstitutionDepotIndicatorViewBuilder setDepotSize(@NonNull CharSequence depotSize);

    SubstitutionDepotIndicatorViewBuilder stringId(@Nullable CharSequence key);

    SubstitutionDepotIndicatorViewBuilder setDepotSizeChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> depotSizeChangeListener);
}
