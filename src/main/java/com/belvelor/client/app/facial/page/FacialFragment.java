/*
 * Shows one category's facial items in a four-column grid that loads further pages on swipe-up.
 * init builds the presenter on the host FacialActivity, gives it the adapter and cateId, starts
 * the first page load, and registers the presenter as the load-more listener. Pull-to-refresh is
 * turned off. When a load ends, the presenter calls finishRefresh to stop the load-more indicator.
 */
package com.belvelor.client.app.facial.page;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.facial.FacialActivity;
import com.quavozo.verbaltrick.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.cache.AppUtils;
import com.belvelor.client.app.base.BaseFragment;
import app.facial.adapter.FacialAdapter;
import app.stage.adapter.SpaceItemDecoration;
import app.databinding2.RefreshListBinding;

public class FacialFragment extends BaseFragment<FacialPresenter> implements FacialView {
    public RefreshListBinding binding;
    public int cateId;

    public FacialFragment(int cateId) {
        this.cateId = cateId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_facial;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (RefreshListBinding) dataBinding;

        presenter = new FacialPresenter(this, (FacialActivity) context);

        presenter.adapter = new FacialAdapter(presenter.context);
        presenter.adapter.itemClickListener = new FacialItemListener(presenter);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(presenter.adapter);
        // The grid and the spacing decoration take the same span count, which keeps the gaps
        // aligned with the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(presenter.context, presenter.spanCount()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils.getDimenPx(R.dimen.dp_5),
                AppUtils.getDimenPx(R.dimen.dp_6), presenter.spanCount()));
        // cateId must be copied before loadData, because the request reads it from the presenter.
        presenter.cateId = cateId;
        presenter.loadData();

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(presenter);
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
    }
}
