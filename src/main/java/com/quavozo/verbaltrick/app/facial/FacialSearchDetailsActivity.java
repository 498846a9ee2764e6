/*
 * Shows facial search results for a keyword that arrives by intent. initView builds two 4-column
 * grids, a hot list and a result list, each with its own FacialAdapter. It makes the presenter the
 * listener for both pull-to-refresh and load-more. The keyword is pushed to the presenter through
 * showKeyword on creation, on each new intent and in setSearchParams. The presenter reports back
 * through setLoadState, which stops the matching spinner and may ask it for the next page.
 */
package com.quavozo.verbaltrick.app.facial;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import app.cache.AppUtils;
import app.databinding2.FacialSearchDetailsBinding;
import app.facial.share.FacialItemClickListener;
import app.facial.share.FacialSearchPresenter;
import app.facial.adapter.FacialAdapter;
import app.search.details.SearchDetailsBaseView;
import app.search.details.SearchDetailsView;
import app.search.details.SearchDetailsViewModel;
import app.stage.adapter.SpaceItemDecoration;
import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 搜索详情
 */
public class FacialSearchDetailsActivity extends AppBaseActivity<FacialSearchPresenter>
    implements SearchDetailsBaseView, SearchDetailsView {

  public static void closeActivity(FacialSearchDetailsActivity act) {
    act.outAct();
  }

  public FacialSearchDetailsBinding binding;

  /**
   * Set from the intent extra in initParams and onNewIntent and from setSearchParams. It is null
   * when the extra is missing.
   */
  public String searchContent;

  @Override public void initParams(Intent intent) {
    searchContent = intent.getStringExtra("intent_search_content");
  }

  @Override public int bindLayout() {
    return R.layout.activity_facial_search_details;
  }

  @Override public void initView(Bundle savedInstanceState) {
    binding = (FacialSearchDetailsBinding) viewDataBinding;
    setToolBarMargTop(binding.topView);
    binding.setView(this);
    binding.setViewModel(new SearchDetailsViewModel());

    // The presenter is created only after the binding has its view and view model, because it is
    // given the binding.
    mModel = new FacialSearchPresenter(binding, this, this);
    FacialSearchPresenter presenter = mModel;
    RecyclerView rvHot = binding.rvHot;
    RecyclerView rvSearch = binding.rvSearch;
    presenter.facialAdapter = new FacialAdapter(presenter.activity);
    // Taps on the hot grid go to FacialItemClickListener, which holds the presenter.
    presenter.facialAdapter.itemClickListener = new FacialItemClickListener(presenter);
    rvHot.setLayoutManager(new GridLayoutManager(presenter.activity, 4));
    // The spacing decoration gets dp_3 in pixels and a span count of 4, matching the grid's 4
    // columns.
    rvHot.addItemDecoration(new SpaceItemDecoration(AppUtils.getDimenPx(R.dimen.dp_3), 4));
    rvHot.setAdapter(presenter.facialAdapter);
    presenter.searchAdapter = new FacialAdapter(presenter.activity);
    rvSearch.setLayoutManager(new GridLayoutManager(presenter.activity, 4));
    rvSearch.addItemDecoration(new SpaceItemDecoration(AppUtils.getDimenPx(R.dimen.dp_3), 4));
    rvSearch.setAdapter(presenter.searchAdapter);
    SmartRefreshLayout refreshLayout = binding.refreshLayout;
    // One presenter object handles both the pull-down refresh and the pull-up load-more events.
    refreshLayout.setOnRefreshListener(mModel);
    refreshLayout.setOnLoadMoreListener(mModel);

    binding.ivBack.setOnClickListener(v -> closeActivity(FacialSearchDetailsActivity.this));
    binding.tvCancel.setOnClickListener(v -> dismissActivity(FacialSearchDetailsActivity.this));

    if (mModel != null) {
      mModel.showKeyword(searchContent, binding);
    }
  }

  /**
   * 关闭页面
   */
  public static void dismissActivity(FacialSearchDetailsActivity act) {
    act.outAct();
  }

  @Override public void inputContent(View v) {
    if (mModel != null) {
      mModel.onSearch();
    }
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.d("APP_PRACRICE", " onNewIntent ");
    // The keyword is read again from the new intent and shown, while the adapters and listeners
    // set up in initView are kept.
    searchContent = intent.getStringExtra("intent_search_content");
    if (mModel != null && binding != null) {
      mModel.showKeyword(searchContent, binding);
    }
  }

  @Override public void onResume() {
    super.onResume();

    if (mModel != null) {
      mModel.onResume();
    }
  }

  @Override public void search(View v) {
    if (mModel != null) {
      mModel.onSearch();
    }
  }

  /**
   * Only the keyword is kept and shown; categoryId and sortType are not used here.
   */
  @Override public void setSearchParams(int categoryId, int sortType, String keyword) {
    this.searchContent = keyword;
    if (mModel != null && binding != null) {
      mModel.showKeyword(searchContent, binding);
    }
  }

  @Override public void setLoadState(int curPage, boolean isRefresh, boolean isLastPage) {

    // isRefresh chooses which spinner to stop: the refresh header or the load-more footer.
    if (isRefresh) {
      binding.refreshLayout.finishRefresh();
    } else {
      binding.refreshLayout.finishLoadMore();
    }

    if (isLastPage) {
      binding.refreshLayout.setNoMoreData(false);
    } else {
      binding.refreshLayout.setNoMoreData(true);
    }

    // The clear control's visibility follows isLastPage.
    binding.viewModel.showClear.set(isLastPage);

    // For example, curPage 1, or any page marked last, stops here. curPage 2 with isLastPage false
    // falls through, and facialGet is called for more data.
    if (curPage == 1 || isLastPage) {
      return;
    }

    if (mModel != null) {
      mModel.facialGet();
    }
  }

  @Override public void showNoMoreData() {
    // Marks the list as having no more data, then ends any pending load-more.
    binding.refreshLayout.setNoMoreData(true);
    binding.refreshLayout.finishLoadMore();
  }
}
