/*
 * Click handlers that a login screen binds to its views, each receiving the clicked view.
 */
package app.ui.user;

import android.view.View;

public interface LoginActions {

    void sendCode(View view);

    void login(View view);

    void outAct(View view);

    void wxLogin(View view);

    void phoneLogin(View view);
}
