/*
 * Describes the binding of a progress page: a root linear layout holding a title row, title text,
 * progress bar, frame layout and top view. It has one variable, an OutActListener presenter. The
 * constructor only stores views that a subclass has resolved. setPresenter is left to
 * ProgressPageBindingImpl, which wires the presenter to clicks on the page's image view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.view.OutActListener;

public abstract class ProgressPageBinding extends ViewDataBinding {

    /**
     * Receiver of clicks on the page's image view; when null, null is passed as that view's click
     * listener.
     */
    public OutActListener mPresenter;

    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final ProgressBar progressBar;
    public final View topView;
    public final TextView titleView;

    public ProgressPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout _frameLayout
            , LinearLayout _linearLayout
            , RelativeLayout _relativeLayout
            , ProgressBar _progressBar
            , View _topView
            , TextView _titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = _frameLayout;
        this.linearLayout = _linearLayout;
        this.relativeLayout = _relativeLayout;
        this.progressBar = _progressBar;
        this.topView = _topView;
        this.titleView = _titleView;
    }

    public abstract void setPresenter(OutActListener presenter);

}
