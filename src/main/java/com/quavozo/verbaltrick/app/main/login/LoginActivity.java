/*
 * Handles sign-in by SMS code or WeChat and sends the signed-in user to a destination picked by
 * intent tags. Phone and code are validated locally, and requests go out through RetrofitClient on
 * an IO thread bound to this activity. Callback objects built from the presenter and this activity
 * handle the responses; onUserInfo and onCodeSent are where a user and a sent code are applied. A
 * WeChat result arrives over EventBus and is exchanged for a user the same way. A one-second
 * countdown drives the send-code button, and the phone listeners must not re-enable the button
 * while it runs.
 */
package com.quavozo.verbaltrick.app.main.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.appbase.bean.request.LoginRequest;
import com.quavozo.appbase.bean.request.SendCodeRequest;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.web.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.BindingAdapters;
import app.api.RetrofitClient;
import app.ui.user.LoginActions;
import app.ui.user.LoginPresenter;
import app.ui.user.SmsCodeCallback;
import app.ui.user.UserInfoCallback;
import app.ui.user.UserInfoRequestCallback;
import app.ui.user.UserInfoView;
import app.cache.HandlerUtils;
import app.core.base.utils.PhoneValidator;
import app.databinding2.LoginActivityBinding;
import app.feature.result.ValueHolder;
import app.core.main.social.wechat.WxApiHolder;
import app.login.agreement.LoginAnimationListener;
import app.login.agreement.LoginViewModel;
import app.login.agreement.PrivacyAgreementSpan;
import app.login.agreement.UserAgreementSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppBaseActivity implements LoginActions, UserInfoView, CompoundButton.OnCheckedChangeListener {
    public LoginActivityBinding binding;
    public LoginPresenter presenter;
    /**
     * Seconds left before another code may be requested; 0 means no countdown, which the phone
     * listeners check before enabling the send button.
     */
    public int countdown;
    /**
     * Destination tags handed to gotoIntentActivity. Both default to 2, and a success tag of 10
     * marks a launch that expects a result back.
     */
    public int successTag;
    public int failTag;

    /**
     * Each tick lowers the count by one and lets updateCountdown decide whether to post again.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdown(--countdown);
        }
    };

    @Override
    public void onUserInfo(UserInfor response) {
        // Caches the user JSON and token, sets the in-memory user, then leaves for the success
        // destination.
        BindingAdapters.writeCacheFile("user_infor", BindingAdapters.toJson(response));
        BindingAdapters.writeCacheFile("token", response.getToken());
        AppBaseApplication.instance.userInfor = response;
        gotoIntentActivity(successTag);
    }

    /**
     * Shows the remaining seconds and re-posts the task every second until zero, when the button
     * is enabled again. Started from 60, this takes 60 one-second ticks and ends with the button
     * enabled at 0.
     */
    public void updateCountdown(int seconds) {
        countdown = seconds;
        if (seconds == 0) {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("");
            AppBaseApplication.handler.removeCallbacks(countdownTask);
        } else {
            binding.btnSendCode.setEnabled(false);
            binding.btnSendCode.setText("" + seconds + "");
            HandlerUtils.postDelayed(countdownTask, 1000L);
        }
    }

    @Override
    public void onCodeSent() {
        BindingAdapters.showToast(AppBaseApplication.instance, "验证码发送成功");
        // A second code restarts the count; one countdown chain runs at a time.
        AppBaseApplication.handler.removeCallbacks(countdownTask);
        countdown = 60;
        updateCountdown(countdown);
    }

    /**
     * Time of the first back press while logged out, used for the two-second double-press exit.
     */
    public long lastBackTime = 0;

    @Override
    public void initParams(Intent intent) {
        successTag = intent.getIntExtra("intent_success_tag", 2);
        failTag = intent.getIntExtra("intent_fail_tag", 2);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in releaseAct; onEventbus receives events only in
        // between.
        EventBus.getDefault().register(this);
        binding = (LoginActivityBinding) viewDataBinding;
        setToolBarMargTop(binding.toolbar);
        binding.setHandler(this);
        LoginViewModel viewModel = new LoginViewModel();
        // Errors start cleared so no message shows before the user types.
        viewModel.codeError.set(null);
        viewModel.phoneError.set(null);
        binding.setModel(viewModel);
        presenter = new LoginPresenter(this);
        Drawable drawable = BindingAdapters.getAppIcon(getApplicationContext());
        binding.ivLogo.setImageDrawable(drawable);
        binding.ivSmsLogo.setImageDrawable(drawable);

        // The button stays disabled until the phone number passes validation.
        binding.btnSendCode.setText("");
        binding.btnSendCode.setEnabled(false);

        // Validates on blur. An invalid number shows an error; a valid one clears it and enables
        // the button only when no countdown is running. Gaining focus clears the error so it does
        // not linger while typing.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                if (!isFocus) {
                    String phone = binding.etPhone.getText().toString().trim();
                    if (!PhoneValidator.isValidPhone(phone)) {
                        binding.model.phoneError.set("请输入正确的手机号码");
                    } else {
                        binding.model.phoneError.set(null);
                        if (countdown == 0) binding.btnSendCode.setEnabled(true);
                    }
                } else {
                    binding.model.phoneError.set(null);
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enabled state follows the number's validity while typing, but only when no countdown
            // runs; during a countdown, updateCountdown alone controls the button.
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                if (countdown != 0) return;
                if (!PhoneValidator.isValidPhone(phone)) {
                    binding.btnSendCode.setEnabled(false);
                } else {
                    binding.btnSendCode.setEnabled(true);
                }
            }
        });
        // Builds the consent line as plain prefix text followed by clickable spans, each covering
        // its whole appended string.
        binding.cbAgreement.setOnCheckedChangeListener(this);
        CheckBox checkBox = binding.cbAgreement;
        checkBox.setText("登录表示您已同意");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        ClickableSpan userAgreementSpan = new UserAgreementSpan(this);
        userAgreement.setSpan(userAgreementSpan, 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.append(userAgreement);
        checkBox.append("");
        SpannableString privacyAgreement = new SpannableString("");
        ClickableSpan privacyAgreementSpan = new PrivacyAgreementSpan(this);
        privacyAgreement.setSpan(privacyAgreementSpan, 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.append(privacyAgreement);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //点击登录
    @Override
    public void login(View view) {
        // Checks run in order: a valid phone, a six-character code, then consent. The first
        // failure sets an error or shows a toast and stops.
        String phone = binding.etPhone.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            binding.model.phoneError.set("请输入正确的手机号码");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        // A code of any length other than 6, including an empty one, is rejected.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            binding.model.codeError.set("");
            return;
        }
        if(!binding.cbAgreement.isChecked()){
            BindingAdapters.showToast(this,"请同意用户协议和隐私协议");
            return;
        }
        // No request is sent when there is no presenter.
        LoginPresenter p = presenter;
        if (p != null) {
            LoginRequest request = new LoginRequest(phone, code);
            UserInfoCallback callback = new UserInfoCallback(p, this);
            RetrofitClient.getApi().login(request)
                    .compose(upstream -> BindingAdapters.bindIoThread(this, upstream))
                    .subscribe(callback);
        }
    }

    //点击短信登录
    @Override
    public void phoneLogin(View view) {
        // Animates out whichever layout is showing, chosen by smsMode; what follows the animation
        // is left to LoginAnimationListener.
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.login_hide_view);
        if (!binding.model.smsMode.get()) {
            binding.layoutLogin.setAnimation(alphaAnimation);
            binding.layoutLogin.startAnimation(alphaAnimation);
        } else {
            binding.layoutSms.setAnimation(alphaAnimation);
            binding.layoutSms.startAnimation(alphaAnimation);
        }
        //添加动画监听
        alphaAnimation.setAnimationListener(new LoginAnimationListener(this));
    }

    //发送验证码
    @Override
    public void sendCode(View view) {
        // Uses the same phone check as login; a valid number clears any error before the code
        // request goes out.
        String phone = binding.etPhone.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            binding.model.phoneError.set("请输入正确的手机号码");
            return;
        }
        binding.model.phoneError.set(null);
        LoginPresenter p = presenter;
        if (p != null) {
            SmsCodeCallback callback = new SmsCodeCallback(p, this);
            RetrofitClient.getApi().sendCode(new SendCodeRequest(phone))
                    .compose(upstream -> BindingAdapters.bindIoThread(this, upstream))
                    .subscribe(callback);
        }
    }

    @Override
    public void wxLogin(View v) {
        // Consent is also required before WeChat auth.
        if(!binding.cbAgreement.isChecked()){
            BindingAdapters.showToast(this,"请同意用户协议和隐私协议");
            return;
        }
        WxApiHolder holder = WxApiHolder.getInstance();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // sendReq returning false means the request was not sent, so a toast is shown.
        if (!holder.api.sendReq(req)) {
            BindingAdapters.showToast(this, "");
        }
    }

    @Override
    public void releaseAct() {
        // Stops the EventBus subscription and any pending countdown tick, which would otherwise
        // keep touching the binding after release.
        super.releaseAct();
        EventBus.getDefault().unregister(this);
        AppBaseApplication.handler.removeCallbacks(countdownTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(ValueHolder valueHolder) {
        // Only resultType 2 is handled. Its message carries a code, which is sent as a code-only
        // LoginRequest; an empty code shows a toast instead.
        if (valueHolder != null && valueHolder.resultType == 2) {
            String code = valueHolder.message;
            if (!TextUtils.isEmpty(code)) {
                LoginPresenter p = presenter;
                if (p != null) {
                    LoginRequest request = new LoginRequest(code);
                    UserInfoRequestCallback callback = new UserInfoRequestCallback(p, this);
                    RetrofitClient.getApi().login(request)
                            .compose(upstream -> BindingAdapters.bindIoThread(this, upstream))
                            .subscribe(callback);
                }
            } else {
                BindingAdapters.showToast(this, "");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While logged out, back needs two presses within 2000 ms. With success tag 10 it finishes
        // with RESULT_CANCELED, which makes LaunchActivity finish; otherwise it opens MainActivity
        // with EXIT_APP. For example, presses at 0 ms and 1500 ms exit, while a second press at
        // 2500 ms only restarts the window. While logged in, back goes to the fail destination.
        // Returning true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (AppBaseApplication.instance.getUserInfor() == null) {
                if (System.currentTimeMillis() - lastBackTime < 2000) {
                    if (successTag == 10) {
                        setResult(RESULT_CANCELED);
                        finishAct();
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("EXIT_APP", true);
                        startActivity(intent);
                        finishAct();
                    }
                } else {
                    lastBackTime = System.currentTimeMillis();
                    BindingAdapters.showToast(this, "再次点击退出应用");
                }
            } else {
                gotoIntentActivity(failTag);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void outAct(View view) {
        if (AppBaseApplication.instance.getUserInfor() == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("EXIT_APP", true);
            startActivity(intent);
            finishAct();
        } else {
            gotoIntentActivity(failTag);
        }
    }
}
