/*
 * Fills the me tab's user card from the inherited userLevel and userInfo, and handles that tab's
 * VIP, settings, about and feedback entries. Levels fall into three bands: below 2, exactly 2, and
 * 3 or above. Text, colours, badge and visibility are all chosen from these bands. The presenter
 * registers on the default EventBus, so a resultType 8 event refreshes the user and calls
 * onVipStatusChanged, which lets the view rebind through bindVipInfo.
 */
package app.vip;

import android.view.View;

import app.cache.AppUtils;
import app.databinding2.UserItemBinding;
import app.feature.result.ValueHolder;
import app.presenter.BasePresenter;

import com.bumptech.glide.Glide;
import com.quavozo.verbaltrick.app.h5.H5Activity;
import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.app.staticAct.AboutActivity;
import com.quavozo.verbaltrick.app.staticAct.SettingActivity;
import com.quavozo.verbaltrick.web.R;
import com.umeng.analytics.MobclickAgent;

import app.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VipPresenter extends BasePresenter<VipNavigator, MainActivity> implements VipContract {
    public VipPresenter(VipNavigator navigator, MainActivity activity) {
        super(navigator, activity);

        EventBus.getDefault().register(this);
    }

    public void bindVipInfo(UserItemBinding binding) {
        // vipFlag uses a lower threshold than the other fields, so level 1 counts as VIP here yet
        // gets the non-VIP texts below.
        binding.userModel.vipFlag.set(userLevel > 0);
        binding.userModel.nicknameField.set(null != userInfo ? userInfo.getNickname() : "");
        binding.userModel.userNoField.set(null != userInfo ? userInfo.getUser_no() : "");
        // At level 2 with userInfo present the expiry is the raw vip_end value; 3 and above show
        // the lifetime text. Below 2, or with no userInfo, the placeholder text is shown.
        binding.userModel.expireDateField.set(userLevel < 2 ? "到期日期：开通后显示"
                : (null != userInfo ? (userLevel < 3 ? "" + userInfo.getVip_end() : "到期日期：终身会员") : "到期日期：开通后显示"));

        binding.tvTime.setTextColor(getVipColor());
        binding.tvTime.setText(userLevel < 2 ? ""
                : (userLevel < 3 ? "您是年费会员" : "您已是终身VIP用户"));

        binding.tvDesc.setTextColor(getVipColor());
        binding.tvDesc.setText(userLevel < 2 ? "您可以畅享四大特权"
                : (userLevel < 3 ? "为保持功能使用流畅，可续费会员"
                : "已是终身VIP用户"));

        binding.tvLevel.setTextColor(getVipColor());
        // Both branches give an empty string, so tvLevel's text is always empty.
        binding.tvLevel.setText(userLevel < 2 ? ""
                : (userLevel < 3 ? "" : ""));

        binding.tvName.setTextColor(getVipColor());
        binding.ivBadge.setImageDrawable(userLevel < 2 ? AppUtils.getDrawable(R.drawable.me_user_vip_no)
                : (userLevel < 3 ? AppUtils.getDrawable(R.drawable.me_user_vip_year)
                : AppUtils.getDrawable(R.drawable.me_user_vip_zs)));

        // tvLevel and tvName swap visibility at level 3: below it only tvLevel shows, at 3 or
        // above only tvName shows.
        binding.tvLevel.setVisibility(userLevel < 3 ? View.VISIBLE : View.GONE);
        binding.tvName.setVisibility(userLevel < 3 ? View.GONE : View.VISIBLE);

        Glide.with(activity)
                .asDrawable()
                .load(null != userInfo ? userInfo.getAvatar() : R.drawable.img_logo_defult)
                .placeholder(R.drawable.img_logo_defult)
                .error(R.drawable.img_logo_defult)
                .into(binding.civAvatar);
        // Applies the observable field changes to the views now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * For example, level 1 gives color_9A3904, level 2 gives color_8F6F0D, and level 3 or above
     * gives color_C06000.
     */
    public final int getVipColor() {
        return userLevel < 2 ? AppUtils.getColor(R.color.color_9A3904)
                : (userLevel < 3 ? AppUtils.getColor(R.color.color_8F6F0D)
                : AppUtils.getColor(R.color.color_C06000));
    }

    @Override
    public void onVipClick() {
        MobclickAgent.onPageStart("");
        Analytics.getInstance().onEvent("个人中心开通会员", "click_vip_event");
        MobclickAgent.onPageEnd("");
        // Uses the same gotoVip arguments that FacialPresenter uses when search is refused.
        gotoVip(0, 0, false);
    }

    @Override
    public void onSettingClick() {
        activity.startAppActivity(SettingActivity.class);
    }

    @Override
    public void onAboutClick() {
        activity.startAppActivity(AboutActivity.class);
    }

    @Override
    public void onFeedbackClick() {
        H5Activity.start(activity, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventEntity(ValueHolder event) {
        if (null == event) {
            return;
        }

        // Only resultType 8 is handled. The user is refreshed before the navigator is told, so a
        // rebind reads the new level.
        switch (event.resultType) {
            case 8:
                refreshUser();
                if (null != navigator) {
                    navigator.onVipStatusChanged();
                }
                break;
        }
    }
}
