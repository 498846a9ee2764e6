/*
 * Binds the sticker screen's tagged views (root, ivBack2 and btnSearch) and hands every other view
 * to the superclass. There are no observables, so only setViewModel and invalidateAll schedule
 * work. executeBindings then attaches two reusable listener objects and refreshes their viewModel
 * field on each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.util.BindingAdapters;
import app.search.details.SearchDetailsBaseView;

import com.google.android.material.tabs.TabLayout;
import com.quavozo.verbaltrick.web.R;

/**
 * Sticker screen binding (activity_facial). ivBack2 calls the view model's inputContent, and
 * btnSearch calls its search.
 */
public class ActivityFacialBinding extends TabSearchBinding {

    /**
     * Cached across passes, so a new view model updates these objects rather than allocating new
     * ones.
     */
    public ActivityFacialBinding.InputClickListener inputListener;
    public ActivityFacialBinding.SearchClickListener searchListener;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 2 viewModel, 4 first bind. Starts at -1 until the constructor's call to invalidateAll() sets it to
     * 4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView ivBack2;
    public final Button btnSearch;

    static {
        VIEW_IDS.put(R.id.top_view, 3);
        VIEW_IDS.put(R.id.search_rl_top, 4);
        VIEW_IDS.put(R.id.ivBack, 5);
        VIEW_IDS.put(R.id.include_search, 6);
        VIEW_IDS.put(R.id.search_tv_search, 7);
        VIEW_IDS.put(R.id.tablayout, 8);
        VIEW_IDS.put(R.id.viewpager, 9);
    }

    public ActivityFacialBinding(DataBindingComponent component,  View root) {
        // The views are mapped once and handed to the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEW_IDS));
    }

    /**
     * ids holds 10 entries. Indexes 0 to 2 are the views bound by tag, and 3 to 9 come from
     * VIEW_IDS.
     */
    private ActivityFacialBinding(DataBindingComponent component, View root, Object[] ids) {
        // The superclass gets the include_search view (index 6) as llRoot, and the
        // search_tv_search view (index 7) as etSearch.
        super(component, root, 0,
                (LinearLayout) ids[6],
                (ImageView) ids[5],
                (LinearLayout) ids[4], (EditText) ids[7], (TabLayout) ids[8], (View) ids[3], (ViewPager) ids[9]);

        // Each tag is cleared once its tagged view is held in a field.
        this.rootLayout = (LinearLayout) ids[0];
        this.rootLayout.setTag(null);
        this.ivBack2 = (ImageView) ids[1];
        this.ivBack2.setTag(null);
        this.btnSearch = (Button) ids[2];
        this.btnSearch.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 4, so the first pass runs the listener branch even before a view
        // model is set.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(SearchDetailsBaseView item) {
        this.viewModel = (SearchDetailsBaseView) item;
        synchronized (this) {
            // ORs in bit 2, so the next pass points both listeners at the new view model.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 2 bit with 4; both bits fall under the 6 mask, so nothing is
            // skipped.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setViewModel call made during the pass set bit 2
            // again for the next pass.
            this.dirtyFlags = 0L;
        }

        SearchDetailsBaseView viewModel = this.viewModel;
        ActivityFacialBinding.InputClickListener inputClick = null;
        ActivityFacialBinding.SearchClickListener searchListener = null;
        // 6 = 2 | 4, meaning the view model changed or this is the first bind. Both listener
        // objects are created once and reused; only their viewModel is replaced.
        if ((dirtyFlags & 6L) != 0L
                && viewModel != null) {
            inputClick = this.inputListener;
            if (inputClick == null) {
                inputClick = new ActivityFacialBinding.InputClickListener();
                this.inputListener = inputClick;
            }

            inputClick.viewModel = viewModel;
            searchListener = this.searchListener;
            if (searchListener == null) {
                searchListener = new ActivityFacialBinding.SearchClickListener();
                this.searchListener = searchListener;
            }

            searchListener.viewModel = viewModel;
        }

        // With a null viewModel both listeners stay null, so both views lose their click handlers.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setDebouncedClickListener(this.ivBack2, inputClick);
            BindingAdapters.setDebouncedClickListener(this.btnSearch, searchListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableType) {
        // Always false, because with zero local fields no observable is registered to report here.
        return false;
    }

    /**
     * Forwards to viewModel.inputContent. executeBindings attaches this listener only after
     * setting viewModel to a non-null value.
     */
    public static class InputClickListener implements View.OnClickListener {
        public SearchDetailsBaseView viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.inputContent(view);
        }
    }

    /**
     * Same pattern, forwarding to viewModel.search.
     */
    public static class SearchClickListener implements View.OnClickListener {
        public SearchDetailsBaseView viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.search(view);
        }
    }
}
