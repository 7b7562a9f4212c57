/*
 * Shared mutable defaults: a switch for debug logging and the fallback text used for missing
 * values.
 */
package dalnetra.constants;

public class Defaults {

    public static boolean debugEnabled = false;
    public static String unknownValue = "unknown";
}
