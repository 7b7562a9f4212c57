/*
 * Holds one int constant, moodStyle, assigned once in a static initializer.
 */
package feature.mood;

public final class MoodStyleResources {
  public static final int moodStyle;

  static {
    moodStyle = 2132017897;
  }
}
