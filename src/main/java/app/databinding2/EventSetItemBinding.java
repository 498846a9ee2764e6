/*
 * Declares the views of one event list row and the three variables that tie the row to its
 * adapter, item and position, with the setters left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.adapter.EventSetAdapter;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;

/**
 * Binding for one row of the event list. The adapter fills the views; a click on the row hands
 * the bound item and position back to the adapter.
 */
public abstract class EventSetItemBinding extends ViewDataBinding {

    /**
     * Null until setAdapter; the subclass reads it when the row is clicked.
     */
    public EventSetAdapter mAdapter;
    public EventItem mItem;
    /**
     * Starts at 0 until setPosition is called, so a row bound without a position reports index 0.
     */
    public int mPosition;

    public final ImageView bgImage;
    public final View bgView;
    public final TextView nameText;
    public final TextView stateText;
    public final TextView timeNameText;
    public final TextView timeText;

    public EventSetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView _bgImage
            , View _bgView
            , TextView _nameText
            , TextView _stateText
            , TextView _timeNameText
            , TextView _timeText
    ) {
        // The local field count is passed straight through to the base class, which sizes its
        // observable slots by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = _bgImage;
        this.bgView = _bgView;
        this.nameText = _nameText;
        this.stateText = _stateText;
        this.timeNameText = _timeNameText;
        this.timeText = _timeText;
    }

    /**
     * All three setters are abstract; a concrete subclass stores the value and schedules the
     * rebind.
     */
    public abstract void setAdapter(EventSetAdapter adapter);

    public abstract void setItem(EventItem item);

    public abstract void setPosition(int position);

}
