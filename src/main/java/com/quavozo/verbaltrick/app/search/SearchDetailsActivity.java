/*
 * Shows search results for a term, type and category taken from the launching intent, with
 * pull-to-refresh and load-more paging. initView builds a SearchDetailsPresenter that holds the
 * results adapter and the trending-terms adapter, and it also serves as both refresh listeners. It
 * then passes the intent values to applySearchState. A new intent or a setSearchParams call
 * overwrites the three fields and runs applySearchState again. The presenter reports paging
 * results back through setLoadState. When the results run out, setLoadState also fetches trending
 * terms to show in their place.
 */
package com.quavozo.verbaltrick.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding2.ActivitySearchDetailsBinding;
import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;
import app.search.adapter.HotSearchAdapter;
import app.search.adapter.SearchDialogAdapter;
import app.search.details.HotSearchCallback;
import app.search.details.HotSearchClickListener;
import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsPresenter;
import app.search.details.SearchDetailsView;
import app.search.details.SearchDetailsViewModel;
import app.api.RetrofitClient;
import app.util.BindingAdapters;

/**
 * 搜索详情页面
 *
 */
public class SearchDetailsActivity extends AppBaseActivity<SearchDetailsPresenter> implements SearchDetailsBaseView, SearchDetailsView, ToolbarActions {

    /**
     * Search state from the intent; onNewIntent and setSearchParams overwrite these fields and
     * pass them on to applySearchState.
     */
    public String searchContent;
    public int searchType;
    public int cateId;
    public ActivitySearchDetailsBinding binding;
    @Override
    public int bindLayout() {
        return R.layout.activity_search_details;
    }

    @Override
    public void initParams(Intent intent) {
        searchContent = intent.getStringExtra("intent_search_content");
        // Missing type and category extras default to 0, while a missing content extra leaves
        // searchContent null, which is passed on unchanged.
        searchType = intent.getIntExtra("intent_search_type",0);
        cateId = intent.getIntExtra("intent_search_cate_id",0);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivitySearchDetailsBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);

        binding.setClickHandler(this);
        binding.setToolbarActions(this);
        binding.setToolbarModel(new ToolbarViewModel());
        binding.setViewModel(new SearchDetailsViewModel());
        // Caps the toolbar title width at six ems.
        binding.toolbarLayout.tvTitle.setMaxEms(6);

        SearchDetailsPresenter presenter = new SearchDetailsPresenter(this,this);
        mModel = presenter;
        RecyclerView resultRecycler = binding.resultRecycler;
        RecyclerView hotRecycler = binding.hotRecycler;
        // Result rows live in the presenter's searchAdapter, and row clicks go back to the
        // presenter.
        SearchDialogAdapter searchAdapter = new SearchDialogAdapter(presenter.context);
        presenter.searchAdapter = searchAdapter;
        searchAdapter.itemClickListener = presenter;
        resultRecycler.setAdapter(searchAdapter);
        presenter.hotSearchAdapter = new HotSearchAdapter(presenter.context);
        hotRecycler.setLayoutManager(new GridLayoutManager(presenter.context, 2));
        // Trending-term clicks go through a HotSearchClickListener that wraps the presenter, not
        // to the presenter directly.
        presenter.hotSearchAdapter.itemClickListener = new HotSearchClickListener(presenter);
        hotRecycler.setAdapter(presenter.hotSearchAdapter);

        //刷新和加载更多都交给 presenter 处理
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // The presenter implements both SmartRefreshLayout listener types, so pull-to-refresh and
        // load-more both land there.
        refreshLayout.setOnRefreshListener(mModel);
        refreshLayout.setOnLoadMoreListener(mModel);

        if(mModel!=null){
            // The intent values are applied only after the adapters and refresh listeners are in
            // place on the presenter.
            mModel.applySearchState(searchType,cateId,searchContent,binding);

        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("SWH_PRACRICE", " onNewIntent ");

        searchContent = intent.getStringExtra("intent_search_content");
        searchType = intent.getIntExtra("intent_search_type",0);
        cateId = intent.getIntExtra("intent_search_cate_id",0);
        // binding is only assigned in initView, so this check skips the update if initView has not
        // run.
        if(mModel!=null&&binding!=null){
            mModel.applySearchState(searchType,cateId,searchContent,binding);
        }
    }

    /**
     * On returning to the page, the adapter is re-synced from the presenter. For example,
     * userLevel 2 (VIP) sets expanded to true, while userLevel 1 sets it to false.
     * notifyDataSetChanged then rebinds every row.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mModel!=null){
            SearchDetailsPresenter p = (SearchDetailsPresenter) mModel;
            // Skipped when no results adapter has been set on the presenter.
            if(p.searchAdapter!=null){
                p.searchAdapter.expanded = p.userLevel>1;
                p.searchAdapter.searchKeyword = p.searchKeyword;
                p.searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void outAct(View view) {
        super.outAct();
    }

    @Override
    public void showNoMoreData() {
        // Marks the list as exhausted, then closes any pending load-more.
        binding.refreshLayout.setNoMoreData(true);
        binding.refreshLayout.finishLoadMore();
    }


    @Override
    public void inputContent(View view) {
        // The input area and the search button both lead to the same presenter call.
        if(mModel!=null) mModel.onSearchButtonClick();

    }

    @Override
    public void search(View view) {
        if(mModel!=null) mModel.onSearchButtonClick();

    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void setLoadState(int state, boolean isReBack, boolean isHasNextPage) {
        // isReBack picks which indicator closes: true ends pull-to-refresh and false ends
        // load-more.
        if(isReBack){
            binding.refreshLayout.finishRefresh();
        }else {
            binding.refreshLayout.finishLoadMore();
        }

        // The no-more-data flag is always the inverse of isHasNextPage, so a later page can reopen
        // load-more.
        if(isHasNextPage){
            binding.refreshLayout.setNoMoreData(false);
        }else {
            binding.refreshLayout.setNoMoreData(true);
        }
        binding.mViewModel.hasNextPage.set(isHasNextPage);
        // Only state 3 clears hasNetwork; every other state value sets it true.
        binding.mViewModel.hasNetwork.set(state!=3);
        // Example: state 2 with isHasNextPage false fetches trending terms, while state 2 with a
        // next page does not, and neither does state 3.
        if(state==2&&!isHasNextPage){
            //加载热搜词
            if(mModel!=null){
                SearchDetailsPresenter presenter = mModel;
                Context context = presenter.context;
                // The response goes to HotSearchCallback along with the presenter, not back to
                // this method.
                HotSearchCallback callback = new HotSearchCallback(presenter, context, false);
                RetrofitClient.getApi().getHotSearch()
                        .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                        .subscribe(callback);
            }
        }
    }

    @Override
    public void setSearchParams(int searchType, int cateId, String searchContent) {
        // Same path as onNewIntent, but the values come from the caller instead of intent extras.
        this.searchContent = searchContent;
        this.searchType = searchType;
        this.cateId = cateId;
        if(mModel!=null&&binding!=null){
            mModel.applySearchState(searchType,cateId,searchContent,binding);
        }
    }
}
