/*
 * Closed set of five singleton effects, so a when over them can be exhaustive.
 */
package feature.mood

sealed class MoodSideEffect {
  object Dismiss : MoodSideEffect()
  object Retry : MoodSideEffect()
  object Back : MoodSideEffect()
  object Clear : MoodSideEffect()
  object Submit : MoodSideEffect()

}
