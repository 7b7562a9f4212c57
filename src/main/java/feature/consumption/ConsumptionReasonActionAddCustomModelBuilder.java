/*
 * Lets callers chain the id and click listener setters of ConsumptionReasonActionAddCustomModel,
 * each call returning the builder for the next.
 */
package feature.consumption;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder to stream the attribute setter calls in one line
 */
public interface ConsumptionReasonActionAddCustomModelBuilder {
  ConsumptionReasonActionAddCustomModelBuilder idSequence(@Nullable CharSequence idSequence);

  /**
   * A null listener leaves the row without a click handler.
   */
  ConsumptionReasonActionAddCustomModelBuilder clickListener(OnModelClickListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
