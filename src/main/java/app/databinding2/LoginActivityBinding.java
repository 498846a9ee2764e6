/*
 * Declares the login page's views and its two variables: handler for user actions and model for
 * page state. A concrete subclass maps the views from the layout and implements the two setters
 * that fill these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.agreement.LoginViewModel;
import app.ui.user.LoginActions;

/**
 * Login page binding. layoutLogin holds the logo and the WeChat and phone-login buttons,
 * layoutSms the phone and code inputs; the model decides which of the two shows.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {

    /**
     * Filled by setHandler and setModel in the concrete subclass; both stay null until then.
     */
    public LoginActions handler;
    public LoginViewModel model;

    /**
     * Views from both layoutLogin and layoutSms are held at the same time, whichever group is
     * currently shown.
     */
    public final TextView btnSendCode;
    public final CheckBox cbAgreement;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivLogo;
    public final ImageView ivSmsLogo;
    public final View layoutLogin;
    public final View layoutSms;
    public final View toolbar;

    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView _btnSendCode
            , CheckBox _cbAgreement
            , EditText _etCode
            , EditText _etPhone
            , ImageView _ivLogo
            , ImageView _ivSmsLogo
            , View _layoutLogin
            , View _layoutSms
            , View _toolbar
    ) {
        // Views are stored as passed; there are no included bindings, so none is registered as
        // contained.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendCode = _btnSendCode;
        this.cbAgreement = _cbAgreement;
        this.etCode = _etCode;
        this.etPhone = _etPhone;
        this.ivLogo = _ivLogo;
        this.ivSmsLogo = _ivSmsLogo;
        this.layoutLogin = _layoutLogin;
        this.layoutSms = _layoutSms;
        this.toolbar = _toolbar;
    }

    public abstract void setHandler(LoginActions handler);

    public abstract void setModel(LoginViewModel model);

}
