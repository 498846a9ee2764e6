/*
 * Abstract base for bindings of a layout with a swipe list and a top bar: it stores six views
 * passed in by the subclass constructor, plus the presenter that subclasses set through
 * setPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActions;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {

    public ToolbarActions presenter;

    public final ImageView ivMainImg;
    public final RelativeLayout rlTop;
    public final SwipeRecyclerView srv;
    public final View topView;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    /**
     * Each view comes from the subclass's mapped slot array. ActivityListBinding passes 0 as
     * localFieldCount, so no observable fields are tracked.
     */
    public SwipeListBinding(Object component, View root, int localFieldCount, ImageView ivMainImg, RelativeLayout rlTop, SwipeRecyclerView srv,
                            View topView, TextView tvTitle, TextView tvSubtitle) {
        super(component, root, localFieldCount);

        this.ivMainImg = ivMainImg;
        this.rlTop = rlTop;
        this.srv = srv;
        this.topView = topView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setPresenter(ToolbarActions item);
}
