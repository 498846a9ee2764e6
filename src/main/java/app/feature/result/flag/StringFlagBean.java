/*
 * Text value paired with a selected flag.
 */
package app.feature.result.flag;

public class StringFlagBean {
    public String text;
    public boolean selected;

    public StringFlagBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
