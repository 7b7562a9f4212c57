/*
 * chipFilter points to the objective creation layout, and chipDetail points to the objective edit
 * layout.
 */
package res;

import de.velrato.checkpoints.R;

/** Layouts of the app.ui.chips bindings. */
public final class LayoutIds {
    public static final int chipFilter = R.layout.fragment_objective_creation;
    public static final int chipDetail = R.layout.fragment_objective_edit;
}
