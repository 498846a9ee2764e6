/*
 * Drives a paged sticker search screen. A keyword from showKeyword or the search box leads to
 * loadPage, which stores page and page size on the presenter and sends a FacialSearchRequest. Its
 * FacialSearchCallback writes the results into facialAdapter and the binding's view model. A
 * refresh restarts at page 1 and load-more asks for page + 1. facialGet fills searchAdapter
 * separately. The presenter also copies a QABean's value to the clipboard on an item action, and
 * it registers itself on the default EventBus when it is built.
 */
package app.facial.share;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.analytics.Analytics;
import app.util.BindingAdapters;
import app.api.RetrofitClient;
import app.databinding2.FacialSearchDetailsBinding;
import app.feature.result.ValueHolder;
import app.facial.adapter.FacialAdapter;
import app.search.adapter.QAItemClickListener;
import app.search.details.SearchDetailsView;
import app.presenter.BasePresenter;
import app.widget.toast.util.ToastUtils;

import com.quavozo.appbase.bean.request.CopyRequest;
import com.quavozo.appbase.bean.request.FacialSearchRequest;
import com.quavozo.verbaltrick.app.facial.FacialSearchDetailsActivity;
import com.quavozo.verbaltrick.bean.QABean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模板热搜代理
 */

public class FacialSearchPresenter extends BasePresenter<SearchDetailsView, FacialSearchDetailsActivity>
        implements OnRefreshListener, OnLoadMoreListener, QAItemClickListener {

    public FacialAdapter facialAdapter;
    public FacialAdapter searchAdapter;
    public String keyword;
    /**
     * Page number of the most recent request; it starts at 1 and tells the callback whether a
     * response is a first page.
     */
    public int page = 1;
    public int pageSize = 30;
    public FacialSearchDetailsBinding binding;

    public FacialSearchPresenter(FacialSearchDetailsBinding binding, SearchDetailsView view, FacialSearchDetailsActivity activity) {
        super(view, activity);
        this.binding = binding;
        // Registering here lets eventEntity receive matching events on the main thread while this
        // presenter stays registered.
        EventBus.getDefault().register(this);
    }

    public void showKeyword(String keyword, FacialSearchDetailsBinding binding) {
        // The keyword is stored before the refresh starts because loadPage reads this field, not
        // the input box.
        this.keyword = keyword;
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.autoRefresh();
        binding.searchInput.setText(keyword);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(1, pageSize);
    }

    public void onSearch() {
        // An empty box only shows a toast and keeps the old keyword; otherwise the text becomes
        // the keyword and page 1 loads with 30 items, which also overwrites pageSize.
        if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
            ToastUtils.show("", Toast.LENGTH_SHORT);
        } else {
            keyword = binding.searchInput.getText().toString();
            loadPage(1, 30);
        }

    }

    @Override
    public void itemClick(List<QABean> item, int position) {
        // Any click here records an analytics event and calls gotoVip(0, 0, false), whatever the
        // list or position.
        Analytics.getInstance().onEvent("", "click_vip_event");
        gotoVip(0, 0, false);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 2 a load-more requests page 3 with the current pageSize, and the
        // callback appends its items.
        loadPage(page + 1, pageSize);
    }

    public void loadPage(int page, int pageSize) {
        // page and pageSize are stored before the request so the callback reads the page that was
        // asked for; each call builds a new callback with loadHud set to true.
        this.page = page;
        this.pageSize = pageSize;
        FacialSearchRequest body = new FacialSearchRequest();
        body.setKey_word(keyword);
        body.setPage(page);
        body.setPage_size(pageSize);
        Context context = activity;
        FacialSearchCallback callback = new FacialSearchCallback(this, context, true);
        RetrofitClient.getApi().facialSearch(body)
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(callback);
    }

    /** Loads the hot stickers into searchAdapter, shown when a search finds nothing or fails. */
    public void facialGet() {
        Context context = activity;
        FacialLoadMoreCallback callback = new FacialLoadMoreCallback(this, context, false);
        RetrofitClient.getApi().getHotFacial()
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(callback);
    }

    @Override
    public void onItemClick(int position, QABean item, int actionId) {
        // The activity is needed as a Context for the copy request, the clipboard service and the
        // toast, so nothing runs without it.
        if (activity != null) {
            Analytics.getInstance().onEvent(item.getId() + "", "speech_craft_copy_event");
            // The copy is reported to the server by item id before the item's value is placed on
            // the clipboard.
            BindingAdapters.requestCopy(activity, new CopyRequest(item.getId()));
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(item.getValue());
            BindingAdapters.showToast(activity, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder<List<ArrayList<QABean>>> entity) {

    }
}
