package util.names

object NameSanitizer {

    // Matches every character that is neither a letter nor a digit
    private val pattern = Regex(pattern = "[^\\p{L}\\p{Digit}]")

    /**
     * Each non-letter, non-digit character becomes one underscore, e.g. "a-b c" becomes "a_b_c".
     */
    fun sanitizeName(name: String): String {
        return pattern.replace(input = name, replacement = "_")
    }
}
