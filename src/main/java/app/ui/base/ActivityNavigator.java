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
     * failTag and successTag tell where to go when the screen is left without, or after, a login
     * or purchase. They are ints, not booleans; implementations decide which values count.
     */
    void gotoLoginAct(int failTag,int successTag);
    void gotoVipAct(int failTag,int successTag);

    void gotoSearch();

    void gotoSearchDetails(String text);
    void gotoSearchDetails(String text, int bookId, int columnId);

    void gotoUserAgreement();
    void gotoPrivacyAgreement();
    void closeAct();
}
