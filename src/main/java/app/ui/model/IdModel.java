/*
 * Lets a model take a text id and return itself for chaining.
 */
package app.ui.model;

import androidx.annotation.Nullable;

public interface IdModel {

    IdModel idWithText(@Nullable CharSequence charSequence);
}
