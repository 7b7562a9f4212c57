package feature.changelog;

/**
 * Assigned in a static block, so these are not compile-time constants and are not inlined into
 * callers.
 */
public final class ChangelogStringIds{
	public static final int id1;
	public static final int id2;
	public static final int id3;
	public static final int id4;
	
	static{
		id1=2131951740;
		id2=2131951741;
		id3=2131951742;
		id4=2131951743;
	}
}
