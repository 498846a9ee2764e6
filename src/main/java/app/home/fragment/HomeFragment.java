/*
 * Builds the home screen: binds the layout, creates a FacialPresenter, attaches three RecyclerView
 * adapters whose clicks lead back to that presenter, and starts loading data. The presenter holds
 * the adapters as shared state, and init assigns all three before loadRecommendations runs and
 * before the first facial list request is sent. Search taps from the bound header reach the
 * presenter's onSearchClick.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.appbase.bean.request.FacialFirstRequest;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.web.R;
import app.api.RetrofitClient;
import com.belvelor.client.app.base.BaseFragment;
import app.stage.adapter.FacialAdapter;
import app.stage.adapter.HotAdapter;
import app.stage.adapter.StageAdapter;
import app.facial.FacialContract;
import app.facial.FacialListCallback;
import app.facial.FacialNavigator;
import app.facial.FacialItemListener;
import app.facial.FacialFragment;
import app.facial.FacialPresenter;
import app.facial.StageItemListener;
import app.databinding2.SettingListBinding;

import app.util.BindingAdapters;

public class HomeFragment extends BaseFragment<FacialPresenter> implements FacialContract, FacialNavigator {
    public SettingListBinding binding;
    @Override
    public void init(Bundle savedInstanceState) {

        // The cast assumes the inflated dataBinding is a SettingListBinding; any other type throws
        // ClassCastException.
        binding = (SettingListBinding) dataBinding;

        setStatusBarMargin(binding.divider);


        // The fragment itself is bound as the header item, which gives the layout access to its
        // search and inputContent handlers.
        binding.setHeaderItem(this);


        FacialFragment homeModel = new FacialFragment();

        binding.setGroupItem(homeModel);


        // Casting the host to MainActivity means this fragment works only inside that activity;
        // anywhere else the cast throws.
        presenter = new FacialPresenter(this, (MainActivity) activity);


        RecyclerView hotList = binding.itemListView;
        RecyclerView facialList = binding.groupListView;
        RecyclerView stageList = binding.listView;
        HotAdapter hotAdapter = new HotAdapter(presenter.context);

        presenter.hotAdapter = hotAdapter;

        // The hot list sends clicks straight to the presenter, while the other two lists wrap the
        // presenter in their own listener classes.
        hotAdapter.itemClickListener = presenter;

        hotList.setAdapter(hotAdapter);


        presenter.facialAdapter = new FacialAdapter(presenter.context);

        presenter.facialAdapter.itemClickListener = new FacialItemListener(presenter);

        facialList.setAdapter(presenter.facialAdapter);

        presenter.stageAdapter = new StageAdapter(presenter.context);

        presenter.stageAdapter.itemClickListener = new StageItemListener(presenter);

        stageList.setAdapter(presenter.stageAdapter);

        presenter.loadRecommendations();

        FacialFirstRequest request = new FacialFirstRequest();

        // The first facial list request asks for a page of four entries.
        request.setPage_size(4);

        Context context = presenter.context;

        FacialListCallback callback = new FacialListCallback(presenter, context, true);

        RetrofitClient.getApi().getFacialFirstList(request)
                .compose(response -> BindingAdapters.bindIoThread(context, response))
                .subscribe(callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }


    @Override
    public void inputContent(View v) {
        // The null check covers calls that arrive before init has created the presenter.
        if (presenter != null)
            presenter.onSearchClick();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void search(View v) {
        // Same action as inputContent: both routes end in onSearchClick.
        if (presenter != null)
            presenter.onSearchClick();
    }
}
