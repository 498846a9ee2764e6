/*
 * Declares no view fields, only the click listener variable, which a concrete subclass fills
 * through setClickListener.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.main.MainClickListener;

/**
 * Binding for the drop-down menu of the count-down screen. Its three entries call the click
 * listener's onNextClick, onBackClick and onReplayClick.
 */
public abstract class TimeDialogBinding extends ViewDataBinding {

    /**
     * Null until setClickListener runs.
     */
    public MainClickListener mClickListener;

    public TimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(MainClickListener clickListener);

}
