/*
 * Observable text fields for an event-settings screen, layered on the toolbar model. Data binding
 * reads these fields, and values set through each ObservableField reach the views bound to it.
 */
package com.quavozo.verbaltrick.app.countdown;

import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarViewModel;

public class EventSettingVB extends ToolbarViewModel {
    public ObservableField<String> getTimeName() {
        return timeName;
    }

    public void setTimeName(ObservableField<String> timeName) {
        this.timeName = timeName;
    }

    public ObservableField<String> getWarnName() {
        return warnName;
    }

    public void setWarnName(ObservableField<String> warnName) {
        this.warnName = warnName;
    }

    public ObservableField<String> getGroupName() {
        return groupName;
    }

    public void setGroupName(ObservableField<String> groupName) {
        this.groupName = groupName;
    }
    public ObservableField<String> getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(ObservableField<String> timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * The fields are public and also reachable through the getters and setters. Each starts as an
     * empty ObservableField, so get() returns null until a value is set.
     */
    public ObservableField<String> timeName=new ObservableField<>();
    public ObservableField<String> warnName=new ObservableField<>();
    public ObservableField<String> groupName=new ObservableField<>();
    public ObservableField<String> timeFormat=new ObservableField<>();

}
