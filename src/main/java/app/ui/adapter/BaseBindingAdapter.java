/*
 * Base RecyclerView adapter that inflates a data-binding layout per view type, keeps its rows in
 * an observable list, and hands each row's binding, item and position to the subclass. A change
 * callback is registered on the list only while the adapter is attached to a RecyclerView. Edits
 * to items therefore turn into notify calls only during that time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingAdapter<T,B extends ViewDataBinding> extends RecyclerView.Adapter {


    public Context context;
    public ItemClickListener<T> itemClickListener;
    public ObservableArrayList<T> items;
    public ListChangeCallback<T> listChangedCallback;


    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        // The callback keeps this adapter so that list edits can call its notify methods.
        this.listChangedCallback = new ListChangeCallback<T>(this);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),getLayoutResId(viewType),parent,false);
        // The holder keeps only the root view; onBindViewHolder recovers the binding from that
        // view.
        return new ItemViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Unchecked cast: the layout from getLayoutResId must generate binding class B, or a
        // ClassCastException is thrown here.
        onBindItem((B)binding,items.get(position),position);
    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        items.addOnListChangedCallback(listChangedCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the callback on detach stops list edits from notifying an adapter that is no
        // longer shown.
        items.removeOnListChangedCallback(listChangedCallback);
    }

    public abstract void onBindItem(B dataBinding, T item, int position);

    @LayoutRes
    public abstract int getLayoutResId(int viewType);
}
