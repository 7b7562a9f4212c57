/*
 * Gives each changelog layout a constant, then adds second names for five of them. Each alias
 * holds the same value as its target, so both names select the same layout.
 */
package feature.changelog;

/**
 * Layout resource ids of the changelog screens.
 */
public final class ChangelogLayoutIds {
  public static final int fragmentChangelog = R.layout.fragment_changelog;
  public static final int viewHolderReleaseBody = R.layout.view_holder_release_body;
  public static final int viewHolderReleaseBulletlist = R.layout.view_holder_release_bulletlist;
  public static final int viewHolderReleaseHeader = R.layout.view_holder_release_header;
  public static final int viewHolderReleaseSpacer = R.layout.view_holder_release_spacer;
  public static final int viewUpdateHighlight = R.layout.view_update_highlight;
  /**
   * Aliases come after their targets because Java rejects a simple-name forward reference to a
   * static field in an initializer.
   */
  public static final int headline = viewUpdateHighlight;
  public static final int base_recycler_toolbar = fragmentChangelog;
  public static final int releaseHeader = viewHolderReleaseHeader;
  public static final int releaseBulletlist = viewHolderReleaseBulletlist;
  public static final int releaseSpacer = viewHolderReleaseSpacer;
}
