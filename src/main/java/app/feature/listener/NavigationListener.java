/*
 * Callback to open search or the VIP purchase flow.
 */
package app.feature.listener;

public interface NavigationListener {

    void gotoSearch();

    void gotoBuyVip();
}
