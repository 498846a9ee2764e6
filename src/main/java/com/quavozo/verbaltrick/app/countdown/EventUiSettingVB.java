/*
 * Text that the style screen binds to its preview: the event name, its time text and the
 * remaining-time text. initViewBean in the style activity fills each field once.
 */
package com.quavozo.verbaltrick.app.countdown;

import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarViewModel;

public class EventUiSettingVB extends ToolbarViewModel {

    public ObservableField<String> getEventDiffTime() {
        return eventDiffTime;
    }

    public ObservableField<String> getEventName() {
        return eventName;
    }

    public ObservableField<String> getEventTime() {
        return eventTime;
    }

    public ObservableField<String> eventName = new ObservableField<>();
    public ObservableField<String> eventTime = new ObservableField<>();
    public ObservableField<String> eventDiffTime = new ObservableField<>();

}
