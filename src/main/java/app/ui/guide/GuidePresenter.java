/*
 * Prepares the guide screen. The constructor builds the user agreement and privacy policy texts as
 * clickable spans, hands both to the view, and writes the firstGuide cache entry that
 * LaunchPresenter.decideNextPage later reads to choose its route. Each span keeps a reference to
 * this presenter and routes its taps through presenter.view.
 */
package app.ui.guide;

import android.text.SpannableString;
import android.text.Spanned;

import com.quavozo.verbaltrick.app.main.guide.GuideVipActivity;

import app.presenter.BasePresenter;
import app.util.BindingAdapters;

public class GuidePresenter extends BasePresenter<GuideVipView, GuideVipActivity> {
    public GuidePresenter(GuideVipView view, GuideVipActivity activity) {
        super(view, activity);
        SpannableString privacyAgreement = getPrivacyAgreement();
        SpannableString userAgreement = getUserAgreement();
        if (this.view != null) {
            // Arguments go user agreement first and privacy second, the reverse of the build order
            // above.
            this.view.setAgreementText(userAgreement, privacyAgreement);
        }
        // The entry is written as soon as the presenter exists, so any later launch that finds it
        // skips the guide branch in LaunchPresenter.
        BindingAdapters.writeCacheFile("firstGuide", "firstGuide");
    }

    private SpannableString getUserAgreement() {
        final String userAgreement = "《用户协议》";
        SpannableString spannableString = new SpannableString(userAgreement);
        // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the clickable range.
        spannableString.setSpan(new UserAgreementSpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getPrivacyAgreement() {
        final String privacyAgreement = "";
        SpannableString spannableString = new SpannableString(privacyAgreement);
        spannableString.setSpan(new PrivacyPolicySpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
