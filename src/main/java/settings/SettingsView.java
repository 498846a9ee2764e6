/*
 * Settings screen click handlers for logout, privacy and terms, plus toolbar actions.
 */
package settings;

import android.view.View;

import app.ui.toolbar.ToolbarActions;

public interface SettingsView extends ToolbarActions
{
    void logout(View view);

    void privacy(View view);

    void terms(View view);
}
