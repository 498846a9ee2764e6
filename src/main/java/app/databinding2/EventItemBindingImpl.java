/*
 * Binds one event list item. Only the card's click listener is bound, once, on the full-invalidate
 * pass. The position, event item and listener setters just store their values and raise dirty bits
 * 0x1, 0x2 and 0x4, because onClick reads all three fields at click time rather than copying them
 * into views. A click on the card therefore reports whatever item, position and listener were set
 * last.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;
import app.ui.click.OnItemClickListener;
import app.feature.click.PositionClickListener;

import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.web.R;

public class EventItemBindingImpl extends EventItemBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views at indexes 1 to 7 are found by these view ids; index 0 is the card, the root of
        // the 8 mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.rl_item, 2);
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.tv_item_name, 4);
        sViewsWithIds.put(R.id.tv_item_diff_time, 5);
        sViewsWithIds.put(R.id.tv_item_time, 6);
        sViewsWithIds.put(R.id.tv_item_state, 7);
    }
    public final android.view.View.OnClickListener mClickCallback;

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The root card is the only view here whose tag is reset; the rest are looked up by id.
        this.cardView.setTag(null);
        setRootTag(root);
        // The callback wraps this binding as its PositionCallback with source id 1; it is created
        // once and set on the card in executeBindings.
        mClickCallback = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEventItem(EventItem EventItem) {
        this.mEventItem = EventItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setListener(OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x8 is raised only by invalidateAll, so the listener is attached on the first bind
        // and after later full invalidations, never on a plain setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.cardView, this.mClickCallback);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
            // Reads the current fields on each click and ignores sourceId; with no listener set
            // the click is dropped, while a null item or position is still passed through as is.
            java.lang.Integer integer = mPosition;
            com.quavozo.verbaltrick.db.entity.counttime.EventItem eventItem = mEventItem;
            OnItemClickListener listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.itemClick(eventItem, integer);
            }
    }

}
