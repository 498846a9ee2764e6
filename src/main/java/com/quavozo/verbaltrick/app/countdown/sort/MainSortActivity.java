/*
 * Shows the events of the saved label over the current background and lets the user reorder them
 * by long-press drag. initView sets up the drag listeners, fills the list through upByLabelView
 * and registers for EventBus events. Each drag step swaps two items and their orderTime values,
 * and service heartbeats refresh the list except while a drag is active. The back action replaces
 * the list with items whose orderTime is reset to createTime. The confirm action marks every item
 * for sync, writes the whole list in one transaction and closes the screen.
 */
package com.quavozo.verbaltrick.app.countdown.sort;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.db.EventItemDao;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.service.entity.TimeEntity;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.databinding2.SwipeListBinding;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import app.ui.toolbar.ToolbarActions;
import app.stage.adapter.EventAdapter;
import app.cache.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc:日程设置页面
 */
public class MainSortActivity extends  AppBaseActivity implements  ToolbarActions {

    public SwipeListBinding binding;
    public EventAdapter adapter;
    /**
     * Set in upByLabelView and used again by outAct.
     */
    public String labelName;
    /**
     * True from the start of a drag until the drag goes idle; eventBusEntity skips refreshes while
     * it is set.
     */
    public boolean isItemMove = false;

    private void upByLabelView() {
        labelName = (String) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "mainLabelName", "全部");
        List<EventItem> list;
        // An empty label or 全部 loads every event; any other label loads only that group.
        if (TextUtils.isEmpty(labelName) || labelName.equals("全部")) {
            list = EventDao.getAll();
        } else {
            list = EventDao.getGroupList(labelName);
        }

        // A null result becomes an empty list, so the adapter is still cleared.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.getList().clear();
        adapter.getList().addAll(list);
        adapter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(TimeEntity entity){
        // Only events posted from the service count, and of those only TIMER_HEARTBEAT triggers a
        // refresh.
        if(!entity.isFromService()){
            return;
        }
        if (!isItemMove  && entity.getType() == TimeEntity.TIMER_HEARTBEAT) {
            adapter.refresh();

        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_main_sort;
    }
    @Override
    public void doBusiness() {}

    @Override
    public void initParams(Intent intent) {

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (SwipeListBinding) viewDataBinding;
        setToolBarMargTop(binding.topView);
        binding.setPresenter(this);
        BindingAdapters.loadBgImage(this, AppUtils.getDefault(), binding.ivMainImg, true);

        // The adapter is created before upByLabelView fills it and before EventBus registration,
        // because the event handler refreshes it.
        adapter = new EventAdapter(this);

        binding.srv.setOnItemMoveListener(mItemMoveListener);
        binding.srv.setOnItemStateChangedListener(mStateChangedListener);

        binding.srv.setLongPressDragEnabled(true);



        //desc:默认以线性显示
        binding.srv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.srv.setAdapter(adapter);

        upByLabelView();

        EventBus.getDefault().register(this);
    }

    public OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // A move between rows of different view types is refused, and the item stays where it
            // is.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                return false;
            }

            // Adapter positions include header rows, so subtracting getHeaderCount gives list
            // indexes. For example, adapter position 3 with one header is list index 2.
            final int fromPosition = srcHolder.getAdapterPosition() - binding.srv.getHeaderCount();
            final int toPosition = targetHolder.getAdapterPosition() - binding.srv.getHeaderCount();

            // The orderTime values are swapped before the items, so each position keeps its own
            // orderTime. Example: with A(100) at 0 and B(200) at 1, moving 0 to 1 gives B(100) at
            // 0 and A(200) at 1.
            long tempOrder = adapter.getList().get(fromPosition).getOrderTime();
            EventItem eventItem = adapter.getList().get(toPosition);

            //交换位置
            adapter.getList().get(fromPosition).setOrderTime(eventItem.getOrderTime());
            adapter.getList().get(toPosition).setOrderTime(tempOrder);

            Collections.swap(adapter.getList(), fromPosition, toPosition);
            // Only this one step is notified; a long drag calls onItemMove again for each row it
            // passes.
            adapter.notifyItemMoved(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };


    public OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A swipe leaves isItemMove unchanged.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

                isItemMove = true;
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                isItemMove = false;
            }
        }
    };


    @Override
    public void outAct(View view){
        if (adapter != null) {
            // Loads the label's items ordered by CreateTime and sets each orderTime to its
            // createTime, which undoes drag changes in the list. Nothing here writes them to the
            // database.
            List<EventItem> lists = EventDao.getCustomList(labelName, EventItemDao.Properties.CreateTime);

            if (lists == null) {
                lists = new ArrayList<>();
            } else {
                for (EventItem item : lists) {
                    item.setOrderTime(item.getCreateTime());
                }
            }

            adapter.getList().clear();
            adapter.getList().addAll(lists);
            adapter.refresh();
        }

    }

    @Override
    public void rightClick(View view){
        // The loading dialog stays up while the write runs inside the Observable chain.
        showLoadingDialog("");
         Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        // Saves the current order of every item in the list. The screen closes
                        // only after a result is emitted. The next sync uploads the order
                        // instead of replacing it with the server's.
                        for (EventItem item : adapter.getList()) item.setSync_operate(true);
                        // updateEventItemTx receives the whole list, so the orderTime values
                        // swapped during drags are written together.
                        e.onNext(
                                EventDao.updateEventItemTx(adapter.getList())
                        );
                        e.onComplete();
                    }
                })
                .compose(o -> BindingAdapters.bindIoThread(MainSortActivity.this, o))
                .subscribe(
                        (result) -> {

                            finishAct();


                        });




    }
}
