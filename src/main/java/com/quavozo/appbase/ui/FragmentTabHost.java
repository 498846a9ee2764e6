/*
 * Shows one fragment at a time in the container: doTabChanged detaches the previous tab's fragment
 * and adds or reattaches the new one in a single transaction. setup must run before the view is
 * attached, since both attaching and tab changes use the fragment manager it stores. Tab changes
 * made while the view is detached are not applied; on the next attach the current tab is applied
 * again.
 */
package com.quavozo.appbase.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tabs show fragments in the container given to setup(). The caller adds a tab
 * by putting its TabInfo in tabs and then calling addTab. A tab's fragment is made when the tab
 * is first shown and detached while another tab shows.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;
    /**
     * The tab whose fragment is showing; it is null before the first switch, so the first switch
     * only adds a fragment.
     */
    public TabInfo lastTab;
    public boolean attached;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    /**
     * Fragments restored under a tab's tag are taken over; all but the current tab's are
     * detached, and the current tab is shown.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : tabs) {
            // Picks up a fragment that the fragment manager kept or restored under this tab's tag,
            // so it is reused and not created a second time.
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.detach(tab.fragment);
                }
            }
        }
        attached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the transaction at once, so the current tab's fragment exists when attaching
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            // Begins a new transaction and commits it without running it at once.
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
    }

    /**
     * Adds to ft when one is given, else begins a transaction only if the tab really changes; when
     * the tab is the same it returns ft unchanged, possibly null. Example with tabs A and B while
     * A is showing: switching to B detaches A's fragment, creates B's fragment from its class and
     * args and adds it under tag B. Switching back detaches B and reattaches A's existing
     * fragment. A tag with no tab leaves nothing showing.
     */
    public FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            // There is no break, so if two tabs share a tag, the last one wins.
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        if (lastTab != newTab) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                ft.detach(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.attach(newTab.fragment);
                }
            }
            lastTab = newTab;
        }
        return ft;
    }

    /**
     * Content of every tab: an empty view, since the tab's fragment shows in the container.
     */
    public static class TabFactory implements TabHost.TabContentFactory {
        public final Context context;

        public TabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            return new View(context);
        }
    }

    public static class TabInfo {
        public final String tag;
        public final Class<?> clss;
        public final Bundle args;
        public Fragment fragment;

        public TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
