/*
 * Integer value paired with a checked flag.
 */
package app.feature.result.flag;

public class IntFlagBean {
    public int value;
    public boolean checked;

    public IntFlagBean(int value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }
}
