package res;

import de.velrato.checkpoints.R;

/** Strings of the app.ui.chips bindings. */
public final class StringIds {
    /** Two arguments: the objective's title and its date. */
    public static final int version_name = R.string.version_name;
}
