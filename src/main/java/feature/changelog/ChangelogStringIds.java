/*
 * Public int constants for changelog string resources: four ids set in the static initializer,
 * plus four aliases of R.string entries, where name and description point to the version headline
 * and date strings.
 */
package feature.changelog;

public final class ChangelogStringIds{
	public static final int id1;
	public static final int id2;
	public static final int id3;
	public static final int id4;
	public static final int name = R.string.changelog_version_headline;
	public static final int description = R.string.changelog_date;
	public static final int changelog_added = R.string.changelog_added;
	public static final int changelog_fixed = R.string.changelog_fixed;
	
	static{
		id1=2131951740;
		id2=2131951741;
		id3=2131951742;
		id4=2131951743;
	}
}
