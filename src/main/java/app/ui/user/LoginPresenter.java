/*
 * Holds the view callback that the request observers notify with results.
 */
package app.ui.user;

import app.ui.base.BaseMarker;

public class LoginPresenter extends BaseMarker {
    public UserInfoView callback;

    public LoginPresenter(UserInfoView callback) {
        this.callback = callback;
    }
}
