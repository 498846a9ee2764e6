/*
 * Handles the launch-time ad list response. For each returned ad it may record an enabled flag in
 * AdStatusStore, guarded by one-time SharedPreferences markers. On success and on failure alike it
 * then hands control to LaunchPresenter.scheduleNavigation, so launch does not stall on this
 * request.
 */
package app.ui.launch;

import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.ADBean;

import app.ad.AdStatusStore;
import app.api.BaseObserver;
import app.util.BindingAdapters;

import java.util.List;

public class AdListCallback extends BaseObserver<List<ADBean>> {

    public final LaunchPresenter presenter;

    public AdListCallback(LaunchPresenter presenter, Context context, Boolean showLoading) {
        super(context, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ADBean> adBeans) {

        for (ADBean adBean : adBeans) {
            // Once the marker preference is true, the status is saved on every pass. On the first
            // pass it is saved only when getOpen_first_time is non-zero, and the marker is then
            // set so later launches take the first branch.
            if ("".equals(String.valueOf(adBean.getId()))) {
                Boolean openedBefore = (Boolean) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "FirstOpen", false);
                if (openedBefore) {

                    // The saved flag is true only when getStatus equals the string "1".
                    AdStatusStore.save(String.valueOf(adBean.getId()), adBean.getStatus().equals("1"));
                } else {
                    if (adBean.getOpen_first_time() != 0) {
                        AdStatusStore.save(String.valueOf(adBean.getId()), adBean.getStatus().equals("1"));
                    }

                    BindingAdapters.putSharedPreference(AppBaseApplication.instance, "FirstOpen", true);
                }
            }


            if ("".equals(String.valueOf(adBean.getId()))) {
                // Same flow with its own marker key, FirstOpenBanner, so the two markers flip
                // independently of each other.
                Boolean openedBefore = (Boolean) BindingAdapters.getSharedPreference(AppBaseApplication.instance, "FirstOpenBanner", false);
                if (openedBefore) {

                    AdStatusStore.save(String.valueOf(adBean.getId()), adBean.getStatus().equals("1"));
                } else {
                    if (adBean.getOpen_first_time() != 0) {
                        AdStatusStore.save(String.valueOf(adBean.getId()), adBean.getStatus().equals("1"));
                    }

                    BindingAdapters.putSharedPreference(AppBaseApplication.instance, "FirstOpenBanner", true);
                }
            }

        }

        // Navigation is scheduled only after the loop, so every save is done before navigateTask
        // checks AdStatusStore.ids.
        LaunchPresenter.scheduleNavigation(presenter);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // A failed request still navigates, but nothing is written to AdStatusStore.
        LaunchPresenter.scheduleNavigation(presenter);
    }
}
