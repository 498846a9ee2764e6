/*
 * Callback with a primary and a secondary action, each taking an untyped object.
 */
package app.feature.listener;

public interface ItemActionListener {

    void onPrimaryAction(Object object);

    void onSecondaryAction(Object object);
}
