/*
 * Navigation contract the settings presenter uses for its screen.
 */
package settings;

import app.ui.base.ActivityNavigator;

public interface SettingsViewBase extends ActivityNavigator
{
}
