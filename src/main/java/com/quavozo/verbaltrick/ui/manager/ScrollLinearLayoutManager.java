/*
 * A RecyclerView laid out by this manager stops responding to vertical drags and flings while
 * canScroll is false, and scrolls again once it is set back to true.
 */
package com.quavozo.verbaltrick.ui.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off through canScroll.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean canScroll = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Still defers to the orientation, so a horizontal instance never scrolls vertically,
        // whatever canScroll says.
        return canScroll && super.canScrollVertically();
    }
}
