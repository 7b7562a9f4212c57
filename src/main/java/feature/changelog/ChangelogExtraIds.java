/*
 * Exposes one int id as a public static constant, assigned once in the static initializer.
 */
package feature.changelog;

public final class ChangelogExtraIds{
	public static final int id;
	
	static{
		id=2132017714;
	}
}
