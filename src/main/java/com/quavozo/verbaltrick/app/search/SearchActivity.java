/*
 * Runs the search page, which offers a grid of trending terms and a wrapping list of past
 * searches. initView builds a SearchPresenter, stores it in mModel and hangs both adapters on it.
 * The presenter also receives item clicks. It then starts two loads: stored history goes to
 * presenter.refreshHistory, and trending terms from the API go to a HotSearchCallback. A typed
 * search reaches mModel.search from either the search button or the keyboard action. Clearing
 * history goes through a ConfirmDialog whose buttons call back into leftClick and rightClick.
 */
package com.quavozo.verbaltrick.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.db.dao.HisDao;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.SearchHistoryBinding;
import app.search.adapter.HistorySearchAdapter;
import app.search.adapter.HotSearchAdapter;
import search.hotsearch.HotSearchCallback;
import search.hotsearch.HistoryView;
import search.hotsearch.SearchView;
import search.hotsearch.SearchPresenter;
import app.dialog.ConfirmDialog;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.api.RetrofitClient;
import app.util.BindingAdapters;

import io.reactivex.Observable;

/**
 * 搜索页面
 */
public class SearchActivity extends AppBaseActivity<SearchPresenter> implements SearchView, HistoryView, TextView.OnEditorActionListener, LeftRightClickListener {


    /**
     * Cast from the base class's viewDataBinding in initView; the click handlers and rightClick
     * read views through it, so they rely on initView having run first.
     */
    public SearchHistoryBinding binding;



    /**
     * Built lazily by clearHistory and set back to null by both dialog buttons, so each clear
     * request after a button press builds a new dialog.
     */
    public ConfirmDialog dialog;
    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initParams(Intent intent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (SearchHistoryBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);

        binding.setClickHandler(this);
        // Focus goes to the search field and the window asks for the soft keyboard, so typing can
        // start at once.
        binding.searchEdit.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Pressing the keyboard's search key reaches onEditorAction through this listener.
        binding.searchEdit.setOnEditorActionListener(this);
        // The presenter is kept in mModel, which every handler checks for null before use; the
        // adapters below are stored on this same presenter object.
        SearchPresenter presenter = new SearchPresenter(this, this);
        mModel = presenter;
        RecyclerView hotRecycler = binding.hotRecycler;
        RecyclerView historyRecycler = binding.historyRecycler;

        presenter.hotSearchAdapter = new HotSearchAdapter(presenter.context);
        // Trending terms are laid out in a two-column grid.
        hotRecycler.setLayoutManager(new GridLayoutManager(presenter.context, 2));
        presenter.hotSearchAdapter.itemClickListener = presenter;
        hotRecycler.setAdapter(presenter.hotSearchAdapter);

        // History terms run left to right and wrap onto new lines, with items stretched to the
        // height of their line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(presenter.context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        historyRecycler.setLayoutManager(manager);
        HistorySearchAdapter historyAdapter = new HistorySearchAdapter(presenter.context);
        presenter.historyAdapter = historyAdapter;
        historyAdapter.itemClickListener = presenter;
        historyRecycler.setAdapter(historyAdapter);

        //读取历史记录
        Context historyContext = presenter.context;
        // History is read through the presenter and the result is handed to refreshHistory.
        Observable.create(presenter::loadDefaultHistory)
                .compose(upstream -> BindingAdapters.bindIoThread(historyContext, upstream))
                .subscribe(presenter::refreshHistory);

        //加载热搜词
        Context hotContext = presenter.context;
        // The false flag is passed unchanged to HotSearchCallback, and the request result goes to
        // that callback, not to this activity.
        HotSearchCallback hotObserver = new HotSearchCallback(presenter, hotContext, false);
        RetrofitClient.getApi().getHotSearch()
                .compose(upstream -> BindingAdapters.bindIoThread(hotContext, upstream))
                .subscribe(hotObserver);

        // A count of zero hides the whole history block at start; a positive count leaves it
        // visible.
        if(!(HisDao.getCount() > 0L)){
            binding.historyLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public void outAct(View view) {
        super.outAct();
    }

    @Override
    public void inputContent(View view) {

    }

    @Override
    public void search(View view) {
        // The raw field text, even an empty string, is handed to the presenter, so any filtering
        // happens there.
        if(mModel!=null)mModel.search(binding.searchEdit.getText().toString());
    }

    @Override
    public void clearHistory(View view) {
        // Nothing happens when no history is stored, so the dialog only appears when there is
        // something to clear.
        if(mModel!=null&& HisDao.getCount() > 0L){
            if(dialog==null){
                ObservableStateModel model=new ObservableStateModel();
                model.flagFour.set(false);
                // The dialog reads its question and its two button labels from these model fields:
                // nameText holds the question, priceText the cancel label and tipText the confirm
                // label.
                model.nameText.set("确定清除历史记录?");
                model.priceText.set("取消");
                model.tipText.set("确认");
                dialog=new ConfirmDialog(this,model);
            }
            // The listener is set on every show, so the dialog's buttons always reach this
            // activity's leftClick and rightClick.
            dialog.listener = this;
            dialog.show();
        }
    }

    /**
     * <p>触发编辑器动作时调用。
     *
     * @param v        返回动作事件的视图。
     * @param actionId 提供的此操作的标识符
     *                 id，如果事件是由回车键引起的，则可以是KEYCODE_UNKNOWN。
     * @param event    如果由密钥触发，则为分派密钥事件；如果存在其他事件原因，则为null。这个变量
     *                 标识事件的源和意图或其他附加信息以理解为什么
     *                 收到操作；例如，如果虚拟键盘被收到
     *                 通过密钥按键事件，箭头键应该移动光标，但执行，或动作不发生。
     * @return 如果事件已使用，则返回true，否则返回false。
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if(mModel!=null) mModel.search(binding.searchEdit.getText().toString());
               //隐藏键盘
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager manager = ((InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            default:
                break;
        }
        // Returning false reports the action as not consumed, even for the search key, so the
        // framework may still run its default handling.
        return false;
    }

    @Override
    public void leftClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Dropping the reference means the next clearHistory call builds a new dialog.
        dialog = null;

    }

    @Override
    public void rightClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        if(mModel!=null) {
            SearchPresenter presenter = mModel;
            Context context = presenter.context;
            // The deletion runs through the presenter; when it reports back, clearHistoryList
            // empties the list.
            Observable.create(SearchPresenter::deleteAllHistory)
                    .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                    .subscribe(cleared -> presenter.clearHistoryList(true));
        }
        // The history block is hidden at once, without waiting for the deletion to report back,
        // and even when mModel is null.
        binding.historyLayout.setVisibility(View.GONE);
    }
}
