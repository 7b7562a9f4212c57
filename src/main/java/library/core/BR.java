/*
 * Holds integer ids for bindable property names, one constant per property.
 */
package library.core;

public class BR {
    public static final int help_body = 20;
    public static final int help_title = 21;
    public static final int image_res = 22;
    public static final int onAddScheduleItem = 39;
    public static final int trigger = 90;
}
