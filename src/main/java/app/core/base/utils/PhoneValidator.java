/*
 * Checks a string against an 11-digit pattern that starts with 1; phone must be non-null.
 */
package app.core.base.utils;

public class PhoneValidator {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone.matches("1[0-9]{10}");
    }
}
