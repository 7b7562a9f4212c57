package res;

import de.velrato.checkpoints.R;

/**
 * View ids of the chipFilter and chipDetail layouts (fragment_objective_creation and
 * fragment_objective_edit). chipOne to chipSeven follow the weekday names' alphabetical order
 * (friday, monday, saturday, sunday, thursday, tuesday, wednesday); the layouts place them
 * Monday to Sunday.
 */
public final class ViewIds {
    public static final int chipOne = R.id.fridayChip;
    public static final int chipTwo = R.id.mondayChip;
    public static final int chipThree = R.id.saturdayChip;
    public static final int chipFour = R.id.sundayChip;
    public static final int chipFive = R.id.thursdayChip;
    public static final int chipSix = R.id.tuesdayChip;
    public static final int chipSeven = R.id.wednesdayChip;
    public static final int chipGroup = R.id.chipGroup;
    public static final int chipScroll = R.id.chipScroll;
    public static final int inputLayout = R.id.inputLayout;
    public static final int emptyText = R.id.emptyText;
    public static final int resultCount = R.id.resultCount;
    public static final int applyButton = R.id.applyButton;
    public static final int buttonOne = R.id.buttonOne;
    public static final int labelOne = R.id.labelOne;
    public static final int divider = R.id.divider;
    public static final int toolbar = R.id.toolbar;
}
