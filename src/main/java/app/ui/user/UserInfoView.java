/*
 * Receives login results: the loaded user, or notice that a code was sent.
 */
package app.ui.user;

import com.quavozo.appbase.bean.UserInfor;

public interface UserInfoView {
    void onUserInfo(UserInfor userInfor);

    void onCodeSent();
}
