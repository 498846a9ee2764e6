/*
 * Holds the settings page's title bar binding, logout view and top view. It declares the presenter
 * and view model variables that a concrete subclass sets. The title bar is registered as a
 * contained binding in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarViewModel;
import settings.SettingsView;

/**
 * Settings page binding. titleBar is the nested binding of the included title bar layout; the
 * presenter and view model are forwarded down to it.
 */
public abstract class SettingBinding extends ViewDataBinding {

    public SettingsView mPresenter;
    public ToolbarViewModel mViewModel;

    public final TitleBarBinding titleBar;
    public final View logoutView;
    public final View topView;

    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding _titleBar
            , View _logoutView
            , View _topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = _titleBar;
        // Makes the included title bar rebind through this binding.
        setContainedBinding(this.titleBar);
        this.logoutView = _logoutView;
        this.topView = _topView;
    }

    public abstract void setPresenter(SettingsView presenter);

    public abstract void setViewModel(ToolbarViewModel viewModel);

}
