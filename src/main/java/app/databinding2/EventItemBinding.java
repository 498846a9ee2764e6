/*
 * Describes the binding of one event list item: a card holding a background image and name, time,
 * time-difference and state texts. It has three variables: the item's position, its EventItem and
 * an item click listener. The constructor only stores the views that a subclass has resolved. The
 * setters are left abstract for EventItemBindingImpl, which uses the three variables when the card
 * is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.db.entity.counttime.EventItem;

public abstract class EventItemBinding extends ViewDataBinding {

    /**
     * Position of the item in its list, passed back to the listener alongside the item on click.
     */
    public Integer mPosition;
    public EventItem mEventItem;
    public OnItemClickListener mListener;

    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final TextView diffTimeView;
    public final TextView nameView;
    public final TextView stateView;
    public final TextView timeView;

    /**
     * Views arrive already located; the base constructor also receives how many observable fields
     * this binding may watch.
     */
    public EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView _cardView
            , ImageView _imageView
            , LinearLayout _linearLayout
            , RelativeLayout _relativeLayout
            , TextView _diffTimeView
            , TextView _nameView
            , TextView _stateView
            , TextView _timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = _cardView;
        this.imageView = _imageView;
        this.linearLayout = _linearLayout;
        this.relativeLayout = _relativeLayout;
        this.diffTimeView = _diffTimeView;
        this.nameView = _nameView;
        this.stateView = _stateView;
        this.timeView = _timeView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setEventItem(EventItem eventItem);

    public abstract void setListener(OnItemClickListener listener);

}
