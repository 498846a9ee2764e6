/*
 * Plain data holder for a named item with an integer id and a speed; TxSelectAdapter binds these
 * as rows and matches selection on itemId.
 */
package app.feature.bean;

public class CommonDataBean {
    public String itemName;
    public int itemId;
    /**
     * Not set by the constructor, so it stays 0 until assigned directly.
     */
    public float speed;

    public CommonDataBean(String itemName, int itemId) {
        this.itemName = itemName;
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "CommonDataBean{" +
                "name='" + itemName + '\'' +
                ", state=" + false +
                ", id=" + itemId +
                ", value='" + null + '\'' +
                ", speed=" + speed +
                '}';
    }
}
