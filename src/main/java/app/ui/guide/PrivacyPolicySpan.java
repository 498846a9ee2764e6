/*
 * Clickable span for the privacy policy text. A tap asks the presenter's view to open the privacy
 * agreement, and the text is drawn in a fixed color resource with no underline.
 */
package app.ui.guide;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;

public class PrivacyPolicySpan extends ClickableSpan {
    public final GuidePresenter presenter;

    public PrivacyPolicySpan(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The view can be null, and then the tap does nothing.
        if (presenter.view != null) {
            presenter.view.gotoPrivacyAgreement();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(AppUtils.getColor(R.color.color_A67DFF));
        ds.setUnderlineText(false);
    }
}
