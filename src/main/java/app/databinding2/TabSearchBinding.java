/*
 * Abstract base for a tabbed search layout binding: it holds seven views, from the root and back
 * icon through the search field and tab strip to the view pager, plus the viewModel bound
 * variable, which subclasses set through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.search.details.SearchDetailsBaseView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSearchBinding extends ViewDataBinding {

    public SearchDetailsBaseView viewModel;

    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final LinearLayout llSearch;
    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final View vDivider;
    public final ViewPager viewPager;

    /**
     * The ViewDataBinding base is set up first with the component, root and localFieldCount. The
     * seven views are then stored exactly as passed.
     */
    public TabSearchBinding(Object component, View root, int localFieldCount, LinearLayout llRoot, ImageView ivBack, LinearLayout llSearch,
                            EditText etSearch, TabLayout tabLayout, View vDivider, ViewPager viewPager) {
        super(component, root, localFieldCount);

        this.llRoot = llRoot;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.etSearch = etSearch;
        this.tabLayout = tabLayout;
        this.vDivider = vDivider;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(SearchDetailsBaseView item);
}
