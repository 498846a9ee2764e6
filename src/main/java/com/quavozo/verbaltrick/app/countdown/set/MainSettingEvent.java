/*
 * Toolbar click callbacks for the background settings screen, adding nothing.
 */
package com.quavozo.verbaltrick.app.countdown.set;

import app.ui.toolbar.ToolbarActions;

public interface MainSettingEvent extends ToolbarActions {

}
