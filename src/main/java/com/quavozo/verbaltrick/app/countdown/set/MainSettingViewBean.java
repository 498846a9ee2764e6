/*
 * Toolbar view state for the background settings screen, adding no fields.
 */
package com.quavozo.verbaltrick.app.countdown.set;

import app.ui.toolbar.ToolbarViewModel;

public class MainSettingViewBean extends ToolbarViewModel {

}
