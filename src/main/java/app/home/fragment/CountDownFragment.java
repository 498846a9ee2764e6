/*
 * Shows the user's countdown events in a list, filtered by a label name kept in shared
 * preferences, and opens detail, setup, sort, settings and web screens from its buttons, drawer
 * and popup menu. Posting an IntFlagBean with value 5 on EventBus runs a server sync; when the
 * sync calls back, loadEvents rebuilds the list from EventDao, and onResume and label picks do the
 * same. Non-VIP users get a banner ad. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView. The user and userType fields are refreshed on each resume and gate
 * event creation.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.IApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.countdown.EventSettingActivity;
import com.quavozo.verbaltrick.app.countdown.details.EventDetailsActivity;
import com.quavozo.verbaltrick.app.countdown.set.MainSettingActivity;
import com.quavozo.verbaltrick.app.countdown.sort.MainSortActivity;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.bean.countdown.User;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.net.countdown.iHSDHNext;
import com.quavozo.verbaltrick.service.entity.TimeEntity;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.ui.base.BaseFragment;
import app.databinding2.TimeCountDownBinding;
import app.databinding2.TimeDialogBinding;
import app.dialog.ConfirmDialog;
import app.dialog.LabelDialog;
import app.feature.model.ObservableStateModel;
import app.feature.result.flag.IntFlagBean;
import app.core.main.ui.ad.AdBannerHolder;
import app.core.main.ui.ad.AdBannerListener;
import app.ad.AdStatusStore;
import app.ui.click.OnItemClickListener;
import app.stage.adapter.EventAdapter;
import app.ui.main.ActivityHolder;
import app.ui.main.MainClickListener;
import app.ui.main.MainUiState;
import app.cache.AppUtils;
import app.main.common.picker.listener.LabelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时间倒计时碎片
 */

