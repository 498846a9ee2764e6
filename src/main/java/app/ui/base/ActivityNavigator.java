package app.ui.base;

/**
 * activity 切换接口
 */
public interface ActivityNavigator {
    /**
     * 跳转到主界面
     */
    void gotoMainAct();

    /**
     * showDismissIcon and gotoMain are ints, not booleans. Implementations decide which values
     * count.
     */
    void gotoLoginAct(int showDismissIcon,int gotoMain);
    void gotoVipAct(int showDismissIcon,int gotoMain);

    void gotoSearch();

    void gotoSearchDetails(String text);
    void gotoSearchDetails(String text, int bookId, int columnId);

    void gotoUserAgreement();
    void gotoPrivacyAgreement();
    void closeAct();
}
