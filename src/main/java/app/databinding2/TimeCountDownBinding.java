/*
 * Stores the count-down screen's drawer, list, pull-to-refresh, status bar, title bar and ad
 * container views. It declares uiState and clickListener, which are filled by setters that a
 * concrete subclass implements. No included bindings are registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.main.MainClickListener;
import app.ui.main.MainUiState;

/**
 * Binding for the count-down screen. uiState supplies the title text and the visibility of the
 * title bar and its buttons; clickListener receives the button clicks.
 */
public abstract class TimeCountDownBinding extends ViewDataBinding {

    /**
     * Plain public fields without the m prefix; both are null until setUiState and
     * setClickListener run.
     */
    public MainUiState uiState;
    public MainClickListener clickListener;

    /**
     * The ad container is only held as a FrameLayout for the screen code; this binding puts
     * nothing in it.
     */
    public final FrameLayout adContainer;
    public final DrawerLayout drawerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final View statusBar;
    public final RelativeLayout titleBar;

    public TimeCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout _adContainer
            , DrawerLayout _drawerLayout
            , RecyclerView _recyclerView
            , SwipeRefreshLayout _refreshLayout
            , View _statusBar
            , RelativeLayout _titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = _adContainer;
        this.drawerLayout = _drawerLayout;
        this.recyclerView = _recyclerView;
        this.refreshLayout = _refreshLayout;
        this.statusBar = _statusBar;
        this.titleBar = _titleBar;
    }

    public abstract void setUiState(MainUiState uiState);

    public abstract void setClickListener(MainClickListener clickListener);

}
