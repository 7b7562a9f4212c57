/*
 * String helpers shared by the info classes: a fallback for unknown values and replacement of
 * spaces.
 */
package dalnetra.info;

import dalnetra.constants.Defaults;

final class StringHelper {

    static String orUnknown(String string) {
        if (string == null || string.length() == 0) {
            return Defaults.unknownValue;
        } else {
            return string;
        }
    }

    static String replaceSpacesWithUnderscores(String string) {
        if (string != null && string.contains(" ")) {
            // replaceAll reads " " as a regex, which matches a literal space, and it replaces each
            // one, so "a b c" becomes "a_b_c".
            string = string.replaceAll(" ", "_");
            return string;
        } else {
            return string;
        }
    }

}
