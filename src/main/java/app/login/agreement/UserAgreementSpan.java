/*
 * Makes a stretch of text act as a link that opens the user agreement through the login activity.
 */
package app.login.agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.cache.AppUtils;

import com.quavozo.verbaltrick.app.main.login.LoginActivity;
import com.quavozo.verbaltrick.web.R;

public class UserAgreementSpan extends ClickableSpan {
    public final LoginActivity activity;

    public UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.gotoUserAgreement();
    }

    /**
     * Overriding this replaces ClickableSpan's default link look with a fixed accent colour and no
     * underline, and it applies each time the span is drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(AppUtils.getColor(R.color.color_A67DFF));    //设置颜色
        ds.setUnderlineText(false);  //设置下划线  true :带下划线   false:不带下划线
    }
}
