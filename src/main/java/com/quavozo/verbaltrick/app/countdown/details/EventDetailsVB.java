/*
 * Observable fields the details layout binds to. EventDetailsActivity sets the name, date text and
 * relative time in initViewBean and upView, and heartbeats update eventDiffTime.
 */
package com.quavozo.verbaltrick.app.countdown.details;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarViewModel;

/**
 * 事件详情视图数据
 */
public class EventDetailsVB extends ToolbarViewModel {

    public ObservableField<String> eventName = new ObservableField<>();
    public ObservableField<String> eventTime = new ObservableField<>();
    public ObservableField<String> eventDiffTime = new ObservableField<>();
    /**
     * Both bar-visibility flags start true; nothing in these files changes them.
     */
    public ObservableBoolean isShowToolBar = new ObservableBoolean(true);
    public ObservableBoolean isShowBottomBar = new ObservableBoolean(true);

    public ObservableField<String> getEventName() {
        return eventName;
    }

    public ObservableField<String> getEventTime() {
        return eventTime;
    }

    public ObservableField<String> getEventDiffTime() {
        return eventDiffTime;
    }

    public ObservableBoolean getIsShowToolBar() {
        return isShowToolBar;
    }

    public ObservableBoolean getIsShowBottomBar() {
        return isShowBottomBar;
    }

}
