/*
 * Describes the title bar binding: a root frame layout with back and right image views, a title
 * row, right-hand text and title text. It is driven by two variables: a ToolbarActions presenter
 * for clicks and a ToolbarViewModel for texts and visibility. The constructor only stores views
 * that a subclass has resolved. TitleBarBindingImpl implements the setters and the binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

public abstract class TitleBarBinding extends ViewDataBinding {

    /**
     * Presenter whose outAct and rightClick receive clicks on the back icon and the title row.
     */
    public ToolbarActions mPresenter;
    public ToolbarViewModel mViewModel;

    public final FrameLayout frameLayout;
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final LinearLayout llTitle;
    public final RelativeLayout relativeLayout;
    public final TextView tvRight;
    public final TextView tvTitle;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout _frameLayout
            , ImageView _ivBack
            , ImageView _ivRight
            , LinearLayout _llTitle
            , RelativeLayout _relativeLayout
            , TextView _tvRight
            , TextView _tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = _frameLayout;
        this.ivBack = _ivBack;
        this.ivRight = _ivRight;
        this.llTitle = _llTitle;
        this.relativeLayout = _relativeLayout;
        this.tvRight = _tvRight;
        this.tvTitle = _tvTitle;
    }

    public abstract void setPresenter(ToolbarActions presenter);

    public abstract void setViewModel(ToolbarViewModel viewModel);

}
