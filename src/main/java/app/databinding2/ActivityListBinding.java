/*
 * Binds a list screen layout to a ToolbarActions presenter by attaching debounced click listeners
 * to two text views. The constructor maps eight view slots, passes the fixed ones to
 * SwipeListBinding and marks the binding dirty. setPresenter and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the same
 * lock and re-attaches the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.ui.toolbar.ToolbarActions;

import com.quavozo.verbaltrick.web.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActivityListBinding extends SwipeListBinding {

    /**
     * Created lazily in executeBindings and then reused, so a new presenter only replaces the
     * presenter these listeners hold.
     */
    public ActivityListBinding.OutClickListener outListener;
    public ActivityListBinding.RightClickListener rightListener;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 presenter, 2 first bind. Starts at -1 until the constructor's call to invalidateAll() sets it to
     * 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView tvBack;

    static {
        VIEW_IDS.put(R.id.top_view, 3);
        VIEW_IDS.put(R.id.relative_layout, 4);
        VIEW_IDS.put(R.id.tvTitle, 5);
        VIEW_IDS.put(R.id.iv_main_img, 6);
        VIEW_IDS.put(R.id.srv, 7);
    }

    public ActivityListBinding(DataBindingComponent component,  View root) {
        // The views are mapped once and handed to the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_IDS));
    }

    private ActivityListBinding(DataBindingComponent component, View root, Object[] ids) {
        // The casts follow the base constructor's parameter order: slot 6 image, 4 top layout, 7
        // list, 3 top view, then slots 1 and 5.
        super(component, root, 0,
                (ImageView) ids[6],
                (RelativeLayout) ids[4],
                (SwipeRecyclerView) ids[7],
                (View) ids[3],
                (TextView) ids[1],
                (TextView) ids[5]);

        this.rootLayout = (LinearLayout) ids[0];
        this.rootLayout.setTag(null);
        this.tvBack = (TextView) ids[2];
        this.tvBack.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags from -1 to 2, so the first pass attaches listeners even when no
        // presenter is set, passing null for both.
        this.invalidateAll();
    }

    @Override
    public void setPresenter(ToolbarActions item) {
        this.presenter = item;
        synchronized (this) {
            // ORed in rather than assigned, so a pending first-bind bit survives.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means that a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToolbarActions presenter = this.presenter;
        ActivityListBinding.OutClickListener outClick = null;
        ActivityListBinding.RightClickListener rightClick = null;
        // Mask 3 covers both bits, so either a new presenter or the first bind refreshes the
        // listeners; with no presenter both stay null.
        if ((dirtyFlags & 3L) != 0L
                && presenter != null) {
            outClick = this.outListener;
            if (outClick == null) {
                outClick = new ActivityListBinding.OutClickListener();
                this.outListener = outClick;
            }

            outClick.presenter = presenter;
            rightClick = this.rightListener;
            if (rightClick == null) {
                rightClick = new ActivityListBinding.RightClickListener();
                this.rightListener = rightClick;
            }

            rightClick.presenter = presenter;
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setDebouncedClickListener(this.tvBack, rightClick);
            BindingAdapters.setDebouncedClickListener(this.tvTitle, outClick);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableType) {
        // The base is given no observable fields, so this reports that nothing changed.
        return false;
    }

    public static class OutClickListener implements View.OnClickListener {
        public ToolbarActions presenter;

        @Override
        public void onClick(View view) {
            // presenter is set in executeBindings before this listener is handed to a view.
            this.presenter.outAct(view);
        }
    }

    public static class RightClickListener implements View.OnClickListener {
        public ToolbarActions presenter;

        @Override
        public void onClick(View view) {
            this.presenter.rightClick(view);
        }
    }
}
