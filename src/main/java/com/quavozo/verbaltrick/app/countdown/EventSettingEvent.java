/*
 * Click callbacks that an event-settings screen binds to its views, each receiving the tapped
 * View, in addition to the inherited toolbar actions.
 */
package com.quavozo.verbaltrick.app.countdown;

import android.view.View;

import app.ui.toolbar.ToolbarActions;

public interface EventSettingEvent extends ToolbarActions {
    void groupManage(View view);
    void timeSetting(View view);
    void bgStyle(View view);
    void eventWarn(View view);
    void timeFormat(View view);
    void showDesktopTips(View view);
    void inputClear(View view);
}
