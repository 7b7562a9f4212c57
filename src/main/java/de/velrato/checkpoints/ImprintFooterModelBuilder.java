/*
 * A chained builder contract for a footer list item that takes a caption and one click listener.
 */
package de.velrato.checkpoints;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder for the imprint footer model.
 */
public interface ImprintFooterModelBuilder {

  ImprintFooterModelBuilder onFooterClicked(View.OnClickListener listener);

  ImprintFooterModelBuilder caption(@Nullable CharSequence caption);
}
