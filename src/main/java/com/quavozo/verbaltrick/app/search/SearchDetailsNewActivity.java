/*
 * Binds the new search details layout with a toolbar model, a SearchDetailsViewModel and this
 * activity as click and toolbar handler. Unlike SearchDetailsActivity, it creates no presenter, so
 * mModel is not set here. Of the view callbacks, only showNoMoreData acts, by marking the refresh
 * layout as exhausted. The intent extras are read with the same keys and defaults as the other
 * details page.
 */
package com.quavozo.verbaltrick.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.ActivitySearchDetailsNewBinding;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;
import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsPresenter;
import app.search.details.SearchDetailsView;
import app.search.details.SearchDetailsViewModel;

/**
 * 搜索详情页面
 *
 */
public class SearchDetailsNewActivity extends AppBaseActivity<SearchDetailsPresenter> implements SearchDetailsBaseView, SearchDetailsView, ToolbarActions {


    /**
     * Assigned in initView; showNoMoreData reads the refresh layout through it, so it relies on
     * initView having run.
     */
    public ActivitySearchDetailsNewBinding binding;
    @Override
    public int bindLayout() {
        return R.layout.activity_search_details_new;
    }

    @Override
    public void initParams(Intent intent) {
        // Uses the same three extra keys as SearchDetailsActivity, with 0 as the default for type
        // and category.
        String searchContent = intent.getStringExtra("intent_search_content");
        int searchType = intent.getIntExtra("intent_search_type",0);
        int cateId = intent.getIntExtra("intent_search_cate_id",0);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivitySearchDetailsNewBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);

        binding.setClickHandler(this);
        binding.setToolbarActions(this);
        binding.setToolbarModel(new ToolbarViewModel());
        binding.setViewModel(new SearchDetailsViewModel());
        // Caps the toolbar title width at six ems, as on the other details page.
        binding.toolbarLayout.tvTitle.setMaxEms(6);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("SWH_PRACRICE", " onNewIntent ");

        String searchContent = intent.getStringExtra("intent_search_content");
        int searchType = intent.getIntExtra("intent_search_type",0);
        int cateId = intent.getIntExtra("intent_search_cate_id",0);
    }

    @Override
    public void outAct(View view) {

    }

    @Override
    public void showNoMoreData() {
        // Sets the no-more-data flag before ending any pending load-more.
        binding.refreshLayout.setNoMoreData(true);
        binding.refreshLayout.finishLoadMore();
    }


    @Override
    public void inputContent(View view) {

    }

    @Override
    public void search(View view) {

    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void setLoadState(int state, boolean isReBack, boolean isHasNextPage) {

    }

    @Override
    public void setSearchParams(int searchType, int cateId, String searchContent) {

    }
}
