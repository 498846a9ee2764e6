/*
 * Connects the event-setting layout to an EventSettingEvent handler and an EventSettingVB view
 * model. The constructor maps the inflated views into a 22-slot array, keeps the views it needs
 * and marks everything dirty. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then copies and clears those bits, re-reads only the
 * affected ObservableField<String> values and writes them into four text views. It also attaches
 * seven click listeners that forward to the handler, and passes the handler and view model to the
 * included title bar before rebinding it. Each change to mDirtyFlags after its initializer happens
 * inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.EventSettingEvent;
import com.quavozo.verbaltrick.app.countdown.EventSettingVB;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;

public class EventSettingBindingImpl extends EventSettingBinding  {

    /**
     * Slot 0, the root layout, includes the title bar layout whose binding lands in slot 11, which
     * the constructor casts to TitleBarBinding for the superclass.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 12 to 21, after the
     * expression-bound views in slots 1 to 10 and the include in slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"common_white_title_bar_layout"},
            new int[] {11},
            new int[] {R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.editText, 13);
        sViewsWithIds.put(R.id.tv_et_len, 14);
        sViewsWithIds.put(R.id.rg_event_setting, 15);
        sViewsWithIds.put(R.id.rbtn_type_1, 16);
        sViewsWithIds.put(R.id.rbtn_type_2, 17);
        sViewsWithIds.put(R.id.rbtn_type_3, 18);
        sViewsWithIds.put(R.id.rbtn_type_4, 19);
        sViewsWithIds.put(R.id.rbtn_type_5, 20);
        sViewsWithIds.put(R.id.et_remark, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Expression-bound views from slots 2 to 10: the UnderlineTextViews at 3, 5, 7 and 10 show
     * time name, warn name, group name and time format, and the views at 2, 3, 4, 6, 8 and 9
     * receive click listeners.
     */
    public final com.quavozo.verbaltrick.ui.UnderlineTextView mboundView10;
    public final com.quavozo.verbaltrick.ui.UnderlineTextView mboundView2;
    public final com.quavozo.verbaltrick.ui.UnderlineTextView mboundView3;
    public final android.widget.LinearLayout mboundView4;
    public final com.quavozo.verbaltrick.ui.UnderlineTextView mboundView5;
    public final android.widget.LinearLayout mboundView6;
    public final com.quavozo.verbaltrick.ui.UnderlineTextView mboundView7;
    public final android.widget.LinearLayout mboundView8;
    public final android.widget.LinearLayout mboundView9;
    // listeners
    public app.databinding2.EventSettingBindingImpl.InputClearListenerImpl mAppUiDatabeanEventSettingEventInputClearAndroidViewViewOnClickListener;
    /**
     * This field and the other listener fields here are filled lazily in executeBindings the first
     * time the handler is non-null, then reused on every later pass, so each view keeps one
     * listener object whose value is swapped when the handler changes.
     */
    public app.databinding2.EventSettingBindingImpl.DesktopTipsListenerImpl mAppUiDatabeanEventSettingEventShowDesktopTipsAndroidViewViewOnClickListener;
    public app.databinding2.EventSettingBindingImpl.TimeSettingListenerImpl mAppUiDatabeanEventSettingEventTimeSettingAndroidViewViewOnClickListener;
    public app.databinding2.EventSettingBindingImpl.EventWarnListenerImpl mAppUiDatabeanEventSettingEventEventWarnAndroidViewViewOnClickListener;
    public app.databinding2.EventSettingBindingImpl.GroupManageListenerImpl mAppUiDatabeanEventSettingEventGroupManageAndroidViewViewOnClickListener;
    public app.databinding2.EventSettingBindingImpl.TimeFormatListenerImpl mAppUiDatabeanEventSettingEventTimeFormatAndroidViewViewOnClickListener;
    public app.databinding2.EventSettingBindingImpl.BgStyleListenerImpl mAppUiDatabeanEventSettingEventBgStyleAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 22-entry array using sIncludes and
     * sViewsWithIds; the private constructor then reads the views out of it by slot index.
     */
    public EventSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EventSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of local observable slots, matching the ids 0 to 4 handled in
        // onFieldChange, followed by the views in the superclass's parameter order rather than
        // slot order.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[21]
            , (app.databinding2.TitleBarBinding) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[15]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag that mapBindings used to locate each expression-bound view.
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (com.quavozo.verbaltrick.ui.UnderlineTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.quavozo.verbaltrick.ui.UnderlineTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quavozo.verbaltrick.ui.UnderlineTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.quavozo.verbaltrick.ui.UnderlineTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.quavozo.verbaltrick.ui.UnderlineTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; without it the views
        // would stay unbound until a setter ran.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than OR-ing it in; every mask tested in executeBindings
     * contains 0x80, so one pass refreshes all values. The title bar is invalidated separately
     * because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any bit of this binding is set or the title bar still has work;
     * only the check of this binding's flags runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 and notifies observers with property id 5. Only masks containing 0x20 react:
     * with flags 0x20, the 0xa0 listener block runs, but 0x20 & 0xdd is 0 so no text is re-read,
     * and 0x20 & 0xc0 is 0 so the title bar's view model is left alone.
     */
    @Override
    public void setEvent(@Nullable EventSettingEvent Event) {
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x40 lies in the masks of all four observable reads and of the title bar view model, so
     * a new view model re-reads and re-registers groupName, warnName, timeFormat and timeName in
     * the next pass.
     */
    @Override
    public void setViewModel(@Nullable EventSettingVB ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 groupName, 2
     * warnName, 3 timeFormat, 4 timeName), and slot 1 goes to the header handler. Returning true
     * makes the base class request a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventSettingViewBeanGroupName(fieldId);
            case 1 :
                return onChangeHeader(fieldId);
            case 2 :
                return onChangeEventSettingViewBeanWarnName(fieldId);
            case 3 :
                return onChangeEventSettingViewBeanTimeFormat(fieldId);
            case 4 :
                return onChangeEventSettingViewBeanTimeName(fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports its changes with field id 0, so only that id sets bit 0x1; any other
     * id reports no change.
     */
    public final boolean onChangeEventSettingViewBeanGroupName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for warnName, setting bit 0x4.
     */
    public final boolean onChangeEventSettingViewBeanWarnName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for timeFormat, setting bit 0x8.
     */
    public final boolean onChangeEventSettingViewBeanTimeFormat(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2; no mask in executeBindings contains 0x2, and the title bar is rebound through
     * executeBindingsOn on every pass.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for timeName, setting bit 0x10.
     */
    public final boolean onChangeEventSettingViewBeanTimeName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving during this pass sets fresh
     * bits and causes another pass instead of being lost; all reads and view updates then work
     * from the copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, so a null view model or null field leaves the matching
        // string null when it reaches setText.
        androidx.databinding.ObservableField<java.lang.String> eventSettingViewBeanGroupName = null;
        androidx.databinding.ObservableField<java.lang.String> eventSettingViewBeanWarnName = null;
        java.lang.String eventSettingViewBeanWarnNameGet = null;
        java.lang.String eventSettingViewBeanGroupNameGet = null;
        java.lang.String eventSettingViewBeanTimeNameGet = null;
        java.lang.String eventSettingViewBeanTimeFormatGet = null;
        EventSettingEvent eventSettingEvent = event;
        app.databinding2.EventSettingBindingImpl.GroupManageListenerImpl androidViewViewOnClickListenerEventGroupManage = null;
        app.databinding2.EventSettingBindingImpl.TimeFormatListenerImpl androidViewViewOnClickListenerEventTimeFormat = null;
        EventSettingVB eventSettingVBViewModel = viewModel;
        app.databinding2.EventSettingBindingImpl.DesktopTipsListenerImpl androidViewViewOnClickListenerEventShowDesktopTips = null;
        app.databinding2.EventSettingBindingImpl.TimeSettingListenerImpl androidViewViewOnClickListenerEventTimeSetting = null;
        app.databinding2.EventSettingBindingImpl.EventWarnListenerImpl androidViewViewOnClickListenerEventEventWarn = null;
        androidx.databinding.ObservableField<java.lang.String> eventSettingViewBeanTimeName = null;
        app.databinding2.EventSettingBindingImpl.BgStyleListenerImpl androidViewViewOnClickListenerEventBgStyle = null;
        app.databinding2.EventSettingBindingImpl.InputClearListenerImpl androidViewViewOnClickListenerEventInputClear = null;
        androidx.databinding.ObservableField<java.lang.String> eventSettingViewBeanTimeFormat = null;

        // 0xdd is the union of the four read masks below (0xc1, 0xc4, 0xc8, 0xd0); when only the
        // handler bit 0x20 or the header bit 0x2 is set, all observable work is skipped.
        if ((dirtyFlags & 0xddL) != 0) {


            // 0xc1 is the all bit 0x80, the view-model bit 0x40 and the groupName bit 0x1. For
            // example, a groupName change gives flags 0x1, so only this block and the mboundView7
            // update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (eventSettingVBViewModel != null) {
                        // read EventSettingVB.groupName
                        eventSettingViewBeanGroupName = eventSettingVBViewModel.getGroupName();
                    }
                    // Registers slot 0 on the current field even when it is null, so a replaced or
                    // cleared view model stops feeding changes through its old field.
                    updateRegistration(0, eventSettingViewBeanGroupName);


                    if (eventSettingViewBeanGroupName != null) {
                        // read EventSettingVB.groupName.get()
                        eventSettingViewBeanGroupNameGet = eventSettingViewBeanGroupName.get();
                    }
            }
            // Mask 0xc4 pairs the warnName bit 0x4 with the all and view-model bits; the field is
            // registered in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (eventSettingVBViewModel != null) {
                        // read EventSettingVB.warnName
                        eventSettingViewBeanWarnName = eventSettingVBViewModel.getWarnName();
                    }
                    updateRegistration(2, eventSettingViewBeanWarnName);


                    if (eventSettingViewBeanWarnName != null) {
                        // read EventSettingVB.warnName.get()
                        eventSettingViewBeanWarnNameGet = eventSettingViewBeanWarnName.get();
                    }
            }
            // Mask 0xc8 covers the timeFormat bit 0x8; the field is registered in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (eventSettingVBViewModel != null) {
                        // read EventSettingVB.timeFormat
                        eventSettingViewBeanTimeFormat = eventSettingVBViewModel.getTimeFormat();
                    }
                    updateRegistration(3, eventSettingViewBeanTimeFormat);


                    if (eventSettingViewBeanTimeFormat != null) {
                        // read EventSettingVB.timeFormat.get()
                        eventSettingViewBeanTimeFormatGet = eventSettingViewBeanTimeFormat.get();
                    }
            }
            // Mask 0xd0 covers the timeName bit 0x10; the field is registered in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (eventSettingVBViewModel != null) {
                        // read EventSettingVB.timeName
                        eventSettingViewBeanTimeName = eventSettingVBViewModel.getTimeName();
                    }
                    updateRegistration(4, eventSettingViewBeanTimeName);


                    if (eventSettingViewBeanTimeName != null) {
                        // read EventSettingVB.timeName.get()
                        eventSettingViewBeanTimeNameGet = eventSettingViewBeanTimeName.get();
                    }
            }
        }
        // 0xa0 is the all bit plus the handler bit. Each of the seven listeners below follows one
        // pattern: null when there is no handler, otherwise the cached instance, created on first
        // use, with its value pointed at the current handler.
        if ((dirtyFlags & 0xa0L) != 0) {

            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventInputClear = null;
            } else {
                // Reusing the cached instance means the listener already attached to a view
                // forwards to the new handler as soon as value is reassigned.
                androidViewViewOnClickListenerEventInputClear = mAppUiDatabeanEventSettingEventInputClearAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventInputClear == null) {
                    androidViewViewOnClickListenerEventInputClear = new InputClearListenerImpl();
                    mAppUiDatabeanEventSettingEventInputClearAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventInputClear;
                }
                androidViewViewOnClickListenerEventInputClear.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventShowDesktopTips = null;
            } else {
                androidViewViewOnClickListenerEventShowDesktopTips = mAppUiDatabeanEventSettingEventShowDesktopTipsAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventShowDesktopTips == null) {
                    androidViewViewOnClickListenerEventShowDesktopTips = new DesktopTipsListenerImpl();
                    mAppUiDatabeanEventSettingEventShowDesktopTipsAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventShowDesktopTips;
                }
                androidViewViewOnClickListenerEventShowDesktopTips.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventTimeSetting = null;
            } else {
                androidViewViewOnClickListenerEventTimeSetting = mAppUiDatabeanEventSettingEventTimeSettingAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventTimeSetting == null) {
                    androidViewViewOnClickListenerEventTimeSetting = new TimeSettingListenerImpl();
                    mAppUiDatabeanEventSettingEventTimeSettingAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventTimeSetting;
                }
                androidViewViewOnClickListenerEventTimeSetting.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventEventWarn = null;
            } else {
                androidViewViewOnClickListenerEventEventWarn = mAppUiDatabeanEventSettingEventEventWarnAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventEventWarn == null) {
                    androidViewViewOnClickListenerEventEventWarn = new EventWarnListenerImpl();
                    mAppUiDatabeanEventSettingEventEventWarnAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventEventWarn;
                }
                androidViewViewOnClickListenerEventEventWarn.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventGroupManage = null;
            } else {
                androidViewViewOnClickListenerEventGroupManage = mAppUiDatabeanEventSettingEventGroupManageAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventGroupManage == null) {
                    androidViewViewOnClickListenerEventGroupManage = new GroupManageListenerImpl();
                    mAppUiDatabeanEventSettingEventGroupManageAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventGroupManage;
                }
                androidViewViewOnClickListenerEventGroupManage.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventTimeFormat = null;
            } else {
                androidViewViewOnClickListenerEventTimeFormat = mAppUiDatabeanEventSettingEventTimeFormatAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventTimeFormat == null) {
                    androidViewViewOnClickListenerEventTimeFormat = new TimeFormatListenerImpl();
                    mAppUiDatabeanEventSettingEventTimeFormatAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventTimeFormat;
                }
                androidViewViewOnClickListenerEventTimeFormat.value = eventSettingEvent;
            }
            if (eventSettingEvent == null) {
                androidViewViewOnClickListenerEventBgStyle = null;
            } else {
                androidViewViewOnClickListenerEventBgStyle = mAppUiDatabeanEventSettingEventBgStyleAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListenerEventBgStyle == null) {
                    androidViewViewOnClickListenerEventBgStyle = new BgStyleListenerImpl();
                    mAppUiDatabeanEventSettingEventBgStyleAndroidViewViewOnClickListener = androidViewViewOnClickListenerEventBgStyle;
                }
                androidViewViewOnClickListenerEventBgStyle.value = eventSettingEvent;
            }

            // The title bar gets the handler as its presenter under the same 0xa0 condition, so it
            // receives null when no handler is set.
            this.header.setPresenter(eventSettingEvent);
        }
        // 0xc0 is the all bit plus the view-model bit; the view model, possibly null, is passed on
        // to the title bar.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.header.setViewModel(eventSettingVBViewModel);
        }
        // Each setText runs under the same mask as the read that produced its string, so text is
        // written only in passes where that string was just recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView10.setText(eventSettingViewBeanTimeFormatGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setText(eventSettingViewBeanTimeNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView5.setText(eventSettingViewBeanWarnNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView7.setText(eventSettingViewBeanGroupNameGet);
        }
        // With a null handler, each view is given a null listener here.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdapters.setDebouncedClickListener(this.avatar, androidViewViewOnClickListenerEventInputClear);
            BindingAdapters.setDebouncedClickListener(this.mboundView2, androidViewViewOnClickListenerEventShowDesktopTips);
            BindingAdapters.setDebouncedClickListener(this.mboundView3, androidViewViewOnClickListenerEventTimeSetting);
            BindingAdapters.setDebouncedClickListener(this.mboundView4, androidViewViewOnClickListenerEventEventWarn);
            BindingAdapters.setDebouncedClickListener(this.mboundView6, androidViewViewOnClickListenerEventGroupManage);
            BindingAdapters.setDebouncedClickListener(this.mboundView8, androidViewViewOnClickListenerEventBgStyle);
            BindingAdapters.setDebouncedClickListener(this.mboundView9, androidViewViewOnClickListenerEventTimeFormat);
        }
        // The title bar is rebound after its presenter and view model were set above, so it picks
        // up the new values in the same pass.
        executeBindingsOn(this.header);
    }
    /**
     * Forwards a click to value.inputClear; executeBindings sets value before it hands the
     * listener to a view.
     */
    public static class InputClearListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.inputClear(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling showDesktopTips.
     */
    public static class DesktopTipsListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDesktopTips(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling timeSetting.
     */
    public static class TimeSettingListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.timeSetting(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling eventWarn.
     */
    public static class EventWarnListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eventWarn(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling groupManage.
     */
    public static class GroupManageListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.groupManage(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling timeFormat.
     */
    public static class TimeFormatListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.timeFormat(arg0); 
        }
    }
    /**
     * Same forwarding pattern, calling bgStyle.
     */
    public static class BgStyleListenerImpl implements android.view.View.OnClickListener{
        public EventSettingEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bgStyle(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
