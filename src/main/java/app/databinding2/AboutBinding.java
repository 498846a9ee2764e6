/*
 * Describes the about screen's binding: its logo, app name, version and top views, the included
 * title bar, and two variables, a toolbar presenter and a toolbar view model. The constructor only
 * stores views that the subclass has already resolved. The abstract setters leave storing the
 * variables, and pushing them to the title bar, to AboutBindingImpl.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

public abstract class AboutBinding extends ViewDataBinding {

    public ToolbarActions mPresenter;
    public ToolbarViewModel mViewModel;

    public final TitleBarBinding titleBar;
    public final ImageView ivLogo;
    public final View topView;
    public final TextView tvAppName;
    public final TextView tvAppVersion;

    public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding _titleBar
            , ImageView _ivLogo
            , View _topView
            , TextView _tvAppName
            , TextView _tvAppVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = _titleBar;
        // Marks the title bar as a binding contained in this one, so the included layout's binding
        // is tied to this parent rather than standing alone.
        setContainedBinding(this.titleBar);
        this.ivLogo = _ivLogo;
        this.topView = _topView;
        this.tvAppName = _tvAppName;
        this.tvAppVersion = _tvAppVersion;
    }

    public abstract void setPresenter(ToolbarActions presenter);

    public abstract void setViewModel(ToolbarViewModel viewModel);

}
