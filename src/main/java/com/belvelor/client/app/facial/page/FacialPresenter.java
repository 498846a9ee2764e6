/*
 * Pages through one category's facial items. loadData requests the current page with a size of 30
 * and appends the returned list to the adapter, and onLoadMore advances page before loading again.
 * Both success and failure call view.finishRefresh, so the load-more indicator stops either way.
 * The caller sets adapter and cateId before the first loadData.
 */
package com.belvelor.client.app.facial.page;

import android.content.Context;

import com.quavozo.appbase.bean.FacialResponseBean;
import com.quavozo.appbase.bean.request.FacialCateRequest;
import com.quavozo.verbaltrick.app.facial.FacialActivity;
import app.api.RetrofitClient;
import app.cache.AppUtils;
import app.presenter.BasePresenter;
import app.facial.adapter.FacialAdapter;
import app.feature.callback.LoginInterceptCallback;

import app.util.BindingAdapters;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class FacialPresenter extends BasePresenter<FacialView, FacialActivity> implements OnLoadMoreListener {

    public int itemWidth = 82;
    public int padding = 16;
    public int page = 1;
    public int pageSize = 30;
    public FacialAdapter adapter;
    public int cateId;

    public FacialPresenter(FacialView view, FacialActivity context) {
        super(view, context);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages are 1-based: the first load fetches page 1, and the first load-more fetches page
        // 2.
        page++;
        loadData();
    }

    // 列数固定为 4，按屏幕宽度算出的列数未使用
    public final int spanCount() {

        int width = BindingAdapters.getScreenWidth(context);

        int rectWidth = (width - (AppUtils.dpToPx(padding) * 2));

        int w = rectWidth / AppUtils.dpToPx(itemWidth);

        return 4;
    }

    public final void loadData() {
        FacialCateRequest request = new FacialCateRequest();
        // cateId is read at call time, so a later change affects the next page request.
        request.setId(cateId);
        request.setPage_size(pageSize);
        request.setPage(page);
        Context context = this.context;
        LoginInterceptCallback<FacialResponseBean> loginInterceptCallback = new LoginInterceptCallback<FacialResponseBean>(context, true) {
            @Override
            public void onSuccess(FacialResponseBean value) {
                // Appends rather than replaces, so each page extends the list; a null adapter here
                // would throw.
                adapter.items.addAll(value.getList());
                if (view != null) {
                    view.finishRefresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                if (view != null) {
                    view.finishRefresh();
                }
            }
        };
        RetrofitClient.getApi().getFacialCateList(request)
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(loginInterceptCallback);
    }
}
