/*
 * Lets the user turn reminders on or off and pick a reminder time and a ringtone. A radio group
 * switches between the two lists. Each switch clears the adapter, shows the loading view, builds
 * the list through loadItems inside an Observable, and fills the adapter only if that tab is still
 * checked. Item taps go to itemClick, which stores the index for the tab in currentType, previews
 * ringtones through MediaPlayerHelper and reports both indices to listener. dismiss releases the
 * player.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.OnItemClickListener;
import app.feature.bean.CommonDataBean;
import app.feature.dialog.CommonDialog;
import app.feature.label.TxSelectAdapter;
import app.media.MediaPlayerHelper;
import app.main.common.resource.data.EventResources;
import com.quavozo.verbaltrick.app.ringtone.RingtoneList;
import app.util.BindingAdapters;
import com.quavozo.verbaltrick.web.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置弹窗
 */
public class WarnSelectDialog extends CommonDialog implements OnItemClickListener, MediaPlayerHelper.PlayerListener {
    /**
     * Log tag used for every message in this dialog.
     */
    private static final String SWH_PRACRICE = "SWH_PRACRICE";

    public final LinearLayout loadingView;
    public final RelativeLayout listContainer;
    public final Switch warnSwitch;
    public final RadioGroup typeGroup;
    public final RecyclerView listView;
    /**
     * Both tabs share this adapter, and its list is replaced on every tab switch.
     */
    public final TxSelectAdapter adapter;
    public WarnSelectListener listener;

    /**
     * Holds 1 for the time list, 2 for the ringtone list, and -1 before any list has loaded;
     * itemClick updates neither index while it is -1.
     */
    public int currentType = -1;
    /**
     * Holds the opposite of warnSwitch's checked state, the same value that listener.warnSet
     * receives.
     */
    public boolean remindEnabled;
    public final MediaPlayerHelper player;

    /**
     * Index into EventResources.warnNames. It survives tab switches and is reselected after each
     * reload.
     */
    public int warnTimeIndex;

    /**
     * Index into RingtoneList, kept across tab switches like warnTimeIndex and reselected after
     * each ringtone reload.
     */
    public int warnRingtoneIndex;

