/*
 * Buckets a craving intensity; UNDEFINED also acts as the match-all filter value.
 */
package library.data.entity.craving

enum class CravingIntensityScale {
    NONEXISTENT, LOW, MEDIUM, HIGH, UNDEFINED //NONEXISTENT == 0,1,2
}
