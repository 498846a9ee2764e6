/*
 * Edits or creates a countdown event and saves it to the server, the local database and, for new
 * events, the system calendar. initParams reads an EventItem from the intent, or builds a default
 * one, and keeps a second copy as the baseline for change checks. The pickers and dialogs write
 * straight into eventItem and the bound view model, while the name and remarks boxes are copied in
 * only on save. Saving runs saveCanWrite, then save, then upDataHttp, then subscribeDb, then upDb,
 * in that order. The flow ends by setting a result, posting an event-bus flag and finishing.
 */
package com.quavozo.verbaltrick.app.countdown;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.ringtone.RingtoneList;
import com.quavozo.verbaltrick.bean.countdown.EventBean;
import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.dao.counttime.EventDao;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.HttpSyncDbHelper;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.iHSDHNext;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.databinding2.EventSettingBinding;
import app.dialog.ConfirmDialog;
import app.main.common.dialog.DesktopTipsDialog;
import app.dialog.LabelDialog;
import app.main.common.dialog.OptionPickerDialog;
import app.dialog.WarnSelectDialog;
import app.feature.bean.CommonDataBean;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.feature.result.flag.IntFlagBean;
import app.main.common.picker.LunarPickerView;
import app.main.common.picker.base.PickerOptions;
import app.main.common.picker.listener.LabelPickerDialog;
import app.main.common.picker.listener.LayoutListener;
import app.main.common.picker.listener.TimeSelectListener;
import app.main.common.resource.data.EventResources;
import app.resource.bitmap.StyleResources;
import app.ui.toolbar.ToolbarActions;
import app.ui.touch.NoParentInterceptTouchListener;
import app.main.common.util.CalendarUtils;
import app.cache.AppUtils;
import app.main.common.util.DateFormats;
import app.common.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 新增/编辑事件
 * */
public class EventSettingActivity extends AppBaseActivity implements ToolbarActions,EventSettingEvent{



    @Override
    public int bindLayout() { return R.layout.activity_event_setting; }
    /**
     * Assigned in initView from the base class's viewDataBinding; every listener below reads
     * binding.viewModel, so nothing may touch it before initView runs.
     */
    public EventSettingBinding binding;

    /**编辑模式*/
    public boolean isEdit;
    /**编辑的EventItem没修改前的信息*/
    public EventItem eventOldItem;
    /**编辑的EventItem*/
    public EventItem eventItem;
    /**标签原名字*/
    public String labelName;
    /**
     * Built lazily by initLunar on the first timeSetting call, then reused so the picker keeps its
     * lunar or solar mode between openings.
     */
    public LunarPickerView pvCustomLunar;

    /**桌面提示dialog*/
    public DesktopTipsDialog dialog;

    @Override
    public void initParams(Intent intent) {
        // The "state" extra picks edit mode; when it is absent the screen treats the event as new.
        isEdit = intent.getBooleanExtra("state",false);
        // eventItem must be filled before the next two lines: labelName keeps the original
        // category so upDb can move the label counts, and eventOldItem is the baseline that save
        // and outAct compare against.
        getIntentToEventItem(intent);
        labelName = this.eventItem.getCateName();
        eventOldItem = new EventItem(eventItem);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding gets this activity as its click handler and a freshly built view model;
        // initListener comes last because its watchers write into the binding.
        binding = (EventSettingBinding) viewDataBinding;
        binding.setEvent(this);
        binding.setViewModel(initViewBean());
        initListener();
    }