    public WarnSelectDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_time_warn_select);
        // Centres the window, stretches it to full width and lets its height follow the content.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        adapter = new TxSelectAdapter(context);
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // Once this is set, taps on list items reach itemClick below.
        adapter.itemClickListener = this;


        loadingView = findViewById(R.id.ll_load_list);

        listContainer = findViewById(R.id.rl_listView);


        warnSwitch = findViewById(R.id.s_warn_set);
        TextView openStateText = findViewById(R.id.tv_open_state);
        // A checked switch means reminders are off: the list is hidden, tv_msg is shown and
        // listener.warnSet gets false.
        warnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (listener != null) {
                    listener.warnSet(!isChecked);
                }

                Log.d(SWH_PRACRICE, "提醒状态：" + isChecked);

                remindEnabled = !isChecked;

                // player is assigned at the end of the constructor, after these listeners are
                // registered, so a callback that runs earlier finds it null.
                if (player != null) {
                    // Any ringtone preview stops whenever the switch changes.
                    player.stop();
                }
                if (isChecked) {
                    listContainer.setVisibility(View.GONE);
                    findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
                    openStateText.setText("不提醒");
                } else {
                    listContainer.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_msg).setVisibility(View.GONE);
                    openStateText.setText("已提醒");
                }
            }
        });

        typeGroup = findViewById(R.id.rg_type);

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d(SWH_PRACRICE, " 切换设置 ");

                if (checkedId == R.id.btn_warn_time) {
                    if (player != null) {
                        player.stop();
                    }
                    // Clearing first leaves the adapter empty while the load runs; the list view
                    // stays hidden until the result arrives.
                    adapter.getList().clear();
                    listView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    Observable.create(new ObservableOnSubscribe<List<CommonDataBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<CommonDataBean>> emitter) throws Exception {
                            // loadItems also sets currentType inside the Observable, before the
                            // result reaches accept.
                            emitter.onNext(loadItems(1));
                            emitter.onComplete();
                        }
                    }).compose(new ObservableTransformer<Object, Object>() {
                        @Override
                        public ObservableSource<Object> apply(@NonNull Observable<Object> upstream) {
                            return BindingAdapters.bindWorkerThread(context, upstream);
                        }
                    }).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The transformer works on Object, so the emitted list arrives untyped
                            // and is cast back here.
                            List<CommonDataBean> list = (List) o;
                            Log.d(SWH_PRACRICE, "Observer currentThread :" + Thread.currentThread().getName());
                            // a load of the other tab may end later; only the checked tab's list shows
                            if (typeGroup.getCheckedRadioButtonId() != R.id.btn_warn_time) {
                                return;
                            }
                            // Set again here because a loadItems call for the other tab may have
                            // changed currentType in the meantime.
                            currentType = 1;
                            listView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                            adapter.getList().clear();
                            adapter.getList().addAll(list);
                            // Reselects the stored time index, so a choice made before switching
                            // tabs stays highlighted.
                            adapter.setSelectedId(warnTimeIndex);
                        }
                    });

                } else if (checkedId == R.id.btn_warn_ringtone) {
                    adapter.getList().clear();
                    listView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    Observable.create(new ObservableOnSubscribe<List<CommonDataBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<CommonDataBean>> emitter) throws Exception {
                            emitter.onNext(loadItems(2));
                            emitter.onComplete();
                        }
                    }).compose(new ObservableTransformer<Object, Object>() {
                        @Override
                        public ObservableSource<Object> apply(@NonNull Observable<Object> upstream) {
                            return BindingAdapters.bindWorkerThread(context, upstream);
                        }
                    }).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            List<CommonDataBean> list = (List) o;
                            Log.d(SWH_PRACRICE, "Observer currentThread :" + Thread.currentThread().getName());
                            // The same guard as in the time branch: if the time tab is checked by
                            // now, this ringtone list is discarded.
                            if (typeGroup.getCheckedRadioButtonId() != R.id.btn_warn_ringtone) {
                                return;
                            }
                            currentType = 2;
                            listView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                            adapter.getList().clear();
                            adapter.getList().addAll(list);
                            adapter.setSelectedId(warnRingtoneIndex);
                        }
                    });
                }
            }
        });


        player = new MediaPlayerHelper();
        player.visualizerEnabled = false;
        player.looping = false;
        player.listener = this;
    }

    /**
     * Builds the items for one tab. Type 1 gives one item per EventResources.warnNames entry; any
     * other type gives one item per RingtoneList.getAll() entry. Each item takes its index as
     * itemId, so three names get ids 0, 1 and 2. Setting currentType to type is a side effect.
     */
    public List<CommonDataBean> loadItems(int type) {

        Log.d(SWH_PRACRICE, "currentThread :" + Thread.currentThread().getName());
        currentType = type;
        ArrayList<CommonDataBean> result = new ArrayList<>();

        if (type == 1) {
            for (int i = 0; i < EventResources.warnNames.length; i++) {
                String item = EventResources.warnNames[i];
                result.add(new CommonDataBean(item, i));
            }
        } else {
            // getAll() is called again on each pass and for each item.
            for (int i = 0; i < RingtoneList.getAll().size(); i++) {
                result.add(new CommonDataBean(RingtoneList.getAll().get(i), i));
            }
        }

        return result;
    }

    @Override
    public void dismiss() {
        if (player != null) {
            // Releases the preview player on every close, including a close during playback.
            player.release();
        }
        super.dismiss();
    }

    @Override
    public void audioPlayComplete() {

    }

    @Override
    public void audioStatus(int status) {

    }

    /**
     * prepare() in itemClick only prepares the player; sound begins here once preparation reports
     * back.
     */
    @Override
    public void prepared(long totalSize) {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void itemClick(Object data, int position) {
        CommonDataBean item = (CommonDataBean) data;
        // Highlights the tapped item by its itemId, which loadItems set to the item's list index.
        adapter.setSelectedId(item.itemId);

        // With currentType at -1 no index changes, but listener.select still runs with the stored
        // indices.
        if (currentType == 1) {
            warnTimeIndex = item.itemId;
        } else if (currentType == 2) {
            warnRingtoneIndex = item.itemId;
            if (player != null) {
                // Stops any preview before switching source. startPending and seekPosition 0
                // make the new ringtone play from its beginning.
                player.stop();
                // The index is the item's position in RingtoneList, the same order that loadItems
                // used.
                player.dataUri = RingtoneList.get(warnRingtoneIndex);
                player.startPending = true;
                player.seekPosition = 0;
                player.sourceType = 2;
                player.prepare();
            }
        }

        if (listener != null) {
            // Both indices are reported on every tap, whichever tab was used, so the caller always
            // holds the full selection.
            listener.select(item, warnTimeIndex, warnRingtoneIndex);
        }
    }


    @Override
    public void currentPosition(long totalSize) {

    }


    /**
     * Callbacks to the dialog's owner: select after each item tap, and warnSet after each switch
     * change, with true meaning reminders on.
     */
    public interface WarnSelectListener {
        void select(CommonDataBean item, int warnTimeIndex, int warnRingtoneIndex);

        void warnSet(boolean open);
    }
}
