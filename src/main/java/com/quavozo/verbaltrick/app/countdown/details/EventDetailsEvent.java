/*
 * Click handlers the details layout binds to, adding edit, share and the lock-screen toggle to the
 * toolbar actions.
 */
package com.quavozo.verbaltrick.app.countdown.details;

import android.view.View;

import app.ui.toolbar.ToolbarActions;

/**
 * 事件详情界面点击事件
 */
public interface EventDetailsEvent extends ToolbarActions {

    /**
     * 编辑 + 分享
     */
    void edit(View view);
    void share(View view);
    void setLockScree(View v);
}
