/*
 * Shows a consent prompt that closes only through one of its two buttons, because outside touches
 * and back presses are disabled. The constructor builds the message with two tappable links, each
 * opening H5Activity with its own code. It wires both buttons to onClick, which reports the choice
 * to listener and then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.cache.AppUtils;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import app.ui.dialog.BaseDialog;
import com.quavozo.verbaltrick.web.R;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * May stay null; onClick then only dismisses.
     */
    public PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView = findViewById(R.id.tv_click);

        String str = "我们会严格按照《网络安全法》、《信息网络 传播保护条例》等保护您的个人信息。 如果未经你的授权,我们不会使用您的个人信 " +
                "息用于您未授权的其他途径或目的。 在使用本产品前,请您阅读本产品相关的";
        // setText gives the plain lead-in first, so the link spans appended after it land at the
        // end of the sentence.
        textView.setText(str);
        SpannableString userAgreemen = new SpannableString("《用户协议》");
        userAgreemen.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.start(context, 4);
                Log.i(simpleName, "点击用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppUtils.getColor(R.color.color_A67DFF));
                ds.setUnderlineText(false);
            }
        }, 0, userAgreemen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(userAgreemen);


        textView.append("和");
        SpannableString privacyAgreement = new SpannableString("《隐私协议》");
        privacyAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.start(context, 3);
                Log.i(simpleName, "隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppUtils.getColor(R.color.color_A67DFF));
                ds.setUnderlineText(false);
            }
        }, 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(privacyAgreement);
        textView.append(",点击”同意“表示您已经完全清楚并接受条款。");

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // neither link would open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than tv_cancel, which here can only be tv_confirm, counts as agreement.
        if (view.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.cancel();
            }

        } else {
            if (listener != null) {
                listener.agree();
            }
        }
        // Runs after either choice, whether or not a listener is set.
        dismiss();
    }
}
