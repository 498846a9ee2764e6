/*
 * Base of the presenters. It keeps the view and the activity and caches the signed-in user's data,
 * which refreshUser reloads. gotoVip sends the user to the VIP page through the activity.
 * onDestroy unregisters any EventBus subscription of a subclass.
 */
package app.presenter;

import android.content.Context;

import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.UserInfor;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenters' base: the view it drives (also named navigator), its activity, and the signed-in
 * user with its id and level: 0 signed out, 1 no VIP, 2 a year's VIP, 3 lifetime.
 */
public abstract class BasePresenter<V, A extends AppBaseActivity> {
    public V view;
    /**
     * This is the same object as view, kept under a second name.
     */
    public V navigator;
    public A activity;
    public Context context;
    public UserInfor userInfo;
    public int userLevel;
    public int userId;

    public BasePresenter(V view, A activity) {
        this.view = view;
        this.navigator = view;
        this.activity = activity;
        this.context = activity;
        // The user fields are loaded once here; they go stale until refreshUser is called again.
        refreshUser();
    }

    public void refreshUser() {
        userInfo = AppBaseApplication.instance.getUserInfor();
        // vip_level is shifted up by one so that 0 can mean no user. A vip_level of 0 gives level
        // 1 and 2 gives level 3.
        userLevel = userInfo == null ? 0 : userInfo.getVip_level() + 1;
        userId = userInfo == null ? 0 : userInfo.getId();
    }

    /**
     * Opens the VIP page; the tags say where it goes after paying or leaving (see
     * AppBaseActivity.gotoIntentActivity). closeCurrent also closes this presenter's screen.
     */
    public void gotoVip(int failTag, int successTag, boolean closeCurrent) {
        activity.gotoVipAct(failTag, successTag);
        if (closeCurrent) {
            // The screen is closed after the VIP page is started.
            activity.finishAct();
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
        // The check lets presenters that never registered call this without harm.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
