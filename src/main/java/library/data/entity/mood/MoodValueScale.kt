/*
 * Levels run from BAD to GREAT; NONEXISTENT is the default and the match-all filter.
 */
package library.data.entity.mood

enum class MoodValueScale {
    NONEXISTENT,
    BAD,
    NOT_GOOD,
    GOOD,
    GREAT
}
