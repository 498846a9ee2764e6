/*
 * Callback invoked with the index of a selected entry.
 */
package app.ui.adapter;

/**
 *   选择索引回调
 */
public interface IndexSelectListener {

    void onIndexSelected(int index);

}
