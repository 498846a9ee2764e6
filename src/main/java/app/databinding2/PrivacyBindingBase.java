/*
 * Holds the views and the handler variable for a privacy screen binding. The agree button, top
 * view and privacy text are set once by the subclass constructor. setPrivacyHandler is left
 * abstract, so the subclass stores the handler and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.guide.GuideClickListener;

public abstract class PrivacyBindingBase extends ViewDataBinding {
    public final android.widget.Button agreeButton;
    public final View topView;
    public final android.widget.TextView privacyText;
    public GuideClickListener privacyHandler;
    public PrivacyBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button agreeButton
        , View topView
        , android.widget.TextView privacyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.topView = topView;
        this.privacyText = privacyText;
    }
    public abstract void setPrivacyHandler(GuideClickListener privacyHandler);
}
