/*
 * Subclasses supply a layout for each view type and fill each row's binding. The base inflates
 * rows through data binding, takes the row count from items and turns list change events into
 * RecyclerView notify calls. The change callback is added when the adapter is attached and removed
 * when it is detached, so edits made to items while detached reach no view.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over an observable list whose rows are data-bound layouts. Changes of the
 * list reach the RecyclerView while the adapter is attached.
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<ItemViewHolder> {
    public Context context;
    /**
     * Change this list in place rather than replacing the field: the callback is registered on
     * this instance, so a new list would update no rows.
     */
    public ObservableArrayList<T> items = new ObservableArrayList<>();
    public ListChangeCallback<T> listChangeCallback = new ListChangeCallback<>(this);

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<T> getList() {
        return items;
    }

    public abstract int getLayoutResId(int viewType);

    public abstract void onBindItem(B binding, T item, int position);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new ItemViewHolder(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Reads back the binding that inflation tied to the root view; the unchecked cast assumes
        // getLayoutResId gave a layout of binding type B.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        items.addOnListChangedCallback(listChangeCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        items.removeOnListChangedCallback(listChangeCallback);
    }

    public void onChanged(ObservableArrayList<T> list) {
        notifyDataSetChanged();
    }

    public void onItemRangeInserted(ObservableArrayList<T> list, int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void onItemRangeRemoved(ObservableArrayList<T> list, int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void onItemRangeChanged(ObservableArrayList<T> list, int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * A move comes with no positions, so the whole list is redrawn.
     */
    public void onItemRangeMoved(ObservableArrayList<T> list) {
        notifyDataSetChanged();
    }
}
