/*
 * Abstract base for a hot search row. It exposes the row's name text and badge views and declares
 * the adapter and position fields that the abstract setters feed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.adapter.HotSearchAdapter;

/**
 * Binding for one hot search row. A click on the row passes the bound position to the adapter.
 */
public abstract class HotSearchItemBinding extends ViewDataBinding {

    /**
     * Null until setAdapter is called. A row with no adapter has nowhere to send its click.
     */
    public HotSearchAdapter mAdapter;
    /**
     * A primitive int, so the position is 0 until setPosition runs.
     */
    public int mPosition;

    public final TextView hotNameText;
    public final View rankBadge;

    public HotSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView _hotNameText
            , View _rankBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotNameText = _hotNameText;
        this.rankBadge = _rankBadge;
    }

    public abstract void setAdapter(HotSearchAdapter adapter);

    public abstract void setPosition(int position);

}
