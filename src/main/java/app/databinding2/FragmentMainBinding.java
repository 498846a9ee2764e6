/*
 * Binds the facial screen on top of SettingListBinding, which receives the included search bar
 * binding and seven views found by id, while this class keeps the root, the header row and the
 * header text. setGroupItem and setHeaderItem store their value, OR a bit, notify a property id
 * and request a rebind. executeBindings hands headerItem to the title bar as presenter and
 * groupItem as its input item, and installs the header click listener. It then runs the title
 * bar's own bindings in the same pass. A change reported by the title bar arrives through
 * onFieldChange slot 0 and sets bit 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;
import app.facial.FacialContract;
import app.facial.FacialFragment;
import app.home.fragment.HomeFragment;

import com.quavozo.verbaltrick.app.facial.FacialActivity;
import com.quavozo.verbaltrick.web.R;

/**
 * Facial screen binding. Its title bar is the included search bar layout, and tvHeader's click is
 * routed to the header presenter.
 */
public class FragmentMainBinding extends SettingListBinding {

    public FragmentMainBinding.FacialClickListener facialListener;
    /**
     * 11 is the total slot count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids to slots 4 to 10 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 title bar registration, 2 groupItem, 4 headerItem, 8 first bind. Starts at -1 until
     * the constructor's call to invalidateAll() sets it to 8.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RelativeLayout rlHeader;
    public final TextView tvHeader;

    static {
        // The search bar layout sits at index 3 and is passed to the superclass as the title bar.
        // Indexes 4 to 10 come from VIEW_IDS, and 0 to 2 are the tagged views.
        INCLUDES.setIncludes(1, new String[]{"common_search_bar_layout"}, new int[]{3}, new int[]{R.layout.common_search_bar_layout});
        VIEW_IDS.put(R.id.top_view, 4);
        VIEW_IDS.put(R.id.search_rl_top, 5);
        VIEW_IDS.put(R.id.search_layout, 6);
        VIEW_IDS.put(R.id.search_tv_title, 7);
        VIEW_IDS.put(R.id.rv_hot, 8);
        VIEW_IDS.put(R.id.rv_facial, 9);
        VIEW_IDS.put(R.id.rv_book, 10);
    }

    public FragmentMainBinding(DataBindingComponent component, View root) {
        // The views are mapped once and handed to the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, VIEW_IDS));
    }

    private FragmentMainBinding(DataBindingComponent component, View root, Object[] ids) {
        // The local field count of 1 matches the single case 0 handled in a(int, Object, int).
        super(component, root, 1,
                (InputItemBindingBase) ids[3],
                (RecyclerView) ids[10],
                (RecyclerView) ids[9],
                (RecyclerView) ids[8],
                (RelativeLayout) ids[6],
                (RelativeLayout) ids[5],
                (TextView) ids[7],
                (View) ids[4]);

        // Slots 0 to 2 are found by tag, so their tags are cleared after lookup.
        this.rootLayout = (LinearLayout) ids[0];
        this.rootLayout.setTag(null);
        this.rlHeader = (RelativeLayout) ids[1];
        this.rlHeader.setTag(null);
        this.tvHeader = (TextView) ids[2];
        this.tvHeader.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setGroupItem(FacialFragment groupItem) {
        // Stored before the bit is set, so a bind running after the lock sees the new value.
        this.mGroupItem = groupItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending changes in the included title bar also count as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the first pass after this runs both the header and group
            // branches, which test 12 and 10.
            this.dirtyFlags = 8L;
        }

        // Resets the title bar as well, so a full rebind also reaches the included layout.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setHeaderItem(FacialContract headerItem) {
        this.mHeaderItem = headerItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableType) {
        switch (localFieldId) {
            case 0:
                InputItemBindingBase titleBar = (InputItemBindingBase) obj;
                // Passes the notifier's field id to the one-argument method below, not to the base
                // class's registration methods.
                return this.updateRegistration(variableType);
            default:
                return false;
        }
    }

    /**
     * Despite sharing its name with the base class's registration methods, this one-argument
     * overload only sets bit 1 and registers nothing.
     */
    public final boolean updateRegistration(int fieldId) {
        // Only field id 0 sets the title bar bit. Any other id reports no change.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running during the pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FacialFragment groupItem = this.mGroupItem;
        FragmentMainBinding.FacialClickListener facialClick = null;
        FacialContract headerItem = this.mHeaderItem;
        // 12 = 4 | 8, meaning headerItem changed or this is the first bind. The listener object is
        // created once and reused; only its presenter is replaced.
        if ((dirtyFlags & 12L) != 0L
                && headerItem != null) {
            // Example: after setHeaderItem alone the flags are 4, 4 & 12 is non-zero and the
            // presenter is replaced, while 4 & 10 is 0 and the input item is left alone.
            facialClick = this.facialListener;
            if (facialClick == null) {
                facialClick = new FragmentMainBinding.FacialClickListener();
                this.facialListener = facialClick;
            }

            facialClick.presenter = headerItem;
        }

        // With a null headerItem, facialClick stays null and tvHeader loses its click handler.
        if ((dirtyFlags & 12L) != 0L) {
            // Runs even when headerItem is null, passing null to the title bar.
            this.titleBar.setPresenter(headerItem);
            BindingAdapters.setDebouncedClickListener(this.tvHeader, facialClick);
        }

        // 10 = 2 | 8, meaning groupItem changed or this is the first bind.
        if ((dirtyFlags & 10L) != 0L) {
            // Runs for a first bind even if groupItem is still null.
            this.titleBar.setInputItem(groupItem);
        }

        // Runs the title bar's pending bindings now, so the presenter and input item set above
        // reach its views in this same pass. Bit 1 has no branch of its own because this call
        // covers it.
        executeBindingsOn(this.titleBar);
    }

    /**
     * A public static class holding a public presenter, which executeBindings replaces on each
     * header change.
     */
    public static class FacialClickListener implements View.OnClickListener {
        public FacialContract presenter;

        /**
         * The presenter must be a HomeFragment, or the cast throws ClassCastException.
         */
        @Override
        public void onClick(View view) {
            ((HomeFragment) this.presenter).navigateTo(FacialActivity.class);
        }
    }
}
