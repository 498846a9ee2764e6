/*
 * Callback for two actions, one left and one right.
 */
package app.feature.listener;

public interface LeftRightClickListener {

    void leftClick();
    void rightClick();
}