    /**传入新的事件对象json*/
    private void getIntentToEventItem(Intent intent) {
        // Called both at start-up and from onActivityResult. A non-empty JSON replaces eventItem.
        // An empty or unparseable JSON leaves the current item, and a default is built only when
        // no item exists yet.
        String json = intent.getStringExtra("event_item_json");
        if(!TextUtils.isEmpty(json)){
            eventItem = JsonHelper.fromJson(json,EventItem.class);
        }
        if(eventItem == null){
            long cTime = System.currentTimeMillis();
            Date date = new Date(cTime);
            int color = AppUtils.getColor(StyleResources.fontColors[0]);
            // The default event starts at the current time, uses the first font color and the
            // second static background by resource name, and is placed in the "全部" category.
            eventItem = new EventItem("",cTime,0,0, 1,
                    1, BindingAdapters.formatDateTime(date,true,true,true,true,true),
                    "全部", 0,1,
                    AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]),
                    color,
                    0,1,2);
        }

    }

    /**
     * Fills the toolbar and the summary rows from eventItem. getTimeFormat and getWarn_type_index
     * are used directly as array indices, so they must stay inside the bounds of
     * EventResources.timeFormatNames and warnNames.
     */
    private EventSettingVB initViewBean(){
        EventSettingVB viewBean = new EventSettingVB();
        viewBean.getToolbarTitle().set(isEdit ? "编辑" : "新增");
        viewBean.getToolbarRight().set("保存");
        viewBean.getIsShowToolbarBack().set(true);
        viewBean.getIsShowToolbarRight().set(true);
        // An empty category is shown as "全部", the same name upDb skips when it adjusts label
        // counts in edit mode.
        viewBean.getGroupName()
                .set(TextUtils.isEmpty(eventItem.getCateName())? "全部" : eventItem.getCateName());
        viewBean.getTimeFormat().set(EventResources.timeFormatNames[eventItem.getTimeFormat()]);
        viewBean.getTimeName().set(eventItem.getTime_name());
        int warnIndex = eventItem.getWarn_type_index();
        viewBean.getWarnName().set(EventResources.warnNames[warnIndex]);
        return viewBean;
    }

    /**
     * Sets up the date-time picker once: a listener that writes the chosen time back, a custom
     * layout with a finish button and a lunar toggle, and fixed display options. The six-flag type
     * array turns on five wheels and leaves seconds off.
     */
    private void initLunar(){
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1902, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2098, 12, 31);

        TimeSelectListener listener = new TimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // time_type 2 marks a lunar date and 1 a solar one; the radio listener reads this
                // back as time_type == 2.
                eventItem.setTime_type(pvCustomLunar.lunar.isLunar ? 2 : 1);
                // Integer division cuts the time to a whole minute. For example, 90,500 ms becomes
                // 90 s, then 1 min, then 60,000 ms.
                eventItem.setTime((date.getTime() / 1000 / 60 * 1000 * 60));
                // The display text depends on the lunar flag, the current loop type and the date,
                // so the radio listener rebuilds it whenever the loop type changes.
                String timeName = BindingAdapters.formatRepeatText(pvCustomLunar.lunar.isLunar,
                        eventItem.getLoop_type(),date);
                eventItem.setTime_name(timeName);
                binding.viewModel.getTimeName().set(timeName);
            }
        };
        final PickerOptions options = new PickerOptions();
        options.timeSelectListener = listener;
        options.context = this;
        options.date = selectedDate;
        options.startDate = startDate;
        options.endDate = endDate;
        LayoutListener layoutListener = new LayoutListener() {
            @Override
            public void customLayout(final View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before returnData is called on the picker.
                        pvCustomLunar.dismiss();
                        pvCustomLunar.returnData();
                    }
                });
                CheckBox cbLunar = v.findViewById(R.id.cb_lunar);
                cbLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The new mode is the opposite of the picker's current mode and does not
                        // depend on isChecked. The time is read back through
                        // DateFormats.dateFormat so the same moment stays selected after the
                        // wheels are rebuilt.
                        LunarPickerView picker = pvCustomLunar;
                        boolean lunar = !pvCustomLunar.lunar.isLunar;
                        try {
                            //切换农历/公历时保留当前选中的时间
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(DateFormats.dateFormat.parse(picker.lunar.getTime()));
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            int second = calendar.get(Calendar.SECOND);
                            // The flag must change before setLabels and setPicker, because those
                            // rebuild the wheels for the chosen calendar.
                            picker.lunar.isLunar = lunar;
                            picker.lunar.setLabels(picker.options.labelYear, picker.options.labelMonth,
                                    picker.options.labelDay, picker.options.labelHours,
                                    picker.options.labelMinutes, picker.options.labelSeconds);
                            picker.lunar.setPicker(year, month, day, hour, minute, second);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Checked gives the first wheel 0.8 and the others 1. Unchecked gives the
                        // first wheel 1 and the others 1.1.
                        setTimePickerChildWeight(v, isChecked ? 0.8f : 1f, !isChecked ? 1.1f : 1f);
                    }
                });
            }

            /**
             * @param v 自定义布局view
             * @param wheel1 第一个子滚轮宽度
             * @param wheel2 后面的子滚轮宽度
             */
            private void setTimePickerChildWeight(View v, float wheel1, float wheel2) {
                // Assumes every child of the timepicker view uses LinearLayout params; a different
                // parent layout would make these casts throw.
                ViewGroup timepicker = v.findViewById(R.id.timepicker);
                View year = timepicker.getChildAt(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year.getLayoutParams();
                params.weight = wheel1;
                year.setLayoutParams(params);

                for (int i = 1; i < timepicker.getChildCount(); i++) {
                    View childAt = timepicker.getChildAt(i);
                    params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    params.weight = wheel2;
                    childAt.setLayoutParams(params);
                }
            }
        };
        options.layoutRes = R.layout.pickerview_custom_lunar;
        options.layoutListener = layoutListener;
        options.isDialog = true;
        options.itemsVisible = 5;
        // With isDialog set, timeSetting shows the picker through its dialog rather than adding it
        // to the decor view.
        options.type = new boolean[]{true, true, true, true, true, false};
        options.cancelable = false;
        options.dividerColor = Color.RED;
        pvCustomLunar = new LunarPickerView(options);
    }

    /**
     * Attaches the name counter, fills both text boxes from eventItem, maps the loop radio buttons
     * to loop types and lets the remarks box scroll on its own.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener(){
        binding.inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 16, for example "5/16" after five
                // characters.
                binding.titleText.setText(binding.inputName.length() + "/16");
            }
        });
        // Set after the watcher is attached, so the counter already shows the length of an
        // existing name when the screen opens.
        binding.inputName.setText(eventItem.getName());
        binding.inputValue.setText(eventItem.getRemarks());
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons 2 to 5 map to loop types 2 to 5, and any other id maps to 1. upDb later
                // turns types 2 to 5 into daily, weekly, monthly and yearly repeat rules.
                int loop_type;
                switch (checkedId) {
                    case R.id.rbtn_type_2:
                        loop_type = 2;
                        break;
                    case R.id.rbtn_type_3:
                        loop_type = 3;
                        break;
                    case R.id.rbtn_type_4:
                        loop_type = 4;
                        break;
                    case R.id.rbtn_type_5:
                        loop_type = 5;
                        break;
                    default:
                        loop_type = 1;
                        break;
                }
                eventItem.setLoop_type(loop_type);
                String timeName = BindingAdapters.formatRepeatText(eventItem.getTime_type() == 2,
                        loop_type,new Date(eventItem.getTime()));
                eventItem.setTime_name(timeName);
                binding.viewModel.getTimeName().set(timeName);
            }
        });
        //描述输入框自己处理滑动，抬起手指后再交还给父布局
        binding.inputValue.setOnTouchListener(NoParentInterceptTouchListener.INSTANCE);
    }

    /**
     * Static helper that takes the view and its touch event and does the same job as the shared
     * touch listener used on the remarks box.
     */
    public static void preventParentIntercept(View v, MotionEvent event) {
        // The parent is blocked from taking the gesture while the finger is down, so the
        // remarks box can scroll its own text.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Only ACTION_UP hands the gesture back to the parent; a cancelled gesture leaves
        // interception blocked.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void rightClick(View view) { saveCanWrite(); }

    @Override
    public void outAct(View view) { outAct(); }

    /**清空名字输入框*/
    @Override
    public void inputClear(View view){ binding.inputName.setText(""); }

    /**背景设置*/
    @Override
    public void bgStyle(View view){
        // The style screen gets the whole event as JSON and returns an edited copy under the same
        // key, which onActivityResult reads with request code 1001.
        Intent intent = new Intent(this, EventUiSettingActivity.class);
        intent.putExtra("event_item_json",JsonHelper.formatJson(eventItem));
        startAppActivityForResult(intent,1001);
    }

    @Override
    public void eventWarn(View view) {
        // The dialog starts from the event's current ringtone index, warning-time index and
        // ringtone state before it is shown. Choosing an item updates the warning index, its
        // display name and the ringtone index together.
        WarnSelectDialog dialog = new WarnSelectDialog(this);
        dialog.listener = new WarnSelectDialog.WarnSelectListener() {
            @Override
            public void select(CommonDataBean bean, int position,int warnRingtoneIndex) {
                eventItem.setWarn_type_index(position);
                binding.viewModel.getWarnName().set(EventResources.warnNames[position]);
                eventItem.setWarn_ringtone(warnRingtoneIndex);
            }
            @Override
            public void warnSet(boolean isChecked) { eventItem.setWarn_ringtone_state(isChecked ? 1 : 0); }
        };
        dialog.warnRingtoneIndex = eventItem.getWarn_ringtone();
        dialog.warnTimeIndex = eventItem.getWarn_type_index();
        dialog.typeGroup.check(R.id.btn_warn_time);
        boolean ringtoneOn = eventItem.getWarn_ringtone_state() == 1;
        dialog.remindEnabled = ringtoneOn;
        // The switch is set to the opposite of the stored ringtone state.
        dialog.warnSwitch.setChecked(!ringtoneOn);
        dialog.show();
    }

    /**时间格式设置点击事件*/
    @Override
    public void timeFormat(View view) {

        // Offers every time format except index 0. Each bean's itemId is its array index, so the
        // chosen id can be stored and looked up in timeFormatNames again.
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this,"显示单位");
        List<CommonDataBean> list = new ArrayList<>();
        for (int i = 1; i < EventResources.timeFormatNames.length; i++) {
            list.add(new CommonDataBean(EventResources.timeFormatNames[i],i));
        }
        int timeFormat = eventItem.getTimeFormat();
        OptionPickerDialog.OnSelectListener listener = new OptionPickerDialog.OnSelectListener() {
            @Override
            public void select(CommonDataBean bean) {
                eventItem.setTimeFormat(bean.itemId);
                binding.viewModel.getTimeFormat().set(EventResources.timeFormatNames[bean.itemId]);
            }
        };
        // The adapter list is cleared before the new items are added, so the dialog shows each
        // format once.
        optionPickerDialog.adapter.getList().clear();
        optionPickerDialog.onSelectListener = listener;
        optionPickerDialog.adapter.getList().addAll(list);
        optionPickerDialog.adapter.setSelectedId(timeFormat);
        optionPickerDialog.show();
    }

    /**事件设置的事件时间日期点击 */
    @Override
    public void timeSetting(View view) {
        // Each opening resets the picker to the event's saved time, not to the last value shown on
        // the wheels.
        if(pvCustomLunar == null){ initLunar(); }
        //使用pickerView的时候传入对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(eventItem.getTime()));
        pvCustomLunar.options.date = calendar;
        pvCustomLunar.setTime();
        if (pvCustomLunar.isDialog()) {
            Dialog pickerDialog = pvCustomLunar.dialog;
            if (pickerDialog != null) {
                pickerDialog.show();
            }
        } else if (!pvCustomLunar.isShowing()) {
            pvCustomLunar.showing = true;
            pvCustomLunar.options.decorView.addView(pvCustomLunar.rootView);
            if (pvCustomLunar.animEnabled) {
                pvCustomLunar.contentContainer.startAnimation(pvCustomLunar.inAnimation);
            }
            pvCustomLunar.rootView.requestFocus();
        }
    }

    @Override
    public void groupManage(View view) {
        // The dialog opens with the category currently shown; picking a label stores both its name
        // and its id, with the Long id narrowed to an int.
        LabelDialog dialog = new LabelDialog(this,binding.viewModel.getGroupName().get());
        dialog.pickerDialog = new LabelPickerDialog(this) {
            @Override
            public void select(EventLabel label, LabelDialog dialog) {
                eventItem.setCateName(label.getName());
                eventItem.setCate_type(label.getId().intValue());
                binding.viewModel.getGroupName().set(label.getName());
            }
        };
        dialog.show();
    }

    @Override
    public void showDesktopTips(View view) {
        // One tips dialog is kept per activity and shown again only when it is not already on
        // screen, so repeated taps never stack copies.
        if(dialog == null){
            dialog = new DesktopTipsDialog(this);
            dialog.show();
        }else {
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the style screen's request code is handled. A null result intent leaves the event
        // unchanged, and the edited JSON otherwise replaces eventItem.
        if(requestCode == 1001){
            Log.d("SWH_PRACRICE", "------------------onActivityResult-------------------------------");
            if(data == null) return;
            getIntentToEventItem(data);
        }
    }

    /**保存按钮*/
    private void save(){
        // A name of at least one character is required. The name and remarks are copied into
        // eventItem first, so the equality check against the baseline covers the text boxes too;
        // an unchanged event finishes at once without a network call.
        if (binding.inputName.getText() != null && binding.inputName.getText().length() >= 1){
            eventItem.setName(binding.inputName.getText().toString());
            eventItem.setRemarks(binding.inputValue.getText().toString());
            if(eventItem.equals(eventOldItem)){
                //没修改，直接返回
                isSave = true;
                finishAct();
            }else {
                showLoadingDialog("数据加载中");
                upDataHttp();
            }
        }else {
            BindingAdapters.showToast(this,"标题不能为空！");
        }
    }

    /**
     * 保存前检测系统权限
     * 安卓6.0适配 判断日历权限和修改系统设置权限
     * */
    private void saveCanWrite(){
        // On API 23 and later, saving straight away needs both the write-settings grant and the
        // two calendar permissions; below that, only the calendar permissions are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(AppBaseApplication.context) && XXPermissions.isHasPermission(this,permissions)) {
                log("save ："+"有系统权限和日历权限");
                save();
            }else {
                showPermissionDialog();//没有显示提示框，在提示框里申请权限
            }
        } else {
            if (XXPermissions.isHasPermission(this, permissions)) {
                log("save ："+"有日历权限");
                save();
            }else {
                showPermissionDialog();
            }
        }
    }

    /**没有通知或者日历权限*/
    private void showPermissionDialog(){
        // The left button saves without the permissions, while the right button only starts the
        // permission flow and does not save.
        ObservableStateModel model = new ObservableStateModel();
        model.nameText.set("提示？");
        model.codeText.set("当前未开启系统通知或日历写入权限，\n"+"您将无法收到任何通知与提醒。");
        model.priceText.set("不开启");
        model.tipText.set("去开启");
        ConfirmDialog dialog = new ConfirmDialog(this,model);
        dialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {
                save();
            }
            @Override
            public void rightClick() {
                gotoSetPermission();
            }
        };
        dialog.show();
    }

    /**没有通知或者日历权限 去设置权限*/
    private void gotoSetPermission() {
        //检查并申请多个权限
        XXPermissions.with(this).permission(permissions).request(new OnPermission() {
            // Whether the user grants or denies the request, control goes on to the write-settings
            // check.
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                gotoSetting();
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                gotoSetting();
            }

        });
    }

    /**
     * 判断修改系统设置权限
     * */
    private void gotoSetting(){
        // Opens the system write-settings page for this package only on API 23 and later, and only
        // when the grant is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (!Settings.System.canWrite(AppBaseApplication.context)){
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, REQUEST_CODE_ASK_WRITE_SETTINGS);
            }
        }
    }

    /**
     * Runs upDb inside an Observable and emits its result; the subscriber ignores the value and
     * does the finishing steps.
     */
    @SuppressLint("CheckResult")
    private void subscribeDb(){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(upDb());
                emitter.onComplete();
            }
        }).compose(
                given -> {
                    return BindingAdapters.bindLifecycle(this,given);
                }
        ).subscribe((Consumer<Boolean>) result -> {
            hideLoadingDialog();
            // Only edit mode returns result code 2002 with the category title and the updated
            // event JSON for the caller.
            if(isEdit){
                Intent intent = new Intent();
                intent.putExtra("title",binding.viewModel.getGroupName().get());
                intent.putExtra("event_item_json",JsonHelper.formatJson(eventItem));
                setResult(2002,intent);
            }
            // isSave is set before finishing so outAct skips the unsaved-changes prompt.
            isSave = true;
            // Posts an int flag of 5 through EventBus to listeners elsewhere in the app.
            IntFlagBean bean = new IntFlagBean(5,false);
            EventBus.getDefault().post(bean);
            finishAct();
        });
    }

    /**
     * Request code used when opening the system write-settings page.
     */
    public final int REQUEST_CODE_ASK_WRITE_SETTINGS = 11111;
    /**
     * The calendar read and write pair is checked together both before saving and before adding a
     * calendar entry in upDb.
     */
    public String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**是否已保存*/
    public boolean isSave = false;

    /**是否正在保存同步数据*/
    public volatile boolean isSaveHttp = false;

    /**
     * Both the synchronized method and the volatile flag mean only the first call starts a
     * request; later calls return while the flag is set.
     */
    private synchronized void upDataHttp(){
        if(isSaveHttp)return;
        isSaveHttp = true;
        RequestUtils.setCountDown(this, new EventBean(eventItem),
                new CKAppObserver<EventItem>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("SWH_PRACRICE", (isEdit ? "更新" : "新增")+" 事件同步服务器失败");
                        // When the upload fails, the event is marked for a later sync, and new
                        // events are also tagged with operate 1; the local save then goes ahead
                        // anyway.
                        eventItem.setSync_operate(true);
                        if(!isEdit){ eventItem.setOperate(1); } //新添加
                        subscribeDb();
                    }
                    @Override
                    public void onSuccess(final EventItem item) {
                        Log.d("SWH_PRACRICE", "设置同步数据... ");
                        HttpSyncDbHelper.SyncData(EventSettingActivity.this, false, new iHSDHNext() {
                            @Override
                            public void next(boolean isNext) {
                                // After a successful upload and the sync step, the server's copy
                                // replaces eventItem, so upDb writes the server's version of the
                                // event.
                                EventSettingActivity.this.eventItem = item;
                                subscribeDb();
                            }
                        });
                    }
                });
    }

    /**
     * 更新数据库
     * */
    private boolean upDb(){
        // The alarm ringtone is changed only when ringtone reminders are on and WRITE_SETTINGS is
        // held; the ringtone index picks a URI from RingtoneList.
        if(eventItem.getWarn_ringtone_state() == 1 && XXPermissions.isHasPermission(this, Manifest.permission.WRITE_SETTINGS)){
            Uri uri = RingtoneList.get(eventItem.getWarn_ringtone());
            RingtoneManager.setActualDefaultRingtoneUri(AppBaseApplication.context, RingtoneManager.TYPE_ALARM, uri);
        }
        // New events are inserted and their label count goes up by one, and a calendar entry is
        // added if the calendar permissions are held. Edited events are updated in place, and
        // label counts move only when the category changed.
        if(!isEdit){
            EventDao.saveEventItem(eventItem);
            //如果存在对应labelName的标签，其计数+1
            EventLabel  label = LabelDao.getByName(eventItem.getCateName());
            if(label != null){
                label.setCount(label.getCount()+1);
                LabelDao.updateEventLabel(label);
            }

            //是否拥有写入日历权限
            if(XXPermissions.isHasPermission(this,permissions)){
                Context context = AppBaseApplication.context;
                String name = eventItem.getName();
                long time = eventItem.getTime();
                // The reminder lead time comes from warnMinutes at the event's warning index, so
                // that index must be valid there too.
                int minutes = EventResources.warnMinutes[eventItem.getWarn_type_index()];
                int loopType = eventItem.getLoop_type();
                int hasAlarm = eventItem.getWarn_ringtone_state() == 1 ? 1 : 0;
                if(context == null){
                    Log.d("SWH_PRACRICE", "addCalendarEvent context=null");
                }else {
                    int calId = CalendarUtils.getCalendarId(context);
                    // A negative id means no calendar was found. A local calendar is then inserted
                    // through the sync-adapter URI and looked up again; if the insert fails, calId
                    // stays negative and no entry is added.
                    if(calId < 0){
                        //没有日历账户时先创建一个
                        TimeZone timeZone = TimeZone.getDefault();
                        ContentValues account = new ContentValues();
                        account.put("name", "timecountdown");
                        account.put("account_name", "events@calendar.example");
                        account.put("account_type", "com.lb.timecountdown");
                        account.put("calendar_displayName", "timecountdown账户");
                        account.put("visible", 1);
                        account.put("calendar_color", Color.BLUE);
                        account.put("calendar_access_level", 700);
                        account.put("sync_events", 1);
                        account.put("calendar_timezone", timeZone.getID());
                        account.put("ownerAccount", "events@calendar.example");
                        account.put("canOrganizerRespond", 0);
                        Uri accountUri = Uri.parse("content://com.android.calendar/calendars").buildUpon()
                                .appendQueryParameter("caller_is_syncadapter", "true")
                                .appendQueryParameter("account_name", "events@calendar.example")
                                .appendQueryParameter("account_type", "com.lb.timecountdown").build();
                        Uri newAccount = context.getContentResolver().insert(accountUri, account);
                        // A null URI counts as -1, so a failed insert sets calId to -1.
                        if((newAccount == null ? -1L : ContentUris.parseId(newAccount)) >= 0L){
                            calId = CalendarUtils.getCalendarId(context);
                        }else {
                            calId = -1;
                        }
                    }
                    if(calId < 0){
                        Log.d("SWH_PRACRICE", "addCalendarEvent calId < 0");
                    }else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(time);
                        long start = calendar.getTime().getTime();
                        // The entry lasts 600,000 ms, which is 10 minutes. For example, a start at
                        // 08:00 gives an end at 08:10.
                        calendar.setTimeInMillis(600000L + start);
                        long end = calendar.getTime().getTime();
                        ContentValues event = new ContentValues();
                        event.put("title", name);
                        event.put("description", "");
                        event.put("calendar_id", calId);
                        event.put("dtstart", start);
                        event.put("dtend", end);
                        // Loop type 1 adds no rule, so the calendar entry happens once; types 2 to
                        // 5 repeat every day, week, month or year.
                        if(loopType > 1){
                            event.put("rrule",
                                    loopType == 2 ? "FREQ=DAILY;INTERVAL=1"
                                    : loopType == 3 ? "FREQ=WEEKLY;INTERVAL=1"
                                    : loopType == 4 ? "FREQ=MONTHLY;INTERVAL=1"
                                    : loopType == 5 ? "FREQ=YEARLY;INTERVAL=1" : null);
                        }
                        Log.d("SWH_PRACRICE", "闹钟 设置：" + hasAlarm);
                        event.put("eventStatus", 1);
                        event.put("hasAlarm", hasAlarm);
                        event.put("eventTimezone", TimeZone.getDefault().getID());
                        Uri newEvent = context.getContentResolver()
                                .insert(Uri.parse("content://com.android.calendar/events"), event);
                        if(newEvent == null){
                            Log.d("SWH_PRACRICE", "addCalendarEvent newEvent == null");
                        }else {
                            // A reminder is added only when the event insert returned a URI,
                            // because its event_id is parsed from that URI.
                            ContentValues reminder = new ContentValues();
                            reminder.put("event_id", ContentUris.parseId(newEvent));
                            reminder.put("minutes", minutes);
                            reminder.put("method", 1);
                            if(context.getContentResolver()
                                    .insert(Uri.parse("content://com.android.calendar/reminders"), reminder) == null){
                                Log.d("SWH_PRACRICE", "addCalendarEvent uri == null");
                            }
                        }
                    }
                }
            }
        }else {
            EventDao.updateUpTimeEventItem(eventItem);

            // Counts move when the original category was empty or differs from the new one. For
            // example, moving from "工作" to "生活" lowers "工作" by one, floored at zero, and raises
            // "生活" by one; "全部" and empty names are skipped on both sides.
            if(TextUtils.isEmpty(labelName)||!labelName.equals(eventItem.getCateName())) {
                //标签计数减1
                if (!TextUtils.isEmpty(labelName) && !"全部".equals(labelName)) {
                    EventLabel label = LabelDao.getByName(labelName);
                    if (label != null) {
                        label.setCount(Math.max(label.getCount() - 1, 0));
                        LabelDao.updateEventLabel(label);
                    }
                }
                if (!TextUtils.isEmpty(eventItem.getCateName()) && !"全部".equals(eventItem.getCateName())) {
                    EventLabel label = LabelDao.getByName(eventItem.getCateName());
                    if (label != null) {
                        label.setCount(Math.max(label.getCount() + 1, 0));
                        LabelDao.updateEventLabel(label);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Leaving without saving prompts when the name box, the remarks box or any other field of
     * eventItem differs from the baseline. The text boxes are checked separately because they
     * reach eventItem only in save.
     */
    @Override
    public void outAct() {
        if(!isSave){//未保存
            if(!StringUtil.isEqual(binding.inputName.getText().toString(),eventOldItem.getName())){
                showSaveDialog();
                return;
            }
            if(!StringUtil.isEqual(binding.inputValue.getText().toString(),eventOldItem.getRemarks())){
                showSaveDialog();
                return;
            }
            if(!eventItem.equals(eventOldItem)){
                showSaveDialog();
                return;
            }
        }
        super.outAct();
    }

    /**返回时询问是否保存*/
    private void showSaveDialog() {
        // Cancel leaves through the base class's outAct, bypassing the override's check. Confirm
        // runs the full permission and save path, which finishes the screen once the save
        // succeeds.
        ObservableStateModel model = new ObservableStateModel();
        model.flagOne.set(false);
        model.codeText.set("是否保存！");
        model.priceText.set("取消");
        model.tipText.set("确认");
        ConfirmDialog dialog = new ConfirmDialog(this,model);
        dialog.listener = new LeftRightClickListener() {
            @Override
            public void leftClick() {
                EventSettingActivity.super.outAct();
            }
            @Override
            public void rightClick() {
                saveCanWrite();
            }
        };
        dialog.show();
    }
}
