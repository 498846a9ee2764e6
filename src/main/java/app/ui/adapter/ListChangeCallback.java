/*
 * Relays ObservableList changes to a BaseBindingAdapter by calling the matching notify method, so
 * only the affected rows are redrawn. Each handler first points the adapter's items at the list
 * that changed.
 */
package app.ui.adapter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

public class ListChangeCallback<M> extends ObservableList.OnListChangedCallback {

    public BaseBindingAdapter adapter;

    public ListChangeCallback(BaseBindingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList sender) {
        // The cast assumes the sender is an ObservableArrayList, which holds for the adapter's own
        // items list.
        adapter.items = (ObservableArrayList) sender;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList) sender;
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList) sender;
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        adapter.items = (ObservableArrayList) sender;
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Moves trigger a full refresh instead of per-item move notifications.
     */
    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition,
                                 int itemCount) {
        adapter.items = (ObservableArrayList) sender;
        adapter.notifyDataSetChanged();

    }


}
