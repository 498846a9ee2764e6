/*
 * Forwards each change notification from an ObservableList to a BaseRecyclerAdapter. Every sender
 * is cast to ObservableArrayList before the matching adapter method is called with the same
 * positions and counts.
 */
package app.ui.recycler;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

public class ListChangeCallback<M> extends ObservableList.OnListChangedCallback {
    public BaseRecyclerAdapter delegate;

    public ListChangeCallback(BaseRecyclerAdapter adapter) {
        delegate = adapter;
    }

    @Override
    public void onChanged(ObservableList sender) {
        // The cast throws ClassCastException for any other ObservableList, so only
        // ObservableArrayList instances may be observed.
        delegate.onChanged((ObservableArrayList) sender);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        delegate.onItemRangeInserted((ObservableArrayList) sender, positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        delegate.onItemRangeRemoved((ObservableArrayList) sender, positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        delegate.onItemRangeChanged((ObservableArrayList) sender, positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        // Move events pass only the sender; the from and to positions and the count are dropped,
        // so the adapter cannot tell which range moved.
        delegate.onItemRangeMoved((ObservableArrayList) sender);
    }
}
