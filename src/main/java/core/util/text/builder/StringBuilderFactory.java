/*
 * Returns a new StringBuilder starting with text; a null text throws NullPointerException.
 */
package core.util.text.builder;

public class StringBuilderFactory {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
