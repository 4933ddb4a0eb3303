/*
 * A process-wide flag that starts true as soon as the class loads.
 */
package app.util;

public class AppSwitch {
    public static boolean enabled;
    static {
        enabled = true;
    }
}
