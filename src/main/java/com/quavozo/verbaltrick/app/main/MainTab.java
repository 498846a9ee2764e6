/*
 * Lists the main-screen tabs; MainActivity walks values() to build them, using name() as the tag,
 * the label and icon for the indicator, and the fragment's class for content.
 */
package com.quavozo.verbaltrick.app.main;

import com.quavozo.verbaltrick.web.R;

import app.ui.base.BaseFragment;
import app.home.fragment.CountDownFragment;
import app.home.fragment.HomeFragment;
import app.home.fragment.MeFragment;
import app.home.fragment.TypeFragment;

public enum MainTab {
    /**
     * Each constant keeps one fragment instance created when the enum is first used; MainActivity
     * reads only its class.
     */
    Library(0, "", R.color.selector_main_tab_tx, R.drawable.main_library_icon, new HomeFragment()),
    TYPE(1, "", R.color.selector_main_tab_tx, R.drawable.main_type_icon, new TypeFragment()),
    /**
     * The ids do not follow declaration order: COUNTDOWN is third with id 3 and ME is fourth with
     * id 2. Tab order comes from values(), not from id.
     */
    COUNTDOWN(3, "", R.color.selector_main_tab_tx, R.drawable.main_type_time_down, new CountDownFragment()),
    ME(2, "", R.color.selector_main_tab_tx, R.drawable.main_me_icon, new MeFragment());

    MainTab(int id, String tabTx, int tabColorId, int tabImgId, BaseFragment fragment) {
        this.id = id;
        this.tabTx = tabTx;
        this.tabColorId = tabColorId;
        this.tabImgId = tabImgId;
        this.fragment = fragment;
    }

    public int id;
    public String tabTx;
    public int tabColorId;
    public int tabImgId;
    public BaseFragment fragment;

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }


    public int getTabColorId() {
        return tabColorId;
    }

    public int getTabImgId() {
        return tabImgId;
    }

    public String getTabTx() {
        return tabTx;
    }
}