public class CountDownFragment extends BaseFragment
    implements MainClickListener, OnItemClickListener, AppBaseActivity.WatermarkCallback {
  /**
   * Label filter used by loadEvents and as the title prefix on the detail screen; it is reloaded
   * from preferences on every loadEvents call.
   */
  public String labelName;
  public EventAdapter adapter;
  public TimeCountDownBinding countDownBinding;
  /**
   * Built lazily on the first outAct call and reused; the menu handlers dismiss it before
   * navigating.
   */
  public PopupWindow popupWindow;
  /**
   * Created once on the first over-limit tap in rightClick and shown again on later taps.
   */
  public ConfirmDialog tipDialog;
  public ActivityHolder activityHolder;
  /**
   * Always derived from user, so both are set together in initView and onResume.
   */
  public int userType;
  public UserInfor user;

  @Override public int getLayoutId() {
    return R.layout.fragment_time_count_down;
  }

  @Override public void initView(Bundle savedInstanceState) {
    countDownBinding = (TimeCountDownBinding) binding;
    setStatusBarMargin(countDownBinding.titleBar);

    userType = ((IApplication) AppBaseApplication.instance).getUserInfor() != null ? User.USER_INFOR
        : User.USER_NULL;
    user = ((IApplication) AppBaseApplication.instance).getUserInfor();

    activityHolder = new ActivityHolder(countDownBinding, (MainActivity) getActivity());
    MainUiState mainUiState = new MainUiState();
    mainUiState.rightButtonVisible.set(true);
    mainUiState.headerVisible.set(true);
    countDownBinding.setUiState(mainUiState);
    countDownBinding.setClickListener(this);
    adapter = new EventAdapter(getContext());
    adapter.itemListener = this;
    countDownBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    countDownBinding.recyclerView.setAdapter(adapter);
    // Registration must come before the post below so this fragment's own eventEntity handler
    // receives the sync request.
    EventBus.getDefault().register(this);
    EventBus.getDefault().post(new IntFlagBean(5, true));
    // The spinner is hidden at once rather than when the sync ends; the list still reloads later
    // in the sync callback.
    countDownBinding.refreshLayout.setOnRefreshListener(() -> {
      countDownBinding.refreshLayout.setRefreshing(false);
      EventBus.getDefault().post(new IntFlagBean(5, true));
    });

    // 非会员加载横幅广告，否则隐藏广告位
    UserInfor infor = AppBaseApplication.instance.getUserInfor();
    // No user counts as 0 and a user as vip_level plus one, so only vip_level 1 or more passes:
    // level 0 gives 1 > 1, false, so an ad loads; level 2 gives 3 > 1, true, so the ad slot is
    // hidden.
    boolean isVip = (infor == null ? 0 : infor.getVip_level() + 1) > 1;
    if (!isVip && AdStatusStore.ids.contains("")) {
      AdBannerHolder bannerHolder = new AdBannerHolder();
      Context adContext = context;
      FrameLayout adContainer = countDownBinding.adContainer;
      bannerHolder.adNative = BindingAdapters.getAdManager().createAdNative(adContext);
      BindingAdapters.getAdManager().requestPermissionIfNecessary(adContext);
      // Requests one express banner accepted at 1080 by 90; AdBannerListener receives the result
      // together with the container to fill.
      AdSlot slot = new AdSlot.Builder().setCodeId("").setAdCount(1)
          .setExpressViewAcceptedSize(1080, 90).build();
      bannerHolder.adNative.loadBannerExpressAd(slot,
          new AdBannerListener(bannerHolder, adContext, adContainer));
    } else {
      countDownBinding.adContainer.setVisibility(View.GONE);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // the user may have logged in or out on another screen
    user = ((IApplication) AppBaseApplication.instance).getUserInfor();
    userType = user != null ? User.USER_INFOR : User.USER_NULL;
    BindingAdapters.setStatusBar((BaseActivity) getActivity(), AppUtils.getThemeColor(),
        countDownBinding.statusBar, true);
    BindingAdapters.loadBgImage((BaseActivity) getActivity(), AppUtils.getDefault(),
        countDownBinding.getRoot().findViewById(R.id.iv_main_img), true);
    // Reloads on every resume so events added, edited or re-sorted on other screens appear on
    // return.
    loadEvents();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override public void itemClick(Object item, int index) {
    EventItem eventItem = (EventItem) item;
    Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
    String title = labelName;
    if (adapter != null) {
      // Builds label, position and total; for label "Work", index 2 and seven items the title is
      // "Work3/7".
      title = labelName + "" + (index + 1) + "/" + adapter.getItemCount() + "";
    }
    intent.putExtra("title", title);
    // The detail screen gets the event as JSON rather than an id.
    intent.putExtra("event_item_json", JsonHelper.formatJson(eventItem));

    getActivity().startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void eventBusEntity(
      TimeEntity timeEntity) {
    // Only service-sent TimeEntity events of type 1 redraw the adapter, without reloading from the
    // database.
    if (!timeEntity.isFromService()) return;
    if (timeEntity.getType() == 1) {
      adapter.refresh();
    }
  }

  /**
   * 刷新数据信息
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void eventEntity(
      IntFlagBean flagBean) {
    if (null == flagBean) return;
    // Only flag value 5 starts a sync, and its checked flag is passed through to SyncData.
    if (flagBean.value == 5) {
      Log.d("SWH_PRACRICE", "MainEventBus 同步数据... ");
      HttpSyncDbHelper.SyncData((AppBaseActivity) getActivity(), flagBean.checked,
          new iHSDHNext() {
            @Override public void next(boolean success) {
              Log.d("SWH_PRACRICE", "MainEventBus 同步数据... " + success);
              // The list reloads whether or not the sync succeeded, so local data is shown even
              // when the sync fails.
              loadEvents();
            }
          });
    }
  }

  @Override public void rightClick(View view) {
    // Without a logged-in user, adding an event opens the login screen.
    if (user == null) {
      Intent intent = new Intent(getActivity(), LoginActivity.class);
      getActivity().startActivity(intent);
      return;
    }

    long count = EventDao.getCount();
    if ((userType != User.USER_INFOR && count >= 5)) {
      Intent intent = new Intent(getActivity(), LoginActivity.class);
      getActivity().startActivity(intent);
      return;
    }

    Log.d("SWH_PRACRICE", "已创建事件个数：" + count);

    // Hard cap of 40 events: at 40 a notice dialog explains the limit; at 39 the event setup
    // screen opens.
    if (count >= 40) {
      if (tipDialog == null) {
        ObservableStateModel model = new ObservableStateModel();
        model.nameText.set("");
        model.codeText.set("当前最多可创建40个事件，请整理删除后再试");
        model.priceText.set("");
        model.tipText.set("");
        tipDialog = new ConfirmDialog(getActivity(), model);
      }
      // The dialog gets no listener, so it only displays the notice.
      tipDialog.listener = null;
      tipDialog.show();
    } else {
      Intent intent = new Intent(getActivity(), EventSettingActivity.class);
      getActivity().startActivity(intent);
    }
  }

  /**
   * 根据当前标签加载数据
   */
  public final void loadEvents() {
    List<EventItem> eventItems;

    labelName = (String) BindingAdapters.getSharedPreference(AppBaseApplication.instance,
        "mainLabelName", "");
    // When the stored label is null or empty, every event is listed and the title shows the total
    // count from EventDao.getCount.
    if (TextUtils.isEmpty(labelName) || labelName.equals("")) {
      eventItems = EventDao.getAll();
      countDownBinding.uiState.titleText.set("" + EventDao.getCount() + "");
    } else {
      eventItems = EventDao.getGroupList(labelName);
      // A label shows only its group, with the title built from the label and the group size;
      // "Work" with three events gives "Work3".
      countDownBinding.uiState.titleText.set(labelName + "" + eventItems.size() + "");
    }
    // Guards against a DAO returning null so the adapter list is simply emptied.
    if (null == eventItems) eventItems = new ArrayList<>();
    // The adapter's own list is cleared and refilled in place, so the adapter keeps the same list
    // instance.
    adapter.getList().clear();
    adapter.getList().addAll(eventItems);
    adapter.refresh();
  }

  @Override public void onExitClick(View view) {
    // The dialog is opened with the current label; picking one saves its name under the same
    // preference key loadEvents reads, then reloads the list.
    LabelDialog labelDialog = new LabelDialog(getActivity(), labelName);
    labelDialog.pickerDialog = new LabelPickerDialog(getContext()) {
      @Override public void select(EventLabel label, LabelDialog itemSelectDialog) {
        BindingAdapters.putSharedPreference(AppBaseApplication.instance, "mainLabelName",
            label.getName());
        loadEvents();
      }
    };
    labelDialog.show();
  }

  @Override public void onNextClick(View view) {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }

    // Each menu action dismisses the popup, opens its screen and closes the start drawer.
    Intent intent = new Intent(getActivity(), MainSettingActivity.class);
    getActivity().startActivity(intent);
    countDownBinding.drawerLayout.closeDrawer(GravityCompat.START);
  }

  @Override public void onHintClick(View view) {

  }

  @Override public void onBackClick(View view) {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }

    H5Activity.start(getActivity(), 1);
    countDownBinding.drawerLayout.closeDrawer(GravityCompat.START);
  }

  @Override public void onReplayClick(View view) {
    if (popupWindow != null) {
      popupWindow.dismiss();
    }

    Intent intent = new Intent(getActivity(), MainSortActivity.class);
    getActivity().startActivity(intent);
    countDownBinding.drawerLayout.closeDrawer(GravityCompat.START);
  }

  @Override public void share(View view) {
    // Passes this fragment as the callback, so the onWatermarkStart and onWatermarkEnd methods
    // below bracket the capture.
    activityHolder.activity.captureWatermark("main_share_num", this);
  }

  @Override public void outAct(View view) {
    if (popupWindow == null) {
      TimeDialogBinding popDialogBinding =
          DataBindingUtil.inflate(LayoutInflater.from(context),
              R.layout.fragment_time_dialog, null, false);
      View firstItemView = popDialogBinding.getRoot();
      // Measuring with a zero spec (UNSPECIFIED) sizes the content before the popup uses its
      // wrap-content height.
      firstItemView.measure(0, 0);//计算view的宽高
      // Fixed width of 141dp; the final true makes the popup focusable, so outside taps and back
      // dismiss it.
      popupWindow = new PopupWindow(firstItemView, AppUtils.dpToPx(141),
          LinearLayout.LayoutParams.WRAP_CONTENT, true);

      popDialogBinding.setClickListener(this);
    }

    // Moved left by the activity's popup offset so it lines up under the anchor button.
    popupWindow.showAsDropDown(view,
        -BindingAdapters.getPopupOffset(getActivity()),
        AppUtils.dpToPx(0));
  }

  @Override public void onWatermarkStart() {
    // Hides the title buttons while the share capture runs.
    countDownBinding.uiState.rightButtonVisible.set(false);
    countDownBinding.uiState.leftButtonVisible.set(false);
    countDownBinding.uiState.menuButtonVisible.set(false);
    // Applies the visibility changes immediately instead of waiting for the next frame.
    binding.executePendingBindings();
  }

  @Override public void onWatermarkEnd() {
    // Restores the buttons hidden in onWatermarkStart once the capture ends.
    countDownBinding.uiState.rightButtonVisible.set(true);
    countDownBinding.uiState.leftButtonVisible.set(true);
    countDownBinding.uiState.menuButtonVisible.set(true);
    binding.executePendingBindings();
  }
}
