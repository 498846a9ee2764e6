/*
 * Generic callback that receives a clicked item of type T and its index.
 */
package app.ui.click;

public interface OnItemClickListener<T> {

    void itemClick(T item, int index);

}
