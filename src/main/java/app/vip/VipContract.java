package app.vip;

/**
 * The me tab's entries: open the VIP page, the settings, the about page and the feedback page.
 */
public interface VipContract {
    void onVipClick();

    void onSettingClick();

    void onAboutClick();

    void onFeedbackClick();
}
