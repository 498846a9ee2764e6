/*
 * Callback that receives a clicked item together with its position in the list.
 */
package app.ui.adapter;

public interface ItemClickListener<T> {

    void itemClick(T data, int pos);

}
