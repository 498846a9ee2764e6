/*
 * Backs the search screen. It fills the history and hot-search adapters, and records each search
 * in the local history table on an io thread. It then sends the view to the results screen and
 * closes it. An item click goes through itemClick into the same search path. The emitter methods
 * are meant to run inside an Observable, and each emits one value and then completes.
 */
package search.hotsearch;

import android.text.TextUtils;

import com.quavozo.appbase.bean.HotSearchBean;
import com.quavozo.verbaltrick.app.search.SearchActivity;
import com.quavozo.verbaltrick.db.dao.HisDao;
import com.quavozo.verbaltrick.db.entity.History;

import app.ui.adapter.ItemClickListener;
import app.analytics.Analytics;
import app.presenter.BasePresenter;
import app.search.adapter.HistorySearchAdapter;
import app.search.adapter.HotSearchAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView, SearchActivity> implements ItemClickListener {

    public HistorySearchAdapter historyAdapter;
    public HotSearchAdapter hotSearchAdapter;

    public SearchPresenter(SearchView view, SearchActivity context) {
        super(view, context);
    }

    /**
     * Emits the number of rows removed from the history table, then completes.
     */
    public static void deleteAllHistory(ObservableEmitter observer) throws Exception {
        int delNum = HisDao.delAllHistory();
        observer.onNext(delNum);
        observer.onComplete();
    }


    public void refreshHistory(ArrayList<HotSearchBean> historyList) throws Exception {
        historyAdapter.items.clear();
        historyAdapter.items.addAll(historyList);
    }

    @Override
    public void itemClick(Object item, int position) {
        HotSearchBean info = (HotSearchBean) item;
        Analytics.getInstance().onEvent(info.getHot_name(), "click_hot_history_event");
        this.search(info.getHot_name());
    }

    /**
     * Turns each stored History into a HotSearchBean that carries only its name; when the table
     * returns null, an empty list is still emitted.
     */
    public void loadDefaultHistory(ObservableEmitter<ArrayList<HotSearchBean>> observer) throws Exception {
        ArrayList<HotSearchBean> items = new ArrayList<>();
        List<History> local = HisDao.getDefaultList();
        if (local != null) {
            for (History history : local) {
                HotSearchBean info = new HotSearchBean();
                info.setHot_name(history.getName());
                items.add(info);
            }
        }
        observer.onNext(items);
        observer.onComplete();
    }

    /**
     * isClear is not read; the items are cleared either way.
     */
    public void clearHistoryList(Boolean isClear) throws Exception {
        historyAdapter.items.clear();
    }


    /**
     * The history write runs only for a non-empty key, but navigation happens for any key,
     * including null, and does not wait for the write to finish.
     */
    public void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            Observable.create((ObservableOnSubscribe<Boolean>) o -> {
                List<History> list = HisDao.getByNameList(key);
                // When the name is already stored, the first match gets its time moved to now
                // instead of a second row being added.
                if (list != null && list.size() >= 1) {
                    History history = list.get(0);
                    history.setTime(System.currentTimeMillis());
                    HisDao.upDateHistory(history);
                } else {
                    HisDao.saveHistory(new History(key, System.currentTimeMillis()));
                }
                o.onNext(true);
                o.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
        }
        if (view != null) {
            view.gotoSearchDetails(key);
            view.closeAct();
        }
    }
}
