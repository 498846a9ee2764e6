/*
 * Declares the share and save page's views and one ToolbarActions variable, leaving its setter to
 * a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.toolbar.ToolbarActions;

/**
 * Share/save page binding: the toolbar with back and share, the pager that previews the items, the
 * remaining-times text and the save button. The view takes the toolbar clicks.
 */
public abstract class FacialShareSaveBinding extends ViewDataBinding {

    /**
     * Null until setView is called.
     */
    public ToolbarActions view;

    public final View shareButton;
    public final View toolbar;
    public final TextView tvTimes;
    public final ViewPager viewPager;

    public FacialShareSaveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View _shareButton
            , View _toolbar
            , TextView _tvTimes
            , ViewPager _viewPager
    ) {
        // The local field count comes from the subclass and sizes the base class's observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = _shareButton;
        this.toolbar = _toolbar;
        this.tvTimes = _tvTimes;
        this.viewPager = _viewPager;
    }

    /**
     * Abstract; the subclass stores the actions object and schedules the rebind.
     */
    public abstract void setView(ToolbarActions view);

}
