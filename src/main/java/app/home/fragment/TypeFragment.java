/*
 * Sets up a stage screen made of three lists that share one StagePresenter: a three-column grid of
 * types, a vertical stage list under a collapsing app bar, and a navigation list. The presenter
 * owns the adapters, the stage layout manager and the selected index, so it must exist before the
 * lists are wired. refreshStageList runs only after every adapter is attached. As the StageView,
 * the fragment lets the presenter scroll the stage list, toggle the loading flag and expand or
 * collapse the app bar.
 */
package app.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.ui.manager.ScrollLinearLayoutManager;
import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;
import app.databinding2.SceneBaseBinding;
import app.stage.adapter.GridSpacingDecoration;
import app.stage.adapter.NavigationAdapter;
import app.stage.adapter.SimpleStageAdapter;
import app.stage.adapter.StageAdapter;
import app.ui.stage.AppBarScrollListener;
import app.ui.stage.StageSelectListener;
import app.ui.stage.StageItemListener;
import app.ui.stage.StageMarker;
import app.ui.stage.StagePresenter;
import app.ui.stage.StageUiState;
import app.ui.stage.StageView;
import com.belvelor.client.app.base.BaseFragment;

public class TypeFragment extends BaseFragment<StagePresenter>
    implements StageMarker, StageView, AppBarLayout.OnOffsetChangedListener {
  public SceneBaseBinding sceneBinding;

  @Override public int getLayoutId() {
    return R.layout.fragment_type;
  }

  @Override public void init(Bundle savedInstanceState) {
    sceneBinding = (SceneBaseBinding) binding;
    setStatusBarMargin(sceneBinding.titleBar);
    sceneBinding.setStageModel(this);
    sceneBinding.setSceneModel(new StageUiState());
    presenter = new StagePresenter(this, (MainActivity) activity);
    sceneBinding.appBarLayout.addOnOffsetChangedListener(this);

    final RecyclerView typeList = sceneBinding.typeRecycler;
    final RecyclerView stageList = sceneBinding.stageRecycler;
    final RecyclerView navList = sceneBinding.navRecycler;
    final AppBarLayout appBar = sceneBinding.appBarLayout;

    // 类型列表
    typeList.addItemDecoration(new GridSpacingDecoration(presenter.context,
        AppUtils.getDimenPx(R.dimen.dp_24), 0, true));
    // Uses the dp_24 dimension in pixels for the grid decoration above and lays the types out
    // three per row.
    typeList.setLayoutManager(new GridLayoutManager(presenter.context, 3));
    presenter.stageAdapter = new SimpleStageAdapter(presenter.context);
    presenter.stageAdapter.itemClickListener = presenter;
    typeList.setAdapter(presenter.stageAdapter);

    // 关卡列表
    presenter.recentAdapter = new StageAdapter(presenter.context, false);
    presenter.recentAdapter.itemClickListener = new StageItemListener(presenter);
    stageList.setLayoutManager(
        presenter.layoutManager = new ScrollLinearLayoutManager(presenter.context));
    stageList.setAdapter(presenter.recentAdapter);
    // Set before the navigation adapter is created, because the index is passed to that adapter's
    // constructor.
    presenter.selectedIndex = 4;

    // The scroll listener gets the app bar so scrolling the stage list can drive it.
    stageList.addOnScrollListener(new AppBarScrollListener(presenter, appBar));

    // 导航列表
    presenter.historyAdapter = new NavigationAdapter(presenter.context, presenter.selectedIndex);
    presenter.historyAdapter.itemClickListener = new StageSelectListener(presenter);
    navList.setAdapter(presenter.historyAdapter);

    presenter.refreshStageList();
  }

  @Override
  public void selectPosition(int selectedIndex) {
    if (sceneBinding != null) {
      RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
        @Override
        protected int getVerticalSnapPreference() {
          // SNAP_TO_START stops with the target item's top at the list's top edge, not just barely
          // visible.
          return LinearSmoothScroller.SNAP_TO_START;
        }
      };
      smoothScroller.setTargetPosition(selectedIndex);
      sceneBinding.stageRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
    }
  }

  @Override
  public void setNavVisible(boolean navVisible) {
    if (sceneBinding != null) {
      sceneBinding.mSceneModel.loading.set(navVisible);
    }
  }

  @Override public void setRefreshing(boolean refreshing) {
    if (sceneBinding != null) {
      // True expands the app bar and false collapses it; collapsing also re-enables scrolling on
      // the stage list.
      sceneBinding.appBarLayout.setExpanded(refreshing);
      if (!refreshing) {
        if (presenter != null && presenter.layoutManager != null) {
          presenter.layoutManager.canScroll = true;
        }
      }
    }
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Any app bar movement re-enables stage list scrolling.
    if (presenter != null && presenter.layoutManager != null) {
      presenter.layoutManager.canScroll = true;
    }
  }
}
