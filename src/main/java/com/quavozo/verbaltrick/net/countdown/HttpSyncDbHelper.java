/*
 * Two-way sync of countdown labels and events between the local DAOs and the server, built as
 * nested callbacks. For each kind, a Check method first uploads the locally pending records in one
 * batch and updates their local state according to the upload result. Its Sync continuation then
 * fetches the server's list and writes it through the DAO. SyncData runs the label pass and then
 * the event pass under the static syncLock, so a SyncData call made while the lock is held is
 * refused. Its caller receives true only when the event list was fetched and saved.
 */
package com.quavozo.verbaltrick.net.countdown;

import android.annotation.SuppressLint;
import android.util.Log;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.bean.countdown.BaseListBean;
import com.quavozo.verbaltrick.bean.countdown.LabelListBean;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.BindingAdapters;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HttpSyncDbHelper {
   /**
    * Set by SyncData and cleared in SyncCountDownList's callbacks, when SyncData's screen is
    * destroyed first, or by CKAppObserver when the server asks for a new login. While it is true,
    * every later SyncData answers next(false) at once.
    */
   public static boolean syncLock = false;
    public static String TAG = "HttpSyncDbHelper";

    /**
     * Continuation with no result, passed to the Check methods and called once the upload phase is
     * over, whatever its outcome, to start the fetch.
     */
    public interface Sync {
        void next();
    }

    // Labels are synced first, then events
    public static  synchronized void SyncData(final AppBaseActivity appBaseActivity, final boolean isShowDialog,  final iHSDHNext callback) {
        // The check and the set sit in a synchronized method, so two threads cannot both pass
        // here; a refused call reports false at once and shows no dialog.
        if (syncLock) {
           callback.next(false);
            return ;
        }
        syncLock = true;
        // The requests end with the screen, before any callback that clears the lock, so the
        // screen's destroy clears it too unless the sync has ended.
        Disposable release = appBaseActivity.lifecycle().filter(event -> event == ActivityEvent.DESTROY)
                .subscribe(event -> syncLock = false);
        // The inner steps get false for isShowDialog whatever the caller passed, and only the
        // dialog text changes before the event step; SyncCountDownList hides it on each of its
        // endings.
        if (isShowDialog) {
            appBaseActivity.showLoadingDialog("同步标签数据 ...");
        }
        // The label step's httpState is ignored: SyncCountDownCateList reports false on success
        // and failure alike, and the event step always runs after it.
        SyncCountDownCateList(appBaseActivity, false, new iHSDHNext() {
            @Override
            public void next(boolean httpState) {
                if (isShowDialog) {
                    appBaseActivity.showLoadingDialog("同步事件数据 ...");
                }
                // Disposing release before the callback stops a later screen destroy from touching
                // syncLock, which SyncCountDownList has already cleared.
                SyncCountDownList(appBaseActivity, false, state -> {
                    release.dispose();
                    callback.next(state);
                });
            }
        });

    }

    /**
     * Overloads that pass true for isShowDialog, for callers outside SyncData; none of them sets
     * syncLock.
     */
    public static void SyncCountDownCateList(RxAppCompatActivity activity, iHSDHNext callback) {
        SyncCountDownCateList(activity, true, callback);
    }

    public static void SyncCountDownList(AppBaseActivity activity,iHSDHNext callback) {
        SyncCountDownList(activity, true, callback);
    }


    public static void batchSetCountDownCate(RxAppCompatActivity activity, List<EventLabel> eventLabels,iHSDHNext callback) {
        batchSetCountDownCate(activity, true, eventLabels, callback);
    }

    public static void batchSetCountDown(RxAppCompatActivity activity, List<EventItem> eventItemList,iHSDHNext callback) {
        batchSetCountDown(activity, true, eventItemList, callback);
    }

    /**
     * Uploads pending labels, then fetches the server's label list and saves it. Every ending
     * reports next(false), success included, and none of its own lines touches syncLock or hides
     * the dialog; the event step does both.
     */
    @SuppressLint("CheckResult")
    public static void SyncCountDownCateList(final RxAppCompatActivity activity, final boolean isShowDialog, final iHSDHNext callback) {
        CheckCountDownCate(activity, isShowDialog, new Sync() {
            @Override
            public void next() {
                RequestUtils.getCountDownCateList(activity, new CKAppObserver<LabelListBean>(activity, isShowDialog) {
                    @Override
                    public void onSuccess(LabelListBean list) {
                        // A null bean or a null list is logged and then treated as a finished
                        // step; no delete call comes before the label save, unlike the event step.
                        if (list != null && list.getList() != null) {
                            // The DAO write runs inside an Observable composed with bindLifecycle
                            // for the activity, and callback.next runs from the consumer after the
                            // save returns.
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    emitter.onNext(saveEventLabel(list.getList()));
                                    emitter.onComplete();
                                }

                                private Boolean saveEventLabel(List<EventLabel> labels) {
                                    LabelDao.saveEventLabelList(labels);
                                    return true;
                                }
                            }).compose((ObservableTransformer<Boolean, Boolean>) value -> BindingAdapters.bindLifecycle(activity, value))
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean ignored) {
                                            Log.i(TAG, "同步服务器标签数据库 成功");
                                            callback.next(false);
                                        }
                                    });
                        } else {
                            Log.i(TAG, "同步服务器标签数据库 返回 为null");
                            callback.next(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.i(TAG, "同步服务器标签数据库失败");
                        callback.next(false);
                    }
                });
            }
        });
    }

    /**
     * Uploads pending events, fetches the server's event list and replaces the local events with
     * it. Each of its three endings clears syncLock and hides the loading dialog, which makes it
     * the step that ends a SyncData run; when called alone through the short overload, it clears
     * the lock as well.
     */
    @SuppressLint("CheckResult")
    public static void SyncCountDownList(final AppBaseActivity activity, final boolean isShowDialog, final iHSDHNext callback) {
        CheckCountDown(activity, isShowDialog, new Sync() {
            @Override
            public void next() {
                RequestUtils.getCountDownList(activity, new CKAppObserver<BaseListBean<EventItem>>(activity, isShowDialog) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.i(TAG, "同步服务器事件数据库失败");
                        // A failed fetch writes nothing to the local events, and the caller gets
                        // false.
                        BindingAdapters.showToast(activity,"同步失败,请检查网络或稍后再试");
                        syncLock = false;
                        activity.hideLoadingDialog();
                        callback.next(false);
                    }

                    @Override
                    public void onSuccess(BaseListBean<EventItem> eventItemBaseListBean) {
                        if (eventItemBaseListBean != null && eventItemBaseListBean.getList() != null) {
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    emitter.onNext(saveEventItem(eventItemBaseListBean.getList()));
                                    emitter.onComplete();
                                }

                                // Replaces all local events with the server list
                                private Boolean saveEventItem(List<EventItem> items) {
                                    EventDao.delAllEventItem();
                                    EventDao.saveEventItemList(items);
                                    return true;
                                }
                            }).compose((ObservableTransformer<Boolean, Boolean>) value -> BindingAdapters.bindLifecycle(activity, value))
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean ignored) {
                                            // The lock is cleared and the callback receives true
                                            // before the dialog is hidden, so an exception from
                                            // hideLoadingDialog or the toast cannot keep the lock
                                            // set; the catch only logs and shows the failure
                                            // toast.
                                            syncLock = false;
                                            callback.next(true);
                                            try {
                                                activity.hideLoadingDialog();
                                                Log.i(TAG, "同步服务器事件数据库 成功");
                                                BindingAdapters.showToast(activity,"事件列表已同步");
                                            } catch (Exception e) {
                                                Log.i(TAG, "同步服务器事件数据库 hideLoadingDialog失败");
                                                BindingAdapters.showToast(activity,"同步失败,请检查网络或稍后再试");
                                            }
                                        }
                                    });
                        } else {
                            // With a null bean or list, saveEventItem never runs, so the local
                            // events stay as they were and the no-data toast is shown.
                            Log.i(TAG, "同步服务器事件数据库 返回 为null");
                            BindingAdapters.showToast(activity,"暂无数据");
                            syncLock = false;
                            activity.hideLoadingDialog();
                            callback.next(false);
                        }
                    }
                });
            }
        });


    }

    /**
     * Gathers the events the DAO returns as pending and uploads them in one batch. Each item whose
     * operate is 1 has its id set to null first, e.g. pending items with operate 1 and 2 go up
     * with the first lacking an id and the second keeping its own.
     */
    @SuppressLint("CheckResult")
    public static void CheckCountDown(RxAppCompatActivity activity, boolean isShowDialog, Sync sync) {
        List<EventItem> eventItems = EventDao.getBySync_operate();
        for (EventItem item : eventItems) {
            if (item.getOperate() == 1) {
                item.setId(null);
            }
        }
        // The whole pending list is serialised for the log on every call, even when it is empty.
        Log.i(TAG, "需要 事件 上传数据：" + JsonHelper.toJson(eventItems));
        // With no pending events, no request is made and the fetch starts at once.
        if (eventItems.size() > 0) {
            batchSetCountDown(activity, isShowDialog, eventItems, new iHSDHNext() {
                @Override
                public void next(boolean httpState) {
                    // The DAO update runs in its own Observable bound to the activity lifecycle,
                    // and sync.next is called from its consumer, so the fetch starts only after
                    // that update has returned.
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            emitter.onNext(sync_operate(httpState));
                            emitter.onComplete();
                        }

                        // After a successful upload, the local events stay and are no longer
                        // pending, so a failed pull leaves them and the next sync does not send
                        // them again; the pull's save replaces them. After a failure, only
                        // delSync_operateEventItem runs. sync.next() follows either way, so the
                        // pull always runs.
                        private Boolean sync_operate(boolean httpState) {
                            if (httpState) {
                                EventDao.clearSync_operateEventItem();
                            } else {
                                EventDao.delSync_operateEventItem();
                            }
                            return true;
                        }
                    }).compose((ObservableTransformer<Boolean, Boolean>) value -> BindingAdapters.bindLifecycle(activity, value)).subscribe(done -> sync.next());
                }
            });
        } else {
            sync.next();
        }


    }

    /**
     * Same flow as CheckCountDown, for labels: operate 1 labels lose their id before upload, an
     * empty list skips the request, and success leaves the local labels, no longer pending.
     */
    @SuppressLint("CheckResult")
    public static void CheckCountDownCate(RxAppCompatActivity activity, boolean isShowDialog, Sync sync) {
        List<EventLabel> labels = LabelDao.getBySync_operate();
        for (EventLabel label : labels) {
            if (label.getOperate() == 1) {
                label.setId(null);
            }
        }
        Log.i(TAG, "需要 标签 上传数据：" + JsonHelper.toJson(labels));
        if (labels.size() > 0) {
            batchSetCountDownCate(activity, isShowDialog, labels, new iHSDHNext() {
                @Override
                public void next(boolean httpState) {
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            emitter.onNext(sync_operate(httpState));
                            emitter.onComplete();
                        }

                        // As for events, a successful upload calls clearSync_operateEventLabel and
                        // a failed one calls delSync_operateEventLabel; either way true is emitted
                        // and sync.next follows.
                        private Boolean sync_operate(boolean httpState) {
                            if (httpState) {
                                LabelDao.clearSync_operateEventLabel();
                            } else {
                                LabelDao.delSync_operateEventLabel();
                            }
                            return true;
                        }
                    }).compose((ObservableTransformer<Boolean, Boolean>) value -> BindingAdapters.bindLifecycle(activity, value)).subscribe(done -> sync.next());
                }
            });

        } else {
            sync.next();
        }

    }

    /**
     * Reports true from onSuccess whatever the String payload holds, and false from onFailure;
     * CheckCountDownCate branches on that value.
     */
    public static void batchSetCountDownCate(RxAppCompatActivity activity, boolean isShowDialog, List<EventLabel> eventLabels, final iHSDHNext callback) {
        RequestUtils.batchSetCountDownCate(activity, eventLabels, new CKAppObserver<String>(activity, isShowDialog) {
            @Override
            public void onSuccess(String list) {
                Log.i(TAG, "批量更新标题成功");
                callback.next(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.i(TAG, "批量更新标题失败");
                callback.next(false);
            }
        });
    }

    /**
     * Event counterpart of batchSetCountDownCate, with the same true and false reporting that
     * CheckCountDown's sync_operate branches on.
     */
    public static void batchSetCountDown(RxAppCompatActivity activity, boolean isShowDialog, List<EventItem> eventItems, final iHSDHNext callback) {
        RequestUtils.batchSetCountDown(activity, eventItems, new CKAppObserver<String>(activity, isShowDialog) {
            @Override
            public void onSuccess(String items) {
                Log.i(TAG, "批量更新事件成功");
                callback.next(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.i(TAG, "批量更新事件失败");
                callback.next(false);
            }
        });
    }
}
