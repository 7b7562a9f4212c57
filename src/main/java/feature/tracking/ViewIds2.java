package feature.tracking;

/**
 * The action from the plan to the reminder settings.
 */
public final class ViewIds2 {
  public static final int nextScreenAction = R.id.dismissDialog;
}
