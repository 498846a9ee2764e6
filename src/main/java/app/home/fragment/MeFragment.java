/*
 * Builds the profile screen by binding an empty VipInfoModel and the fragment itself as click
 * handler, then creating a VipPresenter on the host MainActivity. Each click method forwards to
 * the presenter. VIP details are rebound through presenter.bindVipInfo on every onResume and
 * whenever onVipStatusChanged fires.
 */
package app.home.fragment;

import android.os.Bundle;

import com.quavozo.verbaltrick.app.main.MainActivity;
import com.quavozo.verbaltrick.web.R;
import com.belvelor.client.app.base.BaseFragment;
import app.vip.VipContract;
import app.vip.VipInfoModel;
import app.vip.VipNavigator;
import app.vip.VipPresenter;
import app.databinding2.UserItemBinding;

public class MeFragment extends BaseFragment<VipPresenter> implements VipContract, VipNavigator {
    public UserItemBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (UserItemBinding) dataBinding;

        setStatusBarMargin(binding.vDivider);

        VipInfoModel userModel = new VipInfoModel();

        binding.setUserModel(userModel);

        binding.setViewModel(this);

        // The presenter is created last in init, so handlers called earlier see null and do
        // nothing; the cast requires a MainActivity host.
        presenter = new VipPresenter(this, (MainActivity) context);

    }

    @Override
    public void onVipStatusChanged() {
        if (presenter != null)
            presenter.bindVipInfo(binding);
    }

    @Override
    public void onVipClick() {
        if (presenter != null)
            presenter.onVipClick();
    }

    @Override
    public void onSettingClick() {
        if (presenter != null)
            presenter.onSettingClick();
    }

    @Override
    public void onAboutClick() {
        if (presenter != null)
            presenter.onAboutClick();
    }

    @Override
    public void onFeedbackClick() {
        if (presenter != null)
            presenter.onFeedbackClick();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here refreshes the VIP details each time the fragment returns to the
        // foreground.
        if (presenter != null)
            presenter.bindVipInfo(binding);
    }


}
