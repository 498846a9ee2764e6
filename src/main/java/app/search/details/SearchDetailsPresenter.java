/*
 * Runs the search-details screen. applySearchState stores the query and starts a refresh; refresh
 * and load-more call loadPage, which sends either a keyword search or a category search. The
 * callbacks turn each page into QABean groups and post them on EventBus, and eventEntity,
 * registered in the constructor, fills searchAdapter and reports the load state to the view. Users
 * at level 1 or below get only one keyword-search page and a server-set number of open groups, and
 * tapping an answer copies it to the clipboard.
 */
package app.search.details;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.api.RetrofitClient;
import app.databinding2.SearchDetailsBinding;
import app.feature.result.ValueHolder;
import app.json.GsonProvider;
import app.search.adapter.HotSearchAdapter;
import app.search.adapter.QAItemClickListener;
import app.search.adapter.SearchDialogAdapter;
import app.presenter.BasePresenter;
import app.util.BindingAdapters;

import com.quavozo.appbase.bean.BasePageBean;
import com.quavozo.appbase.bean.SpeechCraftBean;
import com.quavozo.appbase.bean.request.CopyRequest;
import com.quavozo.appbase.bean.request.SearchCateIdRequest;
import com.quavozo.appbase.bean.request.SearchRequest;
import com.quavozo.verbaltrick.app.search.SearchDetailsActivity;
import com.quavozo.verbaltrick.bean.QABean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchDetailsPresenter extends BasePresenter<SearchDetailsView, SearchDetailsActivity> implements OnRefreshListener, OnLoadMoreListener, QAItemClickListener {

    /**
     * 0 selects keyword search in loadPage. Any other value searches by category and also makes
     * FewVisibleNumsCallback use the general free count.
     */
    public int searchType;
    public int categoryId;
    /**
     * The page most recently requested, with 1 meaning a refresh. eventEntity reads it to decide
     * whether to clear the list and whether an empty result counts as no data.
     */
    public int pageIndex;
    public int pageSize = 10;
    /**
     * Counts successful keyword pages and is incremented by SpeechCraftCallback. Once it is above
     * zero, loadPage refuses further keyword pages for users below level 2.
     */
    public int pageLoadCount = 0;
    public HotSearchAdapter hotSearchAdapter;
    public SearchDialogAdapter searchAdapter;
    public String searchKeyword;

    public SearchDetailsPresenter(SearchDetailsView searchDetailsView, SearchDetailsActivity activity) {
        super(searchDetailsView, activity);
        // Registering here is what lets eventEntity receive the holders that the callbacks post.
        EventBus.getDefault().register(this);
    }

    public void applySearchState(int searchType, int categoryId, String searchKeyword, SearchDetailsBinding binding) {
        // A null or empty keyword is stored as "", so the title, the request and the highlighting
        // never get null.
        this.searchKeyword = TextUtils.isEmpty(searchKeyword) ? "" : searchKeyword;
        this.searchType = searchType;
        this.categoryId = categoryId;
        binding.scrollView.setSearchLlSearch(binding.searchLayout);
        binding.toolbarModel.getToolbarTitle().set(this.searchKeyword);
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableRefresh(true);
        // When this presenter is the layout's refresh listener, autoRefresh leads to onRefresh and
        // so to loading page 1.
        refreshLayout.autoRefresh();
        binding.scrollView.fling(0);
        // 滚动回顶部
        binding.scrollView.smoothScrollTo(0, 0);
    }

    public void onSearchButtonClick() {
        Analytics.getInstance().onEvent("", "click_event");
        // Users above level 1 may open search, and everyone else is sent to the VIP page.
        if (userLevel > 1) {
            SearchDetailsView view = this.view;
            if (view != null) {
                view.gotoSearch();
            }
        } else {
            gotoVip(0, 0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder<List<ArrayList<QABean>>> valueHolder) {
        // EventBus dispatches by the erased ValueHolder class, so every holder posted arrives
        // here. The resultType check keeps only the search results.
        if (valueHolder != null && valueHolder.resultType == 5) {
            int value = valueHolder.status;
            List<ArrayList<QABean>> category = valueHolder.data;
            // Only an empty or null first page counts as no data. An empty page 3 still counts as
            // having data, because earlier pages are already listed.
            boolean nodata = this.pageIndex == 1 && (category == null || category.size() < 1);
            // Failure statuses (2 or 3 from the callbacks) go to the view with success set to
            // true, and the list is left as it was.
            if (value != 1) {
                if (view != null) {
                    view.setLoadState(value, true, !nodata);
                }
                return;
            }
            // On page 1 the old groups are removed first, so a refresh replaces the list instead
            // of extending it.
            if (this.pageIndex == 1) {
                searchAdapter.items.clear();
            }
            if (nodata) {
                Analytics.getInstance().onEvent(searchKeyword, "search_not_data_event");
            }
            if (view != null) {
                view.setLoadState(2, this.pageIndex == 1, !nodata);
            }
            searchAdapter.items.addAll(category);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(this.pageIndex + 1, this.pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(1, this.pageSize);
    }

    /**
     * Called with a whole group rather than one answer. It logs a VIP click event and opens the
     * VIP page.
     */
    @Override
    public void itemClick(List<QABean> key, int position) {
        Analytics.getInstance().onEvent("", "click_vip_event");
        gotoVip(0, 0, false);
    }

    public void loadPage(int pageIndex, int pageSize) {
        // The page is stored before the request is sent, so eventEntity judges the reply against
        // the page that was asked for.
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        Boolean showLoading = false;
        //综合搜索
        if (searchType == 0) {
            // Example: a level-1 user with pageLoadCount 1 triggers load-more, gets showNoMoreData
            // and sends no request.
            if (userLevel < 2 && this.pageLoadCount > 0) {
                if (view != null) {
                    view.showNoMoreData();
                }
                return;
            }

            Context context = this.context;
            SearchRequest request = new SearchRequest(searchKeyword, this.pageIndex, this.pageSize);
            SpeechCraftCallback callback = new SpeechCraftCallback(this, this.context, showLoading);
            RetrofitClient.getApi().search(request)
                    .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                    .subscribe(callback);
        } else {
            Context context = this.context;
            // Category requests have no page-count limit here; free users are limited only by
            // freeCount in the adapter.
            SearchCateIdRequest request = new SearchCateIdRequest(searchType, categoryId, pageIndex, pageSize);
            SearchCateCallback callback = new SearchCateCallback(this, this.context, showLoading);
            RetrofitClient.getApi().searchByCategory(request)
                    .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                    .subscribe(callback);
        }
    }

    /**
     * Fetches the free counts after each loaded page, but only for users at level 1 or below.
     * Unlike page loads, it shows a loading indicator.
     */
    public static void loadFewVisibleNums(SearchDetailsPresenter presenter) {
        // 1.免费次数加载
        if (presenter.userLevel > 1) {
            return;
        }
        Context context = presenter.context;
        FewVisibleNumsCallback callback = new FewVisibleNumsCallback(presenter, context, true);
        RetrofitClient.getApi().getFewVisibleNums()
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(callback);
    }

    /**
     * Each SpeechCraftBean's content is a JSON array of QABeans. Every answer parsed from it is
     * given the bean's id, so a later copy can report that id. One group is built per bean, in
     * list order: two beans with 3 answers and 1 answer give [[3 answers],[1 answer]]. The groups
     * are posted with status 1 and type 5, and eventEntity, on the main thread, adds them to the
     * adapter.
     */
    public static void handleSpeechCraftPage(SearchDetailsPresenter presenter, BasePageBean<SpeechCraftBean> bean) {
        List<SpeechCraftBean> list = bean.getList();
        List<List<QABean>> result = new ArrayList<>();

        for (SpeechCraftBean craftBean : list) {
            String content = craftBean.getContent();
            ArrayList<QABean> queBeans = GsonProvider.gson.fromJson(content, new QABeanListTypeToken(presenter).getType());
            List<QABean> group = new ArrayList<>();
            for (QABean queBean : queBeans) {
                queBean.setId(craftBean.getId());
                group.add(queBean);
            }
            result.add(group);
        }
        EventBus eventBus = EventBus.getDefault();
        ValueHolder holder = new ValueHolder<>(5);
        holder.status = 1;
        holder.data = result;
        eventBus.post(holder);
    }

    @Override
    public void onItemClick(int key, QABean item, int position) {
        // With no context there is nothing to copy to or toast on, so the tap is ignored.
        if (context == null) {
            return;
        }
        // The copy is logged by answer id and reported to the server with that id. Only then is
        // the answer's value put on the clipboard and a toast shown.
        Analytics.getInstance().onEvent(item.getId() + "", "speech_craft_copy_event");
        BindingAdapters.requestCopy(context, new CopyRequest(item.getId()));
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(item.getValue());
        BindingAdapters.showToast(context, "");
    }
}
