/*
 * Null-tolerant string helpers: an equality test and a check for whole decimal integers.
 */
package app.common.base.util;

public class StringUtil {

    /**
     * Null-safe: two nulls are equal, null and a string are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whole decimal numbers with an optional minus sign, such as "255" or "-16777216" (colors are
     * stored as the text of their int value).
     */
    public static boolean isNumeric(String str) {
        // matches tests the whole string, so "" and "12a" fail. Length is unbounded, so a matching
        // string can still overflow an int.
        return str != null && str.matches("-?[0-9]+");
    }
}
