/*
 * Holds the string resource id of the substitution channel name as a constant.
 */
package feature.tracking;

public final class StringIds2 {
  public static final int substitutionChannelName = R.string.substitution_channel_name;
}
